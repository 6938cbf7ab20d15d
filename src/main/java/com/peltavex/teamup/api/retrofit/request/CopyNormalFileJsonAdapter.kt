/*
 * Maps CopyNormalFile to a one-key JSON object whose key is the property name itself, fileIds.
 * fromJson scans the whole object, keeps only that key and skips all others, and fails if the
 * object ends without it. toJson writes the single key back.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CopyNormalFileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CopyNormalFile>() {

    private val options: JsonReader.Options = JsonReader.Options.of("fileIds")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "fileIds")

    override fun toString(): String = "GeneratedJsonAdapter(CopyNormalFile)"

    override fun fromJson(reader: JsonReader): CopyNormalFile {
        var fileIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list; only a null value or a
                // missing key fails.
                0 -> fileIds = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'fileIds' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CopyNormalFile(
                fileIds = fileIds ?: throw JsonDataException("Required property 'fileIds' missing at ${reader.path}")
        )
    }

    /**
     * Null input is refused instead of being written as JSON null; callers that need nulls go
     * through the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: CopyNormalFile?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileIds")
        listOfStringAdapter.toJson(writer, value.fileIds)
        writer.endObject()
    }
}
