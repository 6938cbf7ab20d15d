/*
 * Converts PostFeedGroupRequest to and from JSON through LoganSquare's JsonMapper, using Jackson's
 * streaming parser and generator. parse checks that the input is an object, then walks it one
 * field at a time and hands each value to parseField, which maps the JSON keys to the request's
 * fields and ignores any other key. serialize writes back only the fields that are non-null, so a
 * missing key and a null value both end up absent.
 */
package com.peltavex.teamup.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PostFeedGroupRequest$$JsonObjectMapper extends JsonMapper<PostFeedGroupRequest> {
  @Override
  public PostFeedGroupRequest parse(JsonParser jsonParser) throws IOException {
    PostFeedGroupRequest instance = new PostFeedGroupRequest();
    // A fresh parser has no current token yet, so it is advanced once before the type check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any input that is not an object, such as an array or a scalar, is skipped whole and yields
    // null rather than a partly filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips the nested object or array of an unknown key. After "users" the parser already
      // sits on END_ARRAY, and scalars are left as they are, so for those it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PostFeedGroupRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("invite".equals(fieldName)) {
      // A JSON null leaves the Integer null. Any other token goes through getValueAsInt, so the
      // string "2" becomes 2.
      instance._invite = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("coverimage".equals(fieldName)) {
      instance.coverImageBase64 = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("ispublic".equals(fieldName)) {
      instance.isPublic = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("users".equals(fieldName)) {
      // Any value for "users" that is not an array, JSON null included, sets userIndices to null
      // instead of an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection218 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long item218;
          // Null elements are kept as null entries, so [1,null,3] parses to a list of three items.
          item218 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsLong();
          collection218.add(item218);
        }
        instance.userIndices = collection218;
      } else {
        instance.userIndices = null;
      }
    }
  }

  @Override
  public void serialize(PostFeedGroupRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the fields are written into an object the caller has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object._invite != null) {
      jsonGenerator.writeNumberField("invite", object._invite);
    }
    if (object.coverImageBase64 != null) {
      jsonGenerator.writeStringField("coverimage", object.coverImageBase64);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.isPublic != null) {
      jsonGenerator.writeNumberField("ispublic", object.isPublic);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    List<Long> lkey = object.userIndices;
    if (lkey != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (Long item219 : lkey) {
        // Null items are dropped when writing, so the list [1,null,3] goes out as [1,3].
        if (item219 != null) {
          jsonGenerator.writeNumber(item219);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
