/*
 * Serializes UpdateUserTeamProfile to JSON and parses it back, using the keys
 * profile_image_base64, memo, message, mobile, phone and user_status_index. Each field is written
 * only when non-null, so the JSON holds just the values a caller set. parse returns null for
 * non-object input; otherwise it sends each field to parseField and skips nested content left
 * behind.
 */
package com.peltavex.teamup.api.retrofit.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateUserTeamProfile$$JsonObjectMapper extends JsonMapper<UpdateUserTeamProfile> {
  public UpdateUserTeamProfile parse(JsonParser jsonParser) throws IOException {
    UpdateUserTeamProfile instance = new UpdateUserTeamProfile();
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

  public void parseField(UpdateUserTeamProfile instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("profile_image_base64".equals(fieldName)) {
      // The key profile_image_base64 fills base64; the other string keys match their field names.
      instance.base64 = jsonParser.getValueAsString(null);
    } else if ("memo".equals(fieldName)) {
      instance.memo = jsonParser.getValueAsString(null);
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString(null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString(null);
    } else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    } else if ("user_status_index".equals(fieldName)) {
      Integer simple;

      // JSON null stays null. Otherwise getValueAsInt coerces the value, turning non-numeric text
      // into 0.
      if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
        simple = null;
      } else {
        simple = jsonParser.getValueAsInt();
      }

      instance.userStatusIndex = simple;
    }
  }

  public void serialize(UpdateUserTeamProfile object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out, not written as JSON null.
    if (object.base64 != null) {
      jsonGenerator.writeStringField("profile_image_base64", object.base64);
    }

    if (object.memo != null) {
      jsonGenerator.writeStringField("memo", object.memo);
    }

    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }

    if (object.mobile != null) {
      jsonGenerator.writeStringField("mobile", object.mobile);
    }

    if (object.phone != null) {
      jsonGenerator.writeStringField("phone", object.phone);
    }

    // Unboxed with intValue after the null check.
    if (object.userStatusIndex != null) {
      jsonGenerator.writeNumberField("user_status_index", object.userStatusIndex.intValue());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
