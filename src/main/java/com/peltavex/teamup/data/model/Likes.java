/*
 * Holds a count, a list of Like entries read from the key "users", and a liked integer.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class Likes {
    @JsonField
    public int cnt;

    @JsonField(name = "users")
    public List<Like> likeList;

    @JsonField
    public int liked;
}
