/*
 * Serializes UpdateUserProfile to JSON with snake_case keys such as profile_image_base64 and
 * user_status_index, and parses the same keys back. Every field is an object type and is written
 * only when non-null, so the output is a partial update holding just the fields a caller set.
 * parse positions on START_OBJECT, dispatches each field to parseField, skips leftover nested
 * content, and returns null for input that is not an object.
 */
package com.peltavex.teamup.api.retrofit.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateUserProfile$$JsonObjectMapper extends JsonMapper<UpdateUserProfile> {
  public UpdateUserProfile parse(JsonParser jsonParser) throws IOException {
    UpdateUserProfile instance = new UpdateUserProfile();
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

  public void parseField(UpdateUserProfile instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("profile_image_base64".equals(fieldName)) {
      // The key profile_image_base64 fills the field base64.
      instance.base64 = jsonParser.getValueAsString(null);
    } else if ("birthday".equals(fieldName)) {
      instance.birthday = jsonParser.getValueAsString(null);
    } else if ("etc".equals(fieldName)) {
      instance.etc = jsonParser.getValueAsString(null);
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString(null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString(null);
    } else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    } else if ("user_status_index".equals(fieldName)) {
      Integer simple;

      // JSON null stays null. Otherwise getValueAsInt coerces the value, so the text "3" becomes 3
      // and non-numeric text becomes 0.
      if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
        simple = null;
      } else {
        simple = jsonParser.getValueAsInt();
      }

      instance.userStatusIndex = simple;
    } else if ("visible_email".equals(fieldName)) {
      Boolean simple;

      if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
        simple = null;
      } else {
        // getValueAsBoolean coerces the value: a number 1 reads as true and 0 as false.
        simple = jsonParser.getValueAsBoolean();
      }

      instance.visibleEmail = simple;
    } else if ("visible_mobile".equals(fieldName)) {
      Boolean simple;

      if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
        simple = null;
      } else {
        simple = jsonParser.getValueAsBoolean();
      }

      instance.visibleMobile = simple;
    }
  }

  /**
   * Fields are written in a fixed order, not in the class's declaration order.
   */
  public void serialize(UpdateUserProfile object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out rather than written as JSON null, so there is no way to send an
    // explicit null for any field.
    if (object.base64 != null) {
      jsonGenerator.writeStringField("profile_image_base64", object.base64);
    }

    if (object.birthday != null) {
      jsonGenerator.writeStringField("birthday", object.birthday);
    }

    if (object.etc != null) {
      jsonGenerator.writeStringField("etc", object.etc);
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

    if (object.userStatusIndex != null) {
      jsonGenerator.writeNumberField("user_status_index", object.userStatusIndex.intValue());
    }

    if (object.visibleEmail != null) {
      // The Boolean is unboxed for writeBooleanField; the null check above keeps that from
      // throwing.
      jsonGenerator.writeBooleanField("visible_email", object.visibleEmail);
    }

    if (object.visibleMobile != null) {
      jsonGenerator.writeBooleanField("visible_mobile", object.visibleMobile);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
