/*
 * Maps ParentMessage to and from JSON through LoganSquare's Jackson streaming API. parse requires
 * the current or next token to open an object. It then walks name/value pairs and hands each one
 * to parseField, which sets the matching property; nested reactions and vote go through the
 * Reaction and Vote mappers. serialize writes the fields in a fixed order, with the JSON key
 * tagfeeds for the tagFeeds property. It can leave out the outer braces so the fields can be
 * embedded in an enclosing object.
 */
package com.peltavex.teamup.data.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.peltavex.teamup.data.model.reaction.Reaction
import com.peltavex.teamup.data.model.vote.Vote

class `ParentMessage$$JsonObjectMapper` : JsonMapper<ParentMessage>() {
    override fun parse(jsonParser: JsonParser): ParentMessage? {
        val instance = ParentMessage()
        // A fresh parser has no current token yet, so it is advanced once. A parser already
        // positioned by a caller, as in an array loop, keeps its token.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any non-object value, such as null or an array, is skipped whole and yields null rather
        // than a partly filled instance.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass reads a FIELD_NAME, then moves to its value, so parseField always sees the
        // value token.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // This skips whatever parseField left unread. For example, with {"x":{"a":1}} the
            // unknown key x matches no branch, the current token stays START_OBJECT, and
            // skipChildren jumps to its END_OBJECT. When a branch has already consumed to the
            // closing token, this call does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ParentMessage, fieldName: String?, jsonParser: JsonParser) {
        // Names are compared exactly, and unknown names fall through with no effect. Note the
        // lower-case key tagfeeds.
        when {
            "content".equals(fieldName) -> instance.content = jsonParser.getValueAsString(null)
            "created".equals(fieldName) -> instance.created = jsonParser.valueAsLong
            "existence".equals(fieldName) -> instance.existence = jsonParser.valueAsBoolean
            "len".equals(fieldName) -> instance.len = jsonParser.valueAsInt
            "msg".equals(fieldName) -> instance.msg = jsonParser.valueAsLong
            "reactions".equals(fieldName) -> {
                if (jsonParser.currentToken === JsonToken.START_ARRAY) {
                    val collection: ArrayList<Reaction>
                    collection = java.util.ArrayList()
                    while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                        // Each element starts at its own START_OBJECT. The Reaction mapper
                        // therefore does not advance first and consumes up to that element's
                        // END_OBJECT, leaving the loop's nextToken on the next element or
                        // END_ARRAY.
                        val value = COM_RNC_TEAMUP_DATA_MODEL_REACTION_REACTION__JSONOBJECTMAPPER.parse(jsonParser)
                        collection.add(value)
                    }
                    instance.reactions = collection
                } else {
                    // The list is non-null, so a non-array value leaves it empty here
                    instance.reactions = ArrayList()
                }
            }
            "tagfeeds".equals(fieldName) -> instance.tagFeeds = jsonParser.getValueAsString(null)
            "type".equals(fieldName) -> instance.type = jsonParser.valueAsInt
            "user".equals(fieldName) -> instance.user = jsonParser.valueAsLong
            "vote".equals(fieldName) -> instance.vote = COM_RNC_TEAMUP_DATA_MODEL_VOTE_VOTE__JSONOBJECTMAPPER.parse(jsonParser)
        }
    }

    override fun serialize(
        obj: ParentMessage,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // Passing false writes only the fields, for a caller that has already opened the object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (obj.content != null) {
            jsonGenerator.writeStringField("content", obj.content)
        }
        jsonGenerator.writeNumberField("created", obj.created)
        jsonGenerator.writeBooleanField("existence", obj.existence)
        jsonGenerator.writeNumberField("len", obj.len)
        jsonGenerator.writeNumberField("msg", obj.msg)
        // The reactions array is written even when empty, as [], and each element gets its own
        // braces via the Reaction mapper.
        val lslocalreactions = obj.reactions
        if (lslocalreactions != null) {
            jsonGenerator.writeFieldName("reactions")
            jsonGenerator.writeStartArray()
            for (element1 in lslocalreactions) {
                if (element1 != null) {
                    COM_RNC_TEAMUP_DATA_MODEL_REACTION_REACTION__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (obj.tagFeeds != null) {
            jsonGenerator.writeStringField("tagfeeds", obj.tagFeeds)
        }
        jsonGenerator.writeNumberField("type", obj.type)
        jsonGenerator.writeNumberField("user", obj.user)
        // vote is written only when present. Absent tagFeeds and vote are omitted rather than
        // written as JSON null.
        if (obj.vote != null) {
            jsonGenerator.writeFieldName("vote")
            COM_RNC_TEAMUP_DATA_MODEL_VOTE_VOTE__JSONOBJECTMAPPER
                .serialize(obj.vote!!, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    /**
     * The nested mappers are looked up once, when the companion is initialised, and shared by
     * every parse and serialize call.
     */
    companion object {
        private val COM_RNC_TEAMUP_DATA_MODEL_VOTE_VOTE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Vote::class.java)
        private val COM_RNC_TEAMUP_DATA_MODEL_REACTION_REACTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Reaction::class.java)
    }
}
