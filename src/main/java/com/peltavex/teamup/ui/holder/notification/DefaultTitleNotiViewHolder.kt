package com.peltavex.teamup.ui.holder.notification

import com.peltavex.teamup.databinding.TodoNotiItemTitleBinding

/**
 * Binds only the base fields and sets no content text.
 */
class DefaultTitleNotiViewHolder(
    notiListener: BasicNotiListener,
    notiViewInterface: BasicNotiViewInterface,
    binding: TodoNotiItemTitleBinding
) : BasicNotiViewHolder(notiListener, notiViewInterface, binding.root)
