/*
 * Reads and writes a Replies object whose only handled key, replies, holds an array of
 * FeedReplyInfo objects. parseField turns that array into a list by handing each element to the
 * FeedReplyInfo mapper, and serialize writes the list back through the same mapper. Any other key
 * is skipped by the loop in parse.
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

public final class Replies$$JsonObjectMapper extends JsonMapper<Replies> {
  /**
   * Fetched once when the class loads and used for every element in both directions.
   */
  private static final JsonMapper<FeedReplyInfo> FEEDREPLYINFO_MAPPER = LoganSquare.mapperFor(FeedReplyInfo.class);

  @Override
  public Replies parse(JsonParser jsonParser) throws IOException {
    Replies instance = new Replies();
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
  public void parseField(Replies instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("replies".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FeedReplyInfo> collection1 = new ArrayList<FeedReplyInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed from its own opening brace; a non-object element such as null
          // parses to null, which is still added to the list.
          collection1.add(FEEDREPLYINFO_MAPPER.parse(jsonParser));
        }
        instance.replies = collection1;
      } else {
        // A non-array value such as null sets the field to null, while [] gives an empty list.
        instance.replies = null;
      }
    }
  }

  @Override
  public void serialize(Replies object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<FeedReplyInfo> lslocalreplies = object.replies;
    if (lslocalreplies != null) {
      jsonGenerator.writeFieldName("replies");
      jsonGenerator.writeStartArray();
      for (FeedReplyInfo element1 : lslocalreplies) {
        // Null elements are skipped, so the array written can be shorter than the list.
        if (element1 != null) {
          FEEDREPLYINFO_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
