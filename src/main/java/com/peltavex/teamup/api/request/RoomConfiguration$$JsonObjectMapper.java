/*
 * Converts a room configuration body to and from JSON with Jackson's streaming API. parse accepts
 * only a JSON object, else returns null. parseField fills alert, favorite, name and translation
 * from matching keys, and other keys are skipped. serialize writes just the non-null slots, in the
 * order alert, favorite, name, translation.
 */
package com.peltavex.teamup.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RoomConfiguration$$JsonObjectMapper extends JsonMapper<RoomConfiguration> {
  @Override
  public RoomConfiguration parse(JsonParser jsonParser) throws IOException {
    RoomConfiguration instance = new RoomConfiguration();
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
  public void parseField(RoomConfiguration instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("alert".equals(fieldName)) {
      // A JSON null leaves the slot null rather than 0, so it stays out of the body when written
      // again. Other values go through getValueAsInt, which gives 0 for what it can't convert.
      instance.alert = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    }
    else if ("favorite".equals(fieldName)) {
      instance.favorite = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    }
    else if ("name".equals(fieldName)) {
      // A JSON null, object or array leaves name null.
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("translation".equals(fieldName)) {
      instance.translation = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(RoomConfiguration object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // For example, RoomConfiguration(null, 1, null, 0) is written as {"alert":1,"translation":0};
    // an all-null object gives {}.
    if (object.alert != null) {
      jsonGenerator.writeNumberField("alert", object.alert);
    }
    if (object.favorite != null) {
      jsonGenerator.writeNumberField("favorite", object.favorite);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.translation != null) {
      jsonGenerator.writeNumberField("translation", object.translation);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
