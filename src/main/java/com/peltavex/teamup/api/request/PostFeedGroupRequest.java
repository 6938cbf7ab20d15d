/*
 * Holds the public fields that the matching mapper reads and writes under the keys name, users,
 * invite, coverimage, ispublic and description.
 */
package com.peltavex.teamup.api.request;

import java.util.List;

public class PostFeedGroupRequest {

    public String name;
    public List<Long> userIndices;
    public Integer _invite;
    public String coverImageBase64;
    public Integer isPublic;

    public String description;

    /**
     * inviteMode must not be null, because its _value is read directly. SERVER_DEFAULT stores a
     * null invite, and the mapper then leaves out "invite".
     */
    public PostFeedGroupRequest(String name, List<Long> userIndices, String coverImageBase64, InviteMode inviteMode, boolean isPublic, String description) {
        this.name = name;
        this.userIndices = userIndices;
        this._invite = inviteMode._value;
        // An empty cover string becomes null, so "coverimage" is left out rather than sent empty.
        if (coverImageBase64 == null || coverImageBase64.isEmpty()) {
            this.coverImageBase64 = null;
        } else {
            this.coverImageBase64 = coverImageBase64;
        }
        // The boolean is stored as 1 or 0, because the JSON field is numeric.
        this.isPublic = isPublic ? 1 : 0;
        this.description = description;
    }

    /**
     * The mapper's parse needs this no-argument constructor to build an instance before filling
     * it.
     */
    public PostFeedGroupRequest() { }

    public enum InviteMode {
        ONLY_ADMIN(2), ALL_MEMBERS (1), SERVER_DEFAULT(null);

        Integer _value;
        InviteMode(Integer value) {
            _value = value;
        }
    }
}
