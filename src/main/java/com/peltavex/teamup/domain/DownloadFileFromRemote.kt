/*
 * Downloads a file attachment from RestApi and streams it into a Uri the caller already created,
 * usually one from CreateUriToSaveFile. While writing, it emits progress as a percentage in steps
 * of at least 10. After a full write, it registers the file with the media scanner below Android
 * 11, or clears the MediaStore pending flag on Android 11 and newer. On failure or cancellation it
 * deletes the partial file. cancel() and execute() share the isCancel flag and the callback in
 * this instance, so one instance tracks one download at a time.
 */
package com.peltavex.teamup.domain

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.annotation.RequiresApi

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.util.file.FileManager
import com.peltavex.teamup.util.media.MediaScanner

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.io.IOException
import java.io.InputStream

import javax.inject.Inject

import kotlin.math.roundToInt

import retrofit2.HttpException

/**
 * Download a file from server and save it in local storage
 */
class DownloadFileFromRemote @Inject constructor(
        private val restApi: RestApi

) : UseCase<Int, DownloadFileFromRemote.Param> {

    private val context = TeamUPApplication.getContext()
    private val bufferSize = 4096 // 4kb
    @Volatile
    private var isCancel = false
    private var cancelCallback: CancelCallback? = null

    override fun execute(parameter: Param): Observable<Int> {
        // The flag is reset on every call; otherwise a cancel from an earlier download would stop
        // this one at its first read.
        isCancel = false
        val fileInfo = parameter.fileInfo

        // A zero in msg, feed, replyIndex or noteIndex means "not set", so it is sent as null.
        return restApi.downloadFile(
                parameter.teamIndex,
                fileInfo.id,
                if(fileInfo.msg == 0L) null else fileInfo.msg,
                if(fileInfo.feed == 0L) null else fileInfo.feed,
                if(fileInfo.replyIndex == 0L) null else fileInfo.replyIndex,
                if(fileInfo.noteIndex == 0L) null else fileInfo.noteIndex
        )
                .flatMapObservable {
                    val inputStream: InputStream = it.byteStream()
                    saveFile( fileInfo, inputStream, parameter.uriToSaveFile )
                }
                .onErrorResumeNext { throwable: Throwable ->
                    deleteFile( parameter.uriToSaveFile )
                    // The target Uri is deleted first, so a failed download leaves no partial
                    // file, and then the HTTP error is mapped.
                    Observable.error( mapError(throwable) )
                }
    }

    fun cancel( cancelCallback: CancelCallback ) {
        this.cancelCallback = cancelCallback
        isCancel = true
    }

    private fun saveFile(fileInfo: FileInfo, inputStream: InputStream, uriToSaveFile: Uri): Observable<Int> =
            Observable.create { emitter: ObservableEmitter<Int> ->
                val size = fileInfo.size
                // The number of bytes written so far, used together with fileInfo.size to work out
                // the percentage.
                var progress = 0L // 0~size

                context.contentResolver.openOutputStream( uriToSaveFile )?.use { output -> output.run {
                    val data = ByteArray(bufferSize) // max 4kb
                    var read: Int

                    var currentProgress = 0 // 0~100
                    while( inputStream.read(data).also { read = it } != -1 ) {
                        // Cancellation and disposal are checked only between reads, so a read that
                        // is blocked still has to return before the download stops.
                        if( emitter.isDisposed || isCancel ) {
                            inputStream.close()
                            deleteFile( uriToSaveFile )
                            cancelCallback?.onCancelComplete()

                            return@create
                        } // download is canceled

                        write(data, 0, read)
                        progress += read
                        // Example with size 100000: after 25000 bytes this gives 25, which is at
                        // least 0+10, so 25 is emitted. The next emit needs 35 or more.
                        val currentProgressByPercent = ((progress.toFloat() / size) * 100).roundToInt()
                        if( currentProgressByPercent >= currentProgress + 10 ) {
                            currentProgress = currentProgressByPercent
                            emitter.onNext( currentProgress )
                        }
                    }

                    inputStream.close()
                    // File is downloaded successfully
                    if( emitter.isDisposed ) {
                        deleteFile( uriToSaveFile )
                        return@create
                    }
                    saveFileSuccess( fileInfo, uriToSaveFile )
                    emitter.onComplete()

                } } ?: throw IOException( "Can not open output stream with $uriToSaveFile" )
            }

    private fun saveFileSuccess( fileInfo: FileInfo, uriToSaveFile: Uri ) {
        val isImageOrVideo = fileInfo.isImage() || fileInfo.isVideo()

        // Below Android 11, only images and videos are handed to the media scanner. On Android 11
        // and newer, every file needs its pending flag cleared.
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.R ) { // older than android 11
            if( isImageOrVideo ) { insertMediaFieToMediaScanner( uriToSaveFile ) }
        } else { // android 11 or newer
            insertFileToMediaStore( fileInfo.size, uriToSaveFile )
        }
    }

    // insert to MediaStore by using MediaScanner of Uri
    private fun insertMediaFieToMediaScanner(uriToSaveFile: Uri) {
        MediaScanner.insertUri( context, uriToSaveFile )
    }

    // insert to MediaStore by using MediaStore
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun insertFileToMediaStore( size: Long, uriToSaveFile: Uri ) {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.SIZE, size)
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)

        context.contentResolver.update(uriToSaveFile, contentValues, null, null)
    }

    // delete file by using MediaStore or FileManager according to android version(api level)
    private fun deleteFile(uriToSaveFile: Uri) {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) { // android 11 or newer
            context.contentResolver.delete(uriToSaveFile, null)
        } else { // older than android 11
            FileManager.getInstance().deleteFileFromUri( uriToSaveFile )
        }
    }

    /**
     * 406 and every other 4xx become FileDownloadHttpClientError, and 500 to 505 become
     * FileDownloadHttpServerError. Any other code, and any error that is not an HttpException, is
     * passed through unchanged.
     */
    private fun mapError(throwable: Throwable): Throwable {
            return if( throwable is HttpException ) {
                when( throwable.code() ) {
                    406 -> return FileDownloadHttpClientError( throwable.code() ) // NOT ACCEPTABLE
                    in 400..499 -> return FileDownloadHttpClientError( throwable.code() ) // other client error
                    in 500..505 -> return FileDownloadHttpServerError( throwable.code() ) // server error
                    else -> return throwable // other error
                }
            } else throwable
    }

    class FileExpiredError( code: Int ) : IOException()
    /**
     * The code is only a constructor argument and is not kept as a property, so a receiver can
     * tell these errors apart only by their class.
     */
    class FileDownloadHttpClientError( code: Int ) : IOException()
    class FileDownloadHttpServerError( code: Int ) : IOException()

    /**
     * Called once, from the copy loop, after a cancelled download has closed its stream and
     * deleted its file.
     */
    interface CancelCallback {
        fun onCancelComplete()
    }

    data class Param(
            val teamIndex: Long,
            val fileInfo: FileInfo,
            val uriToSaveFile: Uri
    )
}
