/*
 * Reads and writes a TagUserInfo as a JSON object with user, name, profile, user_position,
 * department_name and joined. parse steps through the object's fields and parseField stores the
 * six known keys, while the loop skips any other key together with its nested value. serialize
 * always writes the two numbers but writes each string only when it is not null.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TagUserInfo$$JsonObjectMapper extends JsonMapper<TagUserInfo> {

  @Override
  public TagUserInfo parse(JsonParser jsonParser) throws IOException {
    TagUserInfo instance = new TagUserInfo();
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
  public void parseField(TagUserInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("user".equals(fieldName)) {
      // A null or non-numeric user gives 0.
      instance.user = jsonParser.getValueAsLong();
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("profile".equals(fieldName)) {
      instance.profile = jsonParser.getValueAsString(null);
    }
    else if ("user_position".equals(fieldName)) {
      // getValueAsString stores a number as its text, so "user_position": 3 becomes "3", while
      // null or an object stores null.
      instance.user_position = jsonParser.getValueAsString(null);
    }
    else if ("department_name".equals(fieldName)) {
      instance.department_name = jsonParser.getValueAsString(null);
    }
    else if ("joined".equals(fieldName)) {
      // getValueAsInt maps true to 1 and false, null or text that is not a number to 0, and a
      // missing key also leaves 0; departmentAndMember shows only 1 as a member.
      instance.joined = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(TagUserInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written unconditionally, so an unset user appears as 0.
    jsonGenerator.writeNumberField("user", object.user);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.profile != null) {
      jsonGenerator.writeStringField("profile", object.profile);
    }
    if (object.user_position != null) {
      jsonGenerator.writeStringField("user_position", object.user_position);
    }
    if (object.department_name != null) {
      jsonGenerator.writeStringField("department_name", object.department_name);
    }
    // joined is written even when 0, so the output always holds it.
    jsonGenerator.writeNumberField("joined", object.joined);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
