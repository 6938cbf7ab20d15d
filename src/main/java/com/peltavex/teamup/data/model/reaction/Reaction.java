/*
 * Emoji reaction model used both by the JSON mapper and by Android's Parcel mechanism. The parcel
 * constructor reads emoji, count and users in exactly the order writeToParcel writes them.
 * Changing the order on one side without the other would misread every later field.
 */
package com.peltavex.teamup.data.model.reaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One emoji reaction on a message: the emoji, how many reacted with it and who.
 */
@JsonObject
public class Reaction implements Parcelable {
    @JsonField public String emoji;
    @JsonField public int count;
    /**
     * Starts as an empty list, so a Reaction built with the no-arg constructor writes an empty
     * users array. The JSON mapper can still set it to null.
     */
    @JsonField public List<Long> users = new ArrayList<>();

    public Reaction() {
    }

    protected Reaction(Parcel in) {
        emoji = in.readString();
        count = in.readInt();
        // readList appends into an existing list, so the list is created first. The Long class
        // loader lets the boxed values be restored.
        users = new ArrayList<>();
        in.readList(users, Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emoji);
        dest.writeInt(count);
        dest.writeList(users);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Reaction> CREATOR = new Creator<Reaction>() {
        @Override
        public Reaction createFromParcel(Parcel in) {
            return new Reaction(in);
        }

        @Override
        public Reaction[] newArray(int size) {
            return new Reaction[size];
        }
    };
}
