/*
 * Parses a push data map for a chat message into typed fields and exposes them as a TeamUPEvent.
 * The constructor is the only place fields are set, and missing or malformed numbers become zero
 * through the two parse helpers. Equality against an EventInfo or another FcmChatMessage compares
 * room and message indices, so a pushed message can be matched with the event that
 * dispatchableEvent builds from it. makeNotification chooses between a full and a hidden
 * notification, using getSummaryContent to replace file messages with a localized label.
 */
package com.peltavex.teamup.data.model.fcm;

import android.content.Context;
import android.graphics.Bitmap;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPEvent;
import com.peltavex.teamup.data.model.ChatInfo;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.notification.ChatNotification;
import com.peltavex.teamup.data.model.notification.TeamUPNotification;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.imageurlconverter.ImageUrlConverter;
import com.peltavex.teamup.ui.chat.ChatActivity;
import com.peltavex.teamup.ui.chat.ChatPresenter;

import java.util.Map;

public class FcmChatMessage implements TeamUPEvent {

    private String profileUrl;
    private String userName;
    private long time;
    private int messageType;
    private String fileType;
    private String chatContent;
    private boolean alert;
    private int unreadChatCount;
    private String teamName;
    private long roomIndex;
    private long messageIndex;
    private boolean roomAlert;

    public FcmChatMessage(Map<String, String> rawDataFromFcm) {
        messageType = parseToIntOrZeroIfNull(rawDataFromFcm.get("msgtype"));
        fileType = rawDataFromFcm.get("filetype");
        roomIndex = parseToLongOrZeroIfNull(rawDataFromFcm.get("room"));
        messageIndex = parseToLongOrZeroIfNull(rawDataFromFcm.get("msg"));
        profileUrl = ImageUrlConverter.INSTANCE.convert(rawDataFromFcm.get("userimage"));
        teamName = rawDataFromFcm.get("teamname");
        userName = rawDataFromFcm.get("username");
        unreadChatCount = parseToIntOrZeroIfNull(rawDataFromFcm.get("chat"));
        time = parseToLongOrZeroIfNull(rawDataFromFcm.get("time"));
        // The payload flag is inverted. A missing, non-numeric or zero "hide" value makes alert
        // true, and any other number such as 1 turns it off.
        alert = parseToIntOrZeroIfNull(rawDataFromFcm.get("hide")) == 0;
        // "content" wins over "noti.content" when both keys exist. If neither exists, chatContent
        // stays null.
        if (rawDataFromFcm.containsKey("content")) chatContent = rawDataFromFcm.get("content");
        else if (rawDataFromFcm.containsKey("noti.content")) chatContent = rawDataFromFcm.get("noti.content");

        // Unlike alert, roomAlert is true only for exactly 1. A value of 0 or 2, or a missing key,
        // gives false.
        roomAlert = parseToIntOrZeroIfNull(rawDataFromFcm.get("roomalert")) == 1;
    }

    /**
     * Catches any exception, so null, empty, non-numeric or out-of-range text all yield 0. For
     * example, "12a" becomes 0 rather than 12.
     */
    private int parseToIntOrZeroIfNull(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private long parseToLongOrZeroIfNull(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof EventInfo) {
            EventInfo other = (EventInfo) obj;
            // The try turns a null chat field or null type on the other event into a plain false.
            try {
                return other.type.equals(type())
                        && other.chat.room == getRoomIndex()
                        && other.chat.msg == getMessageIndex();
            } catch (Exception e) {
                return false;
            }
        } else if (obj instanceof FcmChatMessage) {
            FcmChatMessage other = (FcmChatMessage) obj;
            return roomIndex == other.getRoomIndex() && messageIndex == other.getMessageIndex();
        } else {
            // Any other object falls back to Object identity.
            return super.equals(obj);
        }
    }

    @Override
    public String type() {
        return "chat.message";
    }

    @Override
    public boolean shouldShowNotification(long myIndex) {
        // Suppressed while the chat screen is showing this same room. Otherwise it is shown when
        // the message itself alerts or the show-all-notifications preference is on.
        return !(ChatActivity.isShowing && ChatPresenter.getCurrentRoomIndex() == getRoomIndex())
                && (alert || EstSharedPreference.getInstance().getShowAllNotification());
    }

    @Override
    public EventInfo dispatchableEvent() {
        // Carries only the type and the room and message indices, which are exactly the fields
        // equals compares against.
        EventInfo eventInfo = new EventInfo();
        eventInfo.type = type();
        eventInfo.chat = new RoomInfo();
        eventInfo.chat.room = roomIndex;
        eventInfo.chat.msg = messageIndex;
        return eventInfo;
    }

    public long getRoomIndex() {
        return roomIndex;
    }

    public long getMessageIndex() {
        return messageIndex;
    }

    public String getSummaryContent(Context ctx) {
        // Only file messages with a known fileType get a label. An unknown fileType such as "doc",
        // or a non-file message, falls through to the raw chatContent, which may be null.
        if (messageType == ChatInfo.MSG_TYPE_FILE && fileType != null) {
            switch (fileType) {
                case "normal":
                    return ctx.getString(R.string.room_message_summary_file);
                case "image":
                    return ctx.getString(R.string.room_message_summary_photo);
                case "video":
                    return ctx.getString(R.string.room_message_summary_video);
            }
        }

        return chatContent;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getFileType() {
        return fileType;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getUserName() {
        return userName;
    }

    public int getUnreadChatCount() {
        return unreadChatCount;
    }

    public long getTime() {
        return time;
    }

    public boolean isAlert() {
        return alert;
    }

    public boolean isRoomAlert() {
        return roomAlert;
    }

    public TeamUPNotification makeNotification(Context ctx, boolean visible, Bitmap profileImage, RoomInfo roomInfo) {
        // time is multiplied by 1000, so the payload value is treated as seconds and passed on as
        // milliseconds; 5 becomes 5000. The hidden variant omits the user name, team name and
        // summary text.
        return visible ? ChatNotification.normal(roomInfo, userName, teamName, getSummaryContent(ctx), profileImage
                , unreadChatCount, time * 1000, alert)
                : ChatNotification.secreted(roomInfo, profileImage, unreadChatCount, time * 1000, alert);
    }
}
