/*
 * Converts TeamInfo to and from JSON with the LoganSquare mapper API over Jackson's streaming
 * parser. parse checks for an opening brace and feeds each key and value to parseField, which
 * matches the JSON key and stores the value in the corresponding field. Nested departments and
 * users go through the DepartmentInfo and UserInfo mappers, and role names are read as plain
 * strings. serialize writes the same keys back, and several of them use names that differ from the
 * fields: invite_user for invitationAuth and profile_image for profileImage. Keys not listed are
 * ignored.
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

public final class TeamInfo$$JsonObjectMapper extends JsonMapper<TeamInfo> {
  private static final JsonMapper<DepartmentInfo> COM_RNC_TEAMUP_DATA_MODEL_DEPARTMENTINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(DepartmentInfo.class);
  private static final JsonMapper<UserInfo> COM_RNC_TEAMUP_DATA_MODEL_USERINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfo.class);

  @Override
  public TeamInfo parse(JsonParser jsonParser) throws IOException {
    TeamInfo instance = new TeamInfo();
    // With no current token yet, the parser is stepped onto the first token so the brace check
    // below works.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as a JSON null is consumed and null is returned instead of a
    // half-filled TeamInfo.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value before dispatching.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the whole body of an unrecognised nested object or array so it is not read as more
      // keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TeamInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("department".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DepartmentInfo> collection1 = new ArrayList<DepartmentInfo>();
        // Loops until the closing bracket; each nested parse consumes exactly one element.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          DepartmentInfo item;
          item = COM_RNC_TEAMUP_DATA_MODEL_DEPARTMENTINFO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item);
        }
        instance.department = collection1;
      } else {
        // A non-array value, including a JSON null, leaves department null.
        instance.department = null;
      }
    } else if ("index".equals(fieldName)) {
      // getValueAsLong gives 0 when the value cannot be read as a number, e.g. a JSON null or a
      // non-numeric string.
      instance.index = jsonParser.getValueAsLong();
    } else if ("invite_user".equals(fieldName)) {
      // A JSON null yields null here, which replaces the field's empty-string default.
      instance.invitationAuth = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("profile_image".equals(fieldName)) {
      instance.profileImage = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString(null);
    } else if ("time".equals(fieldName)) {
      instance.time = jsonParser.getValueAsLong();
    } else if ("user_role".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection2 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item;
          // Each entry is read as text, so a number such as 3 becomes "3".
          item = jsonParser.getValueAsString(null);
          collection2.add(item);
        }
        instance.user_role = collection2;
      } else {
        instance.user_role = null;
      }
    } else if ("users".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UserInfo> collection3 = new ArrayList<UserInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UserInfo item;
          item = COM_RNC_TEAMUP_DATA_MODEL_USERINFO__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(item);
        }
        instance.users = collection3;
      } else {
        instance.users = null;
      }
    }
  }

  @Override
  public void serialize(TeamInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      // Omitted when the caller has already opened the enclosing object.
      jsonGenerator.writeStartObject();
    }
    List<DepartmentInfo> lslocaldepartment = object.department;
    if (lslocaldepartment != null) {
      jsonGenerator.writeFieldName("department");
      jsonGenerator.writeStartArray();
      for (DepartmentInfo item : lslocaldepartment) {
        if (item != null) {
          COM_RNC_TEAMUP_DATA_MODEL_DEPARTMENTINFO__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // index and time are written unconditionally and show 0 when never set, whereas null strings
    // and lists are left out.
    jsonGenerator.writeNumberField("index", object.index);
    if (object.invitationAuth != null) {
      // Written under the JSON key invite_user, matching the key parseField reads into
      // invitationAuth.
      jsonGenerator.writeStringField("invite_user", object.invitationAuth);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.profileImage != null) {
      jsonGenerator.writeStringField("profile_image", object.profileImage);
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    jsonGenerator.writeNumberField("time", object.time);
    List<String> lsuser_role = object.user_role;
    if (lsuser_role != null) {
      jsonGenerator.writeFieldName("user_role");
      jsonGenerator.writeStartArray();
      for (String item : lsuser_role) {
        // Null role strings are dropped, so ["user", null] is written as ["user"].
        if (item != null) {
          jsonGenerator.writeString(item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<UserInfo> lslocalusers = object.users;
    if (lslocalusers != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (UserInfo item : lslocalusers) {
        if (item != null) {
          COM_RNC_TEAMUP_DATA_MODEL_USERINFO__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      // Closes the object only if this call opened it.
      jsonGenerator.writeEndObject();
    }
  }
}
