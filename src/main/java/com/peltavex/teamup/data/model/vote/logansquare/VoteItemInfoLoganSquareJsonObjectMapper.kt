/*
 * Converts VoteItemInfoLoganSquare to and from JSON with Jackson's streaming parser and generator,
 * under the LoganSquare JsonMapper contract. parse walks one JSON object and hands each field to
 * parseField, which matches the key and reads the value. The nested voteFileInfo is delegated to
 * the VoteFileInfo mapper, fetched once into the companion. serialize writes fields in a fixed
 * order and can leave out the braces, so it writes either a whole object or the body of one its
 * caller opened.
 */
package com.peltavex.teamup.data.model.vote.logansquare

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.peltavex.teamup.data.model.vote.VoteFileInfo

class `VoteItemInfoLoganSquare$$JsonObjectMapper`: JsonMapper<VoteItemInfoLoganSquare>() {
    companion object {
        /**
         * Looked up once when the class loads and shared by all calls.
         */
        private val COM_RNC_TEAMUP_DATA_MODEL_VOTE_LOGANSQUARE_VOTEFILEINFOLOGANSQUARE__JSONOBJECTMAPPER
            = LoganSquare.mapperFor(VoteFileInfo::class.java)
    }

    override fun parse(jsonParser: JsonParser): VoteItemInfoLoganSquare? {
        val instance = VoteItemInfoLoganSquare()
        // A fresh parser has no current token yet, so it is moved onto the first one.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A non-object value such as null or an array is skipped whole and yields null rather than
        // a half-filled instance.
        if (jsonParser.currentToken !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass starts on a field name and then moves to its value. skipChildren jumps over
        // any object or array value left unread, so the next token is the next key. For
        // {"count":3,"x":{"a":1}}, count becomes 3 and "x" is skipped to its closing brace.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(
        instance: VoteItemInfoLoganSquare,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
        // Unknown keys match no branch and leave the instance unchanged.
        if ("count" == fieldName) {
            instance.apply {
                count = jsonParser.valueAsInt
            }
        } else if ("itemSeq" == fieldName) {
            instance.apply {
                itemSeq = jsonParser.valueAsInt
            }
        } else if ("itemTitle" == fieldName) {
            instance.apply {
                // A JSON null gives null here, so the current title (empty by default) is kept.
                itemTitle = jsonParser.getValueAsString(null) ?: itemTitle
            }
        } else if ("userSeq" == fieldName) {
            instance.apply {
                userSeq = jsonParser.valueAsLong
            }
        } else if ("voteFileInfo" == fieldName) {
            instance.apply {
                // The nested parse returns null for a JSON null value.
                voteFileInfo =  COM_RNC_TEAMUP_DATA_MODEL_VOTE_LOGANSQUARE_VOTEFILEINFOLOGANSQUARE__JSONOBJECTMAPPER.parse(jsonParser)
            }
        }
    }

    override fun serialize(
        `object`: VoteItemInfoLoganSquare?,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // False lets the fields be written inside an object the caller already started.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("count", `object`!!.count)
        jsonGenerator.writeNumberField("itemSeq", `object`.itemSeq)
        if (`object`.itemTitle != null) {
            jsonGenerator.writeStringField("itemTitle", `object`.itemTitle)
        }
        jsonGenerator.writeNumberField("userSeq", `object`.userSeq)
        // A null file info is left out rather than written as JSON null; parsing then leaves the
        // property null.
        if (`object`.voteFileInfo != null) {
            jsonGenerator.writeFieldName("voteFileInfo")
            COM_RNC_TEAMUP_DATA_MODEL_VOTE_LOGANSQUARE_VOTEFILEINFOLOGANSQUARE__JSONOBJECTMAPPER.serialize(`object`.voteFileInfo, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
