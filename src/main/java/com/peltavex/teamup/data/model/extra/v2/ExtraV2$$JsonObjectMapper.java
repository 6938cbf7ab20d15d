/*
 * Converts ExtraV2 to and from JSON through Jackson's streaming API under LoganSquare's JsonMapper
 * contract. parse loops over an object's fields and passes each value to parseField, which reads
 * five keys: two button arrays through a shared BotButtonV2 mapper, a nested bottom object through
 * a BottomV2 mapper, and two strings. serialize writes those keys back, skipping any that are
 * null. There is no version field in this form.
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

public final class ExtraV2$$JsonObjectMapper extends JsonMapper<ExtraV2> {
  /**
   * Both nested mappers are resolved once when the class loads and shared across calls.
   */
  private static final JsonMapper<BotButtonV2> BOT_BUTTON_V2_MAPPER = LoganSquare.mapperFor(BotButtonV2.class);
  private static final JsonMapper<BottomV2> BOTTOM_V2_MAPPER = LoganSquare.mapperFor(BottomV2.class);

  @Override
  public ExtraV2 parse(JsonParser jsonParser) throws IOException {
    ExtraV2 instance = new ExtraV2();
    // A fresh parser has no current token yet, so advance onto the first one before checking the
    // value's shape.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and gives null instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name onto its value before dispatching.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps past an object or array value that was not consumed, so unknown keys with nested
      // content do not throw off the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExtraV2 instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bottom".equals(fieldName)) {
      // The whole value, object or not, is handed to the bottom mapper, and its result is stored
      // as is.
      instance.bottom = BOTTOM_V2_MAPPER.parse(jsonParser);
    } else if ("message_buttons".equals(fieldName)) {
      // A non-array value, JSON null included, clears the list. An empty array yields an empty
      // list, and elements are kept as the button mapper returns them.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BotButtonV2> collection345 = new ArrayList<BotButtonV2>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BotButtonV2 collection345Item = BOT_BUTTON_V2_MAPPER.parse(jsonParser);
          collection345.add(collection345Item);
        }
        instance.messageButtons = collection345;
      } else {
        instance.messageButtons = null;
      }
    } else if ("response_id".equals(fieldName)) {
      // Scalar values come back as text, and JSON null gives null.
      instance.responseId = jsonParser.getValueAsString(null);
    } else if ("scroll_buttons".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BotButtonV2> collection346 = new ArrayList<BotButtonV2>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BotButtonV2 collection346Item = BOT_BUTTON_V2_MAPPER.parse(jsonParser);
          collection346.add(collection346Item);
        }
        instance.scrollButtons = collection346;
      } else {
        instance.scrollButtons = null;
      }
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ExtraV2 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.bottom != null) {
      jsonGenerator.writeFieldName("bottom");
      // Passing true makes the nested mapper write its own braces, so bottom appears as a nested
      // object.
      BOTTOM_V2_MAPPER.serialize(object.bottom, jsonGenerator, true);
    }
    List<BotButtonV2> lslist345 = object.messageButtons;
    if (lslist345 != null) {
      jsonGenerator.writeFieldName("message_buttons");
      jsonGenerator.writeStartArray();
      for (BotButtonV2 lslistElement345 : lslist345) {
        // Null entries are left out, so the written array can be shorter than the list.
        if (lslistElement345 != null) {
          BOT_BUTTON_V2_MAPPER.serialize(lslistElement345, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.responseId != null) {
      jsonGenerator.writeStringField("response_id", object.responseId);
    }
    List<BotButtonV2> lslist346 = object.scrollButtons;
    if (lslist346 != null) {
      jsonGenerator.writeFieldName("scroll_buttons");
      jsonGenerator.writeStartArray();
      for (BotButtonV2 lslistElement346 : lslist346) {
        if (lslistElement346 != null) {
          BOT_BUTTON_V2_MAPPER.serialize(lslistElement346, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
