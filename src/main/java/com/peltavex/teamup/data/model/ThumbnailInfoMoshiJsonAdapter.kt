/*
 * Reads and writes a ThumbnailInfoMoshi as a JSON object with the keys host, path, width and
 * height. fromJson matches each key to an index through options and keeps the last value read for
 * each one. It then calls the constructor directly, so host and path default to null when missing,
 * while width and height are required. toJson writes all four keys in a fixed order, using string
 * and int adapters taken from the given Moshi.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThumbnailInfoMoshiJsonAdapter(moshi: Moshi) : JsonAdapter<ThumbnailInfoMoshi>() {
    /**
     * The order of these names sets the indices 0 to 3 that selectName returns to the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "host", "path", "width", "height"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "_host")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    override fun toString(): String =
        "GeneratedJsonAdapter(ThumbnailInfoMoshi)"

    override fun fromJson(reader: JsonReader): ThumbnailInfoMoshi {
        var _host: String? = null
        var _path: String? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Without a default instance, an absent host and an explicit null host both end up
                // as null.
                0 -> _host = nullableStringAdapter.fromJson(reader)
                1 -> _path = nullableStringAdapter.fromJson(reader)
                // A JSON null for width throws at once, with the reader's current path in the
                // message.
                2 -> width = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'width' was null at " + reader.path)
                3 -> height = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'height' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing width or height throws here, after the whole object has been read. For
        // example, {"host":"h","width":10} fails on height.
        return ThumbnailInfoMoshi(_host,
                _path,
                width ?: throw JsonDataException("Required property 'width' missing at " + reader.path),
                height ?: throw JsonDataException("Required property 'height' missing at " + reader.path))
    }

    override fun toJson(writer: JsonWriter, value: ThumbnailInfoMoshi?) {
        // Null input is rejected here, so callers that need to write null should wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        nullableStringAdapter.toJson(writer, value._host)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value._path)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
