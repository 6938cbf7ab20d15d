/*
 * Converts Extras to and from JSON as an object with optional v1 and v2 members, handing each
 * member to the ExtraV1 or ExtraV2 mapper. Both nested mappers are looked up once and kept in
 * static fields. Writing Extras(v1) gives {"v1":{...}} with no v2 key.
 */
package com.peltavex.teamup.data.model.extra;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.peltavex.teamup.data.model.extra.v1.ExtraV1;
import com.peltavex.teamup.data.model.extra.v2.ExtraV2;

import java.io.IOException;

public final class Extras$$JsonObjectMapper extends JsonMapper<Extras> {
  private static final JsonMapper<ExtraV1> EXTRA_V1_MAPPER = LoganSquare.mapperFor(ExtraV1.class);
  private static final JsonMapper<ExtraV2> EXTRA_V2_MAPPER = LoganSquare.mapperFor(ExtraV2.class);

  @Override
  public Extras parse(JsonParser jsonParser) throws IOException {
    Extras instance = new Extras();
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
  public void parseField(Extras instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("v1".equals(fieldName)) {
      // The nested parser starts on the member's opening brace and reads through its closing
      // brace. It returns null for a non-object value such as null.
      instance.v1 = EXTRA_V1_MAPPER.parse(jsonParser);
    }
    else if ("v2".equals(fieldName)) {
      instance.v2 = EXTRA_V2_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(Extras object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null formats are left out rather than written as JSON null.
    if (object.v1 != null) {
      jsonGenerator.writeFieldName("v1");
      // Passing true makes the nested mapper write its own braces around the member's fields.
      EXTRA_V1_MAPPER.serialize(object.v1, jsonGenerator, true);
    }
    if (object.v2 != null) {
      jsonGenerator.writeFieldName("v2");
      EXTRA_V2_MAPPER.serialize(object.v2, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
