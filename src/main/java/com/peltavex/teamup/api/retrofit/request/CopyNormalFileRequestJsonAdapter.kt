/*
 * Serializes CopyNormalFileRequest as an object with a single ids key carrying the files list. It
 * follows CopyNormalFileJsonAdapter step for step except for the key name. So the same ID list
 * gives {"ids":[...]} here but {"fileIds":[...]} there, and the two bodies are not
 * interchangeable.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CopyNormalFileRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CopyNormalFileRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ids")

    /**
     * The trailing files argument only labels the property in Moshi's messages; the JSON key
     * itself comes from options.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "files")

    override fun toString(): String = "GeneratedJsonAdapter(CopyNormalFileRequest)"

    override fun fromJson(reader: JsonReader): CopyNormalFileRequest {
        var files: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A second ids key overwrites the first, since each match simply reassigns files.
                0 -> files = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'files' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CopyNormalFileRequest(
                files = files ?: throw JsonDataException("Required property 'files' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: CopyNormalFileRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        listOfStringAdapter.toJson(writer, value.files)
        writer.endObject()
    }
}
