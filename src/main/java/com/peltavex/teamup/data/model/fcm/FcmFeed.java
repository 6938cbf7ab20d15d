/*
 * Parses a feed-related push data map into typed fields and exposes it as a TeamUPEvent whose type
 * string comes from the payload itself. Numeric fields go through helpers that turn null or
 * malformed text into zero, and the hide and watch flags become booleans. Only plain feed and
 * tagged-feed types produce a dispatchable EventInfo. equals lets a received payload be matched
 * against such an event by feed index, excluding reply types, and makeNotification chooses a full
 * or hidden notification with time converted to milliseconds.
 */
package com.peltavex.teamup.data.model.fcm;

import android.graphics.Bitmap;

import com.peltavex.teamup.common.TeamUPEvent;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.notification.FeedNotification;
import com.peltavex.teamup.data.model.notification.TeamUPNotification;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.imageurlconverter.ImageUrlConverter;

import java.util.Map;

public class FcmFeed implements TeamUPEvent {
    private String type;

    private String profileUrl;
    private String teamName;
    private String groupName;
    private String userName;
    private String content;
    private long feedIndex;
    private long time;
    private int unreadInformCount;
    private boolean watchingPost;
    private long replyIndex;
    private long parentReplyIndex;
    private boolean alert;

    public FcmFeed(Map<String, String> rawDataFromFcm) {
        type = rawDataFromFcm.get("type");

        teamName = rawDataFromFcm.get("teamname");
        groupName = rawDataFromFcm.get("groupname");
        userName = rawDataFromFcm.get("username");
        content = rawDataFromFcm.get("content");
        profileUrl =  ImageUrlConverter.INSTANCE.convert(rawDataFromFcm.get("userimage"));

        feedIndex = parseToLongOrZeroIfNull(rawDataFromFcm.get("feed"));
        time = parseToLongOrZeroIfNull(rawDataFromFcm.get("time"));
        unreadInformCount = parseToIntOrZeroIfNull(rawDataFromFcm.get("inform"));
        // watch is true only for exactly 1, while alert below is true for a missing or zero hide
        // value.
        watchingPost = parseToIntOrZeroIfNull(rawDataFromFcm.get("watch")) == 1;
        replyIndex = parseToLongOrZeroIfNull(rawDataFromFcm.get("reply"));
        // Reply and parent-reply indices are only passed through to the full notification and
        // default to 0 when absent.
        parentReplyIndex = parseToLongOrZeroIfNull(rawDataFromFcm.get("parent"));
        alert = parseToIntOrZeroIfNull(rawDataFromFcm.get("hide")) == 0;

        // Re-reads content. When the payload lacks "content" but has "noti.content", the latter
        // replaces the null set above; otherwise the value is unchanged.
        if (rawDataFromFcm.containsKey("content")) content = rawDataFromFcm.get("content");
        else if (rawDataFromFcm.containsKey("noti.content")) content = rawDataFromFcm.get("noti.content");
    }

    /**
     * Any parse failure, including null or overflow, yields 0. For example, "abc" becomes 0.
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

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public long getFeedIndex() {
        return feedIndex;
    }

    public long getTime() {
        return time;
    }

    public long getUnreadInformCount() {
        return unreadInformCount;
    }

    public boolean isWatchingPost() {
        return watchingPost;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof EventInfo) {
            EventInfo other = (EventInfo) obj;
            // Matches only when the types agree ignoring case, the type does not mention reply,
            // and the event carries a feed with the same index. A type such as "feed.reply"
            // therefore never matches.
            return type.equalsIgnoreCase(other.type)
                    && !type.contains("reply")
                    && (other.feed != null)
                    && other.feed.feed == feedIndex;
        } else {
            return super.equals(obj);
        }
    }

    public TeamUPNotification makeNotification(boolean visible, Bitmap profileImage) {
        // Same seconds-to-milliseconds scaling as chat messages, so a time of 7 becomes 7000. The
        // hidden variant drops the names, the content and the reply indices.
        return visible ? FeedNotification.normal(type, profileImage, feedIndex, time * 1000
                , unreadInformCount, teamName, groupName, userName, getContent(), replyIndex, parentReplyIndex, alert)
                : FeedNotification.secreted(type, profileImage, feedIndex, time * 1000
                , unreadInformCount, alert);
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public boolean shouldShowNotification(long myIndex) {
        // Unlike chat messages, there is no screen-based suppression. The notification shows
        // whenever the payload alerts or the show-all preference is on.
        return alert || EstSharedPreference.getInstance().getShowAllNotification();
    }

    @Override
    public EventInfo dispatchableEvent() {
        // Only "feed.feed" and "feed.tagfeed", in any case, produce an event. Every other type,
        // including replies, returns null, so callers must handle a null result.
        if (type.equalsIgnoreCase("feed.feed") || type.equalsIgnoreCase("feed.tagfeed")) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.type = type;
            eventInfo.feed = new FeedInfo();
            eventInfo.feed.feed = feedIndex;

            return eventInfo;
        }

        return null;
    }
}
