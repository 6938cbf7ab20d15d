/*
 * Describes a notification for a new feed post or reply, for TeamUPNotification to render. The
 * constructor turns the server's type string into a Type value that picks the content format
 * string. A reply whose index differs from its parent's becomes a reply-to-reply. Secreted
 * instances show fixed app strings in place of names and content. As with chat, alerting and
 * channel choice depend on the screen state and a stored preference at call time.
 */
package com.peltavex.teamup.data.model.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.data.preference.EstSharedPreference;

public class FeedNotification extends TeamUPNotification {
    public static final long[] feedVib = new long[]{50, 100, 50, 200};
    /**
     * Server-side type strings; Type maps each one to a content format.
     */
    public static final String NEW_FEED = "feed.feed";
    public static final String NEW_FEED_TAG = "feed.tagfeed";
    public static final String NEW_FEED_REPLY = "feed.reply";
    public static final String NEW_FEED_REPLY_TAG = "feed.tagreply";

    private Type type;
    private Bitmap profileImage;
    private long feedIndex;
    private long timeInMillis;
    private int informCount;
    private String teamName;
    private String groupName;
    private String userName;
    private String content;
    private long replyIndex;
    private long parentReplyIndex;
    private boolean secreted;
    private boolean alert;

    private FeedNotification(String type, Bitmap profileImage, long feedIndex, long timeInMillis, int informCount,
                             String teamName, String groupName, String userName, String content, boolean secreted, long replyIndex, long parentReplyIndex, boolean alert) {
        // Any reply with its own index different from the parent's is treated as a nested reply.
        // For example, "feed.reply" with reply 12 and parent 7 gives CHILD_REPLY, while reply 7
        // and parent 7 gives REPLY through the lookup. A null type string throws here.
        if (type.equals(NEW_FEED_REPLY) && replyIndex != parentReplyIndex) {
            this.type = Type.CHILD_REPLY;
        } else {
            // findByTypeFromServer returns null for a string it does not know, leaving type null.
            this.type = Type.findByTypeFromServer(type);
        }
        this.profileImage = profileImage;
        this.feedIndex = feedIndex;
        this.timeInMillis = timeInMillis;
        this.informCount = informCount;
        this.teamName = teamName;
        this.groupName = groupName;
        this.userName = userName;
        this.content = content;
        this.secreted = secreted;
        this.replyIndex = replyIndex;
        this.parentReplyIndex = parentReplyIndex;
        this.alert = alert;
    }

    public static FeedNotification normal(String type, Bitmap profileImage, long feedIndex, long timeInMillis, int informCount,
                                          String teamName, String groupName, String userName, String content, long replyIndex, long parentReplyIndex, boolean alert) {
        return new FeedNotification(type, profileImage, feedIndex, timeInMillis, informCount, teamName, groupName, userName,
                content, false, replyIndex, parentReplyIndex, alert);
    }

    /**
     * Reply indices are 0, so the focused-reply extras in the intent are 0. The type is still
     * resolved from the string even though content() never uses it when secreted.
     */
    public static FeedNotification secreted(String type, Bitmap profileImage, long feedIndex, long timeInMillis, int informCount, boolean alert) {
        return new FeedNotification(type, profileImage, feedIndex, timeInMillis, informCount, null, null, null, null,
                true, 0, 0, alert);
    }

    @Override
    public String title(Context context) {
        // When not secreted, push_title_format is filled with teamName and groupName.
        return secreted ? context.getString(R.string.app_name) : context.getString(R.string.push_title_format,
                teamName, groupName);
    }

    @Override
    public String content(Context context) {
        if (secreted) {
            return context.getString(R.string.push_feed_hide_format);
        }
        // Tag formats take only the user name; the other formats also take the message content as
        // a second argument.
        if (type.onlyUseUserNameForContent) {
            return context.getString(type.contentStringId, userName);
        } else {
            return context.getString(type.contentStringId, userName, content);
        }
    }

    @Override
    public Bitmap profileImage() {
        return profileImage;
    }

    @Override
    public int number() {
        return informCount;
    }

    @Override
    public void fillDataOnIntent(Intent intent) {
        // Opens the feed by its index and tells the receiver which reply and parent reply to focus
        // on.
        intent.putExtra("FeedSeq", feedIndex);
        intent.putExtra("focusedReply", replyIndex);
        intent.putExtra("focusedReplyParent", parentReplyIndex);
        intent.setType("Feed");
    }

    @Override
    public long time() {
        return timeInMillis == 0 ? System.currentTimeMillis() : timeInMillis;
    }

    @Override
    public int priority() {
        return NotificationCompat.PRIORITY_HIGH;
    }

    @Override
    public int notificationId() {
        // Fixed id shared by every feed notification, separate from chat's 100.
        return 200;
    }

    @Override
    public boolean alert() {
        return alert && (TeamUPApplication.isScreenOn() || EstSharedPreference.getInstance().getShowPopupAlways());
    }

    @Override
    public String channelId() {
        // Uses alert(), so the screen state and preference also choose the channel here.
        if (alert()) {
            return NotificationChannels.FEED.getId();
        } else {
            return NotificationChannels.OTHERS.getId();
        }
    }

    public enum Type {
        POST(NEW_FEED, R.string.push_feed_normal_format, false),
        POST_TAG(NEW_FEED_TAG, R.string.push_tag_feed_format, true),
        REPLY(NEW_FEED_REPLY, R.string.push_reply_normal_format, false),
        REPLY_TAG(NEW_FEED_REPLY_TAG, R.string.push_tag_reply_format, true),
        /**
         * CHILD_REPLY uses the same server string as REPLY. Because the lookup returns the first
         * match in declaration order, it always yields REPLY, so CHILD_REPLY is reached only
         * through the constructor's index check.
         */
        CHILD_REPLY(NEW_FEED_REPLY, R.string.push_reply_to_reply_normal_format, false);

        private String typeFromServer;
        private final int contentStringId;
        private boolean onlyUseUserNameForContent;

        Type(String typeFromServer, @StringRes int contentStringId, boolean onlyUseUserNameForContent) {
            this.typeFromServer = typeFromServer;
            this.contentStringId = contentStringId;
            this.onlyUseUserNameForContent = onlyUseUserNameForContent;
        }

        /**
         * Linear scan in declaration order; returns null when no constant matches.
         */
        private static Type findByTypeFromServer(String typeFromServer) {
            for (Type t : values()) {
                if (t.typeFromServer.equals(typeFromServer)) {
                    return t;
                }
            }
            return null;
        }
    }
}
