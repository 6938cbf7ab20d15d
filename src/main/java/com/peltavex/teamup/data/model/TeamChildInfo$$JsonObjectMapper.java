/*
 * Converts TeamChildInfo to and from JSON with the LoganSquare mapper API over a Jackson streaming
 * parser and generator. parse positions the parser on the opening brace and hands each key and its
 * value to parseField, which builds the department and users lists by passing every array element
 * to the shared DepartmentInfo and UserInfo mappers. serialize writes the same two arrays back
 * out. Unknown keys are ignored and their values skipped, and a key whose value is not an array
 * sets that list to null.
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

public final class TeamChildInfo$$JsonObjectMapper extends JsonMapper<TeamChildInfo> {
  /**
   * Looked up once when the class loads and reused for every department element in both
   * directions.
   */
  private static final JsonMapper<DepartmentInfo> COM_RNC_TEAMUP_DATA_MODEL_DEPARTMENTINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(DepartmentInfo.class);
  private static final JsonMapper<UserInfo> COM_RNC_TEAMUP_DATA_MODEL_USERINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfo.class);

  @Override
  public TeamChildInfo parse(JsonParser jsonParser) throws IOException {
    TeamChildInfo instance = new TeamChildInfo();
    // A fresh parser has no current token yet, so it is advanced once; a parser already sitting on
    // an object, as when an enclosing array loop calls parse, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, e.g. a JSON null or a number, is skipped and yields null
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a parsed array the parser rests on END_ARRAY and this does nothing; for an unknown
      // key whose value is an object or array, it jumps past that value so the loop resumes at the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TeamChildInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("department".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DepartmentInfo> collection1 = new ArrayList<DepartmentInfo>();
        // Each element's parse starts on the element's START_OBJECT and returns on its END_OBJECT,
        // so the next nextToken lands on the following element or on the closing bracket.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          DepartmentInfo item;
          item = COM_RNC_TEAMUP_DATA_MODEL_DEPARTMENTINFO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item);
        }
        instance.department = collection1;
      } else {
        // A JSON null or any non-array value replaces the default empty list with null.
        instance.department = null;
      }
    } else if ("users".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UserInfo> collection2 = new ArrayList<UserInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UserInfo item;
          item = COM_RNC_TEAMUP_DATA_MODEL_USERINFO__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item);
        }
        instance.users = collection2;
      } else {
        instance.users = null;
      }
    }
  }

  @Override
  public void serialize(TeamChildInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields inside an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<DepartmentInfo> lslocaldepartment = object.department;
    // A null list is left out entirely, while an empty list is written as "department": [].
    if (lslocaldepartment != null) {
      jsonGenerator.writeFieldName("department");
      jsonGenerator.writeStartArray();
      for (DepartmentInfo item : lslocaldepartment) {
        // Null elements are dropped, so a list [a, null, b] is written as an array of two objects.
        if (item != null) {
          COM_RNC_TEAMUP_DATA_MODEL_DEPARTMENTINFO__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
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
      jsonGenerator.writeEndObject();
    }
  }
}
