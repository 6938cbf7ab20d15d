package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Answer of the favourite-room request: the index of the room it was applied to.
 */
@JsonObject
public class RoomSeq {
    @JsonField public long room;
}
