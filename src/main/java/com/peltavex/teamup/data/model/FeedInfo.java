/*
 * Holds one feed post with its counters, ids, text, nested files, likes, reads, replies and vote,
 * built from JSON through its mapper, from a database cursor row or from a Parcel. The
 * pipe-separated tag strings are kept raw and are turned into id sets only when parseTagFeeds or
 * parseTagUsers is called. Instances sort by feed id with higher ids first.
 */
package com.peltavex.teamup.data.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.peltavex.teamup.data.model.vote.Vote;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.feed.FeedPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;

public class FeedInfo implements Parcelable, Comparable<FeedInfo> {

    public long team;

    public long feedgroup;

    public String groupname;

    public long feed;

    public int type;

    public long user;

    public int push;

    public int len;

    /**
     * Starts as an empty string, but any source that supplies null replaces it with null.
     */
    public String content = "";

    public int removable;

    public long bookmark;

    public int liked;

    /**
     * Raw pipe-separated list of ids; tagFeedsSet is filled from it only through parseTagFeeds,
     * and tagusers likewise feeds tagUsersSet through parseTagUsers.
     */
    public String tagfeeds;

    public String tagusers;

    public int replycount;

    public int likecount;

    public int filecount;

    public int mediacount;

    public long created;

    /**
     * These lists start empty rather than null, while reads and vote start null, so callers must
     * check each kind differently.
     */
    public List<FileInfo> files = new ArrayList<FileInfo>();

    public List<FeedReplyInfo> replies = new ArrayList<FeedReplyInfo>();

    public ArrayList<Like> likes = new ArrayList<>();

    public long readcount;

    public List<Read> reads = null;

    public long parent;

    public Vote vote = null;

    public long reply;

    public int inform;

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_MARKUP = 2;

