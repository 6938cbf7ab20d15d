package com.peltavex.teamup.api.retrofit.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Answer of the message post: the index the server gave the new message.
 */
@JsonObject
public class PostMessageResponse {
    @JsonField public long msg;
}
