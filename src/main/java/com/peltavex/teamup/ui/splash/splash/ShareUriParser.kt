/*
 * Turns URIs shared into the app into upload-ready models: images through a MediaStore query,
 * videos through a resolved filesystem path, and any other content by copying it into the app
 * cache and wrapping the cached path in an Intent. parseMultipleFiles picks one of these three
 * parsers for each URI from its MIME type and collects each success as a Share. Each single parser
 * returns null when it cannot produce a usable local path, and the batch result reports requested
 * and successful counts.
 */
package com.peltavex.teamup.ui.splash.splash

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.ImageInfo
import com.peltavex.teamup.data.model.UploadVideoInfo
import com.peltavex.teamup.data.model.internal.Share
import com.peltavex.teamup.util.AndroidUtilities
import com.peltavex.teamup.util.media.GetImageManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

import kotlin.io.copyTo
import kotlin.io.use

class ShareUriParser(private val context: Context) {
    /**
     * Returns an ImageInfo only when a non-empty local path is found; a file URI is first mapped
     * to a MediaStore content URI so both schemes go through the same query, and any other scheme
     * yields null.
     */
    fun parseImage(imageUri: Uri): ImageInfo? {
        val uri: Uri?
        val filePathColumn = arrayOf(
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATA,
            MediaStore.Images.ImageColumns.ORIENTATION
        )

        val cursor = when {
            imageUri.scheme == ContentResolver.SCHEME_FILE -> {
                uri = GetImageManager.getInstance(context).getImageContentUri(context, File(imageUri.path!!))
                uri?.let { context.contentResolver.query(it, filePathColumn, null, null, null) }
            }
            imageUri.scheme == ContentResolver.SCHEME_CONTENT -> {
                context.contentResolver.query(imageUri, filePathColumn, null, null, null)
            }
            else -> null
        }

        cursor?.let {
            // Only the first row is read.
            if (it.moveToNext()) {
                val image = ImageInfo()
                // If a column read throws IllegalStateException, the fields already set are kept
                // and the path fallbacks below still run.
                try {
                    image.imageName = it.getString(it.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                    image.mimeType = it.getString(it.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE))
                    image.originPath = it.getString(it.getColumnIndex(MediaStore.MediaColumns.DATA))
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                // An empty DATA column falls back to AndroidUtilities.getPath on the original URI,
                // while a path starting with "http" is cleared and so leads to the null return.
                if (TextUtils.isEmpty(image.originPath)) {
                    image.originPath = AndroidUtilities.getPath(context, imageUri)
                } else if (image.originPath?.startsWith("http") == true) {
                    image.originPath = ""
                }
                if (!TextUtils.isEmpty(image.originPath)) {
                    // The cursor is closed here because the early return skips the close at the
                    // end of the block.
                    it.close()
                    return image
                }
            }
            it.close()
        }
        return null
    }

    /**
     * Fills the model only when the resolved path names an existing file; otherwise filePath stays
     * unset and null is returned.
     */
    fun parseVideo(videoUri: Uri): UploadVideoInfo? {
        val videoInfo = UploadVideoInfo()
        val path = AndroidUtilities.getPath(context, videoUri)
        if (!TextUtils.isEmpty(path)) {
            val file = File(path)
            if (file.exists()) {
                videoInfo.apply {
                    fileName = file.name
                    filePath = file.absolutePath
                    fileSize = file.length()
                    // Holds the index of the last dot, and the lowercased text after it is looked
                    // up as the extension. For example, "Clip.MP4" gives index 4, substring(5, 8)
                    // and the extension "mp4".
                    val fileExtension = fileName?.lastIndexOf(".") ?: -1
                    if (fileExtension >= 0) {
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            fileName?.lowercase(Locale.getDefault())?.substring(fileExtension + 1, fileName?.length ?: 0)
                        )
                    }
                    // Names with no dot, or with an extension MimeTypeMap does not know, get the
                    // wildcard type.
                    if (mimeType == null) {
                        mimeType = "application/*"
                    }
                }
            }
        }
        return if (!TextUtils.isEmpty(videoInfo.filePath)) videoInfo else null
    }

