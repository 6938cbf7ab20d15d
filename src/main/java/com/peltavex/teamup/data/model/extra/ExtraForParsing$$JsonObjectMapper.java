/*
 * Reads and writes the JSON form of ExtraForParsing with Jackson's streaming parser and generator.
 * parse walks the object's fields and hands each value to parseField, which fills the matching
 * field and ignores unknown keys. serialize writes the fields back under the same keys. Nested
 * values go through mappers fetched once from LoganSquare: BotButtonV1 for input_buttons and
 * msg_buttons, BotButtonV2 for message_buttons and scroll_buttons, and BottomV2 for bottom.
 */
package com.peltavex.teamup.data.model.extra;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.peltavex.teamup.data.model.extra.v1.BotButtonV1;
import com.peltavex.teamup.data.model.extra.v2.BotButtonV2;
import com.peltavex.teamup.data.model.extra.v2.BottomV2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ExtraForParsing$$JsonObjectMapper extends JsonMapper<ExtraForParsing> {
  private static final JsonMapper<BotButtonV1> BOT_BUTTON_V1_MAPPER = LoganSquare.mapperFor(BotButtonV1.class);
  private static final JsonMapper<BotButtonV2> BOT_BUTTON_V2_MAPPER = LoganSquare.mapperFor(BotButtonV2.class);
  private static final JsonMapper<BottomV2> BOTTOM_V2_MAPPER = LoganSquare.mapperFor(BottomV2.class);

  @Override
  public ExtraForParsing parse(JsonParser jsonParser) throws IOException {
    ExtraForParsing instance = new ExtraForParsing();
    // A parser that has not been advanced yet has no current token, so one step moves it onto the
    // value. A parser that is already positioned, as when an enclosing mapper calls this one, is
    // read where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or a number, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and lets parseField consume it. The loop
    // can stop at this object's own closing brace because every nested value is consumed or
    // skipped before the next pass.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key, an object or array value is still unread after parseField;
      // skipChildren jumps past it so the next nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExtraForParsing instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bottom".equals(fieldName)) {
      instance.bottom = BOTTOM_V2_MAPPER.parse(jsonParser);
    }
    else if ("input_buttons".equals(fieldName)) {
      // Only an array fills the list, parsing its elements in order. JSON null or any other value
      // leaves the field null, so a missing list stays distinct from an empty one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BotButtonV1> collection1 = new ArrayList<BotButtonV1>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BotButtonV1 item1;
          item1 = BOT_BUTTON_V1_MAPPER.parse(jsonParser);

          collection1.add(item1);
        }
        instance.inputButtons = collection1;
      }
      else {
        instance.inputButtons = null;
      }
    }
    else if ("message_buttons".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BotButtonV2> collection1 = new ArrayList<BotButtonV2>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BotButtonV2 item1;
          item1 = BOT_BUTTON_V2_MAPPER.parse(jsonParser);

          collection1.add(item1);
        }
        instance.messageButtons = collection1;
      }
      else {
        instance.messageButtons = null;
      }
    }
    else if ("msg_buttons".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BotButtonV1> collection1 = new ArrayList<BotButtonV1>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BotButtonV1 item1;
          item1 = BOT_BUTTON_V1_MAPPER.parse(jsonParser);

          collection1.add(item1);
        }
        instance.msgButtons = collection1;
      }
      else {
        instance.msgButtons = null;
      }
    }
    else if ("scroll_buttons".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BotButtonV2> collection1 = new ArrayList<BotButtonV2>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BotButtonV2 item1;
          item1 = BOT_BUTTON_V2_MAPPER.parse(jsonParser);

          collection1.add(item1);
        }
        instance.scrollButtons = collection1;
      }
      else {
        instance.scrollButtons = null;
      }
    }
    else if ("type".equals(fieldName)) {
      // Numbers and booleans come back as their text; objects, arrays and JSON null give the null
      // default.
      instance.type = jsonParser.getValueAsString(null);
    }
    else if ("version".equals(fieldName)) {
      // Falls back to 0 when the value is neither a number nor numeric text; for example "2" gives
      // 2 and null gives 0.
      instance.version = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ExtraForParsing object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, only the fields are written, so a caller can embed them in an object it has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null, and parsing the output leaves
    // them null again.
    if (object.bottom != null) {
      jsonGenerator.writeFieldName("bottom");
      BOTTOM_V2_MAPPER.serialize(object.bottom, jsonGenerator, true);
    }
    List<BotButtonV1> lslocalinputButtons = object.inputButtons;
    if (lslocalinputButtons != null) {
      jsonGenerator.writeFieldName("input_buttons");
      jsonGenerator.writeStartArray();
      for (BotButtonV1 lslocalinputButtonsElement : lslocalinputButtons) {
        // Null elements are dropped, so the written array can be shorter than the list.
        if (lslocalinputButtonsElement != null) {
          BOT_BUTTON_V1_MAPPER.serialize(lslocalinputButtonsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<BotButtonV2> lslocalmessageButtons = object.messageButtons;
    if (lslocalmessageButtons != null) {
      jsonGenerator.writeFieldName("message_buttons");
      jsonGenerator.writeStartArray();
      for (BotButtonV2 lslocalmessageButtonsElement : lslocalmessageButtons) {
        if (lslocalmessageButtonsElement != null) {
          BOT_BUTTON_V2_MAPPER.serialize(lslocalmessageButtonsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<BotButtonV1> lslocalmsgButtons = object.msgButtons;
    if (lslocalmsgButtons != null) {
      jsonGenerator.writeFieldName("msg_buttons");
      jsonGenerator.writeStartArray();
      for (BotButtonV1 lslocalmsgButtonsElement : lslocalmsgButtons) {
        if (lslocalmsgButtonsElement != null) {
          BOT_BUTTON_V1_MAPPER.serialize(lslocalmsgButtonsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<BotButtonV2> lslocalscrollButtons = object.scrollButtons;
    if (lslocalscrollButtons != null) {
      jsonGenerator.writeFieldName("scroll_buttons");
      jsonGenerator.writeStartArray();
      for (BotButtonV2 lslocalscrollButtonsElement : lslocalscrollButtons) {
        if (lslocalscrollButtonsElement != null) {
          BOT_BUTTON_V2_MAPPER.serialize(lslocalscrollButtonsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    // version is a primitive, so it is written every time, 0 included.
    jsonGenerator.writeNumberField("version", object.version);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
