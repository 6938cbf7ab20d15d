/*
 * Converts MaxUserError to and from JSON: parse reads an object field by field through parseField,
 * and serialize writes error and max_usercount in that order.
 * {"error":"max_usercount","max_usercount":50} gives maxUserCount 50.
 */
package com.peltavex.teamup.data.model.error

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `MaxUserError$$JsonObjectMapper` : JsonMapper<MaxUserError>() {

    override fun parse(jsonParser: JsonParser): MaxUserError? {
        val instance = MaxUserError()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A body that is not an object, such as an array or null, gives null, and an array is
        // skipped whole.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: MaxUserError, fieldName: String?, jsonParser: JsonParser) {
        if ("error" == fieldName) {
            instance.error = jsonParser.getValueAsString("")
        } else if ("max_usercount" == fieldName) {
            // Read as an int, so a JSON null becomes 0, the same as the default a missing field
            // keeps.
            instance.maxUserCount = jsonParser.valueAsInt
        }
    }

    override fun serialize(instance: MaxUserError, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Both fields are always written, so an empty error or a 0 count still appears in the
        // output.
        jsonGenerator.writeStringField("error", instance.error)
        jsonGenerator.writeNumberField("max_usercount", instance.maxUserCount)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
