/*
 * Reads and writes a Read as a JSON object holding the numbers user and created; any other key is
 * read past and dropped.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Read$$JsonObjectMapper extends JsonMapper<Read> {

  @Override
  public Read parse(JsonParser jsonParser) throws IOException {
    Read instance = new Read();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass moves onto a field name, then onto its value; the loop ends at the object's
    // closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Read instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("user".equals(fieldName)) {
      // A null, missing or non-numeric value leaves 0, since getValueAsLong falls back to 0.
      instance.user = jsonParser.getValueAsLong();
    }
    else if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(Read object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both fields are written even when they are 0, so the output always has both keys.
    jsonGenerator.writeNumberField("user", object.user);
    jsonGenerator.writeNumberField("created", object.created);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
