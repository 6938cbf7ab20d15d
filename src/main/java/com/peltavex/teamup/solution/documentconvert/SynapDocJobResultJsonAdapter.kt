/*
 * Converts between a JSON object holding three string fields and SynapDocJobResult, using Moshi's
 * streaming reader and writer. fromJson walks the object once and keeps each recognised field in a
 * nullable local. It discards unknown fields, then checks that all three appeared before building
 * the result, so key order in the input does not matter. toJson writes the same three names back
 * in a fixed order, and one String adapter serves every field.
 */
package com.peltavex.teamup.solution.documentconvert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SynapDocJobResultJsonAdapter(moshi: Moshi) : JsonAdapter<SynapDocJobResult>() {
    /**
     * Index order must match the when branches below: resultDirPath is 0, fileName 1 and key 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultDirPath", "fileName", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "resultDirPath")

    override fun fromJson(reader: JsonReader): SynapDocJobResult? {
        var resultDirPath: String? = null
        var fileName: String? = null
        var key: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, because each branch simply assigns its
            // local again.
            when (reader.selectName(options)) {
                0 -> {
                    resultDirPath = stringAdapter.fromJson(reader)
                    if (resultDirPath == null) {
                        throw JsonDataException("Non-null value 'resultDirPath' was null at ${reader.path}")
                    }

                }
                1 -> {
                    fileName = stringAdapter.fromJson(reader)
                    if (fileName == null) {
                        throw JsonDataException("Non-null value 'fileName' was null at ${reader.path}")
                    }

                }
                2 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw JsonDataException("Non-null value 'key' was null at ${reader.path}")
                    }

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped before its value because selectName leaves an unmatched
                    // name unread, so an extra key such as "size" is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared is still null and fails here, while one present as JSON null
        // has already failed inside the loop.
        if (resultDirPath == null) {
            throw JsonDataException("Required property 'resultDirPath' missing at ${reader.path}")
        }
        if (fileName == null) {
            throw JsonDataException("Required property 'fileName' missing at ${reader.path}")
        }
        if (key == null) {
            throw JsonDataException("Required property 'key' missing at ${reader.path}")
        }

        return SynapDocJobResult(
            resultDirPath = resultDirPath,
            fileName = fileName,
            key = key
        )
    }

    override fun toJson(writer: JsonWriter, value: SynapDocJobResult?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null; wrapping the adapter with
            // nullSafe() handles that case.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("resultDirPath")
        stringAdapter.toJson(writer, value.resultDirPath)

        writer.name("fileName")
        stringAdapter.toJson(writer, value.fileName)

        writer.name("key")
        stringAdapter.toJson(writer, value.key)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SynapDocJobResult").append(')')
    }
}
