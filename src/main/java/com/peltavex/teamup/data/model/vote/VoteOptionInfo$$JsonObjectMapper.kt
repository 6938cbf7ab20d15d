/*
 * Maps VoteOptionInfo's two string fields to and from JSON using LoganSquare's JsonMapper API.
 * parse walks the object and hands each field to parseField. serialize writes optionType and then
 * status as string fields.
 */
package com.peltavex.teamup.data.model.vote

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `VoteOptionInfo$$JsonObjectMapper` : JsonMapper<VoteOptionInfo>() {

    override fun parse(jsonParser: JsonParser): VoteOptionInfo? {
        val instance = VoteOptionInfo()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A non-object value gives null rather than an instance with empty strings.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName: String? = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: VoteOptionInfo, fieldName: String?, jsonParser: JsonParser) {
        // Other keys are ignored, and a JSON null keeps the current value. For example,
        // {"optionType":"X","status":null} leaves status as the default "", so mapToVoteOptionType
        // returns null.
        when (fieldName) {
            "optionType" -> instance.optionType = jsonParser.getValueAsString(null) ?: instance.optionType
            "status" -> instance.status = jsonParser.getValueAsString(null) ?: instance.status
        }
    }

    override fun serialize(`object`: VoteOptionInfo, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeStringField("optionType", `object`.optionType)
        jsonGenerator.writeStringField("status", `object`.status)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
