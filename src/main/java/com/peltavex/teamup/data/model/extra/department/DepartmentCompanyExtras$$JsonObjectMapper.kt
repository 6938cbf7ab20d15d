/*
 * Converts DepartmentCompanyExtras to and from JSON with Jackson's streaming API. The only member
 * is "nh", which is delegated to the NhDepartmentExtra mapper held in the companion object.
 * {"nh":{"contractor":1,"top_tier":0}} yields an instance whose nhDepartmentExtra has contractor 1
 * and topTier 0.
 */
package com.peltavex.teamup.data.model.extra.department

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `DepartmentCompanyExtras$$JsonObjectMapper` : JsonMapper<DepartmentCompanyExtras>() {
    override fun parse(jsonParser: JsonParser): DepartmentCompanyExtras? {
        val instance = DepartmentCompanyExtras()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A non-object value gives null, not an empty instance.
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

    override fun parseField(instance: DepartmentCompanyExtras, fieldName: String?, jsonParser: JsonParser) {
        if ("nh" == fieldName) {
            // A JSON null under "nh" gives a null nhDepartmentExtra, because the nested parse
            // returns null for non-objects.
            instance.nhDepartmentExtra = nhMapper.parse(jsonParser)
        }
    }

    override fun serialize(instance: DepartmentCompanyExtras, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // With no extra set, nothing is written, so the result is {} when braces are requested.
        instance.nhDepartmentExtra?.let {
            jsonGenerator.writeFieldName("nh")
            nhMapper.serialize(it, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val nhMapper = LoganSquare.mapperFor(NhDepartmentExtra::class.java)
    }
}
