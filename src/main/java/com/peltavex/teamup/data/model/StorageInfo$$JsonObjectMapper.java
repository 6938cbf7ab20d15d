/*
 * Reads and writes StorageInfo as a flat JSON object of seven numeric size fields, using its
 * getters and setters because the fields are private. parse advances a fresh parser, returns null
 * for anything but an object, and hands each key and its value to parseField. serialize writes all
 * seven fields.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class StorageInfo$$JsonObjectMapper extends JsonMapper<StorageInfo> {
  @Override
  public StorageInfo parse(JsonParser jsonParser) throws IOException {
    StorageInfo instance = new StorageInfo();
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
      // Skips any nested object or array under an unknown key, so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(StorageInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched case-sensitively: "videoSize" is camel case while the other six are all
    // lower case, and serialize writes the same spellings.
    if ("chatsize".equals(fieldName)) {
      instance.setChatSize(jsonParser.getValueAsLong());
    } else if ("feedsize".equals(fieldName)) {
      instance.setFeedSize(jsonParser.getValueAsLong());
    } else if ("imagesize".equals(fieldName)) {
      instance.setImageSize(jsonParser.getValueAsLong());
    } else if ("stashsize".equals(fieldName)) {
      instance.setStashSize(jsonParser.getValueAsLong());
    } else if ("trashsize".equals(fieldName)) {
      instance.setTrashSize(jsonParser.getValueAsLong());
    } else if ("usesize".equals(fieldName)) {
      instance.setUseSize(jsonParser.getValueAsLong());
    } else if ("videoSize".equals(fieldName)) {
      instance.setVideoSize(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(StorageInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false writes only the fields into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // All seven values are written every time, so a key missing on input reads as 0 and is written
    // back out as 0.
    jsonGenerator.writeNumberField("chatsize", object.getChatSize());
    jsonGenerator.writeNumberField("feedsize", object.getFeedSize());
    jsonGenerator.writeNumberField("imagesize", object.getImageSize());
    jsonGenerator.writeNumberField("stashsize", object.getStashSize());
    jsonGenerator.writeNumberField("trashsize", object.getTrashSize());
    jsonGenerator.writeNumberField("usesize", object.getUseSize());
    jsonGenerator.writeNumberField("videoSize", object.getVideoSize());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
