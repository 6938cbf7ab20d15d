package com.peltavex.teamup.api.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Body of the room creation and room invite requests: the indices of the users to take in.
 */
@JsonObject
public class PostRoomRequest {
    @JsonField public List<Long> users;

    public PostRoomRequest() {
    }

    public PostRoomRequest(List<Long> users) {
        this.users = users;
    }
}
