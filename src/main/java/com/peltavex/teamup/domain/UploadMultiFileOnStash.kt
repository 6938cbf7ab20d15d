/*
 * Uploads several files to a team's stash in one repository call and returns the combined Files
 * result. If that upload errors, the chat message identified by sendingId is marked as failed.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.UploadRequestBody
import com.peltavex.teamup.data.chat.sending.SendingRepository
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.Files
import com.peltavex.teamup.data.model.file.NormalFile
import com.peltavex.teamup.repository.FileRepository

import io.reactivex.Single

class UploadMultiFileOnStash(
    private val fileRepository: FileRepository,
    private val sendingRepository: SendingRepository
) : MultiUseCase<FileInfo, UploadMultiFileOnStash.Param> {

    override fun executeMulti(parameter: Param): Single<Files> {
        return fileRepository.uploadMultiOnStash(
            parameter.teamIndex,
            parameter.filePath,
            parameter.mimeType,
            parameter.progressListener,
            parameter.files
        ).doOnError {
            sendingRepository.updateSendingMessageToFail(parameter.sendingId)
        }
    }


    data class Param(
        val teamIndex: Long,
        val sendingId: Long,
        val filePath: String,
        val fileName: String,
        val mimeType: String,
        val progressListener: UploadRequestBody.UploadCallbacks? = null,
        val files: List<NormalFile>
    )
}
