/*
 * Converts HSHIUserExtra to and from JSON, reading auth_type and user_type as ints and writing
 * both back unconditionally.
 */
package com.peltavex.teamup.data.model.extra.user

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `HSHIUserExtra$$JsonObjectMapper` : JsonMapper<HSHIUserExtra>() {
    override fun parse(jsonParser: JsonParser): HSHIUserExtra? {
        val instance = HSHIUserExtra()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            // A non-object value, such as null, gives null rather than an instance.
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any nested value of an unread field so the loop resumes on a field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: HSHIUserExtra, fieldName: String?, jsonParser: JsonParser) {
        if ("auth_type" == fieldName) {
            // An absent field keeps the default -1, but a JSON null is read as 0, so
            // {"auth_type":null} gives authType 0 and userType -1.
            instance.authType = jsonParser.valueAsInt
        } else if ("user_type" == fieldName) {
            instance.userType = jsonParser.valueAsInt
        }
    }

    override fun serialize(instance: HSHIUserExtra, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Defaults are written as -1, so {} round-trips to {"auth_type":-1,"user_type":-1}.
        jsonGenerator.writeNumberField("auth_type", instance.authType)
        jsonGenerator.writeNumberField("user_type", instance.userType)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
