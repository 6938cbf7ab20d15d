/*
 * Reads and writes a Count as a JSON object with one "count" number, using Jackson's streaming
 * parser. parse dispatches each field name to parseField and skips whatever that leaves unread.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Count$$JsonObjectMapper extends JsonMapper<Count> {
  @Override
  public Count parse(JsonParser jsonParser) throws IOException {
    Count instance = new Count();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Anything other than an object, including a JSON null, gives null instead of a Count.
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
  public void parseField(Count instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // A value that cannot be read as an int, such as null or "abc", gives 0, the same as a
      // missing key.
      instance.count = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Count object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("count", object.count);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
