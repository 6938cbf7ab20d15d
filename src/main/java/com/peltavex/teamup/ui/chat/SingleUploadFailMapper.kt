/*
 * Turns an upload error into a single-upload Fail result carrying the message's sendingId and the
 * throwable.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.domain.model.RoomComponent

import io.reactivex.functions.Function

internal class SingleUploadFailMapper(private val sendingMessage: RoomComponent.SendingMessage) : Function<Throwable, ChatPresenter.FileUploadResult> {
    override fun apply(throwable: Throwable) = ChatPresenter.FileUploadResult.Fail(sendingMessage.sendingId, throwable)
}
