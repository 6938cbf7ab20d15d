package com.peltavex.teamup.ui.chat;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.peltavex.teamup.data.model.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of messages answered by the message list and message search requests.
 */
@JsonObject
public class Chats {
    @JsonField public List<ChatInfo> messages = new ArrayList<>();

    public List<ChatInfo> getMessages() {
        return messages;
    }
}
