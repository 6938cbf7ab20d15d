/*
 * Describes one department node of an organization: its name, index, parent index, child
 * departments, member users and optional company extras, plus display state in bookmarkSelected,
 * fullPath and blur. Instances are built from JSON by the mapper, from a database Cursor row, from
 * a Parcel, or by the two factory methods. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them. bookmarkSelected, fullPath and blur are not parceled, so they
 * return to their defaults after a parcel round trip.
 */
package com.peltavex.teamup.data.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.extra.department.DepartmentCompanyExtras;
import com.peltavex.teamup.util.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import javax.annotation.Nullable;

public class DepartmentInfo implements Parcelable, OrganizationElement {
    /**
     * This creator is also used to rebuild the child department list inside the Parcel
     * constructor.
     */
    public static final Creator<DepartmentInfo> CREATOR = new Creator<DepartmentInfo>() {
        @Override
        public DepartmentInfo createFromParcel(Parcel in) {
            return new DepartmentInfo(in);
        }

        @Override
        public DepartmentInfo[] newArray(int size) {
            return new DepartmentInfo[size];
        }
    };
    /**
     * These defaults give a default-constructed instance an empty name and empty lists. JSON
     * parsing can still set the lists to null.
     */
    public String name = "";
    public ArrayList<DepartmentInfo> department = new ArrayList<>();
    public ArrayList<UserInfo> users = new ArrayList<>();
    /**
     * setExtras never stores null here, but the Cursor and Parcel constructors assign whatever
     * JsonParser.parse returns.
     */
    @Nullable
    private DepartmentCompanyExtras extras = new DepartmentCompanyExtras();

    public boolean bookmarkSelected = false;
    public String fullPath = "";
    public boolean blur = false;
    public boolean is_delete;
    public long index, parent;
    public long team_index;

    public DepartmentInfo() {
    }

    public DepartmentInfo(long index, long parent) {
        this.index = index;
        this.parent = parent;
    }

    public DepartmentInfo(long index, String name, long parent) {
        this.index = index;
        this.name = name;
        this.parent = parent;
    }

    public DepartmentInfo(long index, String name, long parent, DepartmentCompanyExtras extras) {
        this.index = index;
        this.name = name;
        this.parent = parent;
        this.extras = extras;
    }

    public DepartmentInfo(long index, String name, long parent, String fullPath) {
        this.index = index;
        this.name = name;
        this.parent = parent;
        this.fullPath = fullPath;
    }

    /**
     * Reads the columns team_index, idx, name, parent and extra_plain_json. A null or closed
     * cursor leaves every field at its default. An IOException from parsing the extras is logged,
     * and the fields already read are kept.
     */
    public DepartmentInfo(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            try {
                team_index = cursor.getLong(cursor.getColumnIndex("team_index"));
                index = cursor.getLong(cursor.getColumnIndex("idx"));
                name = cursor.getString(cursor.getColumnIndex("name"));
                parent = cursor.getLong(cursor.getColumnIndex("parent"));
                extras = JsonParser.parse(cursor.getString(cursor.getColumnIndex("extra_plain_json")), DepartmentCompanyExtras.class);
            } catch (IOException e) {
                Log.d("tmpLog", "DepartmentInfo cursor constructor : " + e);
            }
        }
    }

    /**
     * Reads in the same order writeToParcel writes. extras travels as its JSON, and a failed parse
     * leaves it at its default.
     */
    protected DepartmentInfo(Parcel in) {
        index = in.readLong();
        name = in.readString();
        parent = in.readLong();
        is_delete = in.readByte() != 0;
        team_index = in.readLong();

        department = in.createTypedArrayList(CREATOR);
        users = in.createTypedArrayList(UserInfo.CREATOR);
        try {
            extras = JsonParser.parse(in.readString(), DepartmentCompanyExtras.class);
        } catch (IOException e) {
            Log.d("tmpLog", "DepartmentInfo parcel constructor : " + e);
        }
    }

    /**
     * Builds a placeholder with only the team and index set, an empty name and parent 0.
     */
    public static DepartmentInfo noDepartment(long team, long index) {
        DepartmentInfo info = new DepartmentInfo();
        info.team_index = team;
        info.index = index;
        info.name = "";
        info.parent = 0;
        return info;
    }

    /**
     * Same as noDepartment, but the name comes from the unknown_department string resource, so a
     * Context is required.
     */
    public static DepartmentInfo unknown(Context context, long team, long index) {
        DepartmentInfo info = new DepartmentInfo();
        info.team_index = team;
        info.index = index;
        info.name = context.getString(R.string.unknown_department);
        info.parent = 0;
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(index);
        dest.writeString(name);
        dest.writeLong(parent);
        dest.writeByte((byte) (is_delete ? 1 : 0));
        dest.writeLong(team_index);
        dest.writeTypedList(department);
        dest.writeTypedList(users);
        // Extras are written as their JSON text, or as a null string when absent.
        dest.writeString(extras == null ? null : extras.getJson());
    }

    @Nullable
    public DepartmentCompanyExtras getExtras() {
        return extras;
    }

    /**
     * A null argument keeps the current extras, so this setter cannot clear them.
     */
    public void setExtras(@Nullable DepartmentCompanyExtras extras) {
        this.extras = extras == null ? this.extras : extras;
    }
}
