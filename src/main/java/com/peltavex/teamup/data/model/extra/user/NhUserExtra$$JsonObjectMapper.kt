/*
 * Maps NhUserExtra to and from JSON with LoganSquare on Jackson, following the same parse,
 * parseField and serialize loop as the Hanmi mapper. The photo key holds a nested object that is
 * handed to an NhUserPhoto mapper in both directions, so that mapper must read and write a whole
 * object.
 */
package com.peltavex.teamup.data.model.extra.user

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `NhUserExtra$$JsonObjectMapper` : JsonMapper<NhUserExtra>() {
    /**
     * The photo mapper is looked up once and shared by every instance of this mapper.
     */
    companion object {
        @JvmStatic
        private val photoMapper = LoganSquare.mapperFor(NhUserPhoto::class.java)
    }
    override fun parse(jsonParser: JsonParser): NhUserExtra? {
        val instance = NhUserExtra()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Enum constants are singletons, so this identity comparison behaves the same as equality.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: NhUserExtra, fieldName: String, jsonParser: JsonParser) {
        if ("company_cd" == fieldName) {
            instance.companyCd = jsonParser.getValueAsString(null) ?: instance.companyCd
        } else if ("dept_cd" == fieldName) {
            instance.deptCd = jsonParser.getValueAsString(null) ?: instance.deptCd
        } else if ("photo" == fieldName) {
            // If the nested mapper returns null, the default NhUserPhoto instance is kept.
            instance.photo = photoMapper.parse(jsonParser) ?: instance.photo
        } else if ("user_type" == fieldName) {
            // getValueAsLong gives 0 for a JSON null or a non-numeric value, which matches the
            // default.
            instance.userType = jsonParser.getValueAsLong()
        }
    }

    override fun serialize(
        `object`: NhUserExtra,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.companyCd != null) {
            jsonGenerator.writeStringField("company_cd", `object`.companyCd)
        }
        if (`object`.deptCd != null) {
            jsonGenerator.writeStringField("dept_cd", `object`.deptCd)
        }
        if (`object`.photo != null) {
            jsonGenerator.writeFieldName("photo")
            // true makes the photo mapper write its own braces, since only the field name was
            // written here.
            photoMapper.serialize(`object`.photo, jsonGenerator, true)
        }
        jsonGenerator.writeNumberField("user_type", `object`.userType)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
