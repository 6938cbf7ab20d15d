/*
 * Converts CopyCloudFileRequest to and from JSON using Jackson's streaming parser and generator,
 * following LoganSquare's JsonMapper contract. parse walks the top-level object token by token,
 * hands each value to parseField, and then skips whatever that field left unread. serialize writes
 * the three lists in a fixed order: feeds, ids, msgs. Nested feed entries go to a FeedFile mapper
 * that all calls share. A null list is left out of the output entirely, and on input any non-array
 * value for a list key sets that list to null.
 */
package com.peltavex.teamup.api.retrofit.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CopyCloudFileRequest$$JsonObjectMapper extends JsonMapper<CopyCloudFileRequest> {
  /**
   * Looked up once from LoganSquare's registry when the class loads, so every parse and serialize
   * call reuses the same nested mapper.
   */
  private static final JsonMapper<CopyCloudFileRequest.FeedFile> CG_TEAMUP_API_RETROFIT_REQUEST_COPYCLOUDFILEREQUEST_FEEDFILE__JSONOBJECTMAPPER = LoganSquare.mapperFor(CopyCloudFileRequest.FeedFile.class);

  public CopyCloudFileRequest parse(JsonParser jsonParser) throws IOException {
    CopyCloudFileRequest instance = new CopyCloudFileRequest();
    // A fresh parser has no current token, so it advances once. A parser already positioned by an
    // enclosing mapper is left where it is, which lets the same method work at top level and
    // mid-stream.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or a number, yields null. skipChildren
    // consumes an array here so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME and advances to its value before dispatching. The
    // skipChildren call after parseField does nothing on scalars or on the END_ARRAY that
    // parseField leaves, but it skips past object or array values under unknown keys.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Names must match exactly. Any other key falls through with no effect, and parse then skips its
   * value.
   */
  public void parseField(CopyCloudFileRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("feeds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<CopyCloudFileRequest.FeedFile> collection1 = new java.util.ArrayList<CopyCloudFileRequest.FeedFile>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element comes back as null from the nested mapper and is still added, so
          // ["x"] gives a one-element list that holds null.
          CopyCloudFileRequest.FeedFile simple1 = CG_TEAMUP_API_RETROFIT_REQUEST_COPYCLOUDFILEREQUEST_FEEDFILE__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(simple1);
        }
        instance.feeds = collection1;
      } else {
        instance.feeds = null;
      }
    } else if ("ids".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> collection1 = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element is stored as a null entry, not dropped.
          String simple1 = jsonParser.getValueAsString(null);
          collection1.add(simple1);
        }
        instance.ids = collection1;
      } else {
        instance.ids = null;
      }
    } else if ("msgs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Long> collection1 = new java.util.ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long simple1;

          // This check keeps a JSON null as a null entry, where getValueAsLong alone would turn it
          // into 0.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            simple1 = null;
          } else {
            simple1 = jsonParser.getValueAsLong();
          }

          collection1.add(simple1);
        }
        instance.msgs = collection1;
      } else {
        instance.msgs = null;
      }
    }
  }

  /**
   * When writeStartAndEnd is false, no braces are written, so a caller that has already opened an
   * object can append these fields to it.
   */
  public void serialize(CopyCloudFileRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    java.util.List<CopyCloudFileRequest.FeedFile> lslist2 = object.feeds;
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("feeds");
      jsonGenerator.writeStartArray();

      for (CopyCloudFileRequest.FeedFile lslistitem2 : lslist2) {
        // Null elements are dropped, so [a, null, b] is written as two entries and reads back as a
        // shorter list.
        if (lslistitem2 != null) {
          CG_TEAMUP_API_RETROFIT_REQUEST_COPYCLOUDFILEREQUEST_FEEDFILE__JSONOBJECTMAPPER.serialize(lslistitem2, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    java.util.List<String> lslist = object.ids;
    if (lslist != null) {
      jsonGenerator.writeFieldName("ids");
      jsonGenerator.writeStartArray();

      for (String lslistitem : lslist) {
        if (lslistitem != null) {
          jsonGenerator.writeString(lslistitem);
        }
      }

      jsonGenerator.writeEndArray();
    }

    java.util.List<Long> lslist1 = object.msgs;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("msgs");
      jsonGenerator.writeStartArray();

      for (Long lslistitem1 : lslist1) {
        if (lslistitem1 != null) {
          jsonGenerator.writeNumber(lslistitem1.longValue());
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
