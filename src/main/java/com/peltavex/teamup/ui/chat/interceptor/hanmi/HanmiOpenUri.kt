/*
 * Opens a URI with an ACTION_VIEW intent in a new task, and if no activity can handle it, views
 * the alternative URI instead.
 */
package com.peltavex.teamup.ui.chat.interceptor.hanmi

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object HanmiOpenUri {
    fun open(context: Context, uri: Uri, alternative: Uri) {
        try {
            Intent(Intent.ACTION_VIEW, uri).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.run(context::startActivity)
        } catch (e: ActivityNotFoundException) {
            // An exception thrown by this second start is not caught here and reaches the caller.
            Intent(Intent.ACTION_VIEW, alternative).run(context::startActivity)
        }
    }
}
