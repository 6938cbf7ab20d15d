/*
 * Position-based callbacks a notification row sends for taps, delete, undo and the end of its
 * flip.
 */
package com.peltavex.teamup.ui.holder.notification

interface BasicNotiListener {
    fun onNotiProfileClick(position: Int)
    fun onNotiClick(position: Int)
    fun onNotiDeleteClick(position: Int)
    fun onLongClickAnimationEnded(position: Int)
    fun onLongClickUndo(position: Int)
}
