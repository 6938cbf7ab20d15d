/*
 * Reads and writes a TeamUserCount as a JSON object with the numeric fields approvalCount and
 * blockCount. parse fills these two through parseField and skips every other key; serialize always
 * writes both.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TeamUserCount$$JsonObjectMapper extends JsonMapper<TeamUserCount> {
  @Override
  public TeamUserCount parse(JsonParser jsonParser) throws IOException {
    TeamUserCount instance = new TeamUserCount();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A null or array at the top yields null, so callers must allow for a missing instance.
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
  public void parseField(TeamUserCount instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("approvalCount".equals(fieldName)) {
      // getValueAsLong gives 0 for null or text that is not a number and drops a fraction, so 3.9
      // becomes 3.
      instance.approvalCount = jsonParser.getValueAsLong();
    } else if ("blockCount".equals(fieldName)) {
      // A missing key leaves the field at 0, the same as a JSON null.
      instance.blockCount = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(TeamUserCount object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both counts are written even when 0.
    jsonGenerator.writeNumberField("approvalCount", object.approvalCount);
    jsonGenerator.writeNumberField("blockCount", object.blockCount);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
