/*
 * Maps PostMessageResponse, the index of the new message, to and from {"msg": n}: parse walks the
 * object's fields through parseField, and serialize writes msg back.
 */
package com.peltavex.teamup.api.retrofit.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PostMessageResponse$$JsonObjectMapper extends JsonMapper<PostMessageResponse> {
  @Override
  public PostMessageResponse parse(JsonParser jsonParser) throws IOException {
    PostMessageResponse instance = new PostMessageResponse();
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
      // Skips the contents of any value parseField left unread, such as an unknown key holding an
      // object or array, so the next nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PostMessageResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("msg".equals(fieldName)) {
      // msg is a primitive long, so a missing key or a JSON null leaves the index at 0.
      instance.msg = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(PostMessageResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("msg", object.msg);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
