/*
 * Wraps a single count read from the JSON key "cnt", which defaults to zero.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LoadCount {
    @JsonField public int cnt = 0;
}
