/*
 * Converts the named room creation body, with name and users, to and from JSON through Jackson's
 * streaming parser and generator. parse requires a JSON object, else returns null, and passes each
 * field to parseField. serialize writes name first and then users, each only when it is not null.
 * Keys other than name and users are skipped.
 */
package com.peltavex.teamup.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PostRoomWithNameRequest$$JsonObjectMapper extends JsonMapper<PostRoomWithNameRequest> {
  @Override
  public PostRoomWithNameRequest parse(JsonParser jsonParser) throws IOException {
    PostRoomWithNameRequest instance = new PostRoomWithNameRequest();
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
  public void parseField(PostRoomWithNameRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      // getValueAsString(null) gives the text of a string, number or boolean, so 5 becomes "5",
      // and null for a JSON null, object or array.
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("users".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // getValueAsLong turns a numeric string into its number and yields 0 for text it can't
          // convert.
          collection.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong()));
        }
        instance.users = collection;
      } else {
        instance.users = null;
      }
    }
  }

  @Override
  public void serialize(PostRoomWithNameRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.name != null) {
      // For example, name "Team" and users [1, 2] give {"name":"Team","users":[1,2]}; with both
      // null only {} is written.
      jsonGenerator.writeStringField("name", object.name);
    }
    List<Long> usersList = object.users;
    if (usersList != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (Long element : usersList) {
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
