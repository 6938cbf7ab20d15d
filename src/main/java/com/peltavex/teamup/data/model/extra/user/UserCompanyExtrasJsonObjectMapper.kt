/*
 * Maps UserCompanyExtras through LoganSquare using a Jackson streaming parser and generator,
 * separately from the Moshi adapter. parse walks a top-level object and hands each field to
 * parseField, which passes nested values to per-type mappers cached in the companion object.
 * serialize writes only the non-null properties, each through its matching nested mapper.
 */
package com.peltavex.teamup.data.model.extra.user

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

// LoganSquare finds this mapper by its class name, so the name must stay as is.
class `UserCompanyExtras$$JsonObjectMapper` : JsonMapper<UserCompanyExtras>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser?): UserCompanyExtras? {
        var instance: UserCompanyExtras? = UserCompanyExtras()
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // token.
        if (jsonParser!!.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken == JsonToken.START_OBJECT) {
            while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = jsonParser.currentName
                // Moves from the field name onto its value, which parseField expects as the
                // current token.
                jsonParser.nextToken()
                parseField(instance!!, fieldName, jsonParser)
                // After a nested mapper has consumed an object, the current token is its end, so
                // this does nothing. For an unknown key whose value is an object or array, it
                // skips that whole value.
                jsonParser.skipChildren()
            }
        } else {
            // Any non-object top-level value, such as an array, is skipped and the result is null.
            jsonParser.skipChildren()
            instance = null
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(
        instance: UserCompanyExtras,
        fieldName: String?,
        jsonParser: JsonParser?
    ) {
        if ("cmc" == fieldName) {
            // A null result from the nested mapper keeps the default instance. hshi below is
            // assigned directly, so a null there clears it.
            COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_CMCUSEREXTRA__JSONOBJECTMAPPER.parse(jsonParser)?.let { instance.cmcUserExtra = it }
        } else if ("hanmi" == fieldName) {
            COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_HANMIUSEREXTRA__JSONOBJECTMAPPER.parse(jsonParser)?.let { instance.hanmiUserExtra = it }
        } else if ("hshi" == fieldName) {
            instance.hshiUserExtra = COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_HSHIUSEREXTRA__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("nh" == fieldName) {
            COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_NHUSEREXTRA__JSONOBJECTMAPPER.parse(jsonParser)?.let { instance.nhUserExtra = it }
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        obj: UserCompanyExtras?,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // With writeStartAndEnd false, the caller owns the surrounding braces and only the fields
        // are written. Nested mappers always get true, so each writes its own object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (obj!!.cmcUserExtra != null) {
            jsonGenerator.writeFieldName("cmc")
            COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_CMCUSEREXTRA__JSONOBJECTMAPPER.serialize(obj.cmcUserExtra, jsonGenerator, true)
        }
        if (obj.hanmiUserExtra != null) {
            jsonGenerator.writeFieldName("hanmi")
            COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_HANMIUSEREXTRA__JSONOBJECTMAPPER.serialize(obj.hanmiUserExtra, jsonGenerator, true)
        }
        if (obj.hshiUserExtra != null) {
            jsonGenerator.writeFieldName("hshi")
            COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_HSHIUSEREXTRA__JSONOBJECTMAPPER.serialize(obj.hshiUserExtra, jsonGenerator, true)
        }
        if (obj.nhUserExtra != null) {
            jsonGenerator.writeFieldName("nh")
            COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_NHUSEREXTRA__JSONOBJECTMAPPER.serialize(obj.nhUserExtra, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {

        /**
         * The mappers are looked up once, when the companion initializes, and are shared by the
         * parse and serialize calls.
         */
        private val COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_HANMIUSEREXTRA__JSONOBJECTMAPPER = LoganSquare.mapperFor(HanmiUserExtra::class.java)
        private val COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_CMCUSEREXTRA__JSONOBJECTMAPPER = LoganSquare.mapperFor(CmcUserExtra::class.java)
        private val COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_HSHIUSEREXTRA__JSONOBJECTMAPPER = LoganSquare.mapperFor(HSHIUserExtra::class.java)
        private val COM_RNC_TEAMUP_DATA_MODEL_EXTRA_USER_NHUSEREXTRA__JSONOBJECTMAPPER = LoganSquare.mapperFor(NhUserExtra::class.java)
    }
}
