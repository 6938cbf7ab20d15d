package com.peltavex.teamup.data.model.todo

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `TodoBaseEvent$$JsonObjectMapper` : JsonMapper<TodoBaseEvent>() {
    override fun parse(jsonParser: JsonParser): TodoBaseEvent? {
        val instance = TodoBaseEvent()
        // On a fresh parser there is no current token yet, so the parser steps to the first one.
        // When it already sits on an object start, as it does inside an enclosing document,
        // parsing starts from there.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // An array, a scalar or a JSON null in place of the object gives null, not a half-filled
        // instance.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass begins on a FIELD_NAME token, moves onto its value, and the loop stops at the
        // END_OBJECT that matches the opening brace.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // If the value is an object or an array that parseField did not read, this skips to
            // its end, so the next nextToken lands on the next key. For scalars it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: TodoBaseEvent, fieldName: String?, jsonParser: JsonParser) {
        if ("contentView" == fieldName) {
            // A JSON null gives the null default, so contentView keeps its current value, which
            // starts as "YES".
            instance.contentView = jsonParser.getValueAsString(null) ?: instance.contentView
        } else if ("endTime" == fieldName) {
            // Jackson's getValueAsLong returns 0 for values it cannot convert, such as null or
            // non-numeric text. It also parses numeric strings.
            instance.endTime = jsonParser.getValueAsLong()
        } else if ("logType" == fieldName) {
            // Any logType value that is not an array, JSON null included, becomes an empty list
            // and does not keep the earlier value.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val tmpList = ArrayList<String>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    val tmp = jsonParser.getValueAsString(null)
                    tmpList.add(tmp)
                }
                instance.logType = tmpList
            } else {
                instance.logType = emptyList()
            }
        } else if ("noti" == fieldName) {
            instance.noti = jsonParser.getValueAsLong()
        } else if ("read" == fieldName) {
            instance.read = jsonParser.getValueAsLong()
        } else if ("todo" == fieldName) {
            instance.seq = jsonParser.getValueAsLong()
        } else if ("team" == fieldName) {
            instance.team = jsonParser.getValueAsLong()
        } else if ("title" == fieldName) {
            instance.title = jsonParser.getValueAsString(null) ?: instance.title
        } else if ("user" == fieldName) {
            instance.user = jsonParser.getValueAsLong()
        }
    }

    /**
     * If writeStartAndEnd is false, only the fields are written, so a caller can put them inside
     * an object it has already opened.
     */
    override fun serialize(
        `object`: TodoBaseEvent,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.contentView != null) {
            jsonGenerator.writeStringField("contentView", `object`.contentView)
        }
        // Numeric fields are written every time, even when they are still 0.
        jsonGenerator.writeNumberField("endTime", `object`.endTime)
        val lslocallogType = `object`.logType
        if (lslocallogType != null) {
            jsonGenerator.writeFieldName("logType")
            jsonGenerator.writeStartArray()
            // Elements are written in list order, and null entries are left out of the array.
            for (s in lslocallogType) {
                if (s != null) {
                    jsonGenerator.writeString(s)
                }
            }
            jsonGenerator.writeEndArray()
        }
        jsonGenerator.writeNumberField("noti", `object`.noti)
        jsonGenerator.writeNumberField("read", `object`.read)
        jsonGenerator.writeNumberField("todo", `object`.seq)
        jsonGenerator.writeNumberField("team", `object`.team)
        if (`object`.title != null) {
            jsonGenerator.writeStringField("title", `object`.title)
        }
        jsonGenerator.writeNumberField("user", `object`.user)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
