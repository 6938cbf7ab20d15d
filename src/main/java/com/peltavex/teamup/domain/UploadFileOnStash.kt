/*
 * Uploads a file for a chat sending by choosing one of three repository uploads based on the file
 * path. When the chosen upload fails, the sending is marked as failed in the sending repository.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.UploadRequestBody
import com.peltavex.teamup.data.chat.sending.SendingRepository
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.repository.FileRepository

import io.reactivex.Single

class UploadFileOnStash(
    private val fileRepository: FileRepository,
    private val sendingRepository: SendingRepository
) : SingleUseCase<FileInfo, UploadFileOnStash.Param> {

    data class Param(
        val teamIndex: Long,
        val sendingId: Long,
        val filePath: String,
        val fileName: String,
        val mimeType: String,
        val progressListener: UploadRequestBody.UploadCallbacks? = null
    )

    private val assetPrefix = "file:///android_asset"

    override fun execute(parameter: Param): Single<FileInfo> =
        when {
            parameter.filePath.contains(assetPrefix) -> {
                fileRepository.uploadAssetOnStash(
                    parameter.teamIndex,
                    parameter.filePath.removePrefix("$assetPrefix/"),
                    parameter.fileName,
                    parameter.mimeType
                ).doOnError {
                    // doOnError only adds a side effect, so after the sending is marked failed the
                    // error still reaches the subscriber.
                    sendingRepository.updateSendingMessageToFail(parameter.sendingId)
                }
            }
            // Matches ".m4a" anywhere in the path, not only at the end.
            parameter.filePath.contains(".m4a") -> {
                fileRepository.uploadOnAudio(
                    parameter.teamIndex,
                    parameter.filePath,
                    parameter.mimeType,
                    parameter.progressListener
                ).doOnError {
                    sendingRepository.updateSendingMessageToFail(parameter.sendingId)
                }
            }
            else -> {
                fileRepository.uploadOnStash(
                    parameter.teamIndex,
                    parameter.filePath,
                    parameter.mimeType,
                    parameter.progressListener
                ).doOnError {
                    sendingRepository.updateSendingMessageToFail(parameter.sendingId)
                }
            }
        }
}