    /**
     * Copies the content into the app cache so callers get a real file path, returning an Intent
     * whose "data" extra holds that path. It returns null when the stream cannot be opened or an
     * IOException stops the copy before the path is set.
     */
    fun parseFile(fileUri: Uri): Intent? {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var uploadFileName: String? = null
        var uploadFileMimeType: String? = null
        var uploadFilePath: String? = null

        val contentResolver = context.contentResolver

        // 파일 이름 가져오기
        contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex != -1) {
                    uploadFileName = cursor.getString(nameIndex)
                }
            }
        }

        // 파일 이름이 없을 경우 URI 경로에서 가져오기
        if (uploadFileName == null) {
            // Display-name lookup failed or had no column, so the last URI path segment is used,
            // or "unknown_file" when there is none.
            uploadFileName = fileUri.lastPathSegment ?: "unknown_file"
        }

        // MIME 타입 가져오기
        uploadFileMimeType = contentResolver.getType(fileUri)
        if (uploadFileMimeType == null) {
            // 확장자를 기반으로 MIME 타입 추측
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uploadFileName)
            uploadFileMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
            if (uploadFileMimeType == null) {
                uploadFileMimeType = "application/octet-stream" // 기본 MIME 타입
            }
        }

        try {
            // InputStream 열기
            inputStream = contentResolver.openInputStream(fileUri) ?: return null

            // 캐시 디렉토리에 파일 복사 (경로 구성요소는 제거)
            val cacheDir = context.cacheDir
            // Only the last name component is kept, so a display name like "a/b.txt" is written as
            // b.txt directly in cacheDir.
            val cacheFile = File(cacheDir, File(uploadFileName).name)
            outputStream = FileOutputStream(cacheFile)

            val inputStreamRef = inputStream
            inputStreamRef.copyTo(outputStream)

            // 파일 경로 설정
            uploadFilePath = cacheFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        if (!TextUtils.isEmpty(uploadFilePath)) {
            val shareIntent = Intent()
            shareIntent.putExtra("data", uploadFilePath)
            return shareIntent
        }

        return null
    }

    /**
     * An empty list gives (null, 0, 0), and more than 10 URIs are rejected without parsing as
     * (null, size, 0). Otherwise each URI is dispatched by type, and failed parses are dropped
     * without an error.
     */
    fun parseMultipleFiles(multiUris: List<Uri>): MultipleShareResult {
        if (multiUris.isEmpty()) {
            return MultipleShareResult(null, 0, 0)
        }

        if (multiUris.size > 10) {
            return MultipleShareResult(null, multiUris.size, 0)
        }

        val shares = ArrayList<Share>()
        multiUris.forEach { uri ->
            val mimeType = when {
                uri.scheme == ContentResolver.SCHEME_FILE -> {
                    val file = File(uri.path!!)
                    // getFileExtensionFromUrl returns the path's extension, which is then mapped
                    // to a MIME type.
                    val fileName = MimeTypeMap.getFileExtensionFromUrl(file.path)
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName)
                }

                uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                    context.contentResolver.getType(uri)
                }

                else -> null
            }

            when {
                // A null type or any type other than image/ or video/, including every URI with
                // another scheme, falls through to parseFile and is copied as a generic file.
                mimeType?.startsWith("image/") == true -> {
                    val imageInfo = parseImage(uri)
                    imageInfo?.let { shares.add(Share.Builder().buildImage(it)) }
                }

                mimeType?.startsWith("video/") == true -> {
                    val videoInfo = parseVideo(uri)
                    videoInfo?.let { shares.add(Share.Builder().buildVideo(it)) }
                }

                else -> {
                    // 기타 파일 처리
                    val fileIntent = parseFile(uri)
                    fileIntent?.let { shares.add(Share.Builder().buildFile(it)) }
                }
            }
        }

        // When nothing parsed, shares is null rather than an empty list. For example, 3 URIs with
        // 2 successes give (shares, 3, 2), while 3 with none give (null, 3, 0).
        return if (shares.isEmpty()) {
            MultipleShareResult(null, multiUris.size, 0)
        } else {
            MultipleShareResult(shares, multiUris.size, shares.size)
        }
    }

    // 결과를 담을 데이터 클래스
    data class MultipleShareResult(
        val shares: ArrayList<Share>?,
        val requestedCount: Int,
        val successfulCount: Int
    )
}
