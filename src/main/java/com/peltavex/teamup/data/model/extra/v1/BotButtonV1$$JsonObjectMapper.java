/*
 * Converts BotButtonV1 to and from JSON, mapping text, type and url to nullable strings. serialize
 * writes only the non-null ones, in the order text, type, url.
 */
package com.peltavex.teamup.data.model.extra.v1;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BotButtonV1$$JsonObjectMapper extends JsonMapper<BotButtonV1> {
  @Override
  public BotButtonV1 parse(JsonParser jsonParser) throws IOException {
    BotButtonV1 instance = new BotButtonV1();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Any non-object entry gives null rather than a button.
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
  public void parseField(BotButtonV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("text".equals(fieldName)) {
      // A JSON null stays null, so isValidButton treats it as empty; a numeric value is kept as
      // its text.
      instance.text = jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
    else if ("url".equals(fieldName)) {
      // {"type":"url","text":"Open"} leaves url null, which makes isValidButton reject the button.
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(BotButtonV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Omitting null fields keeps a parse-and-write round trip from adding keys the input lacked.
    if (object.text != null) {
      jsonGenerator.writeStringField("text", object.text);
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
