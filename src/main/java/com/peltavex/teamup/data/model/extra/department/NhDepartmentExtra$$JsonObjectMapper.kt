/*
 * Converts NhDepartmentExtra to and from JSON: parse walks the object's fields and stores
 * contractor and top_tier as ints, and serialize always writes both. Other fields are ignored.
 */
package com.peltavex.teamup.data.model.extra.department

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `NhDepartmentExtra$$JsonObjectMapper` : JsonMapper<NhDepartmentExtra>() {
    override fun parse(jsonParser: JsonParser): NhDepartmentExtra? {
        val instance = NhDepartmentExtra()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            // Returns null rather than an instance for any non-object value.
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

    override fun parseField(instance: NhDepartmentExtra, fieldName: String?, jsonParser: JsonParser) {
        if ("contractor" == fieldName) {
            // A JSON null is read as 0, the same as the default a missing field keeps.
            instance.contractor = jsonParser.valueAsInt
        } else if ("top_tier" == fieldName) {
            // Because the default is also 0, a body without top_tier reads as a department below
            // the top tier.
            instance.topTier = jsonParser.valueAsInt
        }
    }

    override fun serialize(instance: NhDepartmentExtra, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Written unconditionally, so an empty object round-trips to
        // {"contractor":0,"top_tier":0}.
        jsonGenerator.writeNumberField("contractor", instance.contractor)
        jsonGenerator.writeNumberField("top_tier", instance.topTier)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
