/*
 * Converts between NoteThumbnailEntry values and JSON objects keyed host, path, width and height.
 * Every field is optional: fromJson fills nullable locals from the known keys it finds, skips
 * unknown ones and builds the entry with no presence checks, so {} yields four null fields. toJson
 * always writes all four keys and emits JSON null for absent values.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [NoteThumbnailEntry]
 */
class NoteThumbnailEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NoteThumbnailEntry>() {

  /**
   * The key order fixes the selectName indices 0 to 3 used by the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("host", "path", "width", "height")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serverHost")

  /**
   * The boxed Int type lets this adapter read and write null, which a primitive int adapter would
   * not.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("NoteThumbnailEntry").append(')')
  }

  override fun fromJson(reader: JsonReader): NoteThumbnailEntry {
    var serverHost: String? = null
    var path: String? = null
    var width: Int? = null
    var height: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null leaves the field null, just as a missing key does, and a repeated
        // key keeps its last value.
        0 -> serverHost = nullableStringAdapter.fromJson(reader)
        1 -> path = nullableStringAdapter.fromJson(reader)
        2 -> width = nullableIntAdapter.fromJson(reader)
        3 -> height = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NoteThumbnailEntry(
        serverHost = serverHost,
        path = path,
        width = width,
        height = height
    )
  }

  /**
   * A null entry is refused here instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: NoteThumbnailEntry?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("host")
    nullableStringAdapter.toJson(writer, value.serverHost)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value.path)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.endObject()
  }
}
