/*
 * Maps CopyCloudFileRequest.FeedFile to and from JSON, using the keys feed, ids and reply for
 * feedIndex, fileIds and replyIndex. The outer request mapper calls parse once per array element,
 * so parse must end on the element's END_OBJECT for the outer loop to continue. Both index fields
 * are primitives and are always written; the id list is written only when non-null.
 */
package com.peltavex.teamup.api.retrofit.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CopyCloudFileRequest$FeedFile$$JsonObjectMapper extends JsonMapper<CopyCloudFileRequest.FeedFile> {
  public CopyCloudFileRequest.FeedFile parse(JsonParser jsonParser) throws IOException {
    CopyCloudFileRequest.FeedFile instance = new CopyCloudFileRequest.FeedFile();
    // The current token is already START_OBJECT when the outer mapper calls this; advancing
    // happens only for a fresh parser.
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

  public void parseField(CopyCloudFileRequest.FeedFile instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("feed".equals(fieldName)) {
      // getValueAsLong turns a JSON null or non-numeric text into 0. A missing key also leaves the
      // primitive's default of 0.
      instance.feedIndex = jsonParser.getValueAsLong();
    } else if ("ids".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> collection1 = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null entry becomes a null element in fileIds.
          String simple1 = jsonParser.getValueAsString(null);
          collection1.add(simple1);
        }
        instance.fileIds = collection1;
      } else {
        instance.fileIds = null;
      }
    } else if ("reply".equals(fieldName)) {
      instance.replyIndex = jsonParser.getValueAsLong();
    }
  }

  public void serialize(CopyCloudFileRequest.FeedFile object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Written unconditionally, so an unset index goes out as "feed": 0.
    jsonGenerator.writeNumberField("feed", object.feedIndex);
    java.util.List<String> lslist = object.fileIds;
    if (lslist != null) {
      jsonGenerator.writeFieldName("ids");
      jsonGenerator.writeStartArray();

      for (String lslistitem : lslist) {
        // Null ids are dropped from the array.
        if (lslistitem != null) {
          jsonGenerator.writeString(lslistitem);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Also unconditional: an unset reply index is written as 0.
    jsonGenerator.writeNumberField("reply", object.replyIndex);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
