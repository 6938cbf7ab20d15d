/*
 * Notification row that adds a content text to the basic row binding.
 */
package com.peltavex.teamup.ui.holder.notification

import com.peltavex.teamup.databinding.TodoNotiItemContentBinding
import com.peltavex.teamup.ui.notification.data.NotiItem

class DefaultContentNotiViewHolder(
    notiListener: BasicNotiListener,
    notiViewInterface: BasicNotiViewInterface,
    private val binding: TodoNotiItemContentBinding
) : BasicNotiViewHolder(notiListener, notiViewInterface, binding.root) {

    override fun onBind(item: NotiItem) {
        super.onBind(item)

        val content = item.content

        // Parts are printed with the row's context and joined with joinToString's default comma
        // separator; null content clears the text.
        binding.todoNotiContent.text =
            content?.joinToString { it.print(itemView.context) }
    }
}
