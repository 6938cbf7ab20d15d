/*
 * Reads and writes a TagUsers object whose only handled key, users, holds an array of TagUserInfo
 * objects. parseField builds the list by parsing each array element through the TagUserInfo
 * mapper, and serialize walks the list back through the same mapper. Other keys and their nested
 * values are skipped by the loop in parse.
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

public final class TagUsers$$JsonObjectMapper extends JsonMapper<TagUsers> {
  /**
   * Obtained once at class load and shared by every call.
   */
  private static final JsonMapper<TagUserInfo> TAGUSERINFO_MAPPER = LoganSquare.mapperFor(TagUserInfo.class);

  @Override
  public TagUsers parse(JsonParser jsonParser) throws IOException {
    TagUsers instance = new TagUsers();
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
  public void parseField(TagUsers instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("users".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TagUserInfo> collection1 = new ArrayList<TagUserInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper starts at the element's own token and returns null for one that is
          // not an object, and that null is still added.
          collection1.add(TAGUSERINFO_MAPPER.parse(jsonParser));
        }
        instance.users = collection1;
      } else {
        // A value that is not an array, such as null, clears the list; an empty array gives an
        // empty list, not null.
        instance.users = null;
      }
    }
  }

  @Override
  public void serialize(TagUsers object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<TagUserInfo> lslocalusers = object.users;
    if (lslocalusers != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (TagUserInfo element1 : lslocalusers) {
        // Null elements are not written, so [null, {...}] read in is written back with one
        // element.
        if (element1 != null) {
          TAGUSERINFO_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
