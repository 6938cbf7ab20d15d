/*
 * Contract for intercepting open-file requests, cancelling, and checking how video files are
 * handled.
 */
package com.peltavex.teamup.fileinterceptor

import android.app.Activity
import com.peltavex.teamup.data.model.OpenFile

interface OpenFileInterceptor {
    fun intercept(openFile: OpenFile): Boolean
    fun cancel()
    fun preHandleVideoFile(activity: Activity): Boolean
}
