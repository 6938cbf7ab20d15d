/*
 * Reads and writes the member list of a feed group. The "users" array is parsed element by element
 * through the FeedGroupUserInfo mapper, fetched once from LoganSquare into a static field, and
 * written back through the same mapper. parse drives the field loop and parseField handles the
 * array. serialize does the reverse.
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

public final class FeedGroupUserInfoWrapper$$JsonObjectMapper extends JsonMapper<FeedGroupUserInfoWrapper> {
  private static final JsonMapper<FeedGroupUserInfo> FEEDGROUPUSERINFO_MAPPER = LoganSquare.mapperFor(FeedGroupUserInfo.class);

  @Override
  public FeedGroupUserInfoWrapper parse(JsonParser jsonParser) throws IOException {
    FeedGroupUserInfoWrapper instance = new FeedGroupUserInfoWrapper();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A top-level value other than an object is consumed and reported as null.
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
  public void parseField(FeedGroupUserInfoWrapper instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("users".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FeedGroupUserInfo> collection1 = new ArrayList<FeedGroupUserInfo>();
        // Each element is parsed from its own START_OBJECT. The mapper returns with the parser on
        // that element's closing brace, so nextToken moves to the next element or END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(FEEDGROUPUSERINFO_MAPPER.parse(jsonParser));
        }
        instance.users = collection1;
      } else {
        // Non-array input gives null users, as does an absent key.
        instance.users = null;
      }
    }
  }

  @Override
  public void serialize(FeedGroupUserInfoWrapper object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<FeedGroupUserInfo> lslocalusers = object.users;
    if (lslocalusers != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (FeedGroupUserInfo element1 : lslocalusers) {
        // Null members, such as those read from non-object elements, are skipped on output.
        if (element1 != null) {
          FEEDGROUPUSERINFO_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
