/*
 * Converts VoteItemCreation to and from JSON with LoganSquare's streaming Jackson API. parse
 * checks that the input is an object and hands each field value to parseField, which sets
 * itemTitle, userSeq or voteFileInfo and ignores any other name. Nested voteFileInfo objects go
 * through a VoteFileInfo mapper fetched once per mapper instance. serialize always writes userSeq,
 * writes itemTitle and voteFileInfo only when non-null, and adds braces only when writeStartAndEnd
 * is true.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.peltavex.teamup.data.model.vote.VoteFileInfo

class `VoteItemCreation$$JsonObjectMapper` : JsonMapper<VoteItemCreation>() {
    private val voteFileInfoMapper = LoganSquare.mapperFor(VoteFileInfo::class.java)

    override fun parse(jsonParser: JsonParser): VoteItemCreation? {
        val instance = VoteItemCreation()

        // A parser that has not been read yet has no current token, so it is advanced once before
        // the object check.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // A non-object value, such as a JSON array, is skipped as a whole and yields null instead
        // of an empty instance.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName: String? = jsonParser.currentName

            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)

            // This moves past any nested object or array that parseField did not read, such as one
            // under an unknown name, so the next nextToken lands on a field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(
        instance: VoteItemCreation,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
        when (fieldName) {
            "itemTitle" -> instance.itemTitle = jsonParser.getValueAsString(null)
            "userSeq" -> instance.userSeq = jsonParser.valueAsLong
            "voteFileInfo" -> instance.voteFileInfo = voteFileInfoMapper.parse(jsonParser)
        }
    }

    override fun serialize(
        `object`: VoteItemCreation,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        `object`.apply {
            itemTitle?.apply {
                jsonGenerator.writeStringField("itemTitle", this)
            }

            jsonGenerator.writeNumberField("userSeq", userSeq)

            voteFileInfo?.apply {
                jsonGenerator.writeFieldName("voteFileInfo")
                // Passing true makes the nested mapper write its own braces, because only the
                // field name was written here.
                voteFileInfoMapper.serialize(this, jsonGenerator, true)
            }
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
