package com.peltavex.teamup.api.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Body of the room creation request that also names the room.
 */
@JsonObject
public class PostRoomWithNameRequest {
    @JsonField public List<Long> users;
    @JsonField public String name;

    public PostRoomWithNameRequest() {
    }

    public PostRoomWithNameRequest(List<Long> users, String name) {
        this.users = users;
        this.name = name;
    }
}
