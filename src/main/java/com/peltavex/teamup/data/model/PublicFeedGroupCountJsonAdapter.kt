/*
 * Moshi adapter reading and writing PublicFeedGroupCount as a JSON object with one integer key,
 * "count".
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PublicFeedGroupCountJsonAdapter(moshi: Moshi) : JsonAdapter<PublicFeedGroupCount>() {
  /**
   * Precompiled name table: selectName returns 0 for "count" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  override fun fromJson(reader: JsonReader): PublicFeedGroupCount {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for count fails here, while a missing key is caught after endObject.
        0 -> count = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'count' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread, so the value is skipped too; extra keys
          // such as {"count":3,"x":1} still yield count 3.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PublicFeedGroupCount(
        count = count ?: throw JsonDataException("Required property 'count' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: PublicFeedGroupCount?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PublicFeedGroupCount)"
}
