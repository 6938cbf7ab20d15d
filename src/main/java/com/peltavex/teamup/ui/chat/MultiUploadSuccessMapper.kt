/*
 * Pairs the uploaded Files with the sending message they belong to in a multi-upload Success
 * result.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.data.model.Files
import com.peltavex.teamup.domain.model.RoomComponent

import io.reactivex.functions.Function

internal class MultiUploadSuccessMapper(private val sendingMessage: RoomComponent.SendingMessage) : Function<Files, ChatPresenter.FileMultiUploadResult> {
    override fun apply(files: Files) = ChatPresenter.FileMultiUploadResult.Success(sendingMessage, files)
}
