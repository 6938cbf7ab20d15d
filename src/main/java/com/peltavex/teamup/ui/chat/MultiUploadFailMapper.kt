/*
 * Turns an upload error for one message into a multi-upload Fail result tagged with that message's
 * sendingId, so the failure can be matched back to it.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.domain.model.RoomComponent

import io.reactivex.functions.Function

internal class MultiUploadFailMapper(private val sendingMessage: RoomComponent.SendingMessage) : Function<Throwable, ChatPresenter.FileMultiUploadResult> {
    override fun apply(throwable: Throwable) = ChatPresenter.FileMultiUploadResult.Fail(sendingMessage.sendingId, throwable)
}
