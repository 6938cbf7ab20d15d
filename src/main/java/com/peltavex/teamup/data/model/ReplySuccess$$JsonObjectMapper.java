/*
 * Reads and writes a ReplySuccess as a JSON object with one numeric field, reply. parse steps onto
 * the opening brace, reads each field and skips every key but reply; anything that is not an
 * object gives null instead of an instance.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ReplySuccess$$JsonObjectMapper extends JsonMapper<ReplySuccess> {

  @Override
  public ReplySuccess parse(JsonParser jsonParser) throws IOException {
    ReplySuccess instance = new ReplySuccess();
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
      // An object or array under another key is skipped whole, so the loop resumes at the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ReplySuccess instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("reply".equals(fieldName)) {
      // A null or non-numeric value stores 0.
      instance.reply = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(ReplySuccess object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, so a missing reply comes out as 0.
    jsonGenerator.writeNumberField("reply", object.reply);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
