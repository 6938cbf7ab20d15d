/*
 * Reads and writes MaxUserErrorData with Jackson for LoganSquare. parse requires an object and
 * passes each field's value to parseField, which sets the matching property. It then skips any
 * unread nested value. serialize writes the same six keys in alphabetical order.
 */
package com.peltavex.teamup.data.model.error

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `MaxUserErrorData$$JsonObjectMapper`: JsonMapper<MaxUserErrorData>() {

    override fun parse(jsonParser: JsonParser): MaxUserErrorData? {
        var `object`: MaxUserErrorData? = MaxUserErrorData()
        if (jsonParser.currentToken == null ) {
            jsonParser.nextToken()
        }

        // A non-object input is skipped and returns null instead of an empty record.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {

            val fieldName = jsonParser.currentName

            jsonParser.nextToken()

            parseField(`object`!!, fieldName, jsonParser)
            // Keeps the loop on field names when a field's value was an object or array left
            // unread.
            jsonParser.skipChildren()
        }
        return `object`
    }


    override fun parseField(`object`: MaxUserErrorData, fieldName: String?, jsonParser: JsonParser) {
        if ("errorCode" == fieldName) {
            `object`.errorCode =
                jsonParser.valueAsInt

        } else if ("message" == fieldName) {
            `object`.message =
                jsonParser.getValueAsString(null) ?: `object`.message

        } else if ("path" == fieldName) {
            `object`.path =
                jsonParser.getValueAsString(null) ?: `object`.path

        } else if ("status" == fieldName) {
            `object`.status =
                jsonParser.valueAsInt

        } else if ("timestamp" == fieldName) {
            // The JSON key is lowercase timestamp while the property is timeStamp; serialize uses
            // the same key, so both directions match.
            `object`.timeStamp =
                jsonParser.valueAsLong

        } else if ("val" == fieldName) {
            // Values arrive under the key val and are written back under val.
            `object`.value =
                jsonParser.getValueAsString(null) ?: `object`.value

        }
    }

    override fun serialize(`object`: MaxUserErrorData, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }


        jsonGenerator.writeNumberField("errorCode", `object`.errorCode)

        if (`object`.message != null) {
            jsonGenerator.writeStringField("message", `object`.message)
        }

        if (`object`.path != null) {
            jsonGenerator.writeStringField("path", `object`.path)
        }

        jsonGenerator.writeNumberField("status", `object`.status)

        jsonGenerator.writeNumberField("timestamp", `object`.timeStamp)

        if (`object`.value != null) {
            jsonGenerator.writeStringField("val", `object`.value) }

        if (writeStartAndEnd) { jsonGenerator.writeEndObject() }
    }

}
