/*
 * Converts UserInfo to and from JSON objects with Jackson's streaming parser and generator, under
 * the LoganSquare JsonMapper contract. parse walks an object's keys and hands each value to
 * parseField, which fills the matching UserInfo field or setter by its short JSON key. serialize
 * writes the same keys back. Nested department and extra objects go through the DepartmentInfo and
 * UserCompanyExtras mappers held in static fields, so both directions share one key set.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras;

import java.io.IOException;

public final class UserInfo$$JsonObjectMapper extends JsonMapper<UserInfo> {
  /**
   * Both nested mappers are looked up once, when the class loads, and are reused by parseField and
   * serialize.
   */
  private static final JsonMapper<DepartmentInfo> COM_RNC_TEAMUP_DATA_MODEL_DEPARTMENTINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(DepartmentInfo.class);
  private static final JsonMapper<UserCompanyExtras> COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_USERCOMPANYEXTRAS__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserCompanyExtras.class);

  @Override
  public UserInfo parse(JsonParser jsonParser) throws IOException {
    com.peltavex.teamup.data.model.UserInfo instance = new com.peltavex.teamup.data.model.UserInfo();
    // A fresh parser has no current token yet, so it is advanced once. A parser already positioned
    // on the value, as when this mapper handles a nested object, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, including JSON null, is skipped whole and yields null, so the
    // caller gets null rather than an empty UserInfo.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // The parser must be moved from the key to its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key whose value is an object or array, this skips the whole value, so the
      // next nextToken lands on the following key. After a scalar, or a nested object that a
      // nested mapper already consumed, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(com.peltavex.teamup.data.model.UserInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys that no branch matches are ignored, and the field keeps its default. String fields use
    // getValueAsString(null), which gives null for a JSON null, so a null value here replaces the
    // empty-string defaults that UserInfo starts with.
    if ("ac".equals(fieldName)) {
      instance.account = jsonParser.getValueAsString(null);
    } else if ("bday".equals(fieldName)) {
      instance.birthday = jsonParser.getValueAsString(null);
    } else if ("department".equals(fieldName)) {
      instance.department = COM_RNC_TEAMUP_DATA_MODEL_DEPARTMENTINFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("did".equals(fieldName)) {
      // did fills department_index; the separate departmentIndex field is not set from JSON.
      instance.department_index = jsonParser.getValueAsLong();
    } else if ("duty".equals(fieldName)) {
      instance.duty = jsonParser.getValueAsString(null);
    } else if ("eml".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("etc".equals(fieldName)) {
      instance.etc = jsonParser.getValueAsString(null);
    } else if ("extra".equals(fieldName)) {
      // This goes through setExtras, which keeps the existing UserCompanyExtras when the nested
      // mapper returns null.
      instance.setExtras(COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_USERCOMPANYEXTRAS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("id".equals(fieldName)) {
      instance.setIndex(jsonParser.getValueAsLong());
    } else if ("is_d".equals(fieldName)) {
      // Numeric fields use getValueAsLong, which yields 0 for a JSON null or for a value that
      // cannot be read as a number, so a null is_a sets is_active to 0.
      instance.isDeleted = jsonParser.getValueAsLong();
    } else if ("is_p".equals(fieldName)) {
      instance.isPrimaryProfile = jsonParser.getValueAsLong();
    } else if ("is_a".equals(fieldName)) {
      instance.is_active = jsonParser.getValueAsLong();
    } else if ("is_b".equals(fieldName)) {
      instance.is_bot = jsonParser.getValueAsLong();
    } else if ("jt".equals(fieldName)) {
      instance.job_title = jsonParser.getValueAsString(null);
    } else if ("label".equals(fieldName)) {
      instance.label = jsonParser.getValueAsString(null);
    } else if ("label_idx".equals(fieldName)) {
      instance.labelIndex = jsonParser.getValueAsInt();
    } else if ("memo".equals(fieldName)) {
      instance.memo = jsonParser.getValueAsString(null);
    } else if ("msg".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString(null);
    } else if ("mn".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString(null);
    } else if ("mstat".equals(fieldName)) {
      instance.mobile_status = jsonParser.getValueAsString(null);
    } else if ("nm".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("oid".equals(fieldName)) {
      // orgIndex is the one number kept as null for a JSON null; an absent oid key leaves its
      // default 0L instead.
      instance.orgIndex = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    } else if ("pstat".equals(fieldName)) {
      instance.pc_status = jsonParser.getValueAsString(null);
    } else if ("pn".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    } else if ("jp".equals(fieldName)) {
      instance.position = jsonParser.getValueAsString(null);
    } else if ("pimg".equals(fieldName)) {
      // The setter passes a non-null URL through ImageUrlConverter, so the stored value may differ
      // from the JSON text.
      instance.setProfile_image(jsonParser.getValueAsString(null));
    } else if ("stat".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsString(null));
    } else if ("team".equals(fieldName)) {
      instance.team_index = jsonParser.getValueAsLong();
    } else if ("ustat".equals(fieldName)) {
      instance.userStatus = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(UserInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are written, so the caller can place them
    // inside an object it opens and closes itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null references are left out rather than written as JSON null. Primitive numbers are always
    // written, so an unset label_idx still appears as 0.
    if (object.account != null) {
      jsonGenerator.writeStringField("ac", object.account);
    }
    if (object.birthday != null) {
      jsonGenerator.writeStringField("bday", object.birthday);
    }
    if (object.department != null) {
      jsonGenerator.writeFieldName("department");
      COM_RNC_TEAMUP_DATA_MODEL_DEPARTMENTINFO__JSONOBJECTMAPPER.serialize(object.department, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("did", object.department_index);
    if (object.duty != null) {
      jsonGenerator.writeStringField("duty", object.duty);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("eml", object.email);
    }
    if (object.etc != null) {
      jsonGenerator.writeStringField("etc", object.etc);
    }
    if (object.getExtras() != null) {
      jsonGenerator.writeFieldName("extra");
      COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_USERCOMPANYEXTRAS__JSONOBJECTMAPPER.serialize(object.getExtras(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("id", object.getIndex());
    jsonGenerator.writeNumberField("is_d", object.isDeleted);
    jsonGenerator.writeNumberField("is_p", object.isPrimaryProfile);
    jsonGenerator.writeNumberField("is_a", object.is_active);
    jsonGenerator.writeNumberField("is_b", object.is_bot);
    if (object.job_title != null) {
      jsonGenerator.writeStringField("jt", object.job_title);
    }
    if (object.label != null) {
      jsonGenerator.writeStringField("label", object.label);
    }
    jsonGenerator.writeNumberField("label_idx", object.labelIndex);
    if (object.memo != null) {
      jsonGenerator.writeStringField("memo", object.memo);
    }
    if (object.message != null) {
      jsonGenerator.writeStringField("msg", object.message);
    }
    if (object.mobile != null) {
      jsonGenerator.writeStringField("mn", object.mobile);
    }
    if (object.mobile_status != null) {
      jsonGenerator.writeStringField("mstat", object.mobile_status);
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("nm", object.getName());
    }
    // A null orgIndex drops the oid key, and parsing that output leaves orgIndex at 0L, not null,
    // so a null does not survive a round trip.
    if (object.orgIndex != null) {
      jsonGenerator.writeNumberField("oid", object.orgIndex);
    }
    if (object.pc_status != null) {
      jsonGenerator.writeStringField("pstat", object.pc_status);
    }
    if (object.phone != null) {
      jsonGenerator.writeStringField("pn", object.phone);
    }
    if (object.position != null) {
      jsonGenerator.writeStringField("jp", object.position);
    }
    // The written URL is the already converted one, and parsing it back passes it through
    // ImageUrlConverter a second time.
    if (object.getProfile_image() != null) {
      jsonGenerator.writeStringField("pimg", object.getProfile_image());
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("stat", object.status);
    }
    // team_name, departmentIndex and unknownUser have no key in this mapper, so they are neither
    // written nor read.
    jsonGenerator.writeNumberField("team", object.team_index);
    if (object.userStatus != null) {
      jsonGenerator.writeStringField("ustat", object.userStatus);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
