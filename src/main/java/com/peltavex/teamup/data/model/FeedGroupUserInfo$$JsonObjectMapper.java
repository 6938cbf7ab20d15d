/*
 * Maps FeedGroupUserInfo to and from a JSON object, with "user" as a long and "membertype" as an
 * int. parse hands each field to parseField, and serialize always writes both.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FeedGroupUserInfo$$JsonObjectMapper extends JsonMapper<FeedGroupUserInfo> {

  @Override
  public FeedGroupUserInfo parse(JsonParser jsonParser) throws IOException {
    FeedGroupUserInfo instance = new FeedGroupUserInfo();
    // Parsing can begin on a parser that has not yet read a token, or on one already placed on the
    // object start by an enclosing mapper.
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
      // Leaves the parser after the current field's value, so the next nextToken lands on a name
      // or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FeedGroupUserInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("user".equals(fieldName)) {
      instance.user = jsonParser.getValueAsLong();
    }
    else if ("membertype".equals(fieldName)) {
      // A missing or non-numeric value leaves 0.
      instance.membertype = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(FeedGroupUserInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("user", object.user);
    jsonGenerator.writeNumberField("membertype", object.membertype);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
