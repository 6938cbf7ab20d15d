/*
 * Saves a batch of shared files into the user's cloud drive, or forwards them, and returns one
 * result per file. Files the user already owns are passed through unchanged. Only the other files
 * go to a copy endpoint, chosen from the room, feed group or note index in Params. On success a
 * snackbar is shown or a ShareActivity is started. On failure the error is mapped to a
 * CopyFilesError message and shown only when showToast is set.
 */
package com.peltavex.teamup.domain

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.BaseTransientBottomBar

import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.request.CopyCloudFileRequest
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.FileCopyResult
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.ui.share.ShareActivity
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.SnackbarEx

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

import java.io.IOException

import retrofit2.HttpException

@Deprecated("Api Changed. Use CopyFileToCloud")
class CopyFilesToCloud(
    private val activity: AppCompatActivity,
    private val restApi: RestApi,
    private val myIndex: Long
) : SingleUseCase<List<FileCopyResult>, CopyFilesToCloud.Params> {

    override fun execute(parameter: Params): Single<List<FileCopyResult>> {
        // The split is by owner: files owned by myIndex need no server copy, and the rest form the
        // request.
        val myFiles = parameter.files.filter { it.owner == myIndex }
        val toCopyFiles = parameter.files.filter { it.owner != myIndex }

        val roomIndex = parameter.roomIndex
        val feedGroupIndex = parameter.feedGroupIndex
        val noteIndex = parameter.noteIndex

        // Only the first non-null, non-zero index is used, in the order room, feed group, note, so
        // a room index wins even if the others are also set.
        val copy = when {
            roomIndex != null && roomIndex != 0L ->
                restApi.copyChatFilesToCloud(parameter.teamIndex, parameter.roomIndex, toCopyFiles.map { it.msg })
                    .doOnSuccess {
                        // The confirmation message is only sent on the chat room path, after the
                        // copy succeeds.
                        if (parameter.sendConfirmMessage) {
                            SendFileDownloadMessage(activity, restApi, EstDatabase.getDatabase(), toCopyFiles, myIndex).run()
                        }
                    }

            feedGroupIndex != null && feedGroupIndex != 0L ->
                restApi.copyFeedFilesToCloud(parameter.teamIndex, parameter.feedGroupIndex,
                    toCopyFiles.map {
                        CopyCloudFileRequest.FeedFile(it.feed, it.replyIndex, listOf(it.id))
                    }
                )

            // groupByTo keys every file on the same noteIndex, so the request is a single entry,
            // e.g. note 7 with ids a and b gives {7: [a, b]}.
            noteIndex != null && noteIndex != 0L ->
                restApi.copyNoteFilesToCloudRoot(
                    parameter.teamIndex,
                    toCopyFiles.groupByTo(mutableMapOf(), { parameter.noteIndex }, { it.id })
                )

            else -> Single.error(IllegalArgumentException("roomIndex or feedGroupIndex is required"))
        }

        // Files already owned by me need no copy; they map onto themselves
        val myFileResults = myFiles.map {
            // Setting origin to the file's own id lets the forward step below match owned files
            // the same way as copied ones.
            FileCopyResult().apply { this.id = it.id; this.origin = it.id }
        }

        // When nothing needs copying, the built request Single is never subscribed, so no call is
        // made. The combined list puts owned results first, then copied ones.
        val mono = Single.just(myFileResults).zipWith(if (toCopyFiles.isEmpty()) Single.just(emptyList()) else copy)
            .map { it.first + it.second }
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .doOnSuccess {
                if (parameter.forwardToSomeone.not()) {
                    if (parameter.showToast) {
                        // If any file in the whole input has expired, the message says expired
                        // files were left out.
                        if (parameter.files.find { it.isExpired() } != null)
                            SnackbarEx.make(activity, activity.getString(R.string.save_on_drive_complete_expired_file_excluded), BaseTransientBottomBar.LENGTH_SHORT).show()
                        else
                            SnackbarEx.make(activity, activity.getString(R.string.save_on_drive_complete), BaseTransientBottomBar.LENGTH_SHORT).show()
                    }
                } else { // forward
                    // Each input file is matched to the result whose origin is its id, and a copy
                    // of the file is built with the new id. Files with no matching result are
                    // dropped from the forward.
                    val cloudFiles = ArrayList(parameter.files.mapNotNull { file ->
                        it.find { it.origin == file.id }?.id?.let { fileCopyResult -> file.copy(fileCopyResult) }
                    })

                    val intent = ShareActivity.createFromCloud(
                        activity,
                        parameter.teamIndex,
                        cloudFiles,
                        parameter.forwardToSomeone
                    )

                    activity.startActivity(intent)
                }
            }
            .doOnError {
                // The error is only shown to the user here; it still reaches the subscriber
                // whether or not showToast is set.
                if (parameter.showToast) {
                    val error = mapError(it, parameter)
                    handleCopyError(error)
                }
            }

        return mono
    }


    private fun mapError(error: Throwable, parameter: Params) : CopyFilesError {
        return if (error is HttpException) {
            when (error.code()) {
                406 -> CopyFilesError.EXPIRED
                403 -> {
                    // The body of a 403 is read and searched for sizeErrorMessage. Only that
                    // marker makes it a size error, split by whether this is a forward or a save;
                    // any other 403 maps to OTHER.
                    if (error.response()?.errorBody()?.string()?.contains(sizeErrorMessage) == true) {
                        if (parameter.forwardToSomeone) {
                            CopyFilesError.NOT_ENOUGH_SIZE_TO_FORWARD
                        } else {
                            CopyFilesError.NOT_ENOUGH_SIZE_TO_SAVE
                        }
                    } else {
                        CopyFilesError.OTHER
                    }
                }
                else -> CopyFilesError.OTHER
            }
        } else if (error is IOException) {
            // Non-HTTP IOExceptions are treated as a lost connection, and any other throwable maps
            // to FAIL.
            CopyFilesError.NETWORK_LOST
        } else {
            CopyFilesError.FAIL
        }
    }

    private fun handleCopyError(error: CopyFilesError) {
        when (error) {
            CopyFilesError.NOT_ENOUGH_SIZE_TO_FORWARD -> {
                // Only for this build configuration is the forward size error shown as a dialog;
                // every other case uses a short snackbar.
                if (BuildConfigUtil.Company.isHSHI()) {
                    AlertDialogManager.with(activity).setContent(error.msg).show()
                } else {
                    SnackbarEx.make(activity, error.msg, BaseTransientBottomBar.LENGTH_SHORT).show()
                }
            }
            else -> SnackbarEx.make(activity, error.msg, BaseTransientBottomBar.LENGTH_SHORT).show()
        }
    }

    /**
     * Each entry carries the string resource id that is shown for that error.
     */
    enum class CopyFilesError(val msg: Int) {
        EXPIRED(R.string.expired_file_msg),
        NOT_ENOUGH_SIZE_TO_FORWARD(R.string.drive_cannot_forward_not_enough_size),
        NOT_ENOUGH_SIZE_TO_SAVE(R.string.drive_cannot_save_not_enough_size),
        NETWORK_LOST(R.string.network_no_connected_error),
        FAIL(R.string.save_on_drive_fail),
        OTHER(R.string.occur_error)
    }

    /**
     * sendConfirmMessage only has an effect on the room path, and showToast controls both the
     * success snackbar and the error display.
     */
    class Params(
        val forwardToSomeone: Boolean,
        val teamIndex: Long,
        val feedGroupIndex: Long?,
        val roomIndex: Long?,
        val noteIndex: Long?,
        val files: List<FileInfo>,
        val sendConfirmMessage: Boolean = false,
        val showToast:Boolean = true
    )

    companion object {
        private const val sizeErrorMessage = "size_limit_exceeded"
    }
}
