/*
 * Posts one chat message per room for the given files, but only when the build flag is on. Files
 * owned by myIndex or with room 0 are dropped, the rest are grouped by room, and each group's
 * names are joined into a string resource. Each post runs on the io scheduler. A successful post
 * sends a local broadcast from the main thread; a failed one is only logged.
 */
package com.peltavex.teamup.domain

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.FileInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SendFileDownloadMessage(
    private val context: Context,
    private val restApi: RestApi,
    database: EstDatabase,
    private val files: Collection<FileInfo>,
    private val myIndex: Long
) {

    /**
     * Single-file form, wrapped in a one-element list for the primary constructor.
     */
    constructor(context: Context,
                restApi: RestApi,
                database: EstDatabase,
                file: FileInfo,
                myIndex: Long) : this(context, restApi, database, listOf(file), myIndex)

    /**
     * Returns one Disposable per room, or an empty list when the flag is off. Example: other
     * users' files in rooms 5, 5 and 7 give two posts, and room 5's text joins both file names
     * with ", ".
     */
    fun run() = if (BuildConfig.SEND_FILE_DOWNLOAD_MESSAGE) {
        files.filter {
            it.owner != myIndex
                    && it.room != 0L
        }.groupBy {
            it.room
        }.mapValues { (_, files) ->
            context.getString(R.string.alert_chat_file_download,
                files.joinToString(", ") { it.name })
        }.map { (room, message) ->
            restApi.postMessage(room, 1, message, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { it.printStackTrace() }, onSuccess = {
                    val fileIntent = Intent("com.peltavex.teamup.hshi.file.download")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(fileIntent)
                })
        }
    }
    else listOf()
}
