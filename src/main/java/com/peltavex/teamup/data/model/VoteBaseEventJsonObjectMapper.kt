/*
 * Converts VoteBaseEvent to and from JSON for LoganSquare with Jackson's streaming parser and
 * generator. parse checks for an opening object, then advances to each field's value and hands it
 * to parseField, which sets the matching property and ignores unknown names. skipChildren
 * afterwards discards any unread nested value. serialize writes every property under the same keys
 * parseField reads, with seq under vote.
 */
package com.peltavex.teamup.data.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `VoteBaseEvent$$JsonObjectMapper` : JsonMapper<VoteBaseEvent>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): VoteBaseEvent? {
        var `object`: VoteBaseEvent? = VoteBaseEvent()
        // At the start of a stream no token has been read yet, so one is fetched before checking
        // for an object.
        if (jsonParser.currentToken == null ) {
            jsonParser.nextToken()
        }

        // Any other value, such as an array or null, is skipped whole and the result is null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {

            val fieldName = jsonParser.currentName

            jsonParser.nextToken()

            parseField(`object`!!, fieldName, jsonParser)
            // Skips an object or array the handler did not read, such as an unknown field's value,
            // so the next loop step lands on a field name; after scalars it does nothing.
            jsonParser.skipChildren()
        }
        return `object`
    }

    override fun parseField(`object`: VoteBaseEvent, fieldName: String?, jsonParser: JsonParser) {
        if ("contentView" == fieldName) {
            // getValueAsString returns the null default for JSON null or non-scalar values, so the
            // current string is kept.
            `object`.contentView =
                jsonParser.getValueAsString(null) ?: `object`.contentView
        } else if ("endTime" == fieldName) {
            // valueAsLong gives 0 for values it cannot convert, so a null endTime becomes 0.
            `object`.endTime =
                jsonParser.valueAsLong
        } else if ("send1Seq" == fieldName) {
            `object`.send1Seq =
                jsonParser.valueAsLong
        } else if ("send2Seq" == fieldName) {
            `object`.send2Seq =
                jsonParser.valueAsLong
        } else if ("send3Seq" == fieldName) {
            `object`.send3Seq =
                jsonParser.valueAsLong
        } else if ("sendType" == fieldName) {
            `object`.sendType =
                jsonParser.getValueAsString(null) ?: `object`.sendType
        } else if ("vote" == fieldName) {
            // The JSON key vote fills seq, which equals and hashCode on VoteBaseEvent rely on.
            `object`.seq =
                jsonParser.valueAsLong
        } else if ("team" == fieldName) {
            `object`.team = jsonParser.valueAsLong
        } else if ("title" == fieldName) {
            `object`.title =
                jsonParser.getValueAsString(null) ?: `object`.title
        } else if ("voteList" == fieldName) {
            val collection: MutableList<Long?>?
            if (jsonParser.currentToken === JsonToken.START_ARRAY) {
                collection = ArrayList<Long?>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    val lsvalue: Long?
                    if (jsonParser.currentToken === JsonToken.VALUE_NULL) {
                        lsvalue = null
                    } else {
                        lsvalue = jsonParser.valueAsLong
                    }
                    collection.add(lsvalue)
                }
            } else {
                // A non-array value leaves voteList unchanged.
                collection = null
            }
            collection?.let { `object`.voteList = it as List<Long> }
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        `object`: VoteBaseEvent,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.contentView != null) {
            jsonGenerator.writeStringField("contentView", `object`.contentView)
        }

        jsonGenerator.writeNumberField("endTime", `object`.endTime)

        jsonGenerator.writeNumberField("send1Seq", `object`.send1Seq)

        jsonGenerator.writeNumberField("send2Seq", `object`.send2Seq)

        jsonGenerator.writeNumberField("send3Seq", `object`.send3Seq)

        if (`object`.sendType != null) {
            jsonGenerator.writeStringField("sendType", `object`.sendType)
        }

        jsonGenerator.writeNumberField("vote", `object`.seq)

        jsonGenerator.writeNumberField("team", `object`.team)

        if (`object`.title != null) {
            jsonGenerator.writeStringField("title", `object`.title)
        }

        val lslocalvoteList = `object`.voteList
        if (lslocalvoteList != null) {
            jsonGenerator.writeFieldName("voteList")
            jsonGenerator.writeStartArray()

            for (element1 in lslocalvoteList) {
                // Null entries are dropped on write, so a list holding 3 and null is written as
                // [3].
                if (element1 != null) {
                    jsonGenerator.writeNumber(element1)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
