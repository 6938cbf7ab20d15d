package com.peltavex.teamup.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A feed pinned to the top of a feed group: the feed's index and the text shown for it.
 */
public class FeedGroupPin implements Parcelable {

    public long feedIdx;

    public String content;

    public FeedGroupPin() {
    }

    protected FeedGroupPin(Parcel in) {
        feedIdx = in.readLong();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(feedIdx);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedGroupPin> CREATOR = new Creator<FeedGroupPin>() {
        @Override
        public FeedGroupPin createFromParcel(Parcel in) {
            return new FeedGroupPin(in);
        }

        @Override
        public FeedGroupPin[] newArray(int size) {
            return new FeedGroupPin[size];
        }
    };
}
