/*
 * Starts a file upload by first recording a pending file message and then checking the file size
 * for the team. The pending message is emitted only if that check completes.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.chat.sending.SendingRepository
import com.peltavex.teamup.domain.model.RoomComponent
import com.peltavex.teamup.repository.FileRepository

import io.reactivex.Single

class CreateUploadFile(
    private val fileRepository: FileRepository,
    private val sendingRepository: SendingRepository
) : SingleUseCase<RoomComponent.SendingMessage, CreateUploadFile.Param> {

    override fun execute(parameter: Param): Single<RoomComponent.SendingMessage> {
        // Kept so a later failure can mark the pending message as failed
        var sendingId: Long? = null
        return sendingRepository.createFileMessage(
            filePath = parameter.filePath,
            fileName = parameter.fileName,
            mimeType = parameter.mimeType,
            fileSize = parameter.fileSize,
            fileType = parameter.fileType
        )
            .doOnSuccess { sendingId = it.sendingId }
            .flatMap {
                // Once the size check completes, andThen re-emits the same pending message. A size
                // error skips it and goes on to doOnError.
                fileRepository.checkValidFileSize(
                    parameter.teamIndex,
                    parameter.fileSize
                ).andThen(Single.just(it))
            }
            .doOnError {
                // Only errors after the message was created are marked. If createFileMessage
                // itself fails, sendingId is still null and nothing is updated.
                sendingId?.let { id ->
                    sendingRepository.updateSendingMessageToFail(sendingId = id)
                }
            }
    }

    data class Param(
        val teamIndex: Long,
        val filePath: String,
        val fileName: String,
        val mimeType: String,
        val fileType: String,
        val fileSize: Long
    )
}
