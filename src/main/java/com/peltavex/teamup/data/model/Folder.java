package com.peltavex.teamup.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A folder on the cloud drive as the server names it: its id, name and the id of its parent.
 * The ROOT_ values stand for the synthetic roots of the cloud, the trash and the stash.
 */
@JsonObject
public class Folder implements Parcelable {
    public static final String ROOT_CLOUD = "root_cloud";
    public static final String ROOT_TRASH = "root_trash";
    public static final String ROOT_STASH = "root_stash";

    @JsonField(name = "id") public String id;
    @JsonField(name = "name") public String name;
    @JsonField(name = "parent") public String parent;

    public Folder() {
    }

    public Folder(String id, String name) {
        this.id = id;
        this.name = name;
    }

    protected Folder(Parcel in) {
        id = in.readString();
        name = in.readString();
        parent = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public FileInfo toFile() {
        FileInfo file = new FileInfo();
        file.id = id;
        file.name = name;
        return file;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(parent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel in) {
            return new Folder(in);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };
}
