/*
 * Reads and writes a Like as a JSON object holding the numbers user and created. parse walks the
 * object's fields through parseField and skips any nested value it did not read; keys other than
 * these two are ignored.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Like$$JsonObjectMapper extends JsonMapper<Like> {

  @Override
  public Like parse(JsonParser jsonParser) throws IOException {
    Like instance = new Like();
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
  public void parseField(Like instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("user".equals(fieldName)) {
      // getValueAsLong gives 0 for a JSON null or a text that is not a number, and drops a
      // fraction, so "user": 12.7 is stored as 12.
      instance.user = jsonParser.getValueAsLong();
    }
    else if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(Like object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both numbers are always written, so a field missing from the input comes back out as 0.
    jsonGenerator.writeNumberField("user", object.user);
    jsonGenerator.writeNumberField("created", object.created);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
