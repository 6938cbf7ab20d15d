/*
 * Holds one team's license terms (type, user count, disk and upload limits, start and end text)
 * and passes them between Android components as a Parcelable. The Parcel constructor reads the
 * eight fields in the same order writeToParcel writes them, so the two must change together.
 */
package com.peltavex.teamup.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;

public class TeamLicenseInfo implements Parcelable {
    public static final String PREMIUM = "premium";
    public static final String STANDARD = "standard";

    public long team_index;

    public long user_count;
    public long user_index;

    public long disk_size; // capacity MB
    public long upload_limit; // MB
    public String start_date;
    public String end_date;
    public String license_type;

    public TeamLicenseInfo() {
    }

    public TeamLicenseInfo(JSONArray array) {
    }

    /**
     * Reads the fields in writeToParcel's order: the five longs, then license_type, start_date and
     * end_date.
     */
    protected TeamLicenseInfo(Parcel in) {
        team_index = in.readLong();
        user_count = in.readLong();
        user_index = in.readLong();
        disk_size = in.readLong();
        upload_limit = in.readLong();
        license_type = in.readString();
        start_date = in.readString();
        end_date = in.readString();
    }

    public static final Creator<TeamLicenseInfo> CREATOR = new Creator<TeamLicenseInfo>() {
        @Override
        public TeamLicenseInfo createFromParcel(Parcel in) {
            return new TeamLicenseInfo(in);
        }

        @Override
        public TeamLicenseInfo[] newArray(int size) {
            return new TeamLicenseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the raw MB figure; getDiskSizeByte gives the same capacity in bytes.
     */
    public long getDiskSize() {
        return disk_size;
    }

    /**
     * Converts MB to bytes in long arithmetic: 2 MB gives 2 * 1024 * 1024 = 2097152.
     */
    public long getDiskSizeByte() {
        return disk_size * 1024 * 1024;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the read order in the Parcel constructor.
        dest.writeLong(team_index);

        dest.writeLong(user_count);
        dest.writeLong(user_index);
        dest.writeLong(disk_size);
        dest.writeLong(upload_limit);
        dest.writeString(license_type);
        dest.writeString(start_date);
        dest.writeString(end_date);
    }
}
