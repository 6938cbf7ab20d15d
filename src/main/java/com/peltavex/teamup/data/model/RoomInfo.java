/*
 * Holds one chat room's state and can be built from a database Cursor, by the JSON mapper, from a
 * push message through fromPushInfo, or from a Parcel. Those sources write the public fields
 * directly. Helper methods turn the int flags alert, translation and state into booleans and
 * roomtype into a personal-room check. compareTo orders rooms by pin sequence when either room is
 * pinned, then puts rooms with unread messages first, then newest first. writeToParcel and the
 * Parcel constructor must handle fields in the same order.
 */
package com.peltavex.teamup.data.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.fcm.FcmChatMessage;
import com.peltavex.teamup.util.JsonParser;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.rule.MyChatRoomRule;

import java.io.IOException;
import java.util.ArrayList;

public class RoomInfo implements Parcelable, Comparable<RoomInfo> {
    public static final String ROOMTYPE_ACTIVE = "active";
    public static final String ROOMTYPE_ALL = "all";

    /**
     * Values stored in roomtype; isPersonalRoom treats both TYPE_MY_CHAT and TYPE_PERSONAL as
     * personal.
     */
    public static final int TYPE_MY_CHAT = 0;
    public static final int TYPE_PERSONAL = 1;
    public static final int TYPE_GROUP = 2;

    public static final int  STATE_EXIT = 0;
    public static final int  STATE_JOIN = 1;

    public long team;

    public long room;

    public int roomtype;

    /**
     * Starts empty, but the Cursor and JSON paths can store null here.
     */
    public String name = "";

    public int state = STATE_JOIN;

    public int alert;

    public int star;

    public long user;

    public long msg;

    public int msgtype;

    public long len;

    public String content = "";

    /**
     * Starts as an empty list, not null, which the Parcel constructor relies on because readList
     * adds into it; the JSON and Cursor paths replace the whole list.
     */
    public ArrayList<Long> users = new ArrayList<>();

    public long created;

    public long newcount;

    public long newmsg;

    public FileInfo fileinfo;

    public ArrayList<Long> kickedUsers = new ArrayList<>();


    /*pinned rooms*/
    public int pinState = 0;

    /**
     * Stays -1 until set; compareTo compares this value whenever either room is pinned.
     */
    public int pinSeq = -1;

    public long favorite = 0L;

    public int translation;

    /*make chat object, not parsed object*/
    public String profile = "";
    public String pcstatus = "off_line";
    public UserInfo userInfo = new UserInfo();
    public String roomName = "";
    /**
     * Kept only in memory: neither the Parcel nor the JSON mapper carries it.
     */
    private boolean isPartnerPausedByInjection = false;

    public RoomInfo() {
    }

