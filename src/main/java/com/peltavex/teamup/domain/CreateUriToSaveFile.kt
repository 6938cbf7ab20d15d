/*
 * Provides a content Uri where a downloaded file can be written. Below Android 11 (API 30) the Uri
 * points to a file in an app folder chosen by AppFolderManager. From Android 11 on, it is a new
 * pending row in MediaStore Downloads. The Uri is built only when the Single is subscribed. When
 * writing finishes, DownloadFileFromRemote clears the pending flag on that row, or deletes the row
 * if the download fails.
 */
package com.peltavex.teamup.domain

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.annotation.RequiresApi

import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.util.Compat
import com.peltavex.teamup.util.Utility
import com.peltavex.teamup.util.file.AppFolderManager

import io.reactivex.Single

import java.io.File
import java.io.IOException

import javax.inject.Inject

class CreateUriToSaveFile @Inject constructor() : SingleUseCase<Uri, CreateUriToSaveFile.Param> {

    /**
     * Single.fromCallable evaluates its argument on subscribe, not when execute is called, so a
     * failed MediaStore insert reaches onError.
     */
    override fun execute(parameter: Param): Single<Uri> =
            Single.fromCallable {
                    // The check is on R, not on the Q given in @RequiresApi, so devices on Android
                    // 10 still take the file-path branch.
                    if( Build.VERSION.SDK_INT < Build.VERSION_CODES.R )
                        createUriByFile(parameter.fileInfo)
                    else
                        createUriByMediaStore(parameter.fileInfo)
            }

    @RequiresApi(Build.VERSION_CODES.Q)
    @Throws(IOException::class)
    private fun createUriByMediaStore(fileInfo: FileInfo): Uri {
        val context = TeamUPApplication.getContext()
        val contentResolver = context.contentResolver

        val contentValues = ContentValues()
        // The row stays pending, hidden from other apps, until
        // DownloadFileFromRemote.insertFileToMediaStore sets IS_PENDING back to 0 after a
        // successful write.
        contentValues.put( MediaStore.MediaColumns.IS_PENDING, 1 )
        contentValues.put( MediaStore.MediaColumns.DISPLAY_NAME, fileInfo.name )
        // If the extension is unknown to MimeTypeMap, the lookup returns null and a null MIME type
        // is put into the values.
        val fileExt = Utility.getExtension( fileInfo.name )
        contentValues.put(
                MediaStore.MediaColumns.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension( fileExt )
        )

        // A null from insert means no row was created, so it is turned into an IOException rather
        // than returned.
        val uri = contentResolver.insert( MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues )
                ?: throw IOException()

        return uri // uri -> downloads/*.ext
    }

    private fun createUriByFile(fileInfo: FileInfo): Uri {
        val filePath = fileInfo.run {
            // This assigns to the caller's FileInfo, so after this call fileInfo.name holds the
            // name from getSaveFileName, not the original one.
            name = AppFolderManager.getInstance().getSaveFileName( type, name, size )

            // Images go to the photo directory; every other type goes to the general file
            // directory.
            return@run if( isImage() ) { AppFolderManager.getInstance().getPhotoDir( name ) }
            else { AppFolderManager.getInstance().getFileDir( name ) }
        }
        val file = File( filePath )
        return Compat.uriFromFile( TeamUPApplication.getContext(), file )
    }

    data class Param( val fileInfo: FileInfo )
}
