/*
 * Describes an incoming chat-message notification for TeamUPNotification to render. It can be
 * created normal, with sender, team and message text, or secreted, which keeps only counts and an
 * icon and shows fixed app strings instead. It is Parcelable, but only room, text, image, count,
 * time and the secreted flag are written, so alert is not carried across a parcel. Whether it
 * sounds, and which channel it uses, depends on the screen state and a stored preference at the
 * moment alert() is called.
 */
package com.peltavex.teamup.data.model.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.preference.EstSharedPreference;

public class ChatNotification extends TeamUPNotification implements Parcelable {
    /**
     * Vibration pattern in milliseconds, alternating off and on: wait 50, vibrate 100, wait 50,
     * vibrate 200. TeamUPNotification uses it for every alerting notification.
     */
    public static final long[] messageVib = new long[]{50, 100, 50, 200};

    public RoomInfo roomInfo;
    private String userName;
    private String teamName;
    public String content;
    public Bitmap profileImage;
    public int chatCount;
    public long timeInMillis;
    private boolean secreted;
    private boolean alert;

    private ChatNotification(RoomInfo roomInfo, String userName, String teamName, String content,
                             Bitmap profileImage, int chatCount, long timeInMillis, boolean secreted, boolean alert) {
        this.roomInfo = roomInfo;
        this.userName = userName;
        this.teamName = teamName;
        this.content = content;
        this.profileImage = profileImage;
        this.chatCount = chatCount;
        this.timeInMillis = timeInMillis;
        this.secreted = secreted;
        this.alert = alert;
    }

    public static ChatNotification normal(RoomInfo roomInfo, String userName, String teamName, String content,
                                          Bitmap profileImage, int chatCount, long timeInMillis, boolean alert) {
        return new ChatNotification(roomInfo, userName, teamName, content, profileImage, chatCount, timeInMillis, false, alert);
    }

    /**
     * Sender, team and content stay null; title and content then come from fixed app strings, so
     * the message text is never shown.
     */
    public static ChatNotification secreted(RoomInfo roomInfo, Bitmap launcherIcon, int chatCount, long timeInMillis, boolean alert) {
        return new ChatNotification(roomInfo, null, null, null, launcherIcon, chatCount, timeInMillis, true, alert);
    }

    /**
     * Reads fields in the same order writeToParcel writes them. alert is not in the parcel, so a
     * restored instance has alert false, and alert() and channelId() treat it as silent.
     */
    protected ChatNotification(Parcel in) {
        roomInfo = in.readParcelable(RoomInfo.class.getClassLoader());
        userName = in.readString();
        teamName = in.readString();
        content = in.readString();
        profileImage = in.readParcelable(Bitmap.class.getClassLoader());
        chatCount = in.readInt();
        timeInMillis = in.readLong();
        secreted = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(roomInfo, flags);
        dest.writeString(userName);
        dest.writeString(teamName);
        dest.writeString(content);
        dest.writeParcelable(profileImage, flags);
        dest.writeInt(chatCount);
        dest.writeLong(timeInMillis);
        dest.writeByte((byte) (secreted ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatNotification> CREATOR = new Creator<ChatNotification>() {
        @Override
        public ChatNotification createFromParcel(Parcel in) {
            return new ChatNotification(in);
        }

        @Override
        public ChatNotification[] newArray(int size) {
            return new ChatNotification[size];
        }
    };

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    @Override
    public String title(Context context) {
        // When not secreted, push_title_format is filled with teamName first, then userName.
        return secreted ? context.getString(R.string.app_name) : context.getString(R.string.push_title_format,
                teamName, userName);
    }

    @Override
    public String content(Context context) {
        return secreted ? context.getString(R.string.push_message_hide_format) : content;
    }

    @Override
    public Bitmap profileImage() {
        return profileImage;
    }

    @Override
    public int number() {
        return chatCount;
    }

    @Override
    public void fillDataOnIntent(Intent intent) {
        // Stores the room under the RoomInfo class's simple name as the extra key. The "Message"
        // type marks the intent as a chat target for the receiving activity.
        intent.putExtra(RoomInfo.class.getSimpleName(), roomInfo);
        intent.setType("Message");
    }

    @Override
    public long time() {
        // A zero timestamp means none was supplied, so the current time is shown instead.
        return timeInMillis == 0 ? System.currentTimeMillis() : timeInMillis;
    }

    @Override
    public int priority() {
        return NotificationCompat.PRIORITY_HIGH;
    }

    @Override
    public int notificationId() {
        // Fixed id shared by every chat notification; FeedNotification uses 200.
        return 100;
    }

    @Override
    public boolean alert() {
        // Requires the alert flag from construction, and then either the screen is on or the
        // always-show-popup preference is set. With the screen off and the preference unset, even
        // an alerting message stays silent.
        return alert && (TeamUPApplication.isScreenOn() || EstSharedPreference.getInstance().getShowPopupAlways());
    }

    @Override
    public String channelId() {
        // Follows alert(), so the same message can land in the CHAT channel or in OTHERS depending
        // on the screen state when it is built.
        if (alert()) {
            return NotificationChannels.CHAT.getId();
        } else {
            return NotificationChannels.OTHERS.getId();
        }
    }
}
