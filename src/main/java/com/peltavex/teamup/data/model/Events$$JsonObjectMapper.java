/*
 * Parses one long-poll answer into Events and writes it back. The "events" array becomes
 * eventList, and each element is handled by the EventInfo mapper obtained once from LoganSquare.
 * parse loops over the object's fields and hands each to parseField. serialize leaves out the
 * outer braces when writeStartAndEnd is false, so the field can sit inside a caller's object.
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

public final class Events$$JsonObjectMapper extends JsonMapper<Events> {
  private static final JsonMapper<EventInfo> COM_PELTAVEX_TEAMUP_DATA_MODEL_EVENTINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventInfo.class);

  @Override
  public Events parse(JsonParser jsonParser) throws IOException {
    Events instance = new Events();
    // Lets parsing start either before the first token or already on the opening brace.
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
      // For "events" the parser already rests on the closing bracket. This only matters for other
      // fields holding objects or arrays.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Events instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("events".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<EventInfo> collection = new ArrayList<EventInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element yields null, which is kept in the list.
          EventInfo item = COM_PELTAVEX_TEAMUP_DATA_MODEL_EVENTINFO__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.eventList = collection;
      } else {
        // Any non-array value, JSON null included, sets eventList to null. Without the key it also
        // stays null.
        instance.eventList = null;
      }
    }
  }

  @Override
  public void serialize(Events object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<EventInfo> lslistEventList = object.eventList;
    if (lslistEventList != null) {
      jsonGenerator.writeFieldName("events");
      jsonGenerator.writeStartArray();
      for (EventInfo lslistEventListElement : lslistEventList) {
        // Null items are omitted, so an eventList of [a, null, b] writes two objects.
        if (lslistEventListElement != null) {
          COM_PELTAVEX_TEAMUP_DATA_MODEL_EVENTINFO__JSONOBJECTMAPPER.serialize(lslistEventListElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
