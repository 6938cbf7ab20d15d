/*
 * Converts Vote objects to and from JSON as a LoganSquare mapper that uses a streaming Jackson
 * parser and generator. parse walks the top-level object key by key and hands each value to
 * parseField. parseField fills the matching property and passes nested objects and list elements
 * to the UserVoteResult, VoteItemInfo, VoteOptionInfo and VoteSenderInfo mappers held in the
 * companion. serialize writes the fields back in alphabetical key order, always writing the
 * numeric fields and skipping null strings, lists and nested objects. Keys that parseField does
 * not know are ignored, and their contents are skipped.
 */
package com.peltavex.teamup.data.model.vote

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `Vote$$JsonObjectMapper` : JsonMapper<Vote>() {

    /**
     * The nested mappers are looked up once, when the companion is initialised, and every parse
     * and serialize call of this class shares them.
     */
    companion object {
        private val USER_VOTE_RESULT_MAPPER = LoganSquare.mapperFor(
            UserVoteResult::class.java
        )
        private val VOTE_ITEM_INFO_MAPPER = LoganSquare.mapperFor(
            VoteItemInfo::class.java
        )
        private val VOTE_OPTION_INFO_MAPPER = LoganSquare.mapperFor(
            VoteOptionInfo::class.java
        )
        private val VOTE_SENDER_INFO_MAPPER = LoganSquare.mapperFor(
            VoteSenderInfo::class.java
        )
    }


    /**
     * Returns a new Vote for an object value. If the current value is anything else, such as an
     * array or a number, it returns null after skipChildren has moved past any array, so the
     * caller's parser stays aligned.
     */
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): Vote? {
        val instance = Vote()
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first one. A parser already on a value, as when another mapper hands its parser here, is
        // used as it is.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass starts on a FIELD_NAME token; reading the name and then stepping once puts the
        // parser on the value that parseField expects.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // After parseField the parser sits on the last token of the value it read. For an
            // unknown key holding an object or array, skipChildren jumps to the closing token, so
            // the next nextToken lands on the following key rather than inside the skipped value.
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Keys are matched exactly and case-sensitively, and an unknown key leaves the instance
     * unchanged. Numeric fields use valueAsLong, which gives 0 for a value that cannot be read as
     * a number.
     */
    @Throws(IOException::class)
    override fun parseField(instance: Vote, fieldName: String, jsonParser: JsonParser) {
        if ("created" == fieldName) {
            instance.created = jsonParser.valueAsLong
        } else if ("description" == fieldName) {
            instance.description = jsonParser.getValueAsString(null)
        } else if ("endTime" == fieldName) {
            instance.endTime = jsonParser.valueAsLong
        } else if ("firstGradeItemSeqList" == fieldName) {
            // A value that is not an array, including JSON null, sets this list to null. The two
            // info lists below fall back to an empty list instead.
            if (jsonParser.currentToken === JsonToken.START_ARRAY) {
                val collection1 = ArrayList<Int?>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    // Null elements are kept in place, so [3, null, 5] parses to a three-element
                    // list whose middle entry is null.
                    val value1 = if (jsonParser.currentToken === JsonToken.VALUE_NULL) null else jsonParser.valueAsInt
                    collection1.add(value1)
                }
                @Suppress("UNCHECKED_CAST")
                instance.firstGradeItemSeqList = collection1 as List<Int>
            } else {
                instance.firstGradeItemSeqList = null
            }
        } else if ("itemType" == fieldName) {
            instance.itemType = jsonParser.getValueAsString(null)
        } else if ("shareStr" == fieldName) {
            instance.shareStr = jsonParser.getValueAsString(null)
        } else if ("status" == fieldName) {
            instance.status = jsonParser.getValueAsString(null)
        } else if ("team" == fieldName) {
            instance.team = jsonParser.valueAsLong
        } else if ("title" == fieldName) {
            instance.title = jsonParser.getValueAsString(null)
        } else if ("userSeq" == fieldName) {
            instance.userSeq = jsonParser.valueAsLong
        } else if ("userVoteResult" == fieldName) {
            instance.userVoteResult = USER_VOTE_RESULT_MAPPER.parse(jsonParser)
        } else if ("voteItemInfoList" == fieldName) {
            if (jsonParser.currentToken === JsonToken.START_ARRAY) {
                val collection1 = ArrayList<VoteItemInfo>()
                // Each nextToken lands on the start of one element, which the element mapper reads
                // up to its end token before the loop advances again.
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    val value1 = VOTE_ITEM_INFO_MAPPER.parse(jsonParser)
                    collection1.add(value1)
                }
                instance.voteItemInfoList = collection1
            } else {
                instance.voteItemInfoList = emptyList()
            }
        } else if ("voteOptionInfoList" == fieldName) {
            if (jsonParser.currentToken === JsonToken.START_ARRAY) {
                val collection1 = ArrayList<VoteOptionInfo>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    val value1 = VOTE_OPTION_INFO_MAPPER.parse(jsonParser)
                    collection1.add(value1)
                }
                instance.voteOptionInfoList = collection1
            } else {
                instance.voteOptionInfoList = emptyList()
            }
        } else if ("voteSenderInfo" == fieldName) {
            instance.voteSenderInfo = VOTE_SENDER_INFO_MAPPER.parse(jsonParser)
        } else if ("voteSeq" == fieldName) {
            instance.voteSeq = jsonParser.valueAsLong
        }
    }

    /**
     * When writeStartAndEnd is false, the caller has already opened the enclosing object and
     * closes it itself, so only the fields are written here. Nested values are always written with
     * true, so each becomes a complete object.
     */
    @Throws(IOException::class)
    override fun serialize(`object`: Vote, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Numeric fields have no null check and are always written, so an unset id or timestamp is
        // sent as its default of -1.
        jsonGenerator.writeNumberField("created", `object`.created)
        if (`object`.description != null) {
            jsonGenerator.writeStringField("description", `object`.description)
        }
        jsonGenerator.writeNumberField("endTime", `object`.endTime)
        // parsed lists may hold nulls, so elements are treated as nullable here
        val lslocalfirstGradeItemSeqList: List<Int?>? = `object`.firstGradeItemSeqList
        if (lslocalfirstGradeItemSeqList != null) {
            jsonGenerator.writeFieldName("firstGradeItemSeqList")
            jsonGenerator.writeStartArray()

            // Null entries are dropped rather than written as JSON null, so the list [3, null, 5]
            // from the parse example is written as [3,5].
            for (element1 in lslocalfirstGradeItemSeqList) {
                if (element1 != null) {
                    jsonGenerator.writeNumber(element1)
                }
            }

            jsonGenerator.writeEndArray()
        }
        if (`object`.itemType != null) {
            jsonGenerator.writeStringField("itemType", `object`.itemType)
        }
        if (`object`.shareStr != null) {
            jsonGenerator.writeStringField("shareStr", `object`.shareStr)
        }
        if (`object`.status != null) {
            jsonGenerator.writeStringField("status", `object`.status)
        }
        jsonGenerator.writeNumberField("team", `object`.team)
        if (`object`.title != null) {
            jsonGenerator.writeStringField("title", `object`.title)
        }
        jsonGenerator.writeNumberField("userSeq", `object`.userSeq)
        if (`object`.userVoteResult != null) {
            jsonGenerator.writeFieldName("userVoteResult")
            USER_VOTE_RESULT_MAPPER.serialize(`object`.userVoteResult, jsonGenerator, true)
        }
        val lslocalvoteItemInfoList = `object`.voteItemInfoList
        if (lslocalvoteItemInfoList != null) {
            jsonGenerator.writeFieldName("voteItemInfoList")
            jsonGenerator.writeStartArray()

            // As with the integer list, an empty list still writes the key with [], while a null
            // list leaves the key out entirely.
            for (element1 in lslocalvoteItemInfoList) {
                if (element1 != null) {
                    VOTE_ITEM_INFO_MAPPER.serialize(element1, jsonGenerator, true)
                }
            }

            jsonGenerator.writeEndArray()
        }
        val lslocalvoteOptionInfoList = `object`.voteOptionInfoList
        if (lslocalvoteOptionInfoList != null) {
            jsonGenerator.writeFieldName("voteOptionInfoList")
            jsonGenerator.writeStartArray()

            for (element1 in lslocalvoteOptionInfoList) {
                if (element1 != null) {
                    VOTE_OPTION_INFO_MAPPER.serialize(element1, jsonGenerator, true)
                }
            }

            jsonGenerator.writeEndArray()
        }
        if (`object`.voteSenderInfo != null) {
            jsonGenerator.writeFieldName("voteSenderInfo")
            VOTE_SENDER_INFO_MAPPER.serialize(`object`.voteSenderInfo, jsonGenerator, true)
        }
        jsonGenerator.writeNumberField("voteSeq", `object`.voteSeq)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
