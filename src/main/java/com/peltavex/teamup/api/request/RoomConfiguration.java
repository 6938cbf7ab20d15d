package com.peltavex.teamup.api.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Body of the room configuration change. Each slot is optional: a null slot is left out of the
 * body and the server keeps that setting. The flags are 1 for on and 0 for off.
 */
@JsonObject
public class RoomConfiguration {
    @JsonField public String name;
    @JsonField public Integer alert;
    @JsonField public Integer favorite;
    @JsonField public Integer translation;

    public RoomConfiguration() {
    }

    public RoomConfiguration(String name, Integer alert, Integer favorite, Integer translation) {
        this.name = name;
        this.alert = alert;
        this.favorite = favorite;
        this.translation = translation;
    }
}
