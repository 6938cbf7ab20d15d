/*
 * Reads and writes a Room as a JSON object with the single numeric field room. parse returns null
 * when the value is not an object, and otherwise fills room through parseField while other keys
 * are skipped.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Room$$JsonObjectMapper extends JsonMapper<Room> {
  @Override
  public Room parse(JsonParser jsonParser) throws IOException {
    Room instance = new Room();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level null or array is skipped whole, and the caller gets null.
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
  public void parseField(Room instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("room".equals(fieldName)) {
      // getValueAsLong stores 0 for null or text that is not a number.
      instance.room = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(Room object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when 0.
    jsonGenerator.writeNumberField("room", object.room);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
