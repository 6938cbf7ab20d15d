/*
 * Resets the new-message count of the presenter's room through its room repository; it is meant to
 * run on the IO scheduler.
 */
package com.peltavex.teamup.ui.chat

internal class MessagesRefreshRoomResetTask(private val handler: MessagesRefreshHandler) : Runnable {
    override fun run() {
        handler.presenter.roomRepository.updateRoomNewCountToZero(handler.presenter.roomIndex)
    }
}
