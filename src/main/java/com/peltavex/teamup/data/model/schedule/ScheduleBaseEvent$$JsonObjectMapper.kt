/*
 * Converts ScheduleBaseEvent to and from JSON through LoganSquare's JsonMapper API, written in
 * Kotlin. parse walks an object's fields, passes each one to parseField, then skips any nested
 * value left unread. String fields keep their current value when the JSON gives null, and numeric
 * fields take the parser's long conversion. serialize writes every field, whatever its value.
 */
package com.peltavex.teamup.data.model.schedule

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ScheduleBaseEvent$$JsonObjectMapper` : JsonMapper<ScheduleBaseEvent>() {
    override fun parse(jsonParser: JsonParser): ScheduleBaseEvent? {
        val instance = ScheduleBaseEvent()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A non-object token, a JSON null included, gives null rather than an empty event.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ScheduleBaseEvent, fieldName: String?, jsonParser: JsonParser) {
        // Unmatched names fall through and are ignored. For contentView, title and startDate, the
        // elvis fallback keeps the instance's value when the JSON holds null. noti, read,
        // schedule, startTime, team and user use valueAsLong, which turns a JSON null, or a value
        // that cannot be read as a number, into 0.
        when (fieldName) {
            "contentView" -> instance.contentView = jsonParser.getValueAsString(null) ?: instance.contentView
            "title" -> instance.title = jsonParser.getValueAsString(null) ?: instance.title
            "logType" -> if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val tmpList = ArrayList<String>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    tmpList.add(jsonParser.getValueAsString(null))
                }
                instance.logType = tmpList
            } else {
                // Any non-array value, a JSON null included, resets logType to an empty list
                // rather than leaving it unchanged.
                instance.logType = emptyList()
            }
            "noti" -> instance.noti = jsonParser.valueAsLong
            "read" -> instance.read = jsonParser.valueAsLong
            "schedule" -> instance.schedule = jsonParser.valueAsLong
            "startDate" -> instance.startDate = jsonParser.getValueAsString(null) ?: instance.startDate
            "startTime" -> instance.startTime = jsonParser.valueAsLong
            "team" -> instance.team = jsonParser.valueAsLong
            "user" -> instance.user = jsonParser.valueAsLong
        }
    }

    override fun serialize(`object`: ScheduleBaseEvent, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeStringField("contentView", `object`.contentView)
        jsonGenerator.writeStringField("title", `object`.title)
        // logType is always written as an array. An event whose logType was reset to empty is
        // written as "logType": [].
        jsonGenerator.writeFieldName("logType")
        jsonGenerator.writeStartArray()
        for (s in `object`.logType) {
            jsonGenerator.writeString(s)
        }
        jsonGenerator.writeEndArray()
        // Numbers are written even when 0, so the output always carries all ten keys.
        jsonGenerator.writeNumberField("noti", `object`.noti)
        jsonGenerator.writeNumberField("read", `object`.read)
        jsonGenerator.writeNumberField("schedule", `object`.schedule)
        jsonGenerator.writeStringField("startDate", `object`.startDate)
        jsonGenerator.writeNumberField("startTime", `object`.startTime)
        jsonGenerator.writeNumberField("team", `object`.team)
        jsonGenerator.writeNumberField("user", `object`.user)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
