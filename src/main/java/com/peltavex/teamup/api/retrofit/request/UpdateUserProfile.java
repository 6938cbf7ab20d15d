/*
 * Holds user profile fields for an update. Each field is nullable, so a partial update can set
 * only some of them.
 */
package com.peltavex.teamup.api.retrofit.request;

public class UpdateUserProfile {
    /**
     * Sent under the key profile_image_base64.
     */
    public String base64;
    public String birthday;
    public String message;
    public String mobile;
    public String phone;
    /**
     * Boxed, so null means "not sent" rather than false; the same holds for visibleEmail.
     */
    public Boolean visibleMobile;
    public Boolean visibleEmail;
    /**
     * Null leaves it out, which differs from sending index 0.
     */
    public Integer userStatusIndex;
    public String etc;

    public UpdateUserProfile() {}

    public UpdateUserProfile(String base64, String birthday, String message, String mobile, String phone, Boolean visibleMobile, Boolean visibleEmail, Integer userStatusIndex, String etc) {
        this.base64 = base64;
        this.birthday = birthday;
        this.message = message;
        this.mobile = mobile;
        this.phone = phone;
        this.visibleMobile = visibleMobile;
        this.visibleEmail = visibleEmail;
        this.userStatusIndex = userStatusIndex;
        this.etc = etc;
    }
}
