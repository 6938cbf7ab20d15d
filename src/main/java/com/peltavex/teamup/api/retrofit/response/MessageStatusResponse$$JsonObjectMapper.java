/*
 * Maps MessageStatusResponse to and from {"statuses": [...]}. Each array element goes to the
 * ChatStatusInfo mapper, which LoganSquare looks up once and keeps in a static field. parse drives
 * the field loop, parseField builds the list, and serialize writes the list back one element at a
 * time.
 */
package com.peltavex.teamup.api.retrofit.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.peltavex.teamup.data.model.ChatStatusInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MessageStatusResponse$$JsonObjectMapper extends JsonMapper<MessageStatusResponse> {
  private static final JsonMapper<ChatStatusInfo> CHAT_STATUS_INFO_MAPPER = LoganSquare.mapperFor(ChatStatusInfo.class);

  @Override
  public MessageStatusResponse parse(JsonParser jsonParser) throws IOException {
    MessageStatusResponse instance = new MessageStatusResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MessageStatusResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("statuses".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ChatStatusInfo> collection = new ArrayList<ChatStatusInfo>();
        // Each nextToken moves onto the next element's first token, and the element mapper reads
        // that element to its end, so the loop stops on the array's closing bracket.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CHAT_STATUS_INFO_MAPPER.parse(jsonParser));
        }
        instance.messageStatuses = collection;
      } else {
        instance.messageStatuses = null;
      }
    }
  }

  @Override
  public void serialize(MessageStatusResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ChatStatusInfo> messageStatusesList = object.messageStatuses;
    if (messageStatusesList != null) {
      jsonGenerator.writeFieldName("statuses");
      jsonGenerator.writeStartArray();
      for (ChatStatusInfo element : messageStatusesList) {
        // Null entries are left out, so [a, null, b] is written as two objects.
        if (element != null) {
          CHAT_STATUS_INFO_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
