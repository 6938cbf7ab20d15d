/*
 * Wraps NotificationManager for channel setup and permission checks. On Android O and later,
 * createNotificationChannel registers every enum channel that is not yet present, leaving existing
 * ones untouched, then removes the deprecated chat channel. isNotificationAllowed combines the
 * app-wide switch with a per-channel check on O and later. On older versions only the app-wide
 * switch is checked. getNotificationImportance returns a registered channel's current importance
 * or null.
 */
@file:JvmName("NotificationChannelsKt")

package com.peltavex.teamup.data.model.notification

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

@TargetApi(Build.VERSION_CODES.O)
fun createNotificationChannel(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = getNotificationManager(context)
        NotificationChannels.values().filter { it != NotificationChannels.CHAT_DEPRECATED }.forEach {
            // Only absent channels are created, so existing ones keep whatever importance the user
            // set.
            if (notificationManager.getNotificationChannel(it.id) == null) {
                val channel = NotificationChannel(it.id, context.getString(it.strResId), it.importance)
                notificationManager.createNotificationChannel(channel)
            }
        }

        if (notificationManager.getNotificationChannel(NotificationChannels.CHAT_DEPRECATED.id) != null) {
            notificationManager.deleteNotificationChannel(NotificationChannels.CHAT_DEPRECATED.id)
        }
    }
}

fun getNotificationManager(context: Context) =
    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * On O and later, both must hold: notifications are enabled for the app, and the channel exists
 * with importance other than NONE.
 */
fun isNotificationAllowed(context: Context, channelId: String): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The infix `and` is not short-circuiting, so both checks always run.
        areNotificationsEnabled(context) and
                isChannelDisabled(context, channelId)
    } else {
        // 이전의 경우에는 channel 별로 구분 할 수 없음..
        areNotificationsEnabled(context)
    }
}

fun getNotificationImportance(context: Context, channelId: String): Int? {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).run {
        // Returns null when no channel with this id is registered.
        getNotificationChannel(channelId)?.let {
            return it.importance
        }
    }

    return null
}

@SuppressLint("MissingPermission")
private fun areNotificationsEnabled(context: Context): Boolean =
    NotificationManagerCompat.from(context).areNotificationsEnabled()

@TargetApi(Build.VERSION_CODES.O)
private fun isChannelDisabled(context: Context, channelId: String): Boolean {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val channel = manager.getNotificationChannel(channelId)
    // A missing channel returns false, the same as a channel set to IMPORTANCE_NONE.
    return channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
}
