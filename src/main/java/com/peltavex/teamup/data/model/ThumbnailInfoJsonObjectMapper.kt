/*
 * Converts ThumbnailInfo to and from JSON with Jackson's streaming API under the LoganSquare
 * JsonMapper contract. parse reads one object and passes each value to parseField, which fills the
 * raw host, child path, height and width and ignores other keys. The "host" and "path" keys map to
 * _host and childPath, so the converted host is only computed later when ThumbnailInfo.host is
 * read.
 */
package com.peltavex.teamup.data.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

class `ThumbnailInfo$$JsonObjectMapper` : JsonMapper<ThumbnailInfo>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ThumbnailInfo? {
        val thumbnailInfo = ThumbnailInfo()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(thumbnailInfo, fieldName?:String(), jsonParser)
            // Skips nested content left by unknown keys so the loop resumes on the next field
            // name.
            jsonParser.skipChildren()
        }
        return thumbnailInfo
    }

    @Throws(IOException::class)
    override fun parseField(thumbnailInfo: ThumbnailInfo, fieldName: String, jsonParser: JsonParser) {
        if ("host" == fieldName) {
            thumbnailInfo._host = jsonParser.getValueAsString(null)
        } else if ("path" == fieldName) {
            thumbnailInfo.childPath = jsonParser.getValueAsString(null)
        } else if ("height" == fieldName) {
            // height and width are non-null Ints, so JSON null or non-numeric text becomes 0
            // through getValueAsInt.
            thumbnailInfo.height = jsonParser.getValueAsInt()
        } else if ("width" == fieldName) {
            thumbnailInfo.width = jsonParser.getValueAsInt()
        }
    }

    @Throws(IOException::class)
    override fun serialize(thumbnailInfo: ThumbnailInfo, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (thumbnailInfo._host != null) {
            jsonGenerator.writeStringField("host", thumbnailInfo._host)
        }
        if (thumbnailInfo.childPath != null) {
            jsonGenerator.writeStringField("path", thumbnailInfo.childPath)
        }
        // Height and width are always written, even when 0, while a null host or path is left out.
        jsonGenerator.writeNumberField("height", thumbnailInfo.height)
        jsonGenerator.writeNumberField("width", thumbnailInfo.width)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
