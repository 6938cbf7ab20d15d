/*
 * Converts SimpleVote to and from JSON with Jackson's streaming parser and generator, following
 * LoganSquare's JsonMapper contract. parse walks one JSON object, gives each value token to
 * parseField, and then skips whatever that value left unread. serialize writes the scalar fields
 * and passes each list element to the shared VoteOptionInfo mapper, which parseField also uses to
 * read the elements back.
 */
package com.peltavex.teamup.data.model.vote

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `SimpleVote$$JsonObjectMapper` : JsonMapper<SimpleVote>() {
    private companion object {
        /**
         * Looked up once through LoganSquare and reused for every option element, both when
         * reading and when writing.
         */
        val COM_RNC_TEAMUP_DATA_MODEL_VOTE_VOTEOPTIONINFO__JSONOBJECTMAPPER: JsonMapper<VoteOptionInfo?> = LoganSquare.mapperFor(VoteOptionInfo::class.java)
    }

    override fun parse(jsonParser: JsonParser): SimpleVote? {
        val instance = SimpleVote()
        // A parser that has not been advanced yet has no current token, so it is moved forward
        // once to reach the opening brace.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A top-level value that is not an object, such as an array or a scalar, is skipped whole
        // and produces null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any object or array value that parseField did not consume, such as an unknown
            // nested field, so the loop stays on the next name; for scalars it does nothing.
            jsonParser.skipChildren()
        }

        return instance
    }

    /**
     * Names are matched exactly and case-sensitively, and an unknown name leaves the instance
     * unchanged. Numeric fields use Jackson's getValueAsLong, which gives 0 for a value it cannot
     * read as a number, so "team": null sets team to 0, not -1.
     */
    override fun parseField(instance: SimpleVote, fieldName: String?, jsonParser: JsonParser) {
        if ("created".equals(fieldName)) {
            instance.created = jsonParser.valueAsLong
        } else if ("endTime".equals(fieldName)) {
            instance.endTime = jsonParser.valueAsLong
        } else if ("firstItemTitle".equals(fieldName)) {
            instance.firstItemTitle = jsonParser.getValueAsString(null)
        } else if ("sendType".equals(fieldName)) {
            // Passing the current value as the fallback keeps the non-null default when the token
            // is null or not a scalar.
            instance.sendType = jsonParser.getValueAsString(instance.sendType)
        } else if ("status".equals(fieldName)) {
            instance.status = jsonParser.getValueAsString(instance.status)
        } else if ("team".equals(fieldName)) {
            instance.team = jsonParser.valueAsLong
        } else if ("title".equals(fieldName)) {
            instance.title = jsonParser.getValueAsString(instance.title)
        } else if ("userSeq".equals(fieldName)) {
            instance.userSeq = jsonParser.valueAsLong
        } else if ("voteOptionInfoList".equals(fieldName)) {
            // Any value other than an array, including JSON null, sets the list to null.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection1 = ArrayList<VoteOptionInfo?>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    val value1 = COM_RNC_TEAMUP_DATA_MODEL_VOTE_VOTEOPTIONINFO__JSONOBJECTMAPPER.parse(jsonParser)
                    collection1.add(value1)
                }
                @Suppress("UNCHECKED_CAST")
                instance.voteOptionInfoList = collection1 as List<VoteOptionInfo>
            } else {
                instance.voteOptionInfoList = null
            }
        } else if ("voteSeq".equals(fieldName)) {
            instance.voteSeq = jsonParser.valueAsLong
        }
    }

    /**
     * When writeStartAndEnd is false, only the fields are written, so a caller can place them
     * inside an object it opened itself. Numbers are always written, while null strings and a null
     * list are left out.
     */
    override fun serialize(lslocalobject: SimpleVote, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        generator.writeNumberField("created", lslocalobject.created)
        generator.writeNumberField("endTime", lslocalobject.endTime)
        if (lslocalobject.firstItemTitle != null) {
            generator.writeStringField("firstItemTitle", lslocalobject.firstItemTitle)
        }
        if (lslocalobject.sendType != null) {
            generator.writeStringField("sendType", lslocalobject.sendType)
        }
        if (lslocalobject.status != null) {
            generator.writeStringField("status", lslocalobject.status)
        }
        generator.writeNumberField("team", lslocalobject.team)
        if (lslocalobject.title != null) {
            generator.writeStringField("title", lslocalobject.title)
        }
        generator.writeNumberField("userSeq", lslocalobject.userSeq)

        val lslocalvoteOptionInfoList = lslocalobject.voteOptionInfoList
        if (lslocalvoteOptionInfoList != null) {
            generator.writeFieldName("voteOptionInfoList")
            generator.writeStartArray()
            for (element1 in lslocalvoteOptionInfoList) {
                // Null elements are dropped, so the written array can be shorter than the list.
                if (element1 != null) {
                    COM_RNC_TEAMUP_DATA_MODEL_VOTE_VOTEOPTIONINFO__JSONOBJECTMAPPER.serialize(element1, generator, true)
                }
            }
            generator.writeEndArray()
        }
        generator.writeNumberField("voteSeq", lslocalobject.voteSeq)
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
