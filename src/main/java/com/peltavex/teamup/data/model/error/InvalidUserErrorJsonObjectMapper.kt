/*
 * Converts InvalidUserError to and from JSON with Jackson's streaming API. parse checks for an
 * object and passes each field by name to parseField, and serialize writes both fields under the
 * same names. For {"error":"invalid_users","invalid_users":[3,7]}, error becomes "invalid_users"
 * and invalidUsers becomes [3, 7].
 */
package com.peltavex.teamup.data.model.error

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `InvalidUserError$$JsonObjectMapper` : JsonMapper<InvalidUserError>() {

    override fun parse(jsonParser: JsonParser): InvalidUserError? {
        val instance = InvalidUserError()
        // An unstarted parser has no current token, so it is moved to the first one; a parser
        // already on the object start stays put.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any non-object value, a JSON null included, gives null instead of an instance.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips an object or array value that parseField left unread, so the loop's next token
            // is a field name or the closing brace.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: InvalidUserError, fieldName: String?, jsonParser: JsonParser) {
        if ("error" == fieldName) {
            instance.error = jsonParser.getValueAsString("")
        } else if ("invalid_users" == fieldName) {
            // A value that is not an array keeps the empty default list.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<Long>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(jsonParser.valueAsLong)
                }
                instance.invalidUsers = collection
            }
        }
    }

    override fun serialize(instance: InvalidUserError, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeStringField("error", instance.error)
        jsonGenerator.writeFieldName("invalid_users")
        jsonGenerator.writeStartArray()
        instance.invalidUsers.forEach { jsonGenerator.writeNumber(it) }
        jsonGenerator.writeEndArray()
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
