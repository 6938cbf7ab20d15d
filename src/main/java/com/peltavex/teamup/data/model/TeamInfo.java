/*
 * Holds one team's identity, membership status, roles, license and storage limits, and carries it
 * between Android components as a Parcelable. The Parcel constructor has to read fields in the
 * same order writeToParcel writes them: index, name, status, time, invitationAuth, departments,
 * users, roles, fold, then licenseInfo. Helper methods derive approval from status, admin rights
 * from user_role, a user-count warning from a database count against licenseInfo, and byte sizes
 * from the MB fields.
 */
package com.peltavex.teamup.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavex.teamup.data.EstDatabase;

import java.util.ArrayList;
import java.util.List;

public class TeamInfo implements Parcelable, OrganizationElement {
        public final static String WAITING = "waiting";
        public final static String DENY = "deny";
        public final static String BLOCK = "block";
        public final static String APPROVAL = "approval";
        public final static String EXIT = "exit";

        public long index;

        public long time;
        public String name;
        /**
         * Starts as an empty string rather than null, because isEveryUserInvitable calls equals on
         * it.
         */
        public String invitationAuth  = "";
        public String profileImage   = "";
        public String status;
        public ArrayList<DepartmentInfo> department;
        public ArrayList<UserInfo> users;

        public ArrayList<String> user_role = new ArrayList<>();

        /**
         * Defaults to true; it is carried in the parcel as a single byte.
         */
        public boolean fold = true;

        public TeamLicenseInfo licenseInfo;

        /**
         * Returns false for a team with no status instead of throwing.
         */
        public boolean isApproval() {
            return status != null && status.equals(TeamInfo.APPROVAL);
        }

    public TeamInfo() {  }

        protected TeamInfo(Parcel in) {
            index = in.readLong();
            name = in.readString();
            status = in.readString();
            time = in.readLong();
            invitationAuth = in.readString();
            department = in.createTypedArrayList(DepartmentInfo.CREATOR);
            users = in.createTypedArrayList(UserInfo.CREATOR);

            // readList appends into the list created by the field initializer, so user_role keeps
            // that instance.
            in.readList(user_role, null);

            // Any nonzero byte reads back as true, mirroring the 0x01 or 0x00 that writeToParcel
            // writes.
            fold = in.readByte() != 0x00;

            licenseInfo = in.readParcelable(TeamLicenseInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<TeamInfo> CREATOR = new Parcelable.Creator<TeamInfo>() {
            @Override
            public TeamInfo createFromParcel(Parcel in) {
                return new TeamInfo(in);
            }

            @Override
            public TeamInfo[] newArray(int size) {
                return new TeamInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(index);
            dest.writeString(name);
            dest.writeString(status);
            dest.writeLong(time);
            dest.writeString(invitationAuth);
            dest.writeTypedList(department);
            dest.writeTypedList(users);

            dest.writeList(user_role);

            dest.writeByte((byte) (fold ? 0x01 : 0x00));

            dest.writeParcelable(licenseInfo, flags);
        }

        // Placeholder team entry identified by a sentinel index
        public TeamInfo(String teamName, boolean folding) {
            index = -0x7FFFFFFF;
            name = teamName;
            fold = folding;
        }

        /**
         * True as soon as any role differs from "user"; e.g. ["user", "manager"] gives true, while
         * ["user"], an empty list or a null list gives false.
         */
        public boolean isAdmin() {
            boolean result = false;
            if (user_role != null) {
                for (String role : user_role) {
                    if (!role.equals("user")) {
                        result = true;
                    }
                }
            }
            return result;
        }

        /**
         * licenseInfo must be set before this is called. Because current is a float, 9 users
         * against a user_count of 10 gives 90% and returns true, and 7 of 10 gives 70% and returns
         * false, with no truncation to zero.
         */
        public boolean doesUserCountExceed() {
            float current = EstDatabase.getDatabase().getUsersCount(index);
            long max = licenseInfo.user_count;
            float percentage = (current / max) * 100.f;
            return percentage >= 80.f;
        }

        /**
         * Keeps only approved teams. An ArrayList argument is filtered in place and returned as
         * the same object, so the caller's list changes; other List types are copied first. Null
         * or empty input returns a new empty list.
         */
        public static ArrayList<TeamInfo> filterApprovalTeam(List<TeamInfo> list) {
            if (list == null || list.isEmpty())
                return new ArrayList<>();

            list = list instanceof ArrayList ? (ArrayList<TeamInfo>) list : new ArrayList<>(list);
            for (int i = 0; i < list.size(); i++) {
                TeamInfo info = list.get(i);
                if (!info.isApproval()) {
                    list.remove(i);
                    // Steps back after a removal so the element that shifted into slot i is
                    // checked too; without it, the second of two adjacent unapproved teams would
                    // survive.
                    i--;
                }
            }
            return (ArrayList<TeamInfo>)list;
        }

        public boolean isPremium() {
            return license_type.equals(TeamLicenseInfo.PREMIUM);
        }

        public long upload_limit; // MB
        public long disk_size; // MB
        public String license_type;

        /**
         * Converts the MB count to bytes in long arithmetic: 5 MB gives 5 * 1024 * 1024 = 5242880.
         */
        public long getUploadLimit() {
            return upload_limit * 1024 * 1024;
        }

        public long getDiskSize() {
            return disk_size * 1024 * 1024;
        }

        public boolean isEveryUserInvitable() {
            return invitationAuth.equals("all");
        }
    }
