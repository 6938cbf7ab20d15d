/*
 * Converts BotButtonV2 to and from JSON with Jackson's streaming API, mapping button_text, id,
 * response_text, type and url to nullable strings. parse accepts only an object and reads past
 * unknown fields. serialize writes each non-null field under its JSON name.
 */
package com.peltavex.teamup.data.model.extra.v2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BotButtonV2$$JsonObjectMapper extends JsonMapper<BotButtonV2> {
  @Override
  public BotButtonV2 parse(JsonParser jsonParser) throws IOException {
    BotButtonV2 instance = new BotButtonV2();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value, such as a null inside a buttons array, gives null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array of an unread field so the next token is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BotButtonV2 instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("button_text".equals(fieldName)) {
      instance.buttonText = jsonParser.getValueAsString(null);
    }
    else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsString(null);
    }
    else if ("response_text".equals(fieldName)) {
      // Stays null when absent or JSON null. isValidButton rejects a text button only in that
      // case, so "response_text":"" still passes.
      instance.responseText = jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
    else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(BotButtonV2 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.buttonText != null) {
      jsonGenerator.writeStringField("button_text", object.buttonText);
    }
    if (object.id != null) {
      jsonGenerator.writeStringField("id", object.id);
    }
    // Null is omitted but an empty string is written, so the difference between null and empty
    // survives storage.
    if (object.responseText != null) {
      jsonGenerator.writeStringField("response_text", object.responseText);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
