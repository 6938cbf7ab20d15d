/*
 * Reads and writes a BookmarkResponse as {"bookmark": n} with LoganSquare over a Jackson streaming
 * parser. parse checks for the object start, then passes each field to parseField. serialize
 * writes the single field back and leaves it out when null.
 */
package com.peltavex.teamup.api.retrofit.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookmarkResponse$$JsonObjectMapper extends JsonMapper<BookmarkResponse> {

  @Override
  public BookmarkResponse parse(JsonParser jsonParser) throws IOException {
    BookmarkResponse instance = new BookmarkResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // by an outer mapper is used as it is.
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
  public void parseField(BookmarkResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookmark".equals(fieldName)) {
      // A JSON null leaves bookmark null rather than 0, and 0 means no longer bookmarked:
      // {"bookmark":null} gives null, {"bookmark":0} gives 0.
      instance.bookmark = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(BookmarkResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.bookmark != null) {
      jsonGenerator.writeNumberField("bookmark", object.bookmark);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
