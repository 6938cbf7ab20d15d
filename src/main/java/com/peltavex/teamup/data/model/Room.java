package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Answer of the room creation and invite requests: the index of the room.
 */
@JsonObject
public class Room {
    @JsonField public long room;
}
