/*
 * Reads and writes FeedGroupPin as JSON with Jackson's streaming parser. "feed" maps to feedIdx
 * and "content" to content, and parse routes every field to parseField.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FeedGroupPin$$JsonObjectMapper extends JsonMapper<FeedGroupPin> {

  @Override
  public FeedGroupPin parse(JsonParser jsonParser) throws IOException {
    FeedGroupPin instance = new FeedGroupPin();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value, such as a bare number, gives the caller no pin at all.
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
  public void parseField(FeedGroupPin instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("feed".equals(fieldName)) {
      // An absent or non-numeric "feed" leaves feedIdx at 0.
      instance.feedIdx = jsonParser.getValueAsLong();
    }
    else if ("content".equals(fieldName)) {
      // A JSON null or a nested object gives null content.
      instance.content = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(FeedGroupPin object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // feedIdx is always written. A null content is left out entirely rather than written as null.
    jsonGenerator.writeNumberField("feed", object.feedIdx);
    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
