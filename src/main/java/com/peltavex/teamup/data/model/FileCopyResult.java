/*
 * Holds one copy result as two strings. It is filled from JSON through the LoganSquare annotations
 * and passed between Android components as a Parcel.
 */
package com.peltavex.teamup.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One copied file: the id of the new copy and the id of the file it was copied from.
 */
@JsonObject
public class FileCopyResult implements Parcelable {
    @JsonField public String id;
    @JsonField public String origin;

    public FileCopyResult() {
    }

    /**
     * Reads in the same order writeToParcel writes, id then origin. Changing one order without the
     * other swaps the fields.
     */
    protected FileCopyResult(Parcel in) {
        id = in.readString();
        origin = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(origin);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }

    public static final Creator<FileCopyResult> CREATOR = new Creator<FileCopyResult>() {
        @Override
        public FileCopyResult createFromParcel(Parcel in) {
            return new FileCopyResult(in);
        }

        @Override
        public FileCopyResult[] newArray(int size) {
            return new FileCopyResult[size];
        }
    };
}