    /**
     * The cursor must already be on a row and every named column must exist; star, newmsg and
     * kickedUsers are not read and keep their defaults.
     */
    public RoomInfo(Cursor cursor) {
        team = cursor.getLong(cursor.getColumnIndex("team"));
        roomtype = cursor.getInt(cursor.getColumnIndex("roomtype"));
        room = cursor.getLong(cursor.getColumnIndex("room"));
        state = cursor.getInt(cursor.getColumnIndex("state"));
        alert = cursor.getInt(cursor.getColumnIndex("alert"));
        name = cursor.getString(cursor.getColumnIndex("name"));
        msgtype = cursor.getInt(cursor.getColumnIndex("msgtype"));
        msg = cursor.getLong(cursor.getColumnIndex("msg"));
        user = cursor.getLong(cursor.getColumnIndex("user"));
        len = cursor.getLong(cursor.getColumnIndex("len"));
        content = cursor.getString(cursor.getColumnIndex("content"));
        newcount = cursor.getLong(cursor.getColumnIndex("newcount"));
        // Stored as a text column and turned into a list by the app's JsonParser helper.
        users = JsonParser.toLongArray(cursor.getString(cursor.getColumnIndex("users")));
        created = cursor.getLong(cursor.getColumnIndex("created"));
        pinState = cursor.getInt(cursor.getColumnIndex("pinstate"));
        pinSeq = cursor.getInt(cursor.getColumnIndex("pinseq"));
        favorite = cursor.getLong(cursor.getColumnIndex("favorite"));
        translation = cursor.getInt(cursor.getColumnIndex("translation"));

        Logger.e("Roominfo === " + name + " " + favorite);

        isPartnerPausedByInjection = false;

        // If the JSON in the "files" column fails to parse, the stack trace is printed and
        // fileinfo stays null, so the row still loads.
        try {
            fileinfo = JsonParser.parse(cursor.getString(cursor.getColumnIndex("files")), FileInfo.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Boolean isMyChatRoom() {
        return MyChatRoomRule.INSTANCE.isMyChatRoom(this);
    }

    /**
     * Builds a partial room from a push message; team and roomtype stay 0, and 0 is the value of
     * TYPE_MY_CHAT.
     */
    public static RoomInfo fromPushInfo(FcmChatMessage pushInfo) {
        RoomInfo roomInfo = new RoomInfo();

        roomInfo.profile = pushInfo.getProfileUrl();
        roomInfo.name = pushInfo.getUserName();
        roomInfo.msg = pushInfo.getMessageIndex();
        roomInfo.created = pushInfo.getTime();
        roomInfo.room = pushInfo.getRoomIndex();
        roomInfo.state = STATE_JOIN;
        // Converted to the 1 or 0 form read by allowAlert.
        roomInfo.alert = pushInfo.isRoomAlert() ? 1 : 0;

        return roomInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the Parcel constructor field for field; a new field has to go
        // in at the same position in both.
        dest.writeLong(team);
        dest.writeLong(room);
        dest.writeInt(roomtype);
        dest.writeString(name);
        dest.writeInt(state);
        dest.writeInt(alert);
        dest.writeInt(star);
        dest.writeLong(user);
        dest.writeLong(msg);
        dest.writeInt(msgtype);
        dest.writeLong(len);
        dest.writeString(content);
        dest.writeLong(created);
        dest.writeLong(newcount);
        dest.writeLong(newmsg);
        dest.writeList(users);
        dest.writeParcelable(fileinfo, flags);
        dest.writeList(kickedUsers);
        dest.writeString(profile);
        dest.writeString(pcstatus);
        // A null userInfo is written as null and comes back as null, which toString guards
        // against.
        dest.writeParcelable(userInfo, flags);
        dest.writeString(roomName);
        dest.writeLong(favorite);
        dest.writeInt(translation);
    }

    protected RoomInfo(Parcel in) {
        team = in.readLong();
        room = in.readLong();
        roomtype = in.readInt();
        name = in.readString();
        state = in.readInt();
        alert = in.readInt();
        star = in.readInt();
        user = in.readLong();
        msg = in.readLong();
        msgtype = in.readInt();
        len = in.readLong();
        content = in.readString();
        created = in.readLong();
        newcount = in.readLong();
        newmsg = in.readLong();
        // readList appends into the list made by the field initializer, which runs before this
        // constructor body.
        in.readList(users, null);
        fileinfo = in.readParcelable(FileInfo.class.getClassLoader());
        in.readList(kickedUsers, null);
        profile = in.readString();
        pcstatus = in.readString();
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        roomName = in.readString();
        favorite = in.readLong();
        translation = in.readInt();
    }

    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };

    public boolean isExitedRoom(){
        return this.state == STATE_EXIT;
    }

    public boolean isPersonalRoom() {
        return this.roomtype == TYPE_PERSONAL || this.roomtype == TYPE_MY_CHAT;
    }

    public void setPartnerPausedByInjection(boolean partnerPausedByInjection) {
        isPartnerPausedByInjection = partnerPausedByInjection;
    }

    public boolean isPartnerPausedByInjection() {
        return isPartnerPausedByInjection;
    }

    /**
     * Returns true when users is empty. Otherwise it drops the given user, and if exactly one
     * partner is left it looks that user up and returns true only for status "block"; two or more
     * partners give false.
     */
    @Deprecated
    public boolean isPartnerPausedByDB(long userIndex) {
        if (users.isEmpty()) {
            return true;
        }

        ArrayList<Long> partnerUser = new ArrayList<>(this.users);

        // Boxing to Long selects remove(Object), so the matching id is removed rather than an
        // index.
        partnerUser.remove(Long.valueOf(userIndex));

        if (partnerUser.size() == 1) {
            UserInfo partnerUserInfo = EstDatabase.getDatabase().getUserInfo(this.team, partnerUser.get(0));
            if (partnerUserInfo.status.equals("block")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any nonzero alert counts as enabled; the setter stores only 1 or 0.
     */
    public boolean allowAlert(){
        return this.alert != 0;
    }

    public void setAllowAlert(boolean allow) {
        this.alert = allow ? 1 : 0;
    }

    public boolean allowTranslate(){
        return translation != 0;
    }

    public void setAllowTranslate(boolean allow) {
        translation = allow ? 1 : 0;
    }

    /**
     * If either room is pinned, the higher pinSeq sorts first: a pinned room with pinSeq 0 against
     * an unpinned one with -1 gives Integer.compare(-1, 0) = -1, so the pinned room comes first.
     */
    @Override
    public int compareTo(RoomInfo roomInfo) {

        /*pinned is first*/
        if (this.pinState == 1 || roomInfo.pinState == 1){
            return Integer.compare(roomInfo.pinSeq, this.pinSeq);
        }

        /*check newcount first*/
        else if ((this.newcount > 0) != (roomInfo.newcount > 0)){
            return this.newcount > 0 ? -1 : 1;
        }
        else {
            /*compare create date*/
            return Long.compare(this.created, roomInfo.created) * (-1);
        }
    }

    @Override
    public String toString() {

        return "Room(" + room  + ") : Name[" + name + "] Content[" + content + "] NewCount[" + newcount + "]" +
                "FirstUser[" + (userInfo == null ? "null : " : userInfo.name) + "]";
    }
}
