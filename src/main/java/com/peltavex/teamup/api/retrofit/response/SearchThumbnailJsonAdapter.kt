/*
 * Maps a JSON object with the keys "host", "path", "width" and "height" to and from
 * SearchThumbnail. A string adapter and an int adapter are resolved from Moshi once, at
 * construction, and reused on every call. fromJson reads the object key by key into nullable
 * locals and builds the result only after endObject, so all four keys are required. toJson writes
 * the four keys back in a fixed order.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchThumbnailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchThumbnail>() {
    /**
     * This order fixes the indexes 0 to 3 that the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("host", "path", "width",
        "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "host")

    /**
     * Used for both width and height. A JSON number that is not a whole int, such as 12.5, makes
     * this adapter fail instead of being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("SearchThumbnail")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SearchThumbnail {
        var host: String? = null
        var path: String? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key returns -1 and is skipped together with its value, so extra fields
            // do not break parsing. A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    host = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'host' was null at " + reader.path)
                }
                1 -> {
                    path = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'path' was null at " + reader.path)
                }
                2 -> {
                    width = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'width' was null at " + reader.path)
                }
                3 -> {
                    height = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'height' was null at " + reader.path)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"host":"h","path":"p","width":10} reaches this point with height still null,
        // so construction throws "Required property 'height' missing".
        return SearchThumbnail(
            host = host ?: throw JsonDataException("Required property 'host' missing at " + reader.path),
            path = path ?: throw JsonDataException("Required property 'path' missing at " + reader.path),
            width = width ?: throw JsonDataException("Required property 'width' missing at " + reader.path),
            height = height ?: throw JsonDataException("Required property 'height' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchThumbnail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        stringAdapter.toJson(writer, value.host)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
