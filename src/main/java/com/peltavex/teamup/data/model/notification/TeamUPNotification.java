/*
 * Base class that turns a subclass's title, content, icon, count, time, priority and channel into
 * an Android notification. buildNotification reads every abstract hook and wraps a PendingIntent
 * to PendingIntentReceiveActivity, whose extras come from fillDataOnIntent. Each instance uses its
 * own creation time as the PendingIntent request code. Sound and vibration are added only when
 * alert() is true at build time.
 */
package com.peltavex.teamup.data.model.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.peltavex.teamup.R;
import com.peltavex.teamup.fcm.PendingIntentReceiveActivity;
import com.peltavex.teamup.util.PendingIntentFlagUtil;

abstract public class TeamUPNotification {
    /**
     * The long millisecond clock is cast to int, keeping only its low 32 bits, so the value can be
     * negative. It serves only as a PendingIntent request code.
     */
    private int createdTimeMillis = (int) System.currentTimeMillis();

    abstract public boolean alert();

    abstract public int notificationId();

    abstract public String title(Context context);

    abstract public String content(Context context);

    abstract public Bitmap profileImage();

    abstract public int number();

    abstract public void fillDataOnIntent(Intent intent);

    abstract public long time();

    abstract public int priority();

    abstract public String channelId();

    public final Notification buildNotification(Context context) {
        // content(context) is called three times, for text, ticker and expanded text, so all three
        // show the same string.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, channelId())
                        .setPriority(priority())
                        .setContentTitle(title(context))
                        .setContentText(content(context))
                        .setTicker(content(context))
                        .setSmallIcon(R.drawable.ic_noti)
                        .setLargeIcon(profileImage())
                        .setNumber(number())
                        .setContentIntent(pendingIntent(context))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(content(context)))
                        .setWhen(time())
                        .setShowWhen(true)
                        .setAutoCancel(true);

        if (alert()) {
            // All subclasses vibrate with the chat pattern.
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setVibrate(ChatNotification.messageVib);
        }

        return builder.build();
    }

    private PendingIntent pendingIntent(Context context) {
        Intent intent = new Intent(context, PendingIntentReceiveActivity.class);

        fillDataOnIntent(intent);
        // These flags start a new task and clear any existing one, so the receiving activity
        // starts fresh on tap.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // PendingIntents are matched by intent and request code, not by extras. A distinct request
        // code per instance keeps FLAG_UPDATE_CURRENT from overwriting the extras of an earlier
        // notification that is still showing.
        return PendingIntent.getActivity(context, getCreatedTimeMillis(), intent, PendingIntentFlagUtil.applyFlagImmutable(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public int getCreatedTimeMillis() {
        return createdTimeMillis;
    }
}
