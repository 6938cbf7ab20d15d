/*
 * Reads and writes a ServerInfo as a JSON object with the single string field checkMessage. parse
 * skips every other key; serialize writes the field only when it is not null.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ServerInfo$$JsonObjectMapper extends JsonMapper<ServerInfo> {
  @Override
  public ServerInfo parse(JsonParser jsonParser) throws IOException {
    ServerInfo instance = new ServerInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a bare string or null, yields null rather than an instance.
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
  public void parseField(ServerInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("checkMessage".equals(fieldName)) {
      // A JSON null stores null here, replacing the value the field starts with, while a missing
      // key leaves that starting value; a number is stored as its text.
      instance.checkMessage = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ServerInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null message is left out, so reading the output back gives the field's starting value
    // rather than null.
    if (object.checkMessage != null) {
      jsonGenerator.writeStringField("checkMessage", object.checkMessage);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
