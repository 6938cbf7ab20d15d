/*
 * Reads and writes VoteSenderInfo as a JSON object with Jackson's streaming parser and generator.
 * parse moves onto the first token if none is current, then hands each field's value token to
 * parseField, which fills the matching property and ignores unknown names. serialize always writes
 * the three sequence numbers and writes sendType only when it is non-null, optionally inside its
 * own object braces.
 */
package com.peltavex.teamup.data.model.vote

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

// LoganSquare resolves mappers by the "$$JsonObjectMapper" class name suffix.
class `VoteSenderInfo$$JsonObjectMapper` : JsonMapper<VoteSenderInfo>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): VoteSenderInfo? {
        // Starting from the no-arg instance means any field absent from the JSON keeps its default
        // of "" or -1.
        val obj = VoteSenderInfo()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // Input that is not an object is skipped as a whole and yields null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(obj, fieldName, jsonParser)
            // Skips any nested array or object that parseField did not consume, so the loop's next
            // token is the following field name.
            jsonParser.skipChildren()
        }
        return obj
    }

    @Throws(IOException::class)
    override fun parseField(obj: VoteSenderInfo, fieldName: String?, jsonParser: JsonParser) {
        if ("send1Seq" == fieldName) {
            // Jackson's valueAsLong gives 0 when the value cannot be converted to a number.
            obj.send1Seq = jsonParser.valueAsLong
        } else if ("send2Seq" == fieldName) {
            obj.send2Seq = jsonParser.valueAsLong
        } else if ("send3Seq" == fieldName) {
            obj.send3Seq = jsonParser.valueAsLong
        } else if ("sendType" == fieldName) {
            obj.sendType = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        obj: VoteSenderInfo,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        jsonGenerator.writeNumberField("send1Seq", obj.send1Seq)
        jsonGenerator.writeNumberField("send2Seq", obj.send2Seq)
        jsonGenerator.writeNumberField("send3Seq", obj.send3Seq)
        if (obj.sendType != null) {
            jsonGenerator.writeStringField("sendType", obj.sendType)
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
