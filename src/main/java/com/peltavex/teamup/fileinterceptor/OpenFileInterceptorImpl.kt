/*
 * Opens files attached to chats, feeds, feed replies, notes and team storage. intercept dispatches
 * on the OpenFile subtype and works out where a local copy would be. If a complete copy exists, it
 * opens it through FileManager with a MIME type guessed from the file name; otherwise it starts
 * PreparingOpenFileActivity to fetch the file first. Chat files also run SendFileDownloadMessage
 * before a local copy is opened, and they use the send-confirm intent variant when the file must
 * be fetched.
 */
package com.peltavex.teamup.fileinterceptor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.MimeTypeMap
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.common.TeamUPAnalytics
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.OpenFile
import com.peltavex.teamup.domain.SendFileDownloadMessage
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity
import com.peltavex.teamup.util.Compat
import com.peltavex.teamup.util.Utility
import com.peltavex.teamup.util.file.AppFolderManager
import com.peltavex.teamup.util.file.FileManager
import java.io.File
import javax.inject.Inject

class OpenFileInterceptorImpl @Inject constructor(
        private val restApi: RestApi,
        private val estDatabase: EstDatabase,
        private val myProfileRepository: MyProfileRepository
) : OpenFileInterceptor {

    /**
     * Returns true for each subtype it opens and false for any other, so a caller can fall back to
     * its own handling; opens of feed and feed-reply files also record an analytics hit.
     */
    override fun intercept(openFile: OpenFile): Boolean {
        return when (openFile) {
            is OpenFile.OpenChatFile -> {
                openChatFile(openFile.activity, openFile.fileInfo, openFile.teamIndex)
                true
            }
            is OpenFile.OpenFeedFile,
            is OpenFile.OpenFeedReplyFile -> {
                TeamUPAnalytics.sendFeedFileClickEventHit()
                openFileBasic(openFile.activity, openFile.fileInfo, openFile.teamIndex)
                true
            }
            is OpenFile.OpenNoteFile,
            is OpenFile.OpenTeamFile -> {
                openFileBasic(openFile.activity, openFile.fileInfo, openFile.teamIndex)
                true
            }
            else -> false
        }
    }

    private fun openChatFile(context: Context, fileInfo: FileInfo, teamIndex: Long) {
        val file = getFile(fileInfo)
        // A local copy counts as complete only if it exists and its byte length equals
        // fileInfo.size; for example, 600 bytes on disk against a 1,000-byte record goes to the
        // preparing screen.
        if (file.exists() && file.length() == fileInfo.size) {
            SendFileDownloadMessage(context, restApi, estDatabase, listOf(fileInfo),
                    myProfileRepository.getMyIndexSync()).run()
            openFileChooser(context, file, fileInfo.name)
        } else {
            // The preparing screen is started from the application context rather than from the
            // activity that was passed in.
            val intent = PreparingOpenFileActivity.getIntentForOpenWithSendConfirmMessage(
                    TeamUPApplication.getContext(),
                    teamIndex,
                    arrayListOf(fileInfo))
            TeamUPApplication.getContext().startActivity(intent)
        }
    }

    private fun openFileBasic(context: Context, fileInfo: FileInfo, teamIndex: Long) {
        val file = getFile(fileInfo)
        if (file.exists() && file.length() == fileInfo.size) {
            openFileChooser(context, file, fileInfo.name)
        } else {
            val intent = PreparingOpenFileActivity.getIntentForOpen(
                    TeamUPApplication.getContext(),
                    teamIndex,
                    arrayListOf(fileInfo))
            TeamUPApplication.getContext().startActivity(intent)
        }
    }

    /**
     * The path depends only on the file name and, below API 30, on whether the file is an image,
     * so two files with the same name resolve to the same path and the size check decides which
     * one is treated as present.
     */
    private fun getFile(fileInfo: FileInfo): File {
        val path: String
        path = if (Build.VERSION.SDK_INT < 30) {
            if (fileInfo.isImage()) {
                AppFolderManager.getInstance().getPhotoDir(fileInfo.name)
            } else {
                AppFolderManager.getInstance().getFileDir(fileInfo.name)
            }
        } else {
            "storage/emulated/0/download/teamup/" + fileInfo.name
        }
        return File(path)
    }

    private fun openFileChooser(context: Context, file: File, fileName: String) {
        val extension = Utility.getExtension(fileName)
        // An extension such as pdf maps to application/pdf; an unknown extension gives null, which
        // is passed on as the MIME type.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        FileManager.getInstance().openFileFromUri(Compat.uriFromFile(context, file), mimeType)
    }

    override fun cancel() {
        // dummy
    }

    /**
     * The answer depends only on the build-time DISABLE_DOWNLOAD flag.
     */
    override fun preHandleVideoFile(activity: Activity): Boolean {
        return BuildConfig.DISABLE_DOWNLOAD
    }
}
