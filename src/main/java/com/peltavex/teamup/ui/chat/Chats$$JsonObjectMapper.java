/*
 * Converts a Chats object to and from JSON with Jackson's streaming parser and generator, in the
 * shape of LoganSquare's JsonMapper. parse walks the fields of one JSON object and hands each to
 * parseField, which reads only "messages" and passes each array element to the shared ChatInfo
 * mapper. serialize writes the list back as an array, leaving out null elements and the whole
 * field when the list is null.
 */
package com.peltavex.teamup.ui.chat;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.peltavex.teamup.data.model.ChatInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Chats$$JsonObjectMapper extends JsonMapper<Chats> {
  /**
   * Looked up once when the class loads, then shared by parse and serialize for every element.
   */
  private static final JsonMapper<ChatInfo> CHAT_INFO_MAPPER = LoganSquare.mapperFor(ChatInfo.class);

  @Override
  public Chats parse(JsonParser jsonParser) throws IOException {
    Chats instance = new Chats();
    // On a fresh parser no token has been read yet, so it steps to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a JSON null, is skipped whole and gives
    // null rather than an empty Chats.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When an unknown field holds an object or array, this skips its nested tokens so the next
      // loop step lands on a field name. After "messages" the token is END_ARRAY, so it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Chats instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("messages".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ChatInfo> collection = new ArrayList<ChatInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CHAT_INFO_MAPPER.parse(jsonParser));
        }
        instance.messages = collection;
      } else {
        // Any non-array value, JSON null included, clears the list. A missing "messages" field
        // keeps the empty list the constructor set.
        instance.messages = null;
      }
    }
  }

  @Override
  public void serialize(Chats object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ChatInfo> messagesList = object.messages;
    if (messagesList != null) {
      jsonGenerator.writeFieldName("messages");
      jsonGenerator.writeStartArray();
      for (ChatInfo element : messagesList) {
        // Null entries are dropped, so [a, null, b] is written as two objects.
        if (element != null) {
          CHAT_INFO_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
