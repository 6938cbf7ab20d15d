/*
 * Builds FileInfo records from local file paths and reads video details from a content Uri through
 * MediaStore. convertToFileInfo fills in the upload path, file name, MIME type from the extension,
 * byte size and an attach type. extractVideoInfoFromUri queries the display name, MIME type and
 * data path, and returns null on any failure.
 */
package com.peltavex.teamup.ui.note.post.files.view

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.UploadVideoInfo
import com.peltavex.teamup.util.Utility

import java.io.File

class NotePostFileHelper(private val context: Context) {
    fun convertToFileInfo(paths: List<String>) = paths.map { convertToFileInfo(it) }

    fun convertToFileInfo(path: String) : FileInfo
        = FileInfo().apply {
            this.uploadFilePath = path
            this.uploadFileName = File(this.uploadFilePath!!).name
            this.name = this.uploadFileName
            this.uploadFileMimeType = Utility.mimeTypeFromExtension(Utility.getExtension(this.uploadFileName))
            // File.length gives 0 when no file exists at the path, so a bad path yields size 0 and
            // not an error.
            this.size = File(this.uploadFilePath!!).length()
            this.type = this.getFileAttachType()
        }

    private fun FileInfo.getFileAttachType(): String {
        // An existing type is kept. Otherwise the MIME type of the path picks the category, so
        // "image/png" gives "image" and "video/mp4" gives "video". "application/pdf", or no MIME
        // type at all, falls through to "normal".
        return this.type ?: kotlin.run {
            (this.uploadFilePath?.let {
                Utility.mimeTypeFromFileName(it)
            })?.let {
                when {
                    it.startsWith("image") -> "image"
                    it.startsWith("video") -> "video"
                    else -> null
                }
            }
        } ?: "normal"
    }

    // 파일이름, MIME 타입, 전체 경로 명을 추출
    fun extractVideoInfoFromUri(videoUri: Uri): UploadVideoInfo? {
        val filePathColumn =
            arrayOf(
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID)
        // The cursor is declared outside the try so the finally block can close it.
        var imageCursor: Cursor? = null
        return try {
            imageCursor = context.contentResolver.query(videoUri, filePathColumn, null, null, null)
            // If the query returns null or no rows, the reads below throw, and the catch turns
            // that into a null result.
            imageCursor!!.run {
                moveToFirst()
                val fileNameIndex = getColumnIndex(filePathColumn[0])
                val fileMimeTypeIndex = getColumnIndex(filePathColumn[1])
                val columnIndex = getColumnIndex(filePathColumn[2])
                UploadVideoInfo().apply {
                    fileName = getString(fileNameIndex)
                    mimeType = getString(fileMimeTypeIndex)
                    filePath = getString(columnIndex)
                }
            }.let {
                // A row with no DATA path counts as a failure, so the caller only gets an info
                // object that has a usable filePath.
                return if (it.filePath != null) {
                    it
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        } finally { imageCursor?.close() }
    }
}
