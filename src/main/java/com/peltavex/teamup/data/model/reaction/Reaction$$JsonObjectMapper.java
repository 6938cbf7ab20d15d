/*
 * Maps a Reaction to and from JSON with a streaming Jackson parser and generator, under
 * LoganSquare's JsonMapper contract. parse confirms it is at an object, hands each key and its
 * value to parseField, then skips whatever parseField left unread. serialize writes count, emoji
 * and users back. Any other key is ignored on reading and never written.
 */
package com.peltavex.teamup.data.model.reaction;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Reaction$$JsonObjectMapper extends JsonMapper<Reaction> {
  @Override
  public Reaction parse(JsonParser jsonParser) throws IOException {
    Reaction instance = new Reaction();
    // A fresh parser has no current token yet. Advancing once lets parse work whether or not the
    // caller has already positioned the parser.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, a JSON null included, yields null. skipChildren steps over
    // an array value so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key whose value is a nested object or array, this moves past it. After a
      // scalar, or after a users array already read to its end, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Reaction instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      instance.count = jsonParser.getValueAsInt();
    }
    else if ("emoji".equals(fieldName)) {
      instance.emoji = jsonParser.getValueAsString(null);
    }
    else if ("users".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null keeps its slot as a null element, so [1,null,3] becomes a list of three
          // elements.
          collection.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong()));
        }
        instance.users = collection;
      } else {
        // A non-array value, such as null or a number, sets users to null instead of keeping the
        // empty default list.
        instance.users = null;
      }
    }
  }

  @Override
  public void serialize(Reaction object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // count is a primitive int, so it is always written, 0 included.
    jsonGenerator.writeNumberField("count", object.count);
    if (object.emoji != null) {
      jsonGenerator.writeStringField("emoji", object.emoji);
    }
    List<Long> usersList = object.users;
    if (usersList != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (Long element : usersList) {
        // Null elements are dropped here, so a list parsed from [1,null,3] is written back as
        // [1,3].
        if (element != null) {
          jsonGenerator.writeNumber(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
