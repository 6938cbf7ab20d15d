/*
 * Converts SetFeedGroupRequest to and from JSON with LoganSquare's JsonMapper on top of Jackson
 * streaming. parse requires an object and feeds each field to parseField, which fills the four
 * Integer settings watchfeed, alertfeed, alertreply and star and ignores other keys. serialize
 * writes a setting only when it is non-null, so a request can change just some settings.
 */
package com.peltavex.teamup.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SetFeedGroupRequest$$JsonObjectMapper extends JsonMapper<SetFeedGroupRequest> {
  @Override
  public SetFeedGroupRequest parse(JsonParser jsonParser) throws IOException {
    SetFeedGroupRequest instance = new SetFeedGroupRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key with an object or array value, the whole subtree is skipped so the loop
      // resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SetFeedGroupRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("alertfeed".equals(fieldName)) {
      // JSON null leaves the field null. Other tokens are coerced by getValueAsInt, so the string
      // "1" gives 1.
      instance.alertfeed = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("alertreply".equals(fieldName)) {
      instance.alertreply = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("star".equals(fieldName)) {
      instance.star = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("watchfeed".equals(fieldName)) {
      instance.watchfeed = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    }
  }

  @Override
  public void serialize(SetFeedGroupRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false appends these fields to an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.alertfeed != null) {
      jsonGenerator.writeNumberField("alertfeed", object.alertfeed);
    }
    if (object.alertreply != null) {
      jsonGenerator.writeNumberField("alertreply", object.alertreply);
    }
    if (object.star != null) {
      jsonGenerator.writeNumberField("star", object.star);
    }
    if (object.watchfeed != null) {
      jsonGenerator.writeNumberField("watchfeed", object.watchfeed);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
