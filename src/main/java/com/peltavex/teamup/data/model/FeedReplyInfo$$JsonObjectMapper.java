/*
 * Converts FeedReplyInfo to and from JSON through Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse walks the tokens of one JSON object and hands each key
 * and its value to parseField, which matches the key and stores the value. Entries of "files" are
 * delegated to a shared FileInfo mapper. serialize always writes the numeric fields but writes
 * strings and the file list only when they are non-null. The tag strings are routed through the
 * model's setters, which fill id sets.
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

public final class FeedReplyInfo$$JsonObjectMapper extends JsonMapper<FeedReplyInfo> {
  /**
   * Looked up once when the class loads, then reused for every element of "files" during both
   * parsing and writing.
   */
  private static final JsonMapper<FileInfo> COM_RNC_TEAMUP_DATA_MODEL_FILEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileInfo.class);

  @Override
  public FeedReplyInfo parse(JsonParser jsonParser) throws IOException {
    FeedReplyInfo instance = new FeedReplyInfo();
    // When parsing starts on a fresh stream no token has been read yet, so it advances to the
    // first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value so that parseField reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When parseField ignores an unknown key whose value is an object or array, this jumps past
      // its contents so the loop resumes at the next key; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FeedReplyInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("contain".equals(fieldName)) {
      // The JSON key "contain" fills containSearch; getValueAsLong gives 0 for a value that is not
      // numeric, such as null.
      instance.containSearch = jsonParser.getValueAsLong();
    } else if ("content".equals(fieldName)) {
      instance.content = jsonParser.getValueAsString(null);
    } else if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsLong();
    } else if ("feedgroup".equals(fieldName)) {
      instance.feedgroup = jsonParser.getValueAsLong();
    } else if ("feeduser".equals(fieldName)) {
      instance.feeduser = jsonParser.getValueAsLong();
    } else if ("files".equals(fieldName)) {
      // A value that is not an array, including JSON null, sets files to null and replaces the
      // empty-list default.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FileInfo> collection1 = new ArrayList<FileInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object parses to null and is still added, so the list can
          // hold nulls.
          FileInfo value1 = COM_RNC_TEAMUP_DATA_MODEL_FILEINFO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.files = collection1;
      } else {
        instance.files = null;
      }
    } else if ("groupname".equals(fieldName)) {
      instance.groupname = jsonParser.getValueAsString(null);
    } else if ("joined".equals(fieldName)) {
      instance.joined = jsonParser.getValueAsInt();
    } else if ("len".equals(fieldName)) {
      instance.len = jsonParser.getValueAsLong();
    } else if ("likecount".equals(fieldName)) {
      instance.likeCount = jsonParser.getValueAsInt();
    } else if ("liked".equals(fieldName)) {
      instance.liked = jsonParser.getValueAsInt();
    } else if ("parent".equals(fieldName)) {
      instance.parent = jsonParser.getValueAsLong();
    } else if ("removable".equals(fieldName)) {
      instance.removable = jsonParser.getValueAsInt();
    } else if ("reply".equals(fieldName)) {
      instance.reply = jsonParser.getValueAsLong();
    } else if ("tagfeeds".equals(fieldName)) {
      // Only tagFeedsSet is filled here, because setTagFeeds does not assign the tagfeeds field,
      // which stays null after parsing.
      instance.setTagFeeds(jsonParser.getValueAsString(null));
    } else if ("tagusers".equals(fieldName)) {
      instance.setTagUsers(jsonParser.getValueAsString(null));
    } else if ("team".equals(fieldName)) {
      instance.team = jsonParser.getValueAsLong();
    } else if ("user".equals(fieldName)) {
      instance.user = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(FeedReplyInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object that it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are written unconditionally, so an unset value goes out as 0.
    jsonGenerator.writeNumberField("contain", object.containSearch);
    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }
    jsonGenerator.writeNumberField("created", object.created);
    jsonGenerator.writeNumberField("feedgroup", object.feedgroup);
    jsonGenerator.writeNumberField("feeduser", object.feeduser);
    List<FileInfo> lslocalfiles = object.files;
    if (lslocalfiles != null) {
      jsonGenerator.writeFieldName("files");
      jsonGenerator.writeStartArray();
      for (FileInfo element1 : lslocalfiles) {
        // Null entries are dropped, so a list parsed with null elements comes back shorter.
        if (element1 != null) {
          COM_RNC_TEAMUP_DATA_MODEL_FILEINFO__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.groupname != null) {
      jsonGenerator.writeStringField("groupname", object.groupname);
    }
    jsonGenerator.writeNumberField("joined", object.joined);
    jsonGenerator.writeNumberField("len", object.len);
    jsonGenerator.writeNumberField("likecount", object.likeCount);
    jsonGenerator.writeNumberField("liked", object.liked);
    jsonGenerator.writeNumberField("parent", object.parent);
    jsonGenerator.writeNumberField("removable", object.removable);
    jsonGenerator.writeNumberField("reply", object.reply);
    // Only present when the field was assigned directly; after a JSON parse it is null, so
    // "tagfeeds" and "tagusers" are not written back.
    if (object.tagfeeds != null) {
      jsonGenerator.writeStringField("tagfeeds", object.tagfeeds);
    }
    if (object.tagusers != null) {
      jsonGenerator.writeStringField("tagusers", object.tagusers);
    }
    jsonGenerator.writeNumberField("team", object.team);
    jsonGenerator.writeNumberField("user", object.user);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
