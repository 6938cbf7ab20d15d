/*
 * Maps EventConfig's two long-poll timing ints to and from a JSON object with Jackson's streaming
 * parser. parse sends every field to parseField, which recognises only "lp_idle_time" and
 * "lp_wait_timeout".
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EventConfig$$JsonObjectMapper extends JsonMapper<EventConfig> {
  @Override
  public EventConfig parse(JsonParser jsonParser) throws IOException {
    EventConfig instance = new EventConfig();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value, such as a top-level array, is skipped whole and yields null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown fields with nested values are skipped here, so the loop resumes at the next field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventConfig instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("lp_idle_time".equals(fieldName)) {
      // Missing or unreadable values stay 0, so a caller cannot tell an absent setting from an
      // explicit 0.
      instance.lp_idle_time = jsonParser.getValueAsInt();
    } else if ("lp_wait_timeout".equals(fieldName)) {
      instance.lp_wait_timeout = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(EventConfig object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both numbers are always written, defaults included.
    jsonGenerator.writeNumberField("lp_idle_time", object.lp_idle_time);
    jsonGenerator.writeNumberField("lp_wait_timeout", object.lp_wait_timeout);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
