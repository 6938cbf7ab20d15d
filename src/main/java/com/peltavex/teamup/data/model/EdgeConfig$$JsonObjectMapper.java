/*
 * Converts EdgeConfig to and from a flat JSON object holding several maximum user counts, a room
 * placeholder string and a version. parse steps through the object's keys and delegates each one
 * to parseField, and serialize writes the same keys back. Most JSON keys use snake case and differ
 * from the Java field names they fill, so renaming a field does not change the JSON, but the key
 * strings here must match the payload.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EdgeConfig$$JsonObjectMapper extends JsonMapper<EdgeConfig> {
  @Override
  public EdgeConfig parse(JsonParser jsonParser) throws IOException {
    EdgeConfig instance = new EdgeConfig();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object produces null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after parseField discards nested objects or arrays found under keys that
    // parseField does not recognize.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EdgeConfig instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Jackson's getValueAsInt returns 0 for a value it cannot convert, for example
    // "feed_group_max_usercount": "abc" sets feedGroupMaxUserCount to 0.
    if ("feed_group_max_usercount".equals(fieldName)) {
      instance.feedGroupMaxUserCount = jsonParser.getValueAsInt();
    } else if ("note_max_usercount".equals(fieldName)) {
      instance.noteMaxUserCount = jsonParser.getValueAsInt();
    } else if ("room_placeholder".equals(fieldName)) {
      instance.roomPlaceholder = jsonParser.getValueAsString(null);
    } else if ("room_max_usercount".equals(fieldName)) {
      instance.room_max_usercount = jsonParser.getValueAsInt();
    } else if ("room_name_usercount".equals(fieldName)) {
      instance.room_name_usercount = jsonParser.getValueAsInt();
    } else if ("schedule_max_usercount".equals(fieldName)) {
      instance.scheduleMaxUserCount = jsonParser.getValueAsInt();
    } else if ("todo_max_usercount".equals(fieldName)) {
      instance.todoMaxUserCount = jsonParser.getValueAsInt();
    } else if ("version".equals(fieldName)) {
      instance.version = jsonParser.getValueAsString(null);
    }
  }

  /**
   * When writeStartAndEnd is false, only the fields are written, into an object the caller has
   * already opened.
   */
  @Override
  public void serialize(EdgeConfig object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The int fields are always written, but a null string is omitted. A missing key and a null
    // string both parse back as null.
    jsonGenerator.writeNumberField("feed_group_max_usercount", object.feedGroupMaxUserCount);
    jsonGenerator.writeNumberField("note_max_usercount", object.noteMaxUserCount);
    if (object.roomPlaceholder != null) {
      jsonGenerator.writeStringField("room_placeholder", object.roomPlaceholder);
    }
    jsonGenerator.writeNumberField("room_max_usercount", object.room_max_usercount);
    jsonGenerator.writeNumberField("room_name_usercount", object.room_name_usercount);
    jsonGenerator.writeNumberField("schedule_max_usercount", object.scheduleMaxUserCount);
    jsonGenerator.writeNumberField("todo_max_usercount", object.todoMaxUserCount);
    if (object.version != null) {
      jsonGenerator.writeStringField("version", object.version);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
