/*
 * Reads and writes SynapDocStatus as a JSON object through Moshi's streaming API, translating the
 * wire names id and htmlErrCode to convertedFileId and htmlErrorCode. fromJson collects each known
 * field into a nullable local and skips anything else. It constructs the status only once both
 * fields have been seen, and throws JsonDataException otherwise. toJson emits the two fields in a
 * fixed order under their wire names.
 */
package com.peltavex.teamup.solution.documentconvert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SynapDocStatusJsonAdapter(moshi: Moshi) : JsonAdapter<SynapDocStatus>() {
    /**
     * Positions matter: id is index 0 and htmlErrCode is index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "htmlErrCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "convertedFileId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "htmlErrorCode")

    override fun fromJson(reader: JsonReader): SynapDocStatus? {
        var convertedFileId: String? = null
        var htmlErrorCode: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    convertedFileId = stringAdapter.fromJson(reader)
                    if (convertedFileId == null) {
                        throw JsonDataException("Non-null value 'convertedFileId' was null at ${reader.path}")
                    }

                }
                1 -> {
                    // A JSON null here ends parsing with an exception rather than leaving
                    // htmlErrorCode unset.
                    htmlErrorCode = intAdapter.fromJson(reader)
                    if (htmlErrorCode == null) {
                        throw JsonDataException("Non-null value 'htmlErrorCode' was null at ${reader.path}")
                    }

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name is consumed first and then its value, so for example an
                    // extra "status" key is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (convertedFileId == null) {
            throw JsonDataException("Required property 'convertedFileId' missing at ${reader.path}")
        }
        // For example, {"id":"a1"} alone gets through the loop but fails here, because htmlErrCode
        // was never read.
        if (htmlErrorCode == null) {
            throw JsonDataException("Required property 'htmlErrorCode' missing at ${reader.path}")
        }

        return SynapDocStatus(
            convertedFileId = convertedFileId,
            htmlErrorCode = htmlErrorCode
        )
    }

    override fun toJson(writer: JsonWriter, value: SynapDocStatus?) {
        // Null is refused, so a missing status is never silently written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.convertedFileId)

        writer.name("htmlErrCode")
        intAdapter.toJson(writer, value.htmlErrorCode)

        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SynapDocStatus").append(')')
    }
}
