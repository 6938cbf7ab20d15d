/*
 * Holds one reply to a feed, filled either from JSON by its mapper or from a Parcel when it is
 * passed between Android components. Tag ids arrive as "|"-separated strings and are kept as sets
 * of longs, which content(...) hands to TagUtility together with the text to build styled content.
 * writeToParcel and the Parcel constructor must keep the same field order and types, or every
 * later field is misread. Replies sort by parent id and then by reply id. A reply counts as
 * deleted when its content is null and its user is 0.
 */
package com.peltavex.teamup.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.peltavex.teamup.ui.post.tag.TagUtility;
import com.peltavex.teamup.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class contains Info about a reply to a feed.
 */
public class FeedReplyInfo implements Parcelable, Comparable<FeedReplyInfo>{
    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<FeedReplyInfo> CREATOR = new Creator<FeedReplyInfo>() {
        @Override
        public FeedReplyInfo createFromParcel(Parcel in) {
            return new FeedReplyInfo(in);
        }

        @Override
        public FeedReplyInfo[] newArray(int size) {
            return new FeedReplyInfo[size];
        }
    };
    public long containSearch;
    public long reply;
    public long team;
    public long user;
    public long feedgroup;
    public String groupname;
    public long len;
    public long created;
    public int liked;
    public long parent;
    public int removable;
    public long feeduser;
    public String tagfeeds;
    public String tagusers;
    public String content;
    public int joined;
    public int likeCount;
    /**
     * Starts as an immutable empty list; JSON or Parcel input replaces it, possibly with null.
     */
    public List<FileInfo> files = Collections.emptyList();

    /**
     * Filled only by the tag setters or by the Parcel constructor, never from the raw tagfeeds and
     * tagusers fields.
     */
    public HashSet<Long> tagFeedsSet = new HashSet<>();
    public HashSet<Long> tagUsersSet = new HashSet<>();

    public FeedReplyInfo() {
    }
    /**
     * Reads fields in the same order writeToParcel writes them. containSearch, liked, parent and
     * likeCount are read last.
     */
    protected FeedReplyInfo(Parcel in) {
        reply = in.readLong();
        user = in.readLong();
        len = in.readLong();
        content = in.readString();
        removable = in.readInt();
        tagfeeds = in.readString();
        tagusers = in.readString();
        created = in.readLong();
        team = in.readLong();
        feedgroup = in.readLong();
        groupname = in.readString();
        joined = in.readInt();
        feeduser = in.readLong();
        // The sets were written as lists, so they are read into a temporary list and then copied
        // into the set.
        List<Long> tagFeedArr = new ArrayList<Long>();
        in.readList(tagFeedArr, tagFeedsSet.getClass().getClassLoader());
        tagFeedsSet.addAll(tagFeedArr);
        List<Long> tagUserArr = new ArrayList<Long>();
        in.readList(tagUserArr, tagUsersSet.getClass().getClassLoader());
        tagUsersSet.addAll(tagUserArr);
        // Yields null if a null list was written.
        files = in.createTypedArrayList(FileInfo.CREATOR);
        containSearch = in.readLong();
        liked = in.readInt();
        parent = in.readLong();
        likeCount = in.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(reply);
        dest.writeLong(user);
        dest.writeLong(len);
        dest.writeString(content);
        dest.writeInt(removable);
        dest.writeString(tagfeeds);
        dest.writeString(tagusers);
        dest.writeLong(created);
        dest.writeLong(team);
        dest.writeLong(feedgroup);
        dest.writeString(groupname);
        dest.writeInt(joined);
        dest.writeLong(feeduser);
        // HashSet iteration order is arbitrary, which is harmless because the reader puts the ids
        // back into a set.
        dest.writeList(Arrays.asList(tagFeedsSet.toArray()));
        dest.writeList(Arrays.asList(tagUsersSet.toArray()));
        dest.writeTypedList(files);
        dest.writeLong(containSearch);
        dest.writeInt(liked);
        dest.writeLong(parent);
        dest.writeInt(likeCount);
    }
    /**
     * updates tag-feeds parsing-string
     * @param tagfeeds string-tokens containing tag-feed ids seperated by |
     */
    public void setTagFeeds(String tagfeeds){
        // The literal text "null" is treated like a missing value. For example, "12|34|12" adds 12
        // and 34. A non-numeric token throws NumberFormatException, and ids added before it remain
        // in the set.
        if(tagfeeds != null && !tagfeeds.equals("null")) {
            // StringTokenizer skips empty tokens, so "12||34" yields only 12 and 34.
            StringTokenizer tagTokens = new StringTokenizer(tagfeeds, "|");
            while(tagTokens.hasMoreTokens()) {
                // Adds to the existing set without clearing it, so repeated calls accumulate ids.
                tagFeedsSet.add(Long.parseLong(tagTokens.nextToken()));
            }
        }
    }
    /**
     * updates tag user parsing info string
     * @param tagusers string token containing user ids seperated by |
     */
    public void setTagUsers(String tagusers) {
        if(tagusers != null && !tagusers.equals("null")) {
            StringTokenizer userTokens = new StringTokenizer(tagusers, "|");
            while(userTokens.hasMoreTokens()) {
                tagUsersSet.add(Long.parseLong(userTokens.nextToken()));
            }
        }
    }

    public boolean liked() {
        // Only the value 1 counts as liked; any other number means not liked.
        return liked == 1;
    }

    public boolean hasParent() {
        // A reply whose parent id equals its own id is top-level; for example, reply 7 with parent
        // 7 returns false.
        return reply != parent;
    }

    @Override
    public int compareTo(FeedReplyInfo parent) {
        // The parameter shadows the parent field; this.parent is the field. For example, (parent
        // 5, reply 9) sorts before (parent 6, reply 6).
        int c = Long.compare(this.parent, parent.parent);
        if(c != 0) {
            return c;
        }
        return Long.compare(this.reply, parent.reply);
    }

    public boolean isContentSummarized() {
        // Reported as summarized whenever Utility.equalLengths(content, len) returns false, and
        // content(...) then appends an ellipsis.
        return !Utility.equalLengths(content, len);
    }

    public boolean isDeleted() {
        // Checks the same two values that convertToDeletedReply sets; other fields such as parent
        // and reply are kept, so the reply keeps its place in the sort order.
        return content == null && user == 0;
    }

    public void convertToDeletedReply() {
        content = null;
        user = 0;
    }

    public SpannableStringBuilder content(long team, Context context) {
        SpannableStringBuilder content =
                TagUtility.tagStringBuilder(team, new SpannableString(this.content), tagUsersSet, tagFeedsSet, context);
        if(isContentSummarized()) {
            // Marks a shortened text with "..." at the end.
            return content.append("...");
        }
        return content;
    }
}
