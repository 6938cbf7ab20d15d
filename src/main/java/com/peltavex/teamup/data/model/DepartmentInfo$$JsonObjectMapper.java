/*
 * Converts DepartmentInfo to and from JSON through LoganSquare's JsonMapper contract, using
 * Jackson's streaming parser and generator. parse walks the object's keys and hands each value to
 * parseField, which fills the matching field. For the nested parts, parseField calls the
 * DepartmentInfo mapper again for child departments, the UserInfo mapper for members and the
 * extras mapper for "extra", so a department tree can nest to any depth. serialize writes the same
 * keys in alphabetical order through the same three mappers, and leaves out any reference that is
 * null.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.peltavex.teamup.data.model.extra.department.DepartmentCompanyExtras;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DepartmentInfo$$JsonObjectMapper extends JsonMapper<DepartmentInfo> {
    /**
     * The DepartmentInfo mapper looked up from LoganSquare, used on each element of "department"
     * so child departments parse and serialize recursively.
     */
    private static final JsonMapper<DepartmentInfo> COM_RNC_TEAMUP_DATA_MODEL_DEPARTMENTINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(DepartmentInfo.class);
    private static final JsonMapper<UserInfo> COM_RNC_TEAMUP_DATA_MODEL_USERINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfo.class);
    private static final JsonMapper<DepartmentCompanyExtras> COM_RNC_TEAMUP_DATA_MODEL_EXTRA_DEPARTMENT_DEPARTMENTCOMPANYEXTRAS__JSONOBJECTMAPPER = LoganSquare.mapperFor(DepartmentCompanyExtras.class);

    @Override
  public DepartmentInfo parse(JsonParser jsonParser) throws IOException {
    DepartmentInfo instance = new DepartmentInfo();
    // A fresh parser has no current token, so it is advanced once onto the opening token. A parser
    // that an enclosing mapper has already positioned on an array element is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or a number, gives null. skipChildren only
    // consumes content when the token starts an array or object, so an array in place of an object
    // is skipped whole.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves to its value and lets parseField consume it. skipChildren then
    // discards an object or array value left unread, such as one under an unknown key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DepartmentInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly, and a key not listed here leaves the instance unchanged.
    if ("department".equals(fieldName)) {
      ArrayList<DepartmentInfo> collection1;
      {
        // Only an array builds a list, and JSON null or any other value sets the field to null,
        // replacing the constructor's empty list. Elements that are not objects parse to null and
        // are still added.
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          collection1 = new ArrayList<DepartmentInfo>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            DepartmentInfo value1;
            {
              value1 = COM_RNC_TEAMUP_DATA_MODEL_DEPARTMENTINFO__JSONOBJECTMAPPER.parse(jsonParser);
            }
            collection1.add(value1);
          }
        } else {
          collection1 = null;
        }
      }
      instance.department = collection1;
    } else if ("extra".equals(fieldName)) {
      // setExtras ignores null, so "extra": null keeps the default extras object.
      instance.setExtras(COM_RNC_TEAMUP_DATA_MODEL_EXTRA_DEPARTMENT_DEPARTMENTCOMPANYEXTRAS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("index".equals(fieldName)) {
      // Jackson's getValueAsLong and getValueAsBoolean return 0 and false for values they cannot
      // convert.
      instance.index = jsonParser.getValueAsLong();
    } else if ("is_delete".equals(fieldName)) {
      instance.is_delete = jsonParser.getValueAsBoolean();
    } else if ("name".equals(fieldName)) {
      // Gives null for JSON null or for an object or array value.
      instance.name = jsonParser.getValueAsString(null);
    } else if ("parent".equals(fieldName)) {
      instance.parent = jsonParser.getValueAsLong();
    } else if ("users".equals(fieldName)) {
      ArrayList<UserInfo> collection1;
      {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          collection1 = new ArrayList<UserInfo>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            UserInfo value1;
            {
              value1 = COM_RNC_TEAMUP_DATA_MODEL_USERINFO__JSONOBJECTMAPPER.parse(jsonParser);
            }
            collection1.add(value1);
          }
        } else {
          collection1 = null;
        }
      }
      instance.users = collection1;
    }
  }

  @Override
  public void serialize(DepartmentInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
      throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<DepartmentInfo> localDepartments = object.department;
    if (localDepartments != null) {
      jsonGenerator.writeFieldName("department");
      jsonGenerator.writeStartArray();
      // Null elements are dropped, so the list [a, null, b] is written as two objects.
      for (DepartmentInfo department : localDepartments) {
        if (department != null) {
          COM_RNC_TEAMUP_DATA_MODEL_DEPARTMENTINFO__JSONOBJECTMAPPER.serialize(department, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getExtras() != null) {
      jsonGenerator.writeFieldName("extra");
      COM_RNC_TEAMUP_DATA_MODEL_EXTRA_DEPARTMENT_DEPARTMENTCOMPANYEXTRAS__JSONOBJECTMAPPER.serialize(object.getExtras(), jsonGenerator, true);
    }
    // Primitive fields are always written, even when they are 0 or false.
    jsonGenerator.writeNumberField("index", object.index);
    jsonGenerator.writeBooleanField("is_delete", object.is_delete);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeNumberField("parent", object.parent);
    List<UserInfo> localUsers = object.users;
    if (localUsers != null) {
      jsonGenerator.writeFieldName("users");
      jsonGenerator.writeStartArray();
      for (UserInfo user : localUsers) {
        if (user != null) {
          COM_RNC_TEAMUP_DATA_MODEL_USERINFO__JSONOBJECTMAPPER.serialize(user, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
