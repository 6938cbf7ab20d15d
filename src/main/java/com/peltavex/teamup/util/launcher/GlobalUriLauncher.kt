/*
 * Opens a URI with an ACTION_VIEW intent in a new task. It first rewrites the URI through the
 * first UriTransformer that accepts it. If no activity handles the result, it retries once with an
 * http-prefixed copy of the original string. The transformer list is rebuilt on each call, and it
 * holds a HanmiUriTransformer only when BuildConfigUtil.Company.isHanmi() is true.
 */
package com.peltavex.teamup.util.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.ui.chat.interceptor.hanmi.HanmiLinkRegex

object GlobalUriLauncher : UriLauncher {

    interface UriTransformer {
        fun canTransform(uri: Uri): Boolean
        fun onTransform(uri: Uri): Uri?
    }

    override fun launchUri(context: Context, uri: Uri): Boolean {
        val uriStringWithoutHost = uri.toString()
        val uriStringWithHost =
            if (URLUtil.isHttpUrl(uriStringWithoutHost) || URLUtil.isHttpsUrl(uriStringWithoutHost)) {
                uriStringWithoutHost
            } else {
                "http://${uriStringWithoutHost}"
            }
        // The transformed URI is tried first; the untransformed, host-prefixed string is only used
        // when no activity handles it.
        return launchNonFilter(context, transformUri(uri), Uri.parse(uriStringWithHost))
    }

    /**
     * Returns true once an activity starts. On ActivityNotFoundException it tries alternative
     * once, and returns false if that also fails or alternative is null; other exceptions
     * propagate.
     */
    fun launchNonFilter(context: Context, uri: Uri, alternative: Uri? = null): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            if (alternative != null) {
                try {
                    val intentWithHost = Intent(Intent.ACTION_VIEW, alternative).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intentWithHost)
                    true
                } catch (e: ActivityNotFoundException) {
                    false
                }
            } else {
                false
            }
        }
    }

    private fun transformUri(uri: Uri): Uri {
        // Only the first transformer whose canTransform is true runs, and if it returns null the
        // original URI is used.
        provideFilterPattern().firstOrNull { it.canTransform(uri) }?.onTransform(uri)?.let {
            return it
        } ?: return uri
    }

    private fun provideFilterPattern(): List<UriTransformer> = buildList {
        if (BuildConfigUtil.Company.isHanmi()) add(HanmiUriTransformer())
    }

    class HanmiUriTransformer : UriTransformer {
        override fun canTransform(uri: Uri): Boolean {
            return HanmiLinkRegex.links.any {
                it.matcher(uri.toString()).matches()
            }
        }

        override fun onTransform(uri: Uri): Uri? {
            return HanmiLinkRegex.links.map { it.matcher(uri.toString()) }.firstOrNull { it.matches() }
                ?.let { matcher ->
                    val requestedUri = matcher.group()
                    val encodeResult = Uri.encode(requestedUri)
                    return Uri.parse("hmon://login?generateTemporaryToken=true&systemId=uhtp&loginRequestedUri=$encodeResult")
                } ?: uri
        }
    }
}
