/*
 * Writes a downloaded OkHttp response body into shared storage and returns the saved file's Uri,
 * picking the write path in execute from the device API level. Below API 30, the saved name comes
 * from AppFolderManager, the file goes under its photo or file directory, and images and videos
 * are then handed to MediaScanner. From API 30, a pending MediaStore Downloads row under
 * Downloads/TeamUp is created first, written, then given its size and made visible; on a failed
 * write the row is deleted. Both paths stream bytes through writeFile, which reports progress to
 * the caller's callback and checks isCancelled as it goes.
 */
package com.peltavex.teamup.domain

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.util.Compat
import com.peltavex.teamup.util.Utility
import com.peltavex.teamup.util.file.AppFolderManager
import com.peltavex.teamup.util.media.MediaScanner

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlin.math.roundToInt

import okhttp3.ResponseBody

/**
 * 서버에서 다운받은 파일을 스토리지에 쓰는 동작 클래스
 *
 * @property context 안드로이드 컨텍스트
 */
class SaveFileFromResponse @Inject constructor(@ApplicationContext val context: Context) {

    /**
     * 다운로드 취소 여부
     */
    var isCancelled: Boolean = false
    /**
     * Each read pulls at most this many bytes, so the progress callback fires at most once per
     * 4096 bytes written.
     */
    private val bufferSize = 4096

    fun execute(
        parameter: Param
    ): Uri {
        // Build.VERSION_CODES.R is API 30, where writing to shared storage moves to MediaStore.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            saveFileUnder30(parameter)
        } else {
            saveFileAbove30(parameter)
        }
    }

    /**
     * API level 30 미만에서의 파일 쓰기
     * @param parameter 파라미터 클래스
     * @return 저장 파일 Uri
     */
    private fun saveFileUnder30(
        parameter: Param
    ): Uri {
        // Overwrites the name on the caller's FileInfo, so the caller's object carries the saved
        // name after this call.
        parameter.fileInfo.name = AppFolderManager.getInstance().getSaveFileName(
            parameter.fileInfo.type,
            parameter.fileInfo.name,
            parameter.fileInfo.size
        )
        val path =
            if (parameter.fileInfo.isImage()) AppFolderManager.getInstance()
                .getPhotoDir(parameter.fileInfo.name)
            else AppFolderManager.getInstance().getFileDir(parameter.fileInfo.name)

        val file = File(path)
        // writeFile opens this Uri through the content resolver in "w" mode.
        val fileUri = Compat.uriFromFile(context, file)

        try {
            writeFile(parameter, fileUri)
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
        // Reached only after writeFile returns, so a failed or cancelled write is rethrown before
        // any scan.
        if (parameter.fileInfo.isImage() || parameter.fileInfo.isVideo()) {
            MediaScanner.insert(context, file)
        }
        return fileUri
    }

    /**
     * API level 30 이상에서의 파일 쓰기
     * @param parameter 파라미터 클래스
     * @return 저장 파일 Uri
     */
    private fun saveFileAbove30(
        parameter: Param
    ): Uri {
        val resolver: ContentResolver = context.contentResolver
        val contentValue = ContentValues().apply {
            // Marking the row pending keeps it hidden from other apps until the flag is cleared
            // below.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
            put(MediaStore.MediaColumns.DISPLAY_NAME, parameter.fileInfo.name)
            // If the extension is unknown, MimeTypeMap returns null and the MIME column is stored
            // as null.
            val ext = Utility.getExtension(parameter.fileInfo.name)
            put(
                MediaStore.MediaColumns.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            )
            put(
                MediaStore.Downloads.RELATIVE_PATH,
                "${Environment.DIRECTORY_DOWNLOADS}/TeamUp"
            )
        }

        // A null result means the row could not be created; nothing was written at that point.
        val fileUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValue)
            ?: throw IOException()
        try {
            writeFile(parameter, fileUri)
        } catch (e: IOException) {
            e.printStackTrace()
            // Removes the pending row so a partly written download is not left behind.
            resolver.delete(fileUri, null, null)
            throw e
        } catch (e: Exception) {
            resolver.delete(fileUri, null, null)
            throw e
        }
        contentValue.clear()
        // contentLength() can be -1 when the response did not declare a length.
        contentValue.put(MediaStore.Downloads.SIZE, parameter.responseBody.contentLength())
        contentValue.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(fileUri, contentValue, null, null)

        return fileUri
    }

    /**
     * 서버에서 응답받은 바이너리를 파일로 쓰는 함수
     *
     * @param parameter 파라미터 클래스
     * @param fileUri 파일이 저장될 Uri
     */
    private fun writeFile(
        parameter: Param,
        fileUri: Uri
    ) {
        val fileSize = parameter.fileInfo.size
        var total = 0L
        var downloadPercent = 10
        val buffer = ByteArray(bufferSize)
        val inputStream = parameter.responseBody.byteStream()
        // Closing this stream also closes the file descriptor it wraps.
        val outputStream = ParcelFileDescriptor.AutoCloseOutputStream(
            context.contentResolver.openFileDescriptor(fileUri, "w", null) ?: throw IOException()
        )

        try {
            while (true) {
                val count = inputStream.read(buffer)
                if (count == -1) {
                    break
                }
                // Checked after a chunk is read but before it is written, so that chunk is
                // dropped; the finally block still closes both streams.
                if (isCancelled) {
                    throw SaveFileCancelException()
                }

                outputStream.write(buffer, 0, count)

                total += count
                // For example, a size of 10000 and a total of 4096 gives 40.96, which rounds to
                // 41. The percent depends on fileInfo.size rather than the bytes received, so it
                // passes 100 if the stored size is smaller than the stream.
                val currentPercent = (total.toFloat() / fileSize * 100).roundToInt()
                parameter.progressCallBack(currentPercent)
                downloadPercent += 10
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            inputStream.close()
            outputStream.close()
        }
    }

    /**
     * 파일 Uri로부터 쓰기용 파일 디스크립터 얻기
     * @param uri 파일의 uri
     * @return 파일 디스크립터
     */
    private fun getWriteFileDescriptorFromUri(uri: Uri): FileDescriptor {
        context.contentResolver.openFileDescriptor(uri, "w", null)
            ?.fileDescriptor
            ?.let {
                return it
            }
        throw IOException()
    }

    /**
     * 파라미터 클래스
     *
     * @property responseBody 서버에서 받은 바이너리
     * @property fileInfo 파일 정보
     * @property progressCallBack 진행상태 CallBack 함수
     */
    data class Param(
        val responseBody: ResponseBody,
        val fileInfo: FileInfo,
        val progressCallBack: (Int) -> Unit
    )
}
