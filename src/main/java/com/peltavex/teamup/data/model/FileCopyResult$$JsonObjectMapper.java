/*
 * Maps FileCopyResult's "id" and "origin" strings to and from a JSON object with Jackson's
 * streaming parser. parse drives a loop over field names, and parseField stores the two it knows.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FileCopyResult$$JsonObjectMapper extends JsonMapper<FileCopyResult> {
  @Override
  public FileCopyResult parse(JsonParser jsonParser) throws IOException {
    FileCopyResult instance = new FileCopyResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Null rather than an empty result marks a value that was not an object.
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
  public void parseField(FileCopyResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsString returns null for a JSON null or a nested value, so id stays unset in
      // those cases.
      instance.id = jsonParser.getValueAsString(null);
    }
    else if ("origin".equals(fieldName)) {
      instance.origin = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(FileCopyResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out instead of written as JSON null, so parsing the output gives the
    // same nulls back.
    if (object.id != null) {
      jsonGenerator.writeStringField("id", object.id);
    }
    if (object.origin != null) {
      jsonGenerator.writeStringField("origin", object.origin);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
