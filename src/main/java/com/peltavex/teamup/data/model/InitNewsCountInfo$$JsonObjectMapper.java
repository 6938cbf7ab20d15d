/*
 * Reads and writes InitNewsCountInfo as a flat JSON object of seven integer counters. parse first
 * checks that the input is an object. For each key it then steps to the value and lets parseField
 * route it to the matching setter. A missing key leaves its counter at zero. serialize always
 * writes all seven keys in a fixed order.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InitNewsCountInfo$$JsonObjectMapper extends JsonMapper<InitNewsCountInfo> {

  @Override
  public InitNewsCountInfo parse(JsonParser jsonParser) throws IOException {
    InitNewsCountInfo instance = new InitNewsCountInfo();
    // A fresh parser has no current token, so it advances once before checking for the opening
    // brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and gives null, not a zeroed instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value under an unknown key so the loop stays aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(InitNewsCountInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("chat".equals(fieldName)) {
      // getValueAsInt coerces the value: a numeric string "5" gives 5, while a non-numeric string
      // or a JSON null gives 0.
      instance.setChat(jsonParser.getValueAsInt());
    }
    else if ("informfeed".equals(fieldName)) {
      instance.setInformfeed(jsonParser.getValueAsInt());
    }
    else if ("newsgroup".equals(fieldName)) {
      instance.setNewsgroup(jsonParser.getValueAsInt());
    }
    else if ("note".equals(fieldName)) {
      instance.setNote(jsonParser.getValueAsInt());
    }
    else if ("schedule".equals(fieldName)) {
      instance.setSchedule(jsonParser.getValueAsInt());
    }
    else if ("todo".equals(fieldName)) {
      instance.setTodo(jsonParser.getValueAsInt());
    }
    else if ("vote".equals(fieldName)) {
      instance.setVote(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(InitNewsCountInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Zero counters are still written, so the output always has all seven keys.
    jsonGenerator.writeNumberField("chat", object.getChat());
    jsonGenerator.writeNumberField("informfeed", object.getInformfeed());
    jsonGenerator.writeNumberField("newsgroup", object.getNewsgroup());
    jsonGenerator.writeNumberField("note", object.getNote());
    jsonGenerator.writeNumberField("schedule", object.getSchedule());
    jsonGenerator.writeNumberField("todo", object.getTodo());
    jsonGenerator.writeNumberField("vote", object.getVote());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
