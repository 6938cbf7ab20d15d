/*
 * Parses and writes VoteItemInfo as a LoganSquare mapper. parse loops over one JSON object and
 * gives each key and its value token to parseField, which sets fields on a default instance. The
 * nested voteFileInfo object is handled by the VoteFileInfo mapper, looked up once in the
 * companion. Absent keys keep the defaults, so itemSeq and count stay -1 and voteFileInfo stays
 * null.
 */
package com.peltavex.teamup.data.model.vote

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `VoteItemInfo$$JsonObjectMapper` : JsonMapper<VoteItemInfo>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser?): VoteItemInfo? {

        var voteItemInfo: VoteItemInfo? = VoteItemInfo()

        if (jsonParser!!.currentToken == null) {
            jsonParser.nextToken()
        }

        // A non-object input, such as JSON null, returns null here.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()

            parseField(voteItemInfo!!, fieldName!!, jsonParser)
            // Consumes a nested array or object left unread, for example under an unknown key,
            // before the next nextToken call.
            jsonParser.skipChildren()
        }

        return voteItemInfo
    }

    @Throws(IOException::class)
    override fun parseField(voteItemInfo: VoteItemInfo, fieldName: String, jsonParser: JsonParser) {
        when {
            "count" == fieldName -> {
                // valueAsInt falls back to 0 when the value can't be converted, unlike the -1 kept
                // when the key is missing.
                voteItemInfo.count = jsonParser.valueAsInt
            }
            "itemSeq" == fieldName -> {
                voteItemInfo.itemSeq = jsonParser.valueAsInt
            }
            "itemTitle" == fieldName -> {
                voteItemInfo.itemTitle = jsonParser.getValueAsString(null)
            }
            "voteFileInfo" == fieldName -> {
                // Example: "voteFileInfo": null reaches the nested parse on a null token, which
                // returns null, so the field becomes null.
                voteItemInfo.voteFileInfo = voteFileInfoMapper.parse(jsonParser)
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(voteItemInfo: VoteItemInfo, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        // count and itemSeq are always written, so -1 defaults appear in the output.
        jsonGenerator.writeNumberField("count", voteItemInfo.count)

        jsonGenerator.writeNumberField("itemSeq", voteItemInfo.itemSeq)

        if (voteItemInfo.itemTitle != null) {
            jsonGenerator.writeStringField("itemTitle", voteItemInfo.itemTitle)
        }
        if (voteItemInfo.voteFileInfo != null) {
            jsonGenerator.writeFieldName("voteFileInfo")
            voteFileInfoMapper.serialize(voteItemInfo.voteFileInfo, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val voteFileInfoMapper = LoganSquare.mapperFor(VoteFileInfo::class.java)
    }
}
