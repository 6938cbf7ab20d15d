/*
 * Lists the app's notification channels: the id registered with the system, a string resource for
 * the visible name, and the importance used when creating the channel.
 */
package com.peltavex.teamup.data.model.notification

import android.app.NotificationManager

import com.peltavex.teamup.R

enum class NotificationChannels(val id: String, val strResId: Int, val importance: Int) {
    /**
     * createNotificationChannel never creates this entry and deletes any existing channel with id
     * "Chat". CHAT reuses its name under the id "ChatHigh".
     */
    CHAT_DEPRECATED("Chat", R.string.notification_channel_chat, NotificationManager.IMPORTANCE_DEFAULT),
    CHAT("ChatHigh", R.string.notification_channel_chat, NotificationManager.IMPORTANCE_HIGH),
    FEED("Feed", R.string.notification_channel_feed, NotificationManager.IMPORTANCE_HIGH),
    NOTE("Note", R.string.nav_note, NotificationManager.IMPORTANCE_HIGH),
    VOTE("Vote", R.string.vote, NotificationManager.IMPORTANCE_HIGH),
    TODO("Todo", R.string.todo, NotificationManager.IMPORTANCE_HIGH),
    SCHEDULE("Schedule", R.string.schedule, NotificationManager.IMPORTANCE_HIGH),
    /**
     * The only low-importance channel, used for notes whose alert() is false.
     */
    OTHERS("Others", R.string.notification_channel_others, NotificationManager.IMPORTANCE_LOW);
}
