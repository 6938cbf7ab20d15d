/*
 * Converts PrivacyPolicyDescription to and from JSON; only the account field is read or written,
 * and any other field is passed over.
 */
package com.peltavex.teamup.data.model.error

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `PrivacyPolicyDescription$$JsonObjectMapper` : JsonMapper<PrivacyPolicyDescription>() {

    override fun parse(jsonParser: JsonParser): PrivacyPolicyDescription? {
        val instance = PrivacyPolicyDescription()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            // Returns null for a value that is not an object, so the caller gets no description
            // rather than an empty one.
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips the nested values of fields other than account, keeping the parser aligned on
            // field names.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: PrivacyPolicyDescription, fieldName: String?, jsonParser: JsonParser) {
        if ("account" == fieldName) {
            // A JSON null account becomes an empty string, matching the default.
            instance.account = jsonParser.getValueAsString("")
        }
    }

    override fun serialize(instance: PrivacyPolicyDescription, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeStringField("account", instance.account)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
