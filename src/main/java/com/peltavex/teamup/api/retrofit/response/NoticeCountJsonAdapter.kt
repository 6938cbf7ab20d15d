/*
 * Converts between NoticeCount and a JSON object holding one "count" field, handing the integer
 * itself to the Int adapter taken from the Moshi instance. fromJson reads names in any order,
 * keeps the last count if the key repeats, and skips every other key. It throws JsonDataException
 * when count is null or absent. toJson writes that single field and rejects a null value.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NoticeCountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NoticeCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  override fun toString(): String = "GeneratedJsonAdapter(NoticeCount)"

  override fun fromJson(reader: JsonReader): NoticeCount {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"count":3,"x":1}, "count" selects 0 and stores 3, while "x" selects -1 and is skipped
      // with its value.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'count' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NoticeCount(
        count = count ?: throw JsonDataException(
            "Required property 'count' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: NoticeCount?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
