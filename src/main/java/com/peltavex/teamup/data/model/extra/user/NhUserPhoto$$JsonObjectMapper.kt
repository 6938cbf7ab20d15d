/*
 * Converts NhUserPhoto to and from JSON, mapping insa_photo and office_photo to nullable strings.
 * Fields left null are omitted when writing, so a photo absent from the input stays absent after a
 * round trip.
 */
package com.peltavex.teamup.data.model.extra.user

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `NhUserPhoto$$JsonObjectMapper` : JsonMapper<NhUserPhoto>() {
    override fun parse(jsonParser: JsonParser): NhUserPhoto? {
        val instance = NhUserPhoto()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            // Returns null for any value that is not an object.
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: NhUserPhoto, fieldName: String?, jsonParser: JsonParser) {
        if ("insa_photo" == fieldName) {
            // A JSON null or a nested object gives null; a number or boolean is kept as its text.
            instance.insaPhoto = jsonParser.getValueAsString(null)
        } else if ("office_photo" == fieldName) {
            instance.officePhoto = jsonParser.getValueAsString(null)
        }
    }

    override fun serialize(instance: NhUserPhoto, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Only non-null photos are written, so {"office_photo":"a"} round-trips without an
        // insa_photo key.
        instance.insaPhoto?.let { jsonGenerator.writeStringField("insa_photo", it) }
        instance.officePhoto?.let { jsonGenerator.writeStringField("office_photo", it) }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
