/*
 * Holds one feed group's ids, name, member count, permission and alert flags (stored as ints),
 * thumbnail and pins. It can be built empty, from two ids, from a database Cursor row, from a
 * bookmark, from a FeedInfo, or from a Parcel. Each source fills a different subset of the fields
 * and leaves the rest at their defaults. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, and copy depends on that pairing.
 */
package com.peltavex.teamup.data.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FeedGroupInfo implements Parcelable {

    public static final int STAR_OFF = 0;
    public static final int STAR_ON = 1;

    public static final int MEMBER_TYPE_USER = 1;
    public static final int MEMBER_TYPE_ADMIN = 2;

    public ArrayList<FeedGroupPin> pins;
    public long feedgroup;
    public long team;
    /**
     * Defaults to "" so that a newly built object has a non-null name. The Cursor, Parcel and
     * bookmark paths can still store null here.
     */
    public String groupname = "";
    public int usercount;
    public int membertype;
    public int watchfeed;
    public int write;
    public int remove;
    public int replywrite;
    public int replyremove;
    public int alerttype;
    public int alertfeed;
    public int alertreply;
    public int star;
    public int writable;
    public int newcount;
    public String teamname;
    public ThumbnailInfo thumbnail;
    public int freeze;
    public int invite;
    public String description = "";

    public int feedCount = 0;
    public int isPublic = 0;
    public int isSubscribed = 0;
    public int isGroupDeleted = 0;
    public int newFeed;
    public int depth = 0;

    public FeedGroupInfo() {
    }

    public FeedGroupInfo(long team, long feedgroup) {
        this.team = team;
        this.feedgroup = feedgroup;
    }

    /**
     * Reads the cursor's current row, so the caller must position the cursor first. Every named
     * column must exist, because getColumnIndex returns -1 for a missing one. The "new_feed_count"
     * column fills newFeed, not newcount. Pins, thumbnail and description keep their defaults.
     */
    public FeedGroupInfo(Cursor cursor) {
        this.team = cursor.getLong(cursor.getColumnIndex("team"));
        this.feedgroup = cursor.getLong(cursor.getColumnIndex("feed_group"));
        this.groupname = cursor.getString(cursor.getColumnIndex("group_name"));
        this.usercount = cursor.getInt(cursor.getColumnIndex("user_count"));
        this.membertype = cursor.getInt(cursor.getColumnIndex("member_type"));
        this.watchfeed = cursor.getInt(cursor.getColumnIndex("watch_feed"));
        this.write = cursor.getInt(cursor.getColumnIndex("write"));
        this.remove = cursor.getInt(cursor.getColumnIndex("remove"));
        this.replywrite = cursor.getInt(cursor.getColumnIndex("reply_write"));
        this.replyremove = cursor.getInt(cursor.getColumnIndex("reply_remove"));
        this.alerttype = cursor.getInt(cursor.getColumnIndex("alert_type"));
        this.alertfeed = cursor.getInt(cursor.getColumnIndex("alert_feed"));
        this.alertreply = cursor.getInt(cursor.getColumnIndex("alert_reply"));
        this.star = cursor.getInt(cursor.getColumnIndex("star"));
        this.writable = cursor.getInt(cursor.getColumnIndex("writable"));
        this.freeze = cursor.getInt(cursor.getColumnIndex("freeze"));
        this.invite = cursor.getInt(cursor.getColumnIndex("invite"));
        this.newFeed = cursor.getInt(cursor.getColumnIndex("new_feed_count"));
    }

    /**
     * Reads must mirror writeToParcel one for one. A field added to only one side shifts every
     * later value. createTypedArrayList gives null when a null list was written.
     */
    protected FeedGroupInfo(Parcel in) {
        pins = in.createTypedArrayList(FeedGroupPin.CREATOR);
        feedgroup = in.readLong();
        team = in.readLong();
        groupname = in.readString();
        usercount = in.readInt();
        membertype = in.readInt();
        watchfeed = in.readInt();
        write = in.readInt();
        remove = in.readInt();
        replywrite = in.readInt();
        replyremove = in.readInt();
        alerttype = in.readInt();
        alertfeed = in.readInt();
        alertreply = in.readInt();
        star = in.readInt();
        writable = in.readInt();
        newcount = in.readInt();
        teamname = in.readString();
        // ThumbnailInfo's class loader is passed so the parcel can find and create that class.
        thumbnail = in.readParcelable(ThumbnailInfo.class.getClassLoader());
        freeze = in.readInt();
        invite = in.readInt();
        description = in.readString();
        isPublic = in.readInt();
    }

    /**
     * Fills only the ids, name and new-feed count from the bookmark. All permission and alert
     * flags stay 0.
     */
    public FeedGroupInfo(FeedGroupBookmarkContent bookmark, ThumbnailInfo thumbnail) {
        this.feedgroup = bookmark.getFeedGroupIdx();
        this.team = bookmark.getTeamIdx();
        this.groupname = bookmark.getFeedGroupName();
        this.newFeed = bookmark.getNewFeed();
        this.thumbnail = thumbnail;
    }

    public static final Creator<FeedGroupInfo> CREATOR = new Creator<FeedGroupInfo>() {
        @Override
        public FeedGroupInfo createFromParcel(Parcel in) {
            return new FeedGroupInfo(in);
        }

        @Override
        public FeedGroupInfo[] newArray(int size) {
            return new FeedGroupInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the order the Parcel constructor reads back, starting with the pin
        // list.
        dest.writeTypedList(pins);
        dest.writeLong(feedgroup);
        dest.writeLong(team);
        dest.writeString(groupname);
        dest.writeInt(usercount);
        dest.writeInt(membertype);
        dest.writeInt(watchfeed);
        dest.writeInt(write);
        dest.writeInt(remove);
        dest.writeInt(replywrite);
        dest.writeInt(replyremove);
        dest.writeInt(alerttype);
        dest.writeInt(alertfeed);
        dest.writeInt(alertreply);
        dest.writeInt(star);
        dest.writeInt(writable);
        dest.writeInt(newcount);
        dest.writeString(teamname);
        dest.writeParcelable(thumbnail, flags);
        dest.writeInt(freeze);
        dest.writeInt(invite);
        dest.writeString(description);
        dest.writeInt(isPublic);
    }

    /**
     * Gives "" instead of null when there is no thumbnail, so callers can use the result without
     * checking for a missing thumbnail first.
     */
    public String getThumbNailUrl() {
        if (this.thumbnail == null) {
            return "";
        }
        return this.thumbnail.getPath();
    }

    /**
     * Sets replywrite to 1, so a group built from a feed allows replies by default. Every other
     * flag stays 0.
     */
    public static FeedGroupInfo defaultFromFeed(FeedInfo feed) {
        FeedGroupInfo feedGroupInfo = new FeedGroupInfo();
        feedGroupInfo.groupname = feed.groupname;
        feedGroupInfo.feedgroup = feed.feedgroup;
        feedGroupInfo.team = feed.team;
        feedGroupInfo.replywrite = 1;
        return feedGroupInfo;
    }

    // Copies through a Parcel round trip, so only parceled fields are carried over.
    public FeedGroupInfo copy() {
        // Takes a Parcel from Android's pool. recycle returns it, and the parcel must not be used
        // after that.
        Parcel p = Parcel.obtain();
        this.writeToParcel(p, 0);
        // Rewinds to the start. Without this the read would begin after the written data and fail.
        p.setDataPosition(0);
        FeedGroupInfo copied = CREATOR.createFromParcel(p);
        p.recycle();
        return copied;
    }

    /**
     * Only exactly 1 counts as public. For example 0 or 2 both give false.
     */
    public boolean isPublicGroup() {
        return isPublic == 1;
    }

    public boolean isSubscribedGroup() {
        return isSubscribed == 1;
    }
}
