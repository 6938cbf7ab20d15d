/*
 * Maps NewsInfo to and from JSON. parse checks for an object and then sends each key to
 * parseField, which fills the matching public field. Three keys differ from their field names:
 * "reply" fills replyIndex, "parent" fills parentReplyIndex and "replyuser" fills
 * parentReplyUserIndex. serialize writes every numeric field each time, but writes the three
 * string fields only when they are non-null. A missing string key therefore reads back as null,
 * and a missing number as zero.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewsInfo$$JsonObjectMapper extends JsonMapper<NewsInfo> {

  @Override
  public NewsInfo parse(JsonParser jsonParser) throws IOException {
    NewsInfo instance = new NewsInfo();
    // Advances once when the parser has not yet read a token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped whole and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array left under an unrecognised key so the loop resumes at the next
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      // With a null default, getValueAsString gives null for a JSON null, object or array, and
      // gives the text form of a number, so 12 becomes "12".
      instance.content = jsonParser.getValueAsString(null);
    }
    else if ("created".equals(fieldName)) {
      // getValueAsLong coerces a numeric string such as "1500" to 1500, and gives 0 for values it
      // cannot convert.
      instance.created = jsonParser.getValueAsLong();
    }
    else if ("feed".equals(fieldName)) {
      instance.feed = jsonParser.getValueAsLong();
    }
    else if ("feedgroup".equals(fieldName)) {
      instance.feedgroup = jsonParser.getValueAsLong();
    }
    else if ("feeduser".equals(fieldName)) {
      instance.feeduser = jsonParser.getValueAsLong();
    }
    else if ("groupname".equals(fieldName)) {
      instance.groupname = jsonParser.getValueAsString(null);
    }
    else if ("joincount".equals(fieldName)) {
      instance.joincount = jsonParser.getValueAsInt();
    }
    else if ("len".equals(fieldName)) {
      instance.len = jsonParser.getValueAsLong();
    }
    else if ("noti".equals(fieldName)) {
      instance.noti = jsonParser.getValueAsLong();
    }
    else if ("parent".equals(fieldName)) {
      // The JSON keys "parent", "replyuser" and "reply" map to differently named fields, and
      // serialize below must use the same keys.
      instance.parentReplyIndex = jsonParser.getValueAsLong();
    }
    else if ("replyuser".equals(fieldName)) {
      instance.parentReplyUserIndex = jsonParser.getValueAsLong();
    }
    else if ("push".equals(fieldName)) {
      instance.push = jsonParser.getValueAsInt();
    }
    else if ("reply".equals(fieldName)) {
      instance.replyIndex = jsonParser.getValueAsLong();
    }
    else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsInt();
    }
    else if ("team".equals(fieldName)) {
      instance.team = jsonParser.getValueAsLong();
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
    else if ("user".equals(fieldName)) {
      instance.user = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(NewsInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null string field is left out rather than written as JSON null; parsing then leaves it
    // null, so a round trip keeps it null.
    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }
    jsonGenerator.writeNumberField("created", object.created);
    jsonGenerator.writeNumberField("feed", object.feed);
    jsonGenerator.writeNumberField("feedgroup", object.feedgroup);
    jsonGenerator.writeNumberField("feeduser", object.feeduser);
    if (object.groupname != null) {
      jsonGenerator.writeStringField("groupname", object.groupname);
    }
    jsonGenerator.writeNumberField("joincount", object.joincount);
    jsonGenerator.writeNumberField("len", object.len);
    jsonGenerator.writeNumberField("noti", object.noti);
    // Uses the renamed keys so the output parses back into the same fields.
    jsonGenerator.writeNumberField("parent", object.parentReplyIndex);
    jsonGenerator.writeNumberField("replyuser", object.parentReplyUserIndex);
    jsonGenerator.writeNumberField("push", object.push);
    jsonGenerator.writeNumberField("reply", object.replyIndex);
    jsonGenerator.writeNumberField("status", object.status);
    jsonGenerator.writeNumberField("team", object.team);
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    jsonGenerator.writeNumberField("user", object.user);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
