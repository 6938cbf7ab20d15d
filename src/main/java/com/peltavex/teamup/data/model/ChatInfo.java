/*
 * Holds one chat message of a team room and builds it from a local database Cursor, from JSON via
 * its mapper, or from a Parcel. The Cursor constructor reads the plain columns directly and parses
 * the JSON-text columns for the file, extras, parent message, vote and reactions. Identity in
 * equals and hashCode rests only on team, room and msg. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. getSummaryContent turns a message into one line of
 * text for display.
 */
package com.peltavex.teamup.data.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.extra.Extras;
import com.peltavex.teamup.data.model.reaction.Reaction;
import com.peltavex.teamup.data.model.vote.SimpleVote;
import com.peltavex.teamup.util.JsonParser;
import com.peltavex.teamup.util.media.GetImageManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ChatInfo implements Parcelable {
    public static final int MSG_TYPE_NORMAL = 1;
    public static final int MSG_TYPE_FILE = 2;
    public static final int MSG_TYPE_INVITE = 3;
    public static final int MSG_TYPE_EXIT = 4;
    public static final int MSG_TYPE_RETRIEVE = 5;
    public static final int MSG_TYPE_TIMELINE = 6;
    public static final int MSG_TYPE_VOICE = 6;

    public static final int MSG_TYPE_NORMAL_SELF = 7;
    public static final int MSG_TYPE_FILE_SELF = 8;
    public static final int MSG_TYPE_RETRIEVE_SELF = 9;
    public static final int MSG_TYPE_NAVI_VOTE = 10;
    public static final int MSG_TYPE_NAVI_VOTE_SELF = 11;
    public static final int MSG_TYPE_DELETED_VOTE = 12;
    public static final int MSG_TYPE_DELETED_VOTE_SELF = 13;
    /**
     * One more than the highest type value, 13, so it can size per-type tables indexed by these
     * constants.
     */
    public static final int MSG_TYPE_COUNT = 14;

    public Extras extras;

    public long msg;

    public long user;

    /**
     * Defaults to a normal message when neither the JSON nor the Cursor supplies a type.
     */
    public int type = MSG_TYPE_NORMAL;

    public long len;

    public String content;

    public String tagfeeds;

    public long created;

    public FileInfo file;

    public ArrayList<Long> users;

    public ParentMessage parentMessage;

    public List<Reaction> reactions;

    public long team;
    public long room;
    /**
     * Sending state, one of the STATE_ values below; messages start as completed unless a Cursor
     * or Parcel says otherwise.
     */
    public int state = STATE_COMPLETED;
    public List<String> usernames = new ArrayList<>();
    /**
     * Numeric tagfeed ids split from the tagfeeds string; starts empty so setTagFeeds can append
     * to it.
     */
    public List<Long> tagfeedArray = new ArrayList<>();
    public static final int STATE_SENDING = 1;
    public static final int STATE_FAIL = 2;
    public static final int STATE_SEND_OK = 3;
    public static final int STATE_COMPLETED = 4;

    public int filetype = 1;

    public String name;

    public SimpleVote vote;
    public String readCount = "";

    public ChatInfo() {
    }

    public ChatInfo(Cursor cursor) {
        this.team = cursor.getLong(cursor.getColumnIndex("team"));
        this.room = cursor.getLong(cursor.getColumnIndex("room"));
        this.msg = cursor.getLong(cursor.getColumnIndex("msg"));
        this.state = cursor.getInt(cursor.getColumnIndex("state"));
        this.user = cursor.getLong(cursor.getColumnIndex("user"));
        this.type = cursor.getInt(cursor.getColumnIndex("type"));
        this.len = cursor.getLong(cursor.getColumnIndex("len"));
        this.content = cursor.getString(cursor.getColumnIndex("content"));
        // Only the parsed id array is taken from this column; the tagfeeds string field stays null
        // for a Cursor-built message.
        this.tagfeedArray = JsonParser.toLongArray(cursor.getString(cursor.getColumnIndex("tagfeeds")));
        this.created = cursor.getLong(cursor.getColumnIndex("created"));
        // The JSON columns are parsed in order, so an IOException or IllegalStateException from
        // one leaves that field and every later one in this block null, while the fields read
        // above are kept.
        try {
            file = JsonParser.parse(cursor.getString(cursor.getColumnIndex("files")), FileInfo.class);
            if (file != null) {
                // The stored FileInfo is replaced by the result of getScaledFileSize, then stamped
                // with this message's room.
                file = GetImageManager.getScaledFileSize(file);
                file.room = this.room;
                // filetype is read only when a file parsed, otherwise it keeps its default of 1.
                this.filetype = cursor.getInt(cursor.getColumnIndex("filetype"));
            }
            extras = JsonParser.parse(cursor.getString(cursor.getColumnIndex("extras")), Extras.class);
            parentMessage = JsonParser.parse(cursor.getString(cursor.getColumnIndex("parent_message")), ParentMessage.class);
            vote = JsonParser.parse(cursor.getString(cursor.getColumnIndex("vote")), SimpleVote.class);
            reactions = JsonParser.parseList(cursor.getString(cursor.getColumnIndex("reactions")), Reaction.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // The user id list is read only for invite and exit messages and stays null for other
        // types.
        if (type == MSG_TYPE_INVITE || type == MSG_TYPE_EXIT) {
            users = JsonParser.toLongArray(cursor.getString(cursor.getColumnIndex("users")));
        }
    }

    /**
     * Builds a display-only entry of type MSG_TYPE_TIMELINE whose content is the given time text;
     * it has no team, room or msg.
     */
    public static ChatInfo timeLine(String time) {
        ChatInfo info = new ChatInfo();
        info.content = time;
        info.type = MSG_TYPE_TIMELINE;
        return info;
    }

    /**
     * Stores the raw string and appends its ids to tagfeedArray, so calling it twice adds the ids
     * twice.
     */
    public void setTagFeeds(String tagfeeds) {
        this.tagfeeds = tagfeeds;
        // Both a real null and the literal text "null" leave tagfeedArray unchanged.
        if (tagfeeds == null || tagfeeds.equals("null")) {
            return;
        }
        // Splits on "|", so "12|34" appends 12 and 34; a non-numeric token makes Long.parseLong
        // throw NumberFormatException.
        StringTokenizer st = new StringTokenizer(tagfeeds, "|");
        while (st.hasMoreTokens()) {
            tagfeedArray.add(Long.parseLong(st.nextToken()));
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (getClass() != object.getClass()) return false;
        if (this == object) return true;

        ChatInfo other = (ChatInfo) object;
        // Two messages are equal when team, room and msg match, whatever their content, type or
        // state.
        return ((this.team == other.team) && (this.room == other.room) && (this.msg == other.msg));
    }

    /**
     * Caches the hash; 0 means not yet computed, so a hash that really comes out as 0 is
     * recomputed on each call.
     */
    private volatile int hashCode;

    @Override
    public int hashCode() {
        // team, room and msg must not change once the hash is cached, or equal messages can report
        // different hashes.
        int result = hashCode;
        if (result == 0) {
            result = 17;
            // Each id is cut to its low 32 bits; with team 1, room 2 and msg 3 the result is
            // 17*31+1=528, 528*31+2=16370, 16370*31+3=507473.
            result = 31 * result + (int) team;
            result = 31 * result + (int) room;
            result = 31 * result + (int) msg;
            hashCode = result;
        }
        return result;
    }

    /**
     * Reads in the exact order writeToParcel writes; extras, name, parentMessage, vote and
     * readCount are not in the parcel and keep their defaults.
     */
    protected ChatInfo(Parcel in) {
        msg = in.readLong();
        user = in.readLong();
        type = in.readInt();
        len = in.readLong();
        content = in.readString();
        tagfeeds = in.readString();
        created = in.readLong();
        file = in.readParcelable(FileInfo.class.getClassLoader());
        users = new ArrayList<Long>();
        // users is rebuilt as a list even if it was null when written.
        in.readList(users, Long.class.getClassLoader());
        team = in.readLong();
        room = in.readLong();
        state = in.readInt();
        usernames = in.createStringArrayList();
        tagfeedArray = new ArrayList<Long>();
        in.readList(tagfeedArray, Long.class.getClassLoader());
        filetype = in.readInt();
        reactions = new ArrayList<Reaction>();
        in.readList(reactions, Reaction.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(msg);
        dest.writeLong(user);
        dest.writeInt(type);
        dest.writeLong(len);
        dest.writeString(content);
        dest.writeString(tagfeeds);
        dest.writeLong(created);
        dest.writeParcelable(file, flags);
        dest.writeList(users);
        dest.writeLong(team);
        dest.writeLong(room);
        dest.writeInt(state);
        dest.writeStringList(usernames);
        dest.writeList(tagfeedArray);
        dest.writeInt(filetype);
        dest.writeList(reactions);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ChatInfo> CREATOR = new Parcelable.Creator<ChatInfo>() {
        @Override
        public ChatInfo createFromParcel(Parcel in) {
            return new ChatInfo(in);
        }

        @Override
        public ChatInfo[] newArray(int size) {
            return new ChatInfo[size];
        }
    };

    /**
     * A file message is summarised by its file type as a localized label, and any other message by
     * its raw content, which may be null.
     */
    public String getSummaryContent(Context context) {
        if (type == MSG_TYPE_FILE) {
            switch (file.type) {
                case "normal":
                    return context.getString(R.string.room_message_summary_file);
                case "image":
                    return context.getString(R.string.room_message_summary_photo);
                case "video":
                    return context.getString(R.string.room_message_summary_video);
                // A file type other than normal, image or video gives an empty summary.
                default:
                    return "";
            }
        } else {
            return content;
        }
    }
}
