/*
 * Lets an ErrorDescription JSON value be either a plain string or an object: parse picks the shape
 * from the current token, and serialize writes back whichever part has content.
 */
package com.peltavex.teamup.data.model.error

import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.typeconverters.TypeConverter
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class ErrorDescriptionConverter : TypeConverter<ErrorDescription> {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ErrorDescription? {
        return if (jsonParser.currentToken == JsonToken.VALUE_STRING) {
            ErrorDescription().apply {
                field = jsonParser.valueAsString
            }
        } else if (jsonParser.currentToken == JsonToken.START_OBJECT) {
            ErrorDescription().apply {
                // The nested object is handed to the PrivacyPolicyDescription mapper registered
                // with LoganSquare.
                privacyPolicyDescription =
                    LoganSquare.mapperFor(PrivacyPolicyDescription::class.java).parse(jsonParser) as PrivacyPolicyDescription
            }
        } else {
            // Null, numbers and arrays give no description.
            null
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        errorDescription: ErrorDescription?,
        fieldName: String,
        writeFieldNameForObject: Boolean,
        jsonGenerator: JsonGenerator
    ) {
        errorDescription?.let {
            // A non-empty field wins; otherwise the object is written only if its account is
            // non-empty, and when both are empty nothing is written.
            if (it.field.isNotEmpty()) {
                jsonGenerator.writeStringField(fieldName, it.field)
            } else if (it.privacyPolicyDescription.account.isNotEmpty()) {
                jsonGenerator.writeObjectField(fieldName, it.privacyPolicyDescription)
            }
        }
    }
}
