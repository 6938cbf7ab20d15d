/*
 * Maps UserVoteResult to and from JSON, handing each voter object to the LoganSquare mapper for
 * ParticipationUser. parse walks the outer object's fields. parseField fills the list of voters
 * and the list of non-voter seqs. serialize writes both arrays, nesting one full object per voter.
 * Fields absent from the JSON keep the empty-list defaults of the data class.
 */
package com.peltavex.teamup.data.model.vote

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `UserVoteResult$$JsonObjectMapper` : JsonMapper<UserVoteResult>() {

    override fun parse(jsonParser: JsonParser): UserVoteResult? {
        val instance = UserVoteResult()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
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

    override fun parseField(instance: UserVoteResult, fieldName: String?, jsonParser: JsonParser) {
        // Both known fields are arrays, so any non-array value, JSON null included, is dropped
        // before the name is checked. The current list then stays in place.
        if (jsonParser.currentToken != JsonToken.START_ARRAY) return
        when (fieldName) {
            "participationUserList" -> {
                val collection = ArrayList<ParticipationUser>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // The inner parse starts at the element's START_OBJECT and returns on its
                    // END_OBJECT, so the next nextToken lands on the following element. A null or
                    // non-object element parses to null and is left out.
                    participationUserMapper.parse(jsonParser)?.let { collection.add(it) }
                }
                instance.participationUserList = collection
            }
            "nonParticipationUserList" -> {
                val collection = ArrayList<Long>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // JSON null entries are dropped, so [7,null,9] becomes [7,9].
                    if (jsonParser.currentToken != JsonToken.VALUE_NULL) collection.add(jsonParser.valueAsLong)
                }
                instance.nonParticipationUserList = collection
            }
        }
    }

    override fun serialize(`object`: UserVoteResult, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeFieldName("participationUserList")
        jsonGenerator.writeStartArray()
        // Passing true makes the nested mapper open and close its own object for each voter, which
        // gives an array of objects.
        `object`.participationUserList.forEach { participationUserMapper.serialize(it, jsonGenerator, true) }
        jsonGenerator.writeEndArray()
        jsonGenerator.writeFieldName("nonParticipationUserList")
        jsonGenerator.writeStartArray()
        `object`.nonParticipationUserList.forEach { jsonGenerator.writeNumber(it) }
        jsonGenerator.writeEndArray()
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        /**
         * Kept in the companion so the mapper lookup runs once, not on every parse or serialize.
         */
        private val participationUserMapper = LoganSquare.mapperFor(ParticipationUser::class.java)
    }
}
