/*
 * Reads and writes AppVersionInfo as a flat JSON object through a Jackson streaming parser and
 * generator, using three fields: curVersionCode, curVersionName and minVersionCode. mUpdateUrl and
 * mIsAutoUpdate are never read or written.
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AppVersionInfo$$JsonObjectMapper extends JsonMapper<AppVersionInfo> {
	@Override
	public AppVersionInfo parse(JsonParser jsonParser) throws IOException {
		AppVersionInfo instance = new AppVersionInfo();
		if (jsonParser.getCurrentToken() == null)
			jsonParser.nextToken();
		// Returns null for any non-object input, skipping an array's contents so the parser stays
		// in step.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips the remainder of a nested object or array value, so unknown or structured
			// fields don't derail the loop.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(AppVersionInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Unknown names fall through untouched. For example, with {"curVersionCode":12} the name
		// keeps its default of an empty string.
		if ("curVersionCode".equals(fieldName)) {
			instance.mCurVersionCode = jsonParser.getValueAsInt();
		} else if ("curVersionName".equals(fieldName)) {
			instance.mCurVersionName = jsonParser.getValueAsString(null);
		} else if ("minVersionCode".equals(fieldName)) {
			instance.mMinVersionCode = jsonParser.getValueAsInt();
		}
	}

	@Override
	public void serialize(AppVersionInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		jsonGenerator.writeNumberField("curVersionCode", object.mCurVersionCode);
		// The key is omitted when the name is null, while both codes are always written.
		if (object.mCurVersionName != null) {
			jsonGenerator.writeStringField("curVersionName", object.mCurVersionName);
		}
		jsonGenerator.writeNumberField("minVersionCode", object.mMinVersionCode);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
