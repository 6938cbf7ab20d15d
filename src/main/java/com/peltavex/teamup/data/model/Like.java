/*
 * Holds a like's two numbers and copies them across a Parcel, written and read in the same order.
 */
package com.peltavex.teamup.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One like on a feed or reply: who liked it and when (seconds).
 */
public class Like implements Parcelable {

    public long user;

    public long created;

    public Like() {
    }

    /**
     * Reads user before created, the order writeToParcel writes them; changing the order on only
     * one side would swap the two values.
     */
    protected Like(Parcel in) {
        user = in.readLong();
        created = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(user);
        dest.writeLong(created);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Like> CREATOR = new Creator<Like>() {
        @Override
        public Like createFromParcel(Parcel in) {
            return new Like(in);
        }

        @Override
        public Like[] newArray(int size) {
            return new Like[size];
        }
    };
}
