/*
 * Reads and writes a Folder as a JSON object with the string fields id, name and parent. parse
 * moves onto the object's opening brace, then walks its fields, handing each value to parseField
 * and skipping whatever that left unread. serialize leaves out every field that is null, so a
 * folder written and read back keeps null for each omitted field.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Folder$$JsonObjectMapper extends JsonMapper<Folder> {

  @Override
  public Folder parse(JsonParser jsonParser) throws IOException {
    Folder instance = new Folder();
    // A parser that has not been advanced yet has no current token, so one step is taken to reach
    // the first token of the value.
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
      // Skips a nested object or array under an unknown key; after a scalar value this does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Folder instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsString turns a number into its text, so "id": 42 is stored as "42", while a JSON
      // null or an object stores null.
      instance.id = jsonParser.getValueAsString(null);
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("parent".equals(fieldName)) {
      instance.parent = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Folder object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.id != null) {
      jsonGenerator.writeStringField("id", object.id);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.parent != null) {
      jsonGenerator.writeStringField("parent", object.parent);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
