/*
 * Uploads a team's files to its stash and emits one FileInfo per uploaded file. execute first asks
 * the repository to check available storage for all file paths. Files are emitted and uploaded
 * only after that check completes, so a failed check ends the stream before any upload starts.
 * Each file goes to one of two repository upload calls, chosen by whether it carries a progress
 * listener.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.UploadRequestBody
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.repository.FileRepository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class UploadFilesOnStash @Inject constructor(
    private val fileRepository: FileRepository
) : UseCase<FileInfo, UploadFilesOnStash.Param> {


    override fun execute(parameter: Param): Observable<FileInfo> {
        return fileRepository.checkAvailableStorageSize(
            parameter.teamIndex,
            parameter.files.map { it.filePath }
        )
            .andThen(Observable.fromIterable(parameter.files))
            .flatMapSingle {
                // flatMapSingle merges the uploads. With multiThread, each upload subscribes on
                // the io scheduler, so uploads can overlap and results may arrive out of input
                // order. Otherwise each upload subscribes on the caller's thread. In both modes,
                // an error from any upload terminates the whole stream.
                if (parameter.multiThread) {
                    getIndividualUpload(it, parameter.teamIndex).subscribeOn(Schedulers.io())
                } else {
                    getIndividualUpload(it, parameter.teamIndex)
                }
            }
    }

    private fun getIndividualUpload(
        file: UploadingFile,
        teamIndex: Long
    ): Single<FileInfo> {
        // The listener overload is used only when a callback was given, so files without one
        // upload without progress reporting.
        return if (file.progressListener != null) {
            fileRepository.uploadOnStash(
                teamIndex,
                file.filePath,
                file.mimeType,
                file.progressListener
            )
        } else {
            fileRepository.uploadOnStash(teamIndex, file.filePath, file.mimeType)
        }
    }


    /**
     * multiThread defaults to false, so uploads are not moved to the io scheduler unless asked.
     */
    data class Param(
        val teamIndex: Long,
        val files: List<UploadingFile>,
        val multiThread: Boolean = false
    )


    data class UploadingFile(
        val filePath: String,
        val mimeType: String,
        val progressListener: UploadRequestBody.UploadCallbacks? = null
    )
}
