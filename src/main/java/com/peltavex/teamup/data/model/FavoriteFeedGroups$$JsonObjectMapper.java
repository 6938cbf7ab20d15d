/*
 * Converts FavoriteFeedGroups to and from a JSON object whose "feedgroups" array holds numeric
 * indices. parse feeds each field to parseField, which builds a List<Long>. serialize writes the
 * list back, skipping empty slots.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FavoriteFeedGroups$$JsonObjectMapper extends JsonMapper<FavoriteFeedGroups> {

  @Override
  public FavoriteFeedGroups parse(JsonParser jsonParser) throws IOException {
    FavoriteFeedGroups instance = new FavoriteFeedGroups();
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
      // Skips an unread nested value of an unrelated field. A number or string needs no skipping.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FavoriteFeedGroups instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("feedgroups".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null becomes a null entry. Other values go through getValueAsLong, which gives
          // 0 for anything not convertible, so [3, null, "x"] reads as [3, null, 0].
          collection1.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong()));
        }
        instance.feedgroups = collection1;
      } else {
        // A non-array "feedgroups", such as a string, leaves the field null, just as a missing key
        // would.
        instance.feedgroups = null;
      }
    }
  }

  @Override
  public void serialize(FavoriteFeedGroups object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Long> lslocalfeedgroups = object.feedgroups;
    if (lslocalfeedgroups != null) {
      jsonGenerator.writeFieldName("feedgroups");
      jsonGenerator.writeStartArray();
      for (Long element1 : lslocalfeedgroups) {
        // Nulls are not written, so the list [3, null, 0] above goes out as [3, 0] and later
        // positions shift.
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
