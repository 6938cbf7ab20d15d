package com.peltavex.teamup.api.retrofit.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.peltavex.teamup.data.model.ChatStatusInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Read counts of a room: each entry gives the count for a range of message indices.
 */
@JsonObject
public class MessageStatusResponse {
    @JsonField(name = "statuses") public List<ChatStatusInfo> messageStatuses = new ArrayList<>();
}
