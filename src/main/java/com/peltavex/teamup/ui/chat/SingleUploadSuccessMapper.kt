/*
 * Pairs the uploaded FileInfo with the sending message it belongs to in a single-upload Success
 * result.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.domain.model.RoomComponent

import io.reactivex.functions.Function

internal class SingleUploadSuccessMapper(private val sendingMessage: RoomComponent.SendingMessage) : Function<FileInfo, ChatPresenter.FileUploadResult> {
    override fun apply(fileInfo: FileInfo) = ChatPresenter.FileUploadResult.Success(sendingMessage, fileInfo)
}
