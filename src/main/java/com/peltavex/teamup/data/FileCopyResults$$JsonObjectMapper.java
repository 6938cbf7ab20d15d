/*
 * Converts FileCopyResults to and from JSON with Jackson's streaming API. parse walks the object's
 * fields and passes each one to parseField, which fills the "files" list through the
 * FileCopyResult mapper looked up once from LoganSquare. serialize writes the list back.
 */
package com.peltavex.teamup.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.peltavex.teamup.data.model.FileCopyResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FileCopyResults$$JsonObjectMapper extends JsonMapper<FileCopyResults> {
  private static final JsonMapper<FileCopyResult> FILE_COPY_RESULT_MAPPER = LoganSquare.mapperFor(FileCopyResult.class);

  @Override
  public FileCopyResults parse(JsonParser jsonParser) throws IOException {
    FileCopyResults instance = new FileCopyResults();
    // A fresh parser has no current token yet, so it is first moved onto the opening brace.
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
      // Skips any nested object or array that parseField left unread, such as one held by an
      // unknown field. After the consumed "files" array it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FileCopyResults instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("files".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FileCopyResult> collection = new ArrayList<FileCopyResult>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object parses to null and is still added.
          collection.add(FILE_COPY_RESULT_MAPPER.parse(jsonParser));
        }
        instance.files = collection;
      } else {
        // A non-array value such as null replaces the empty starting list with null. An absent key
        // keeps that list.
        instance.files = null;
      }
    }
  }

  @Override
  public void serialize(FileCopyResults object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<FileCopyResult> filesList = object.files;
    if (filesList != null) {
      jsonGenerator.writeFieldName("files");
      jsonGenerator.writeStartArray();
      for (FileCopyResult element : filesList) {
        // Null entries are dropped, so [obj, null] is written back with one element.
        if (element != null) {
          FILE_COPY_RESULT_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
