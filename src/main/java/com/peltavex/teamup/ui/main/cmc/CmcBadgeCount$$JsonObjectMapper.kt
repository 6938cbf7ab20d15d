/*
 * Reads and writes a CmcBadgeCount as a JSON object whose only known key is "count". parse returns
 * null when the input is not an object, passes over unknown keys and their nested values, and
 * fills badgeCount from "count". serialize writes that single number field, wrapped in braces only
 * when asked.
 */
package com.peltavex.teamup.ui.main.cmc

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `CmcBadgeCount$$JsonObjectMapper` : JsonMapper<CmcBadgeCount>() {
    override fun parse(jsonParser: JsonParser): CmcBadgeCount? {
        val instance = CmcBadgeCount()
        // A fresh parser has no current token yet, so it is moved forward once before the
        // START_OBJECT check.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any nested object or array under a key, so the loop resumes at the next field
            // name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: CmcBadgeCount, fieldName: String?, jsonParser: JsonParser) {
        if ("count" == fieldName) {
            // valueAsInt gives 0 when the value cannot be read as a number, so {"count":"x"}
            // leaves badgeCount at 0.
            instance.badgeCount = jsonParser.valueAsInt
        }
    }

    override fun serialize(instance: CmcBadgeCount, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false the caller owns the enclosing object, and only the field is
        // written.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("count", instance.badgeCount)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
