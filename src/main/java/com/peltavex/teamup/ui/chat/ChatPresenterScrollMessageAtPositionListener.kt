/*
 * Scroll listener that runs the optional completion callback, if any, on each scroll.
 */
package com.peltavex.teamup.ui.chat

internal class ChatPresenterScrollMessageAtPositionListener(private val onComplete: (() -> Unit)?) : ChatActivity.ScrolledListener {
    override fun onScrolled() {
        onComplete?.invoke()
    }
}
