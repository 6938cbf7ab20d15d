/*
 * Converts TeamLicenseInfo to and from JSON with LoganSquare's mapper API on Jackson's streaming
 * parser. parse checks for an opening brace and passes each key and value to parseField, which
 * stores the flat number and string values. serialize writes them back under the same keys. Two
 * JSON keys differ from the field names: user_disk_size fills disk_size and user_idx fills
 * user_index.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TeamLicenseInfo$$JsonObjectMapper extends JsonMapper<TeamLicenseInfo> {
  @Override
  public TeamLicenseInfo parse(JsonParser jsonParser) throws IOException {
    TeamLicenseInfo instance = new TeamLicenseInfo();
    // Advances a parser that has not read anything yet onto the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value such as a JSON null is consumed and gives null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested content of any unrecognised object or array value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TeamLicenseInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("user_disk_size".equals(fieldName)) {
      // A missing or non-numeric value leaves 0, since getValueAsLong defaults to 0.
      instance.disk_size = jsonParser.getValueAsLong();
    } else if ("end_date".equals(fieldName)) {
      instance.end_date = jsonParser.getValueAsString(null);
    } else if ("license_type".equals(fieldName)) {
      instance.license_type = jsonParser.getValueAsString(null);
    } else if ("start_date".equals(fieldName)) {
      instance.start_date = jsonParser.getValueAsString(null);
    } else if ("team_index".equals(fieldName)) {
      instance.team_index = jsonParser.getValueAsLong();
    } else if ("upload_limit".equals(fieldName)) {
      instance.upload_limit = jsonParser.getValueAsLong();
    } else if ("user_count".equals(fieldName)) {
      instance.user_count = jsonParser.getValueAsLong();
    } else if ("user_idx".equals(fieldName)) {
      instance.user_index = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(TeamLicenseInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Numeric fields are always written, with 0 when unset, while null strings are left out.
    jsonGenerator.writeNumberField("user_disk_size", object.disk_size);
    if (object.end_date != null) {
      jsonGenerator.writeStringField("end_date", object.end_date);
    }
    if (object.license_type != null) {
      jsonGenerator.writeStringField("license_type", object.license_type);
    }
    if (object.start_date != null) {
      jsonGenerator.writeStringField("start_date", object.start_date);
    }
    jsonGenerator.writeNumberField("team_index", object.team_index);
    jsonGenerator.writeNumberField("upload_limit", object.upload_limit);
    jsonGenerator.writeNumberField("user_count", object.user_count);
    jsonGenerator.writeNumberField("user_idx", object.user_index);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
