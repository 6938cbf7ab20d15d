/*
 * Converts ExtraV1 to and from JSON through Jackson's streaming parser and generator, following
 * LoganSquare's JsonMapper contract. parse walks the object one field at a time and passes each
 * value to parseField, which handles four keys and ignores the rest. Both button arrays are read
 * and written through one shared BotButtonV1 mapper. serialize writes the same four keys, leaving
 * out null lists and a null type but always writing version.
 */
package com.peltavex.teamup.data.model.extra.v1;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ExtraV1$$JsonObjectMapper extends JsonMapper<ExtraV1> {
  /**
   * Looked up once when the class loads; parseField and serialize both use it for each nested
   * button.
   */
  private static final JsonMapper<BotButtonV1> BOT_BUTTON_V1_MAPPER = LoganSquare.mapperFor(BotButtonV1.class);

  @Override
  public ExtraV1 parse(JsonParser jsonParser) throws IOException {
    ExtraV1 instance = new ExtraV1();
    // A parser that has not been advanced yet has no current token, so step onto the first token
    // before checking for an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which is where parseField expects the parser to
      // be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the whole subtree of an object or array value that parseField left unread, such as
      // an unknown key. The next nextToken then lands on the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExtraV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("input_buttons".equals(fieldName)) {
      // Any value other than an array, including JSON null, sets the list to null. An empty array
      // gives an empty list. Elements are added exactly as the button mapper returns them, without
      // filtering.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BotButtonV1> collection171 = new ArrayList<BotButtonV1>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BotButtonV1 collection171Item = BOT_BUTTON_V1_MAPPER.parse(jsonParser);
          collection171.add(collection171Item);
        }
        instance.setInputButtons(collection171);
      } else {
        instance.setInputButtons(null);
      }
    } else if ("msg_buttons".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BotButtonV1> collection170 = new ArrayList<BotButtonV1>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BotButtonV1 collection170Item = BOT_BUTTON_V1_MAPPER.parse(jsonParser);
          collection170.add(collection170Item);
        }
        instance.setMsgButtons(collection170);
      } else {
        instance.setMsgButtons(null);
      }
    } else if ("type".equals(fieldName)) {
      // Numbers and booleans come back as their text, so 5 becomes "5". JSON null gives null.
      instance.setType(jsonParser.getValueAsString(null));
    } else if ("version".equals(fieldName)) {
      // Assigned to the field directly. getValueAsInt turns "3" into 3 and non-numeric text into
      // 0. When the key is absent, the field keeps its default.
      instance.version = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ExtraV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<BotButtonV1> lslist171 = object.getInputButtons();
    if (lslist171 != null) {
      jsonGenerator.writeFieldName("input_buttons");
      jsonGenerator.writeStartArray();
      for (BotButtonV1 lslistElement171 : lslist171) {
        // Null elements are dropped on output, so [a, null, b] is written as two objects.
        if (lslistElement171 != null) {
          BOT_BUTTON_V1_MAPPER.serialize(lslistElement171, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<BotButtonV1> lslist170 = object.getMsgButtons();
    if (lslist170 != null) {
      jsonGenerator.writeFieldName("msg_buttons");
      jsonGenerator.writeStartArray();
      for (BotButtonV1 lslistElement170 : lslist170) {
        if (lslistElement170 != null) {
          BOT_BUTTON_V1_MAPPER.serialize(lslistElement170, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    // Written unconditionally because an int is never null.
    jsonGenerator.writeNumberField("version", object.getVersion());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
