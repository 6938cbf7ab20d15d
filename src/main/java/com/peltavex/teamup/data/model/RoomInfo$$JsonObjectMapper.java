/*
 * Converts RoomInfo to and from JSON as a LoganSquare JsonMapper built on Jackson's streaming
 * parser and generator. parse checks for an opening object, then walks each field name, moves onto
 * its value and hands both to parseField, which writes the matching RoomInfo field. The nested
 * "file" object is handed to the FileInfo mapper. serialize writes the same keys back, and the
 * JSON key "tousers" maps to kickedUsers in both directions. Unknown keys are ignored on read.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RoomInfo$$JsonObjectMapper extends JsonMapper<RoomInfo> {
  /**
   * Looked up once when the class loads and shared by parse and serialize for the "file" key.
   */
  private static final JsonMapper<FileInfo> COM_RNC_TEAMUP_DATA_MODEL_FILEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileInfo.class);

  /**
   * Fields absent from the JSON keep the defaults set by RoomInfo's no-argument constructor, such
   * as empty name and content and a pinSeq of -1.
   */
  @Override
  public RoomInfo parse(JsonParser jsonParser) throws IOException {
    RoomInfo instance = new RoomInfo();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one; when an outer mapper calls this, the parser already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null under the "file" key, is skipped and
    // yields null instead of a RoomInfo.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any nested object or array that parseField did not read, such as an
      // unknown key holding an object, so the next loop step lands on a field name; after a scalar
      // or an array already read to its end this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RoomInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("alert".equals(fieldName)) {
      instance.alert = jsonParser.getValueAsInt();
    } else if ("content".equals(fieldName)) {
      // The null default means a JSON null stores null, replacing the empty-string default.
      instance.content = jsonParser.getValueAsString(null);
    } else if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsLong();
    } else if ("favorite".equals(fieldName)) {
      instance.favorite = jsonParser.getValueAsLong();
    } else if ("file".equals(fieldName)) {
      // The FileInfo mapper leaves the parser on the nested object's closing token, which the
      // skipChildren call in parse then ignores.
      instance.fileinfo = COM_RNC_TEAMUP_DATA_MODEL_FILEINFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tousers".equals(fieldName)) {
      // Any non-array value, including JSON null, sets the list to null rather than keeping the
      // empty default list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Long> collection1 = new java.util.ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          // JSON null elements are kept as null entries, so [3, null, 5] becomes a three-element
          // list.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            value1 = null;
          } else {
            value1 = jsonParser.getValueAsLong();
          }
          collection1.add(value1);
        }
        instance.kickedUsers = collection1;
      } else {
        instance.kickedUsers = null;
      }
    } else if ("len".equals(fieldName)) {
      instance.len = jsonParser.getValueAsLong();
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.getValueAsLong();
    } else if ("msgtype".equals(fieldName)) {
      instance.msgtype = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("newcount".equals(fieldName)) {
      instance.newcount = jsonParser.getValueAsLong();
    } else if ("newmsg".equals(fieldName)) {
      instance.newmsg = jsonParser.getValueAsLong();
    } else if ("pinseq".equals(fieldName)) {
      instance.pinSeq = jsonParser.getValueAsInt();
    } else if ("pinstate".equals(fieldName)) {
      instance.pinState = jsonParser.getValueAsInt();
    } else if ("room".equals(fieldName)) {
      instance.room = jsonParser.getValueAsLong();
    } else if ("roomtype".equals(fieldName)) {
      instance.roomtype = jsonParser.getValueAsInt();
    } else if ("star".equals(fieldName)) {
      instance.star = jsonParser.getValueAsInt();
    } else if ("state".equals(fieldName)) {
      instance.state = jsonParser.getValueAsInt();
    } else if ("team".equals(fieldName)) {
      instance.team = jsonParser.getValueAsLong();
    } else if ("translation".equals(fieldName)) {
      instance.translation = jsonParser.getValueAsInt();
    } else if ("user".equals(fieldName)) {
      instance.user = jsonParser.getValueAsLong();
    } else if ("users".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Long> collection1 = new java.util.ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            value1 = null;
          } else {
            value1 = jsonParser.getValueAsLong();
          }
          collection1.add(value1);
        }
        instance.users = collection1;
      } else {
        instance.users = null;
      }
    }
  }

  @Override
  public void serialize(RoomInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false writes only the fields, so a caller can add them to an object it opened
    // itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("alert", object.alert);
    // Strings, the file object and the lists are written only when not null; a key left out this
    // way reads back as the RoomInfo default, for example an empty list for users.
    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }
    jsonGenerator.writeNumberField("created", object.created);
    jsonGenerator.writeNumberField("favorite", object.favorite);
    if (object.fileinfo != null) {
      jsonGenerator.writeFieldName("file");
      COM_RNC_TEAMUP_DATA_MODEL_FILEINFO__JSONOBJECTMAPPER.serialize(object.fileinfo, jsonGenerator, true);
    }

    java.util.List<Long> lslocaltousers = object.kickedUsers;
    if (lslocaltousers != null) {
      jsonGenerator.writeFieldName("tousers");
      jsonGenerator.writeStartArray();
      for (Long element1 : lslocaltousers) {
        // Null entries are dropped, so [3, null, 5] is written as [3, 5] and does not read back as
        // the same list.
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }

      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("len", object.len);
    jsonGenerator.writeNumberField("msg", object.msg);
    jsonGenerator.writeNumberField("msgtype", object.msgtype);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeNumberField("newcount", object.newcount);
    jsonGenerator.writeNumberField("newmsg", object.newmsg);
    jsonGenerator.writeNumberField("pinseq", object.pinSeq);
    jsonGenerator.writeNumberField("pinstate", object.pinState);
    jsonGenerator.writeNumberField("room", object.room);
    jsonGenerator.writeNumberField("roomtype", object.roomtype);
    jsonGenerator.writeNumberField("star", object.star);
    jsonGenerator.writeNumberField("state", object.state);
    jsonGenerator.writeNumberField("team", object.team);
    jsonGenerator.writeNumberField("translation", object.translation);
    jsonGenerator.writeNumberField("user", object.user);

    java.util.List<Long> lslocalusers = object.users;
    if (lslocalusers != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (Long element1 : lslocalusers) {
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
