/*
 * Binds a text message whose send failed, optionally with a quoted reply preview above it. The
 * content is shown with the item's movement method, and links are made clickable through a span
 * factory that opens them with the chat URI launcher. Tapping the fail icon passes the send data
 * back to the shared click listener.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.peltavex.teamup.R
import com.peltavex.teamup.chaturilauncher.ChatUriLauncherFactory
import com.peltavex.teamup.custom.URLClickableSpanFactory
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.NormalFailedViewModel
import com.peltavex.teamup.util.Linkify

class NormalFailedViewHolder(view: View, private val onClickListener: ChatAdapterClickListener) : AdapterViewHolder<NormalFailedViewModel>(view) {

    private val content: TextView = view.findViewById(R.id.chat_cell_message_failed_content)
    private val fail: ImageView = view.findViewById(R.id.chat_cell_message_failed_fail)
    private val parentContainer: LinearLayout = view.findViewById(R.id.chat_cell_message_failed_self_parent_container)
    private val parentContent: TextView = view.findViewById(R.id.chat_cell_message_failed_self_parent_content)
    private val parentUserName: TextView = view.findViewById(R.id.chat_cell_message_failed_self_parent_username)

    override fun bind(item: NormalFailedViewModel) {
        // The reply preview is shown only when a parent message exists. Otherwise it is hidden
        // explicitly, because a recycled cell may still show an earlier preview.
        when {
            item.parentMessageItem != null -> {
                parentContainer.visibility = View.VISIBLE
                // A reply to one's own message uses a fixed string. Any other author's name is
                // formatted into reply_message_to_user.
                parentUserName.text = if (item.parentMessageItem.userIsMe) {
                    itemView.context.getString(R.string.reply_message_to_me)
                } else {
                    itemView.context.getString(R.string.reply_message_to_user, item.parentMessageItem.userName)
                }

                parentContent.text = item.parentMessageItem.message.content
            }
            else -> parentContainer.visibility = View.GONE
        }
        content.text = item.content
        // The movement method comes from the item rather than being fixed here, so each message
        // decides how taps inside its text are handled.
        content.movementMethod = item.movementMethod
        // link type mask
        Linkify.addLinks(content, 14, URLClickableSpanFactory(ChatUriLauncherFactory.chatUriLauncher))

        // The listener receives originContent rather than the displayed content, together with
        // sendingId, taggedFeedIndices and the parent message.
        fail.setOnClickListener { onClickListener.onFailClick(item.sendingId, item.originContent, item.taggedFeedIndices, item.parentMessageItem) }
    }
}
