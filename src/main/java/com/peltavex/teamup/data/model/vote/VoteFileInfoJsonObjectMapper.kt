/*
 * Parses and writes VoteFileInfo as a LoganSquare mapper over a Jackson streaming parser and
 * generator. parse walks one JSON object and hands each key, with its value token, to parseField,
 * which sets fields on a fresh default instance. The nested fileInfo object goes to the
 * FileInfoForVoteResponse mapper held in the companion, and serialize writes through that same
 * mapper.
 */
package com.peltavex.teamup.data.model.vote

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `VoteFileInfo$$JsonObjectMapper` : JsonMapper<VoteFileInfo>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser?): VoteFileInfo? {

        var voteFileInfo: VoteFileInfo? = VoteFileInfo()

        // Moves onto the first token when the parser has not started yet, so the START_OBJECT
        // check below sees real input.
        if (jsonParser!!.currentToken == null) {
            jsonParser.nextToken()
        }

        // Any non-object value, JSON null included, is skipped and reported as null instead of an
        // instance.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()

            parseField(voteFileInfo!!, fieldName!!, jsonParser)
            // Skips any array or object value that parseField did not consume, such as one under
            // an unknown key, so the loop lands on the next field name.
            jsonParser.skipChildren()
        }

        return voteFileInfo
    }

    @Throws(IOException::class)
    override fun parseField(voteFileInfo: VoteFileInfo, fieldName: String, jsonParser: JsonParser) {
        when {
            "fileId" == fieldName -> {
                voteFileInfo.fileId = jsonParser.getValueAsString(null)
            }
            "fileInfo" == fieldName -> {
                voteFileInfo.fileInfo = fileInfoMapper.parse(jsonParser)
            }
            "team" == fieldName -> {
                // valueAsLong gives 0 when the value can't be converted to a number.
                voteFileInfo.team = jsonParser.valueAsLong
            }
            "voteFileType" == fieldName -> {
                voteFileInfo.voteFileType = jsonParser.getValueAsString(null)
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(voteFileInfo: VoteFileInfo, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // Passing false writes only the fields, which lets a caller emit them into an object it
        // has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (voteFileInfo.fileId != null) {
            jsonGenerator.writeStringField("fileId", voteFileInfo.fileId)
        }
        if (voteFileInfo.fileInfo != null) {
            jsonGenerator.writeFieldName("fileInfo")
            fileInfoMapper.serialize(voteFileInfo.fileInfo, jsonGenerator, true)
        }

        // team is always written, so the -1 default shows up in the output.
        jsonGenerator.writeNumberField("team", voteFileInfo.team)

        if (voteFileInfo.voteFileType != null) {
            jsonGenerator.writeStringField("voteFileType", voteFileInfo.voteFileType)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val fileInfoMapper = LoganSquare.mapperFor(FileInfoForVoteResponse::class.java)
    }
}
