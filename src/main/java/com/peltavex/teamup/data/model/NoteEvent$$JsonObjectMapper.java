/*
 * Maps NoteEvent to and from JSON with four numeric keys: note, team, type and user. parse checks
 * for an object, then routes each value to a setter through parseField. serialize reads through
 * the getters and always writes all four keys.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NoteEvent$$JsonObjectMapper extends JsonMapper<NoteEvent> {

  @Override
  public NoteEvent parse(JsonParser jsonParser) throws IOException {
    NoteEvent instance = new NoteEvent();
    // A fresh parser is advanced once to reach the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value under an unknown key so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NoteEvent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("note".equals(fieldName)) {
      instance.setNoteIndex(jsonParser.getValueAsLong());
    }
    else if ("team".equals(fieldName)) {
      instance.setTeamIndex(jsonParser.getValueAsLong());
    }
    else if ("type".equals(fieldName)) {
      // type is numeric here and read with getValueAsLong, so a non-numeric value becomes 0.
      instance.setType(jsonParser.getValueAsLong());
    }
    else if ("user".equals(fieldName)) {
      instance.setUserIndex(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(NoteEvent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Fields still at zero are written too; no key is ever omitted.
    jsonGenerator.writeNumberField("note", object.getNoteIndex());
    jsonGenerator.writeNumberField("team", object.getTeamIndex());
    jsonGenerator.writeNumberField("type", object.getType());
    jsonGenerator.writeNumberField("user", object.getUserIndex());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
