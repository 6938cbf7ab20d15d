/*
 * Routes a tapped note link to a screen: member-tag links open a user profile within the given
 * team, feed-tag links open a feed detail, and any other URL goes to the global URI launcher.
 * handleUrl returns false only when that launcher does not accept the URI, and true in every other
 * case.
 */
package com.peltavex.teamup.ui.note.common

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.peltavex.teamup.ui.feed.FeedActivity
import com.peltavex.teamup.ui.profile.UserProfileActivity
import com.peltavex.teamup.util.launcher.GlobalUriLauncher

class NoteUrlHelper(private val teamIndex: Long, private val context: Context) {
    fun handleUrl(url: String): Boolean {
        if (url.startsWith("http://member_tag/") ||
            url.startsWith("http://nomember_tag/")
        ) {
            val userIndex = url.substring(url.lastIndexOf("/") + 1).toLong()
            UserProfileActivity.createActivity(context, teamIndex, userIndex)
        } else if (url.startsWith("http://feed_tag/") ||
            url.startsWith("http://nofeed_tag/")
        ) {
            val feedIndex = url.substring(url.lastIndexOf("/") + 1).toLong()
            // NEW_TASK lets the detail screen start even when the context is not an Activity.
            val intent = FeedActivity.getFeedDetailIntent(context, feedIndex, Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else if (!GlobalUriLauncher.launchUri(context, Uri.parse(url))) {
            return false
        }
        return true
    }
}
