/*
 * Resets the new-message count of the presenter's room through its room repository; it is meant to
 * run on the IO scheduler.
 */
package com.peltavex.teamup.ui.chat

internal class MessagesTopRoomResetTask(private val handler: MessagesTopHandler) : Runnable {
    override fun run() {
        handler.presenter.roomRepository.updateRoomNewCountToZero(handler.presenter.roomIndex)
    }
}
