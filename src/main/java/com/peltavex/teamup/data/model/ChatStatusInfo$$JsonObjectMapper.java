/*
 * Converts ChatStatusInfo to and from JSON with a Jackson streaming parser, reading and writing
 * its three long counters. parse checks for an object, then passes each field to parseField; keys
 * other than cnt, msgstart and msgend are skipped, and missing keys leave their field at 0.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChatStatusInfo$$JsonObjectMapper extends JsonMapper<ChatStatusInfo> {
    @Override
    public ChatStatusInfo parse(JsonParser jsonParser) throws IOException {
        ChatStatusInfo instance = new ChatStatusInfo();
        // An unstarted parser is advanced onto its first token before the object check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, including JSON null, is skipped and gives null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps past any nested value under an unknown key so the loop stays on field names.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ChatStatusInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("cnt".equals(fieldName)) {
            instance.cnt = jsonParser.getValueAsLong();
        } else if ("msgend".equals(fieldName)) {
            instance.msgend = jsonParser.getValueAsLong();
        } else if ("msgstart".equals(fieldName)) {
            instance.msgstart = jsonParser.getValueAsLong();
        }
    }

    @Override
    public void serialize(ChatStatusInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // All three counters are always written, as 0 when unset.
        jsonGenerator.writeNumberField("cnt", object.cnt);
        jsonGenerator.writeNumberField("msgend", object.msgend);
        jsonGenerator.writeNumberField("msgstart", object.msgstart);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
