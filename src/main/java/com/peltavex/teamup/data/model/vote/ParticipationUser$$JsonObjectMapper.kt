/*
 * Reads and writes ParticipationUser JSON with LoganSquare's JsonMapper API. UserVoteResult's
 * mapper looks it up through LoganSquare.mapperFor and uses it for each element of
 * participationUserList. parse loops over the object's fields, parseField fills userSeq and the
 * item list, and serialize writes both back.
 */
package com.peltavex.teamup.data.model.vote

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ParticipationUser$$JsonObjectMapper` : JsonMapper<ParticipationUser>() {

    override fun parse(jsonParser: JsonParser): ParticipationUser? {
        val instance = ParticipationUser()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Non-object input, a JSON null included, gives null. UserVoteResult's mapper then leaves
        // that element out.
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

    override fun parseField(instance: ParticipationUser, fieldName: String?, jsonParser: JsonParser) {
        // A JSON null, or a value that cannot be read as a number, makes userSeq 0, while a
        // missing key keeps the default of -1. Other keys are ignored. A non-array
        // userItemInfoList leaves the field unchanged, which is the empty default for a fresh
        // instance.
        when (fieldName) {
            "userSeq" -> instance.userSeq = jsonParser.valueAsLong
            "userItemInfoList" -> if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<Int>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Null entries are skipped, so [3,null,5] becomes [3,5].
                    if (jsonParser.currentToken != JsonToken.VALUE_NULL) collection.add(jsonParser.valueAsInt)
                }
                instance.userItemInfoList = collection
            }
        }
    }

    override fun serialize(`object`: ParticipationUser, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("userSeq", `object`.userSeq)
        jsonGenerator.writeFieldName("userItemInfoList")
        jsonGenerator.writeStartArray()
        // Every item is written as a number, and an empty list still produces "userItemInfoList":
        // [].
        `object`.userItemInfoList.forEach { jsonGenerator.writeNumber(it) }
        jsonGenerator.writeEndArray()
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
