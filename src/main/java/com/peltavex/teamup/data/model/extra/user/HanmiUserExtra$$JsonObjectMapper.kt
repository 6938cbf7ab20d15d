/*
 * Converts HanmiUserExtra to and from JSON through LoganSquare's JsonMapper on Jackson's streaming
 * parser and generator. parse walks one object key by key and hands each value to parseField,
 * which copies known keys into a fresh instance, so absent keys keep their defaults. serialize
 * writes the same key strings back, so a key renamed in one direction must be renamed in the
 * other.
 */
package com.peltavex.teamup.data.model.extra.user

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `HanmiUserExtra$$JsonObjectMapper` : JsonMapper<HanmiUserExtra>() {
    override fun parse(jsonParser: JsonParser): HanmiUserExtra? {
        val instance = HanmiUserExtra()
        // A fresh parser has no current token yet, so it is advanced once to reach its first
        // token.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Input that is not an object returns null, and an array is skipped whole before
        // returning.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any nested object or array left unread, such as one under an unknown key, so
            // the next loop step lands on a field name.
            jsonParser.skipChildren()
        }
        return instance
    }


    override fun parseField(instance: HanmiUserExtra, fieldName: String, jsonParser: JsonParser) {
        when (fieldName) {
            "auth_type" -> {
                // getValueAsInt turns text like "3" into 3 but gives 0 for a JSON null or a
                // non-numeric value, which replaces the -1 default.
                instance.authType = jsonParser.getValueAsInt()
            }
            "bot_type" -> {
                instance.botType = jsonParser.getValueAsInt()
            }
            "company_cd" -> {
                // getValueAsString(null) yields null for a JSON null, object or array, and the
                // elvis then keeps the current string.
                instance.companyCode = jsonParser.getValueAsString(null) ?: instance.companyCode
            }
            "eng_name" -> {
                instance.engName = jsonParser.getValueAsString(null) ?: instance.engName
            }
            "dept_cd" -> {
                instance.plantCode = jsonParser.getValueAsString(null) ?: instance.plantCode
            }
            "plant_div_cd" -> {
                instance.plantDivCode = jsonParser.getValueAsString(null) ?: instance.plantDivCode
            }
            "upload_limit" -> {
                instance.uploadLimitMB = jsonParser.getValueAsInt()
            }
            "user_id" -> {
                instance.userId = jsonParser.getValueAsString(null) ?: instance.userId
            }
            "user_status" -> {
                instance.userStatus = jsonParser.getValueAsString(null) ?: instance.userStatus
            }
            "user_type" -> {
                instance.userType = jsonParser.getValueAsInt()
            }
        }
    }

    override fun serialize(
        `object`: HanmiUserExtra,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // Passing false lets a caller that already opened an enclosing object write these fields
        // into it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("auth_type", `object`.authType)
        jsonGenerator.writeNumberField("bot_type", `object`.botType)
        if(`object`.companyCode != null){
            jsonGenerator.writeStringField("company_cd", `object`.companyCode)
        }
        if(`object`.engName != null){
            jsonGenerator.writeStringField("eng_name", `object`.engName)
        }
        if(`object`.plantCode != null){
            jsonGenerator.writeStringField("dept_cd", `object`.plantCode)
        }
        if(`object`.plantDivCode != null){
            jsonGenerator.writeStringField("plant_div_cd", `object`.plantDivCode)
        }
        jsonGenerator.writeNumberField("upload_limit", `object`.uploadLimitMB)
        if(`object`.userId != null){
            jsonGenerator.writeStringField("user_id", `object`.userId)
        }
        if(`object`.userStatus != null){
            jsonGenerator.writeStringField("user_status", `object`.userStatus)
        }
        jsonGenerator.writeNumberField("user_type", `object`.userType)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
