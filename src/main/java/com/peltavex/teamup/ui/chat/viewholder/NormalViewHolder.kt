/*
 * Binds one chat message row: the sender's avatar and name, an optional reply preview, the linked
 * message text with a "more" control for truncated content, bot buttons and emoji reactions. The
 * adapter reuses the holder, so bind resets every part it touches (visibility, listeners, button
 * children) instead of relying on earlier state. Taps are forwarded to the
 * ChatAdapterClickListener with the item's indices, and bot button taps go to the separate
 * BotButtonClickListener.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.peltavex.teamup.R
import com.peltavex.teamup.chaturilauncher.ChatUriLauncherFactory
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.custom.URLClickableSpanFactory
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.LinkBotButtonModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalViewModel
import com.peltavex.teamup.ui.chat.viewmodel.RemoteMessageViewModel
import com.peltavex.teamup.util.Linkify

class NormalViewHolder(
    view: View, private val onClickListener: ChatAdapterClickListener,
    private val botButtonClickListener: ChatActivity.BotButtonClickListener
) : AdapterViewHolder<NormalViewModel>(view) {

    private val profile: JRCircleImageView = view.findViewById(R.id.chat_cell_message_profile)
    private val username: TextView = view.findViewById(R.id.chat_cell_message_username)
    private val content: TextView = view.findViewById(R.id.chat_cell_message_content)
    private val more: TextView = view.findViewById(R.id.chat_cell_message_more)
    private val time: TextView = view.findViewById(R.id.chat_cell_message_time)
    private val count: TextView = view.findViewById(R.id.chat_cell_message_count)
    private val itemContainer: LinearLayout = view.findViewById(R.id.chat_cell_message_item_container)
    private val buttonContainer: LinearLayout = view.findViewById(R.id.chat_cell_message_content_container)

    private val parentContainer: LinearLayout = view.findViewById(R.id.chat_cell_parent_message_container)
    private val parentMsgUserName: TextView = view.findViewById(R.id.chat_cell_parent_message_username)
    private val parentMsgContent : TextView = view.findViewById((R.id.chat_cell_parent_message_content))

    private val emojiContainer: LinearLayout = view.findViewById(R.id.chat_cell_emoji_container)

    /**
     * Runs again for each item shown in this row, so each branch sets both the shown and the
     * hidden state.
     */
    override fun bind(item: NormalViewModel) {
        profile.setImageUrl(item.profileImageUrl, R.drawable.colleague_thumb_default)
        profile.setOnClickListener { onClickListener.onProfileClick(item.userIndex) }

        //reply message display
        item.parentMessageItem?.let {
            parentMsgContent.text = item.parentMessageItem.message.content
            parentMsgUserName.text = itemView.context.getString(R.string.reply_message_to_user,item.parentMessageItem.userName)
            parentContainer.visibility = View.VISIBLE
        } ?: run {
            // Hidden explicitly because a recycled row may still show the reply preview of an
            // earlier message.
            parentContainer.visibility = View.GONE
        }

        username.text = item.userName
        time.text = item.created
        count.text = item.readCount
        content.text = item.content
        content.movementMethod = item.movementMethod

        val mask = 14
        // The text is set first so that addLinks works on this message's content, and its
        // clickable spans come from a URLClickableSpanFactory that wraps the shared chat URI
        // launcher.
        Linkify.addLinks(content, mask, URLClickableSpanFactory(ChatUriLauncherFactory.chatUriLauncher))

        // The container, the reply preview and the message text share one click action and one
        // long-click action, so a tap anywhere on the bubble behaves the same.
        val clickableViews = listOf(itemContainer, parentContainer, content)
        clickableViews.setOnClickListenerToViews { onClickListener.onMessageClick(item as RemoteMessageViewModel) }
        clickableViews.setOnLongClickListenerToViews {
            onClickListener.onMessageLongClick(item)
            true
        }

        if (item.contentTruncated) {
            more.setOnClickListener {
                // The listener gets the message index together with a new ArrayList copy of the
                // tagged feed indices.
                onClickListener.onLongMessageClick(
                    item.index,
                    ArrayList(item.taggedFeedIndices)
                )
            }
            more.visibility = View.VISIBLE
        } else {
            more.visibility = View.GONE
            // The listener is cleared as well as hidden, so a recycled row cannot open the
            // previous message's full text.
            more.setOnClickListener(null)
        }

        // Bot button
        val messageButtons = item.messageButtons
        val inflater = LayoutInflater.from(buttonContainer.context)
        if (messageButtons != null) {
            for (position in messageButtons.indices) {
                val messageButton = messageButtons[position]
                // Existing button views are reused by position, and only the missing ones are
                // inflated and appended. For example, three buttons in a container with six
                // children reuse children 2, 3 and 4, and the loop below removes child 5.
                val button = if (position + 2 < buttonContainer.childCount) { // buttons start after the first 2 children
                    buttonContainer.getChildAt(position + 2) as LinearLayout
                } else {
                    (inflater.inflate(
                        R.layout.chat_message_button, buttonContainer, false
                    ) as LinearLayout).also { buttonContainer.addView(it) }
                }
                // Each listener captures its own messageButton, so a reused view reports the
                // button that is now bound to it.
                button.setOnClickListener { botButtonClickListener.onClickBotButton(messageButton) }

                val buttonText: TextView = button.findViewById(R.id.chat_cell_message_button_text)

                var displayButtonText = messageButton.buttonText
                val buttonTextLengthLimit = 100
                // Text longer than 100 characters is cut to its first 100 plus "...", so a
                // 130-character label shows as 103 characters, and null text passes through
                // unchanged.
                if (displayButtonText != null && displayButtonText.length > buttonTextLengthLimit) {
                    displayButtonText = displayButtonText.substring(0, buttonTextLengthLimit) + "..."
                }

                buttonText.text = displayButtonText
                val linkIcon: ImageView = button.findViewById(R.id.img_link)

                // Link buttons show the link icon, centre their content vertically and leave the
                // text unselected. All other buttons hide the icon, centre fully and select the
                // text.
                if (messageButton is LinkBotButtonModel) {
                    linkIcon.visibility = View.VISIBLE
                    button.gravity = Gravity.CENTER_VERTICAL
                    buttonText.isSelected = false
                } else {
                    linkIcon.visibility = View.GONE
                    button.gravity = Gravity.CENTER
                    buttonText.isSelected = true
                }
            }

            // After this loop the container holds exactly messageButtons.size + 2 children,
            // provided it started with at least two.
            while (buttonContainer.childCount > messageButtons.size + 2) {
                // drop leftover buttons, keeping the first 2 children
                buttonContainer.removeViewAt(buttonContainer.childCount - 1)
            }
        } else {
            // A null button list removes every button left over from an earlier bind.
            while (buttonContainer.childCount > 2) {
                // drop all buttons, keeping the first 2 children
                buttonContainer.removeViewAt(buttonContainer.childCount - 1)
            }
        }

        //reactions
        if (item.reactions.isEmpty()) {
            // Old emoji views stay in the hidden container until the next non-empty bind clears
            // them.
            emojiContainer.visibility = View.GONE
        } else {
            emojiContainer.visibility = View.VISIBLE
            // Reaction views are rebuilt from scratch on each bind instead of being reused, so no
            // styling carries over between messages.
            emojiContainer.removeAllViews()

            // The current user's index decides which reactions are drawn as chosen by them, and it
            // is read once per bind, not once per reaction.
            val myIndex = EstDatabase.getDatabase().myIndex
            for (emoji in item.reactions) {
                val emojiView = LayoutInflater.from(itemView.context).inflate(
                    R.layout.chat_emoji_layout,
                    null
                )

                val emojiCl = emojiView.findViewById<ConstraintLayout>(R.id.chat_emoji_cl)
                val emojiTxt = emojiView.findViewById<TextView>(R.id.chat_emoji_icon_text)
                val emojiCount = emojiView.findViewById<TextView>(R.id.chat_emoji_count_text)

                // Only this branch sets the count colour; the other branch can leave it as
                // inflated because each view is new.
                if (emoji.users.contains(myIndex)) {
                    emojiCl.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.background_border_emoji_on)
                    emojiCount.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color._000000
                        )
                    )

                } else {
                    emojiCl.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.background_border_emoji_off)
                }

                emojiTxt.text = emoji.emoji
                emojiCount.text = emoji.count.toString()

                // The click reports the message index together with this reaction's emoji and its
                // current count.
                emojiView.setOnClickListener {
                    onClickListener.onEmojiClick(
                        item.index,
                        emoji.emoji,
                        emoji.count
                    )
                }

                emojiContainer.addView(emojiView)
            }
        }
    }

    private fun List<View>.setOnClickListenerToViews(clickListener: (View) -> Unit) {
        forEach {
            it.setOnClickListener(clickListener)
        }
    }

    /**
     * Works like the click helper above, and the lambda's Boolean goes back to the framework as
     * the consumed flag.
     */
    private fun List<View>.setOnLongClickListenerToViews(longClickListener: (View) -> Boolean) {
        forEach {
            it.setOnLongClickListener(longClickListener)
        }
    }
}
