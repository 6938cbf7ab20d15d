/*
 * Maps Likes to and from JSON with a count, a list of Like entries and a liked integer. parse
 * checks for an object, then routes each key through parseField. The key "users" fills the
 * likeList field, and each element is parsed by the Like mapper. serialize writes "cnt", then
 * "users" when the list is non-null, then "liked".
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

public final class Likes$$JsonObjectMapper extends JsonMapper<Likes> {
  /**
   * Fetched once and reused for every list element in parsing and writing.
   */
  private static final JsonMapper<Like> LIKE_MAPPER = LoganSquare.mapperFor(Like.class);

  @Override
  public Likes parse(JsonParser jsonParser) throws IOException {
    Likes instance = new Likes();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past an unread nested value under an unknown key so the next token is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Likes instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cnt".equals(fieldName)) {
      instance.cnt = jsonParser.getValueAsInt();
    }
    else if ("users".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Like> parsedList = new ArrayList<Like>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element parses to null and is still stored in the list.
          Like item = LIKE_MAPPER.parse(jsonParser);
          parsedList.add(item);
        }
        instance.likeList = parsedList;
      } else {
        // A "users" value that is not an array, such as JSON null, leaves likeList null.
        instance.likeList = null;
      }
    }
    else if ("liked".equals(fieldName)) {
      instance.liked = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Likes object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("cnt", object.cnt);
    List<Like> lists = object.likeList;
    // A null likeList omits the "users" key entirely instead of writing an empty array.
    if (lists != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (Like like : lists) {
        // Null entries are left out, so [a, null] is written as [a].
        if (like != null) {
          LIKE_MAPPER.serialize(like, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("liked", object.liked);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
