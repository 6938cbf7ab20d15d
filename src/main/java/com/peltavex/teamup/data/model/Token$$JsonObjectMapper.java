/*
 * Reads and writes a Token as a JSON object with access_token, refresh_token, token_type,
 * expires_in, error and error_description. parse walks the object and parseField stores each of
 * the six known keys, leaving other keys to be skipped. Plain strings and the number are read by
 * the parser, but error_description goes through an ErrorDescriptionConverter in both directions.
 * serialize writes the strings only when they are not null, while expires_in and the converter
 * call run every time.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.peltavex.teamup.data.model.error.ErrorDescriptionConverter;

import java.io.IOException;

public final class Token$$JsonObjectMapper extends JsonMapper<Token> {
  /**
   * Made once and shared by every parse and serialize call.
   */
  private static final ErrorDescriptionConverter COM_PELTAVEX_TEAMUP_DATA_MODEL_ERROR_ERRORDESCRIPTIONCONVERTER = new ErrorDescriptionConverter();

  @Override
  public Token parse(JsonParser jsonParser) throws IOException {
    Token instance = new Token();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object reply such as null produces no Token at all.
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
  public void parseField(Token instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("access_token".equals(fieldName)) {
      instance.access_token = jsonParser.getValueAsString(null);
    } else if ("error".equals(fieldName)) {
      instance.error = jsonParser.getValueAsString(null);
    } else if ("error_description".equals(fieldName)) {
      // The converter reads the value at the current token; its type and the handling of null or
      // other shapes are decided there.
      instance.error_description = COM_PELTAVEX_TEAMUP_DATA_MODEL_ERROR_ERRORDESCRIPTIONCONVERTER.parse(jsonParser);
    } else if ("expires_in".equals(fieldName)) {
      // Null, a missing key or text that is not a number leaves 0.
      instance.expires_in = jsonParser.getValueAsLong();
    } else if ("refresh_token".equals(fieldName)) {
      instance.refresh_token = jsonParser.getValueAsString(null);
    } else if ("token_type".equals(fieldName)) {
      instance.token_type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Token object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.access_token != null) {
      jsonGenerator.writeStringField("access_token", object.access_token);
    }
    if (object.error != null) {
      jsonGenerator.writeStringField("error", object.error);
    }
    // Called even when error_description is null, so whether the key appears is decided by the
    // converter.
    COM_PELTAVEX_TEAMUP_DATA_MODEL_ERROR_ERRORDESCRIPTIONCONVERTER.serialize(object.error_description, "error_description", true, jsonGenerator);
    // Always written, so a token without expires_in comes out with 0.
    jsonGenerator.writeNumberField("expires_in", object.expires_in);
    if (object.refresh_token != null) {
      jsonGenerator.writeStringField("refresh_token", object.refresh_token);
    }
    if (object.token_type != null) {
      jsonGenerator.writeStringField("token_type", object.token_type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
