/*
 * Single-method contract for opening a URI from a Context, reporting success as a Boolean.
 */
package com.peltavex.teamup.util.launcher

import android.content.Context
import android.net.Uri

interface UriLauncher {

    fun launchUri(context: Context, uri: Uri): Boolean
}
