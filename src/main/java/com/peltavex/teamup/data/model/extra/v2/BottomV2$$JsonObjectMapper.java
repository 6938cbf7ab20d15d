/*
 * Converts BottomV2 to and from JSON: a buttons array read element by element with the BotButtonV2
 * mapper, plus id, range and type. The button mapper is looked up once into a static field. Fields
 * that are null on the instance are left out when writing.
 */
package com.peltavex.teamup.data.model.extra.v2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BottomV2$$JsonObjectMapper extends JsonMapper<BottomV2> {
  private static final JsonMapper<BotButtonV2> BOT_BUTTON_V2_MAPPER = LoganSquare.mapperFor(BotButtonV2.class);

  @Override
  public BottomV2 parse(JsonParser jsonParser) throws IOException {
    BottomV2 instance = new BottomV2();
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
  public void parseField(BottomV2 instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("buttons".equals(fieldName)) {
      // Any non-array buttons value, including JSON null or an object, sets buttons to null; an
      // object is then skipped by the loop in parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BotButtonV2> collection = new ArrayList<BotButtonV2>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The parser stands on each element's first token. An element that is not an object is
          // added as null, so [{...}, null] gives a list of two with a null second entry.
          collection.add(BOT_BUTTON_V2_MAPPER.parse(jsonParser));
        }
        instance.buttons = collection;
      } else {
        instance.buttons = null;
      }
    }
    else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsString(null);
    }
    else if ("range".equals(fieldName)) {
      // Kept as a Boolean so a JSON null stays null rather than becoming false; any other token is
      // converted by getValueAsBoolean.
      instance.range = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Boolean.valueOf(jsonParser.getValueAsBoolean());
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(BottomV2 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<BotButtonV2> buttonsList = object.buttons;
    if (buttonsList != null) {
      jsonGenerator.writeFieldName("buttons");
      jsonGenerator.writeStartArray();
      for (BotButtonV2 element : buttonsList) {
        // Null elements are dropped, so [{...}, null] read earlier is written back as a
        // one-element array.
        if (element != null) {
          BOT_BUTTON_V2_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.id != null) {
      jsonGenerator.writeStringField("id", object.id);
    }
    if (object.range != null) {
      jsonGenerator.writeBooleanField("range", object.range);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
