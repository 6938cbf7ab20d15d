/*
 * Wraps a successfully created sending message in a Success result, so success and failure reach
 * downstream code as one result type.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.domain.model.RoomComponent

import io.reactivex.functions.Function

internal object CreateUploadFileSuccessMapper : Function<RoomComponent.SendingMessage, ChatPresenter.FileSendingMessageResult> {
    override fun apply(sendingMessage: RoomComponent.SendingMessage) =
            ChatPresenter.FileSendingMessageResult.Success(sendingMessage)
}
