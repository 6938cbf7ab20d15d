/*
 * Reads and writes a Notis as a JSON object whose only handled key, news, holds an array of
 * NewsInfo objects. parse walks the fields and passes each to parseField, which builds the list
 * one element at a time through the NewsInfo mapper; serialize writes the list back through the
 * same mapper, and other keys are skipped.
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

public final class Notis$$JsonObjectMapper extends JsonMapper<Notis> {
  /**
   * Looked up once when this class loads and shared by every call.
   */
  private static final JsonMapper<NewsInfo> NEWSINFO_MAPPER = LoganSquare.mapperFor(NewsInfo.class);

  @Override
  public Notis parse(JsonParser jsonParser) throws IOException {
    Notis instance = new Notis();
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
  public void parseField(Notis instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("news".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsInfo> collection1 = new ArrayList<NewsInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper returns null for an element that is not an object, such as a JSON
          // null, and that null is kept in the list.
          collection1.add(NEWSINFO_MAPPER.parse(jsonParser));
        }
        instance.news = collection1;
      } else {
        // A value that is not an array, such as null, clears the field, while an empty array gives
        // an empty list rather than null.
        instance.news = null;
      }
    }
  }

  @Override
  public void serialize(Notis object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<NewsInfo> lslocalnews = object.news;
    if (lslocalnews != null) {
      jsonGenerator.writeFieldName("news");
      jsonGenerator.writeStartArray();
      for (NewsInfo element1 : lslocalnews) {
        // Null elements are dropped, so a list read from [null] is written back as [].
        if (element1 != null) {
          NEWSINFO_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
