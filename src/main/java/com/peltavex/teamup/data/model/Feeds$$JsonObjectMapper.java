/*
 * Reads and writes a page of feeds. The "feeds" array of objects is mapped element by element
 * through the FeedInfo mapper fetched once from LoganSquare. parse, parseField and serialize split
 * the work between the enclosing object and the array.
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

public final class Feeds$$JsonObjectMapper extends JsonMapper<Feeds> {
  private static final JsonMapper<FeedInfo> FEEDINFO_MAPPER = LoganSquare.mapperFor(FeedInfo.class);

  @Override
  public Feeds parse(JsonParser jsonParser) throws IOException {
    Feeds instance = new Feeds();
    // Advances only when no token has been read yet, so a parser already on the opening brace is
    // not moved past it.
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
  public void parseField(Feeds instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("feeds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FeedInfo> collection1 = new ArrayList<FeedInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element such as a number parses to null and stays in the list at its
          // position.
          collection1.add(FEEDINFO_MAPPER.parse(jsonParser));
        }
        instance.feeds = collection1;
      } else {
        // Non-array values, JSON null among them, set the field to null.
        instance.feeds = null;
      }
    }
  }

  @Override
  public void serialize(Feeds object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<FeedInfo> lslocalfeeds = object.feeds;
    if (lslocalfeeds != null) {
      jsonGenerator.writeFieldName("feeds");
      jsonGenerator.writeStartArray();
      for (FeedInfo element1 : lslocalfeeds) {
        // Null feeds are skipped, so the written array can be shorter than the list.
        if (element1 != null) {
          FEEDINFO_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
