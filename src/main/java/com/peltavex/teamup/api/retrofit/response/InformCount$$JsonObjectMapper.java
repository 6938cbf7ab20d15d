/*
 * Maps InformCount to and from {"cnt": n}: parse walks the object's fields through parseField, and
 * serialize writes cnt back.
 */
package com.peltavex.teamup.api.retrofit.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InformCount$$JsonObjectMapper extends JsonMapper<InformCount> {

  @Override
  public InformCount parse(JsonParser jsonParser) throws IOException {
    InformCount instance = new InformCount();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any top-level value other than an object, such as a JSON null or an array, is skipped whole
    // and yields null instead of an InformCount.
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
  public void parseField(InformCount instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cnt".equals(fieldName)) {
      // cnt is a primitive int, so a missing key leaves it 0 and getValueAsInt gives 0 for a JSON
      // null; {"cnt":5} gives 5.
      instance.cnt = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(InformCount object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("cnt", object.cnt);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
