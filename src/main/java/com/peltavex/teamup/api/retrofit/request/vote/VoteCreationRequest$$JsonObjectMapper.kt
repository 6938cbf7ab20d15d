/*
 * Converts a new-vote request to and from JSON with Jackson's streaming API, handing each vote
 * item and vote option to its own mapper. parse walks a JSON object field by field through
 * parseField. serialize always writes all seven fields, including empty strings and empty lists.
 * The vote items travel under the key voteItemInfoList in both directions, though the property is
 * voteItemCreationList.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.peltavex.teamup.data.model.vote.VoteOptionInfo

class `VoteCreationRequest$$JsonObjectMapper` : JsonMapper<VoteCreationRequest>() {
    /**
     * The two element mappers are fetched from LoganSquare once, when this mapper is built, and
     * reused for every element.
     */
    private val voteItemCreationMapper = LoganSquare.mapperFor(VoteItemCreation::class.java)
    private val voteOptionInfoMapper = LoganSquare.mapperFor(VoteOptionInfo::class.java)

    override fun parse(jsonParser: JsonParser): VoteCreationRequest? {
        val instance = VoteCreationRequest()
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

    override fun parseField(instance: VoteCreationRequest, fieldName: String?, jsonParser: JsonParser) {
        // A key outside this set, or a null key, changes nothing. A JSON null for a string field
        // keeps the current value, which is "" on a fresh object, while userSeq and endTime read a
        // JSON null as 0 through valueAsLong.
        when (fieldName) {
            "userSeq" -> instance.userSeq = jsonParser.valueAsLong
            "title" -> instance.title = jsonParser.getValueAsString(null) ?: instance.title
            "endTime" -> instance.endTime = jsonParser.valueAsLong
            "itemType" -> instance.itemType = jsonParser.getValueAsString(null) ?: instance.itemType
            "description" -> instance.description = jsonParser.getValueAsString(null) ?: instance.description
            "voteItemInfoList" -> if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<VoteItemCreation>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Elements for which the item mapper returns null are dropped. A value that is
                    // not an array leaves the list as it was, which is empty on a fresh object.
                    voteItemCreationMapper.parse(jsonParser)?.let { collection.add(it) }
                }
                instance.voteItemCreationList = collection
            }
            "voteOptionInfoList" -> if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<VoteOptionInfo>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    voteOptionInfoMapper.parse(jsonParser)?.let { collection.add(it) }
                }
                instance.voteOptionInfoList = collection
            }
        }
    }

    override fun serialize(`object`: VoteCreationRequest, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        `object`.apply {
            // Fields are written whether or not they were set, so a default object gives
            // {"userSeq":-1,"title":"","endTime":-1,"itemType":"","description":"","voteItemInfoList":[],"voteOptionInfoList":[]}.
            jsonGenerator.writeNumberField("userSeq", userSeq)
            jsonGenerator.writeStringField("title", title)
            jsonGenerator.writeNumberField("endTime", endTime)
            jsonGenerator.writeStringField("itemType", itemType)
            jsonGenerator.writeStringField("description", description)
            jsonGenerator.writeFieldName("voteItemInfoList")
            jsonGenerator.writeStartArray()
            // Each element is written with writeStartAndEnd true, so every item gets its own
            // braces inside the array.
            voteItemCreationList.forEach { voteItemCreationMapper.serialize(it, jsonGenerator, true) }
            jsonGenerator.writeEndArray()
            jsonGenerator.writeFieldName("voteOptionInfoList")
            jsonGenerator.writeStartArray()
            voteOptionInfoList.forEach { voteOptionInfoMapper.serialize(it, jsonGenerator, true) }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
