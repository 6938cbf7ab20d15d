/*
 * Converts EventInfoUser to and from JSON, mapping the key "team" to team_index, "user" to user
 * and "users" to a list of user indexes. parse uses the same object-walking loop as the EventInfo
 * mapper. serialize always writes both numbers but writes users only when the list is non-null.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EventInfoUser$$JsonObjectMapper extends JsonMapper<EventInfoUser> {
  @Override
  public EventInfoUser parse(JsonParser jsonParser) throws IOException {
    EventInfoUser instance = new EventInfoUser();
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
  public void parseField(EventInfoUser instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("team".equals(fieldName)) {
      // getValueAsLong yields 0 for a null or non-numeric value, the same 0 an absent key leaves
      // by default.
      instance.team_index = jsonParser.getValueAsLong();
    } else if ("user".equals(fieldName)) {
      instance.user = jsonParser.getValueAsLong();
    } else if ("users".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long item1;
          // JSON null elements are kept as null entries, so [1, null, 3] parses to a three-element
          // list.
          item1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(item1);
        }
        instance.users = collection1;
      } else {
        // A non-array value such as null replaces the default empty list with null, which makes
        // isSelfEvent return false.
        instance.users = null;
      }
    }
  }

  @Override
  public void serialize(EventInfoUser object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("team", object.team_index);
    jsonGenerator.writeNumberField("user", object.user);
    List<Long> lslist1 = object.users;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (Long object1 : lslist1) {
        // Null entries are dropped on write, so the list [1, null, 3] is written as [1, 3].
        if (object1 != null) {
          jsonGenerator.writeNumber(object1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
