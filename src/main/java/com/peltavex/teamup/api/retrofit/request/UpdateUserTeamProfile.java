/*
 * Holds a user's team-scoped profile fields for an update. All are nullable, and the mapper writes
 * only those set.
 */
package com.peltavex.teamup.api.retrofit.request;

public class UpdateUserTeamProfile {
    public String base64;
    public String message;
    public String mobile;
    public String phone;
    /**
     * Boxed so that null can leave it out of the request, unlike index 0.
     */
    public Integer userStatusIndex;
    public String memo;

    public UpdateUserTeamProfile() {}

    public UpdateUserTeamProfile(String base64, String message, String mobile, String phone, Integer userStatusIndex, String memo) {
        this.base64 = base64;
        this.message = message;
        this.mobile = mobile;
        this.phone = phone;
        this.userStatusIndex = userStatusIndex;
        this.memo = memo;
    }
}
