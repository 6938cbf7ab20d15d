/*
 * Maps a one-key JSON object to FileLink and back. fromJson reads "url" through the string
 * adapter, ignores any other keys and throws JsonDataException if "url" is missing or null. toJson
 * emits exactly that one key.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FileLinkJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FileLink>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(" + "FileLink" + ")"

    override fun fromJson(reader: JsonReader): FileLink {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "url", the only entry in options; -1 covers any other key.
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'url' was null at ${reader.path}")
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"name":"a"} the loop only skips, so url stays null and this throws, naming
        // url with the object's path.
        return FileLink(
                url = url ?: throw JsonDataException("Required property 'url' missing at ${reader.path}")
        )
    }

    /**
     * Only a non-null FileLink can be written; nullable output needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: FileLink?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