    public static final int TYPE_NORMAL = 1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.team);
        dest.writeLong(this.feedgroup);
        dest.writeString(this.groupname);
        dest.writeLong(this.feed);
        dest.writeInt(this.type);
        dest.writeLong(this.user);
        dest.writeInt(this.push);
        dest.writeInt(this.len);
        dest.writeString(this.content);
        dest.writeInt(this.removable);
        dest.writeLong(this.bookmark);
        dest.writeInt(this.liked);
        dest.writeString(this.tagfeeds);
        dest.writeString(this.tagusers);
        dest.writeInt(this.replycount);
        dest.writeInt(this.likecount);
        dest.writeInt(this.filecount);
        dest.writeInt(this.mediacount);
        dest.writeLong(this.created);
        dest.writeTypedList(this.files);
        dest.writeTypedList(this.likes);
        dest.writeLong(this.readcount);
        dest.writeLong(this.reply);
        dest.writeInt(this.inform);
        // Each set is written as a list of its elements, and the Parcel constructor adds them back
        // into a set.
        dest.writeList(Arrays.asList(this.tagFeedsSet.toArray()));
        dest.writeList(Arrays.asList(this.tagUsersSet.toArray()));
        dest.writeString(this.content_long);
        dest.writeString(this.html);
        dest.writeString(this.bodyContent);
        dest.writeParcelable(this.vote, flags);
    }

    /**
     * Splits on the pipe and adds each id to tagFeedsSet, e.g. "12|34" adds 12 and 34; the set is
     * not cleared first, so repeated calls only add, and duplicates collapse.
     */
    public void parseTagFeeds(String tagfeeds) {
        // Both a real null and the literal text "null" count as no tags.
        if(tagfeeds == null || tagfeeds.equals("null") ) return;
        // StringTokenizer skips empty tokens, so "12||34" still gives two ids, but a token that is
        // not a number makes Long.parseLong throw NumberFormatException.
        StringTokenizer st = new StringTokenizer(tagfeeds, "|");
        while (st.hasMoreTokens())
            tagFeedsSet.add((Long.parseLong(st.nextToken())));
    }
    public void parseTagUsers(String tagusers) {
        if(tagusers == null || tagusers.equals("null") ) return;
        StringTokenizer st = new StringTokenizer(tagusers, "|");
        while (st.hasMoreTokens())
            tagUsersSet.add((Long.parseLong(st.nextToken())));
    }
    public static final Parcelable.Creator<FeedInfo> CREATOR = new Parcelable.Creator<FeedInfo>() {
        public FeedInfo createFromParcel(Parcel source) {
            return new FeedInfo(source);
        }

        public FeedInfo[] newArray(int size) {
            return new FeedInfo[size];
        }
    };

    public FeedInfo(){ }

    /**
     * Reads columns by position 0 to 20, so the query must select them in exactly this order;
     * lists, reply, parent and vote keep their initial values.
     */
    public FeedInfo(Cursor c) {
        int i = 0;
        this.team = c.getLong(i++);
        this.feedgroup = c.getLong(i++);
        this.groupname = c.getString(i++);
        this.feed = c.getLong(i++);
        this.type = c.getInt(i++);
        this.user =c.getLong(i++);
        this.push = c.getInt(i++);
        this.len = c.getInt(i++);
        this.content = c.getString(i++);
        this.removable = c.getInt(i++);
        this.bookmark = c.getLong(i++);
        this.liked = c.getInt(i++);
        this.tagfeeds = c.getString(i++);
        this.tagusers = c.getString(i++);
        this.replycount = c.getInt(i++);
        this.likecount = c.getInt(i++);
        this.filecount = c.getInt(i++);
        this.mediacount = c.getInt(i++);
        this.created = c.getLong(i++);
        this.readcount = c.getLong(i++);
        this.inform = c.getInt(i++);
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected FeedInfo(Parcel in) {
        this.team = in.readLong();
        this.feedgroup = in.readLong();
        this.groupname = in.readString();
        this.feed = in.readLong();
        this.type = in.readInt();
        this.user = in.readLong();
        this.push = in.readInt();
        this.len = in.readInt();
        this.content = in.readString();
        this.removable = in.readInt();
        this.bookmark = in.readLong();
        this.liked = in.readInt();
        this.tagfeeds = in.readString();
        this.tagusers = in.readString();
        this.replycount = in.readInt();
        this.likecount = in.readInt();
        this.filecount = in.readInt();
        this.mediacount = in.readInt();
        this.created = in.readLong();
        this.files = in.createTypedArrayList(FileInfo.CREATOR);
        this.likes = in.createTypedArrayList(Like.CREATOR);
        this.readcount = in.readLong();
        this.reply = in.readLong();
        this.inform = in.readInt();
        // The list is read into a temporary and then added into the set created by the field
        // initializer, which has already run by this point.
        List<Long> tagFeedArr = new ArrayList<>();
        in.readList(tagFeedArr, this.tagFeedsSet.getClass().getClassLoader());
        this.tagFeedsSet.addAll(tagFeedArr);
        List<Long> tagUserArr = new ArrayList<>();
        in.readList(tagUserArr, this.tagUsersSet.getClass().getClassLoader());
        this.tagUsersSet.addAll(tagUserArr);
        this.content_long = in.readString();
        this.html = in.readString();
        this.bodyContent = in.readString();
        this.vote = in.readParcelable(Vote.class.getClassLoader());
    }

    /**
     * Both sets are filled only by the tag parsers and the Parcel constructor, not by the JSON
     * mapper or the cursor constructor.
     */
    public HashSet<Long> tagFeedsSet = new HashSet<>();
    public HashSet<Long> tagUsersSet = new HashSet<>();

    // Newer feeds (higher ids) sort first
    @Override
    public int compareTo(FeedInfo another) {
        // Example: feed 10 against 7 gives a result of 3, so -1 is returned and 10 sorts ahead of
        // 7.
        long result = (feed - another.feed);

        if(result >0L)
            return -1;
        else if(result == 0L)
            return 0;
        else
            return 1;
    }

    /**
     * True only when the static flag on FeedActivity is set and this post's feed id equals the one
     * FeedPresenter holds in its static field.
     */
    public boolean isShowingInFeedActivity(){
        return ( FeedActivity.isShowing && feed == FeedPresenter.currentFeedIndex );
    }

    public String bodyContent = "";

    public void setBodyContent(String bodyContent) {
        this.bodyContent = bodyContent;
    }

    public boolean isBookmarking(){

        // Any nonzero bookmark value counts as bookmarked, including negative values.
        return this.bookmark != 0;
    }

    /**
     * This field and html are set only by direct assignment or the Parcel constructor in the code
     * here.
     */
    public String content_long = "";

    public String html = "";
}
