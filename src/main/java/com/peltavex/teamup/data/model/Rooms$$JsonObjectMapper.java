/*
 * Converts the Rooms wrapper to and from JSON: a "rooms" array whose elements each go through the
 * RoomInfo mapper, plus a numeric "time". parse uses the same field loop as the RoomInfo mapper,
 * so unknown keys are skipped and input that is not an object yields null.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Rooms$$JsonObjectMapper extends JsonMapper<Rooms> {
  /**
   * Looked up once and used for every array element, both on read and on write.
   */
  private static final JsonMapper<RoomInfo> COM_RNC_TEAMUP_DATA_MODEL_ROOMINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(RoomInfo.class);

  @Override
  public Rooms parse(JsonParser jsonParser) throws IOException {
    Rooms instance = new Rooms();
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
  public void parseField(Rooms instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("rooms".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<RoomInfo> collection1 = new java.util.ArrayList<RoomInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element makes the RoomInfo mapper return null, which is still added, so
          // [null, {...}] gives a two-item list that starts with null.
          RoomInfo value1 = COM_RNC_TEAMUP_DATA_MODEL_ROOMINFO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.rooms = collection1;
      } else {
        instance.rooms = null;
      }
    } else if ("time".equals(fieldName)) {
      instance.time = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(Rooms object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<RoomInfo> lslocalrooms = object.rooms;
    if (lslocalrooms != null) {
      jsonGenerator.writeFieldName("rooms");
      jsonGenerator.writeStartArray();
      for (RoomInfo element1 : lslocalrooms) {
        // Null entries are left out of the output array.
        if (element1 != null) {
          COM_RNC_TEAMUP_DATA_MODEL_ROOMINFO__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Always written, as 0 if never set.
    jsonGenerator.writeNumberField("time", object.time);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
