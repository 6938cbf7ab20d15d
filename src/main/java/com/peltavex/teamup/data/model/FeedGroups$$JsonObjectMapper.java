/*
 * Converts FeedGroups to and from JSON. The "feedgroups" array of objects is read and written one
 * element at a time by the FeedGroupInfo mapper, taken once from LoganSquare. parse and serialize
 * handle only the enclosing object.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FeedGroups$$JsonObjectMapper extends JsonMapper<FeedGroups> {
  private static final JsonMapper<FeedGroupInfo> FEEDGROUPINFO_MAPPER = LoganSquare.mapperFor(FeedGroupInfo.class);

  @Override
  public FeedGroups parse(JsonParser jsonParser) throws IOException {
    FeedGroups instance = new FeedGroups();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A JSON null comes back as no FeedGroups rather than an empty one.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop aligned on field names when an unrelated field holds an object or array.
      // For example, {"x":{"y":1},"feedgroups":[]} skips x's object before reading "feedgroups".
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FeedGroups instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("feedgroups".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FeedGroupInfo> collection1 = new ArrayList<FeedGroupInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Non-object elements become null entries.
          collection1.add(FEEDGROUPINFO_MAPPER.parse(jsonParser));
        }
        instance.feedgroups = collection1;
      } else {
        // A value like "feedgroups": null sets the list to null, not to an empty list.
        instance.feedgroups = null;
      }
    }
  }

  @Override
  public void serialize(FeedGroups object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<FeedGroupInfo> lslocalfeedgroups = object.feedgroups;
    if (lslocalfeedgroups != null) {
      jsonGenerator.writeFieldName("feedgroups");
      jsonGenerator.writeStartArray();
      for (FeedGroupInfo element1 : lslocalfeedgroups) {
        // Passing true makes the element mapper write each group's own braces.
        if (element1 != null) {
          FEEDGROUPINFO_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
