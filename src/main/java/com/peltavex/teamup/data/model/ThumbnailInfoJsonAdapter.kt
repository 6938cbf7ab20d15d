/*
 * Reads and writes a ThumbnailInfo as a JSON object with the keys host, path, width and height.
 * fromJson walks the object once, matches each key to an index through options, and records which
 * fields it saw. It then builds the result over a default ThumbnailInfo, so keys missing from the
 * JSON keep that default's values. toJson always writes all four keys in a fixed order, using
 * string and int adapters taken from the given Moshi.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThumbnailInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ThumbnailInfo>() {
    /**
     * The order of these names sets the indices 0 to 3 that selectName returns to the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "host", "path", "width", "height"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "_host")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    override fun toString(): String =
        "GeneratedJsonAdapter(ThumbnailInfo)"

    override fun fromJson(reader: JsonReader): ThumbnailInfo {
        var _host: String? = null
        // The Set flags tell an explicit JSON null apart from a missing key: an explicit null
        // replaces the default with null, while a missing key keeps the default.
        var _hostSet = false
        var childPath: String? = null
        var childPathSet = false
        // A null width or height here means the key was not seen, because a JSON null for either
        // one throws instead.
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _host = nullableStringAdapter.fromJson(reader)
                    _hostSet = true
                }
                1 -> {
                    childPath = nullableStringAdapter.fromJson(reader)
                    childPathSet = true
                }
                2 -> width = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'width' was null at " + reader.path)
                3 -> height = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'height' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"width":100} yields a ThumbnailInfo with the default host, path and
        // height, and a width of 100.
        var result: ThumbnailInfo = ThumbnailInfo()
        result = ThumbnailInfo(_host = if (_hostSet) _host else result._host,
                childPath = if(childPathSet) childPath else result.childPath,
                width = width ?: result.width,
                height = height ?: result.height)
        return result
    }

    override fun toJson(writer: JsonWriter, value: ThumbnailInfo?) {
        // Null input is rejected here, so callers that need to write null should wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        nullableStringAdapter.toJson(writer, value._host)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.childPath)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
