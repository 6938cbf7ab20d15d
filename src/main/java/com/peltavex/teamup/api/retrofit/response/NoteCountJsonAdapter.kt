/*
 * Converts NoteCount to and from a one-key JSON object. fromJson reads "count", skips every other
 * key, and throws JsonDataException if "count" is null or absent. toJson writes only that key.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class NoteCountJsonAdapter(moshi: Moshi) : JsonAdapter<NoteCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  /**
   * Requests the adapter for primitive int under the property name "count".
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  override fun toString(): String = "GeneratedJsonAdapter(NoteCount)"

  override fun fromJson(reader: JsonReader): NoteCount? {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "count". If the key repeats, the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw JsonDataException("Non-null value 'count' was null at ${reader.path}")
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object like {"other": 1} gets past the loop but fails here, because count is still null.
    return NoteCount(
      count = count ?: throw JsonDataException("Required property 'count' missing at " +
          "${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: NoteCount?) {
    // A null NoteCount cannot be written unless the adapter is wrapped in nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
