/*
 * Converts Files objects to and from JSON with the Jackson streaming API, and hands each array
 * element to the FileInfo mapper. parse walks the object's keys and passes each value to
 * parseField, which fills count from "cnt" and the list from "files"; other keys are skipped.
 * serialize writes the same two keys back.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Files$$JsonObjectMapper extends JsonMapper<Files> {
  /**
   * Looked up once when the class loads and reused for every element in both directions.
   */
  private static final JsonMapper<FileInfo> FILE_INFO_MAPPER = LoganSquare.mapperFor(FileInfo.class);

  @Override
  public Files parse(JsonParser jsonParser) throws IOException {
    Files instance = new Files();
    // A fresh parser has read no token yet, so it steps once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty Files.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps past a nested object or array that parseField left unread under an unknown key, so
      // the loop's next token is a field name; for scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Files instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cnt".equals(fieldName)) {
      instance.count = jsonParser.getValueAsInt();
    }
    else if ("files".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FileInfo> parsedList = new ArrayList<FileInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object comes back null from the FileInfo mapper and is still
          // added.
          FileInfo item = FILE_INFO_MAPPER.parse(jsonParser);
          parsedList.add(item);
        }
        instance.files = parsedList;
      } else {
        // A JSON null here replaces the default empty list with null.
        instance.files = null;
      }
    }
  }

  @Override
  public void serialize(Files object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("cnt", object.count);
    List<FileInfo> lists = object.getFiles();
    if (lists != null) {
      jsonGenerator.writeFieldName("files");
      jsonGenerator.writeStartArray();
      for (FileInfo file : lists) {
        // Null entries are dropped on write, so a list [a, null] comes back as [a].
        if (file != null) {
          FILE_INFO_MAPPER.serialize(file, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
