/*
 * Binds a NormalSelfViewModel into the chat row for a message the user sent: its text, time, read
 * count, an optional quoted parent message, a "more" link for truncated content, bot buttons and
 * emoji reactions. Everything shown comes from the item passed to bind, and each bind overwrites
 * what an earlier item left on the recycled views. That is why each branch sets visibility both
 * ways and resets listeners. User actions go back out through ChatAdapterClickListener and
 * ChatActivity.BotButtonClickListener. The holder keeps no state of its own beyond the looked-up
 * views.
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
import com.peltavex.teamup.custom.URLClickableSpanFactory
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.reaction.Reaction
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.LinkBotButtonModel
import com.peltavex.teamup.ui.chat.viewmodel.NormalSelfViewModel
import com.peltavex.teamup.util.Linkify

/**
 * 自己发的普通信息展示
 */
class NormalSelfViewHolder(
    view: View,
    private val onClickListener: ChatAdapterClickListener,
    private val botButtonClickListener: ChatActivity.BotButtonClickListener
) : AdapterViewHolder<NormalSelfViewModel>(view) {

    private val content = view.findViewById<TextView>(R.id.chat_cell_message_self_content)
    private val more = view.findViewById<TextView>(R.id.chat_cell_message_self_more)
    private val time = view.findViewById<TextView>(R.id.chat_cell_message_self_time)
    private val count = view.findViewById<TextView>(R.id.chat_cell_message_self_count)
    private val itemContainer =
        view.findViewById<LinearLayout>(R.id.chat_cell_message_self_item_container)!!

    // 消息对应按钮的容器
    private val buttonContainer = view.findViewById<LinearLayout>(R.id.chat_cell_message_self_content_container)!!

    // 父消息容器
    private val parentContainer =
        view.findViewById<LinearLayout>(R.id.chat_cell_parent_message_self_container)!!

    private val parentMsgUserName = view.findViewById<TextView>(R.id.chat_cell_parent_message_self_username)
    private val parentMsgContent = view.findViewById<TextView>(R.id.chat_cell_parent_message_self_content)

    /**
     * When reactions exist this container is rebuilt on every bind; when there are none it is only
     * hidden.
     */
    private val emojiContainer = view.findViewById<LinearLayout>(R.id.chat_cell_emoji_self_container)

    // 数据绑定
    override fun bind(item: NormalSelfViewModel) {
        time.text = item.created
        count.text = item.readCount
        content.text = item.content
        // The movement method comes from the item rather than being fixed here, so the view model
        // decides how touches on the text are handled.
        content.movementMethod = item.movementMethod

        // 更新父消息信息
        val parentMessageViewModel = item.parentMessageItem
        // Both branches set visibility so a recycled row that showed a quote for an earlier item
        // hides it when this item has none.
        if (parentMessageViewModel != null) {
            parentMsgContent.text = parentMessageViewModel.message.content
            // A quoted message of the user's own uses the reply_message_to_me string; otherwise
            // the parent's user name is formatted into reply_message_to_user.
            parentMsgUserName.text = if (parentMessageViewModel.userIsMe) {
                itemView.context.getString(R.string.reply_message_to_me)
            } else {
                itemView.context.getString(R.string.reply_message_to_user, parentMessageViewModel.userName)
            }
            parentContainer.visibility = View.VISIBLE
        } else {
            parentContainer.visibility = View.GONE
        }

        //  增加跳转链接
        Linkify.addLinks(content, 14, URLClickableSpanFactory(
            ChatUriLauncherFactory.chatUriLauncher))

        // 监听
        setOnClickListenerToViews(
            listOf(itemContainer, parentContainer, content)
        ) {
            onClickListener.onMessageClick(item)
        }
        setOnLongClickListenerToViews(
            listOf(itemContainer, parentContainer, content)
        ) {
            onClickListener.onMessageLongClick(item)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }

        // The more view shows only for truncated content, and the else branch clears its listener
        // so a recycled row cannot open an earlier item's message.
        if (item.contentTruncated) {
            more.visibility = View.VISIBLE
            more.setOnClickListener {
                // ArrayList copies the tagged feed indices into a new list for the callback.
                onClickListener.onLongMessageClick(item.index, ArrayList(item.taggedFeedIndices))
            }
        } else {
            more.visibility = View.GONE
            more.setOnClickListener(null)
        }

        val messageButtons = item.messageButtons
        // 处理消息按钮布局以及相应逻辑
        val inflater = LayoutInflater.from(buttonContainer.context)
        // Button layouts are reused by position: children from index 2 onward belong to buttons
        // and the first two children are never touched. With 3 buttons and 4 children, buttons 0
        // and 1 reuse children 2 and 3, and button 2 inflates a new layout, leaving 5 children.
        if (messageButtons != null) {
            for (i in 0 until messageButtons.size) {
                val button = messageButtons[i]
                var buttonLayout: LinearLayout
                // 如果是已有按钮布局，则复用ViewGroup
                if (i + 2 < buttonContainer.childCount) {
                    buttonLayout = buttonContainer.getChildAt(i + 2) as LinearLayout
                } else {
                    // 不存在则新添加布局
                    buttonLayout = inflater.inflate(
                        R.layout.chat_message_button, buttonContainer, false
                    ) as LinearLayout
                    // Inflated with attachToRoot false and then appended, so on the next bind this
                    // layout is found again by its index.
                    buttonContainer.addView(buttonLayout)
                }
                //  设置按钮监听回调
                buttonLayout.setOnClickListener { v: View? ->
                    botButtonClickListener.onClickBotButton(
                        button
                    )
                }

                // 按钮展示文本，按钮最大展示字符数100，链接类按钮展示链接图标
                val textView = buttonLayout.findViewById<TextView>(R.id.chat_cell_message_button_text)
                var text = button.buttonText
                // Texts longer than 100 characters keep their first 100 and get "..." appended, so
                // a 130-character label shows 103 characters.
                if (text != null && text!!.length > 100) {
                    text = text!!.substring(0, 100) + "..."
                }
                textView.text = text

                //链接类按钮展示链接图标
                val imgLink = buttonLayout.findViewById<ImageView>(R.id.img_link)
                // Link buttons show the icon and use vertical-only centring with selection off;
                // other buttons hide the icon, centre fully and set the text selected.
                if (button is LinkBotButtonModel) {
                    imgLink.visibility = View.VISIBLE
                    buttonLayout.gravity = Gravity.CENTER_VERTICAL
                    textView.isSelected = false
                } else {
                    imgLink.visibility = View.GONE
                    buttonLayout.gravity = Gravity.CENTER
                    textView.isSelected = true
                }
            }

            // 原则上已有按钮布局数与新按钮列表长度一致，若长于新列表，则删除多余的按钮布局
            while (buttonContainer.childCount > messageButtons.size + 2) {
                // Trims surplus button layouts from the end; for example, 5 children and 1 button
                // removes two, leaving 3.
                buttonContainer.removeViewAt(buttonContainer.childCount - 1)
            }
        } else {
            // With no buttons every button layout is removed, keeping only the first two children.
            while (buttonContainer.childCount > 2) {
                buttonContainer.removeViewAt(buttonContainer.childCount - 1)
            }
        }

        //  处理表情布局
        if (item.reactions.isEmpty()) {
            // Hidden without clearing, so the old reaction views stay until a later non-empty bind
            // replaces them.
            emojiContainer.visibility = View.GONE
        } else {
            emojiContainer.visibility = View.VISIBLE
            // Unlike buttons, reaction views are not reused; all are dropped and inflated again on
            // each bind.
            emojiContainer.removeAllViews()
            val db = EstDatabase.getDatabase()
            // A reaction whose user list contains this index gets the "on" border, marking it as
            // one the user already added.
            val myUserIndex = db.myIndex

            val it: Iterator<*> = item.reactions.iterator()
            while (it.hasNext()) {
                val reaction = it.next() as Reaction
                // With a null parent, the layout parameters on the root of chat_emoji_layout are
                // ignored, and addView gives the view the container's defaults.
                val emojiLayout = LayoutInflater.from(itemView.context).inflate(R.layout.chat_emoji_layout, null)
                val clEmojiLayout = emojiLayout.findViewById<ConstraintLayout>(R.id.chat_emoji_cl)
                val tvIcon = emojiLayout.findViewById<TextView>(R.id.chat_emoji_icon_text)
                val tvCount = emojiLayout.findViewById<TextView>(R.id.chat_emoji_count_text)
                if (reaction.users.contains(myUserIndex)) {
                    clEmojiLayout.background = ContextCompat.getDrawable(itemView.context,
                        R.drawable.background_border_emoji_on)
                } else {
                    clEmojiLayout.background = ContextCompat.getDrawable(itemView.context,
                        R.drawable.background_border_emoji_off)
                }
                tvIcon.text = reaction.emoji
                tvCount.text = Integer.toString(reaction.count)
                emojiLayout.setOnClickListener {
                    // The callback gets the message index, the emoji and the count shown at bind
                    // time.
                    onClickListener.onEmojiClick(item.index, reaction.emoji, reaction.count)
                }
                emojiContainer.addView(emojiLayout)
            }
        }
    }

    /**
     * Sets the same lambda on several views, so the row, the quote and the text respond alike;
     * each call replaces any listener an earlier bind set.
     */
    private fun setOnClickListenerToViews(views: List<View>, clickListener: (View?) -> Unit) {
        views.forEach { it.setOnClickListener(clickListener) }
    }

    /**
     * Same as above for long presses; the lambda's Boolean result decides whether the press is
     * consumed.
     */
    private fun setOnLongClickListenerToViews(views: List<View>, longClickListener: (View?) -> Boolean) {
        views.forEach { it.setOnLongClickListener(longClickListener) }
    }
}
