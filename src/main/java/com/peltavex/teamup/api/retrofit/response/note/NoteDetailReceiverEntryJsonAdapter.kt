/*
 * Reads and writes one note recipient as a JSON object with "user", "readtime" and "retrievetime".
 * Values go into nullable locals, unknown keys are skipped, and the required user is checked only
 * after the object is consumed; toJson writes the three keys in the same order.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoteDetailReceiverEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NoteDetailReceiverEntry>() {
  /**
   * Positions 0 to 2 must match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "readtime", "retrievetime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "userIndex")

  /**
   * Shared by readtime and retrievetime; the boxed type lets JSON null come back as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "readTime")

  override fun toString(): String = "GeneratedJsonAdapter(NoteDetailReceiverEntry)"

  /**
   * For example, {"user":5,"extra":[1]} gives userIndex 5 with both times null. {"readtime":3}
   * throws because user is missing, and {"user":null} throws right away.
   */
  override fun fromJson(reader: JsonReader): NoteDetailReceiverEntry {
    var userIndex: Long? = null
    var readTime: Long? = null
    var retrieveTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userIndex = longAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'userIndex' was null at ${reader.path}")
        1 -> readTime = nullableLongAdapter.fromJson(reader)
        2 -> retrieveTime = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the entire unknown value, whatever its nesting.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NoteDetailReceiverEntry(
        userIndex = userIndex ?: throw
            JsonDataException("Required property 'userIndex' missing at ${reader.path}"),
        readTime = readTime,
        retrieveTime = retrieveTime
    )
  }

  /**
   * A null value throws, so nullable recipients need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: NoteDetailReceiverEntry?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    longAdapter.toJson(writer, value.userIndex)
    writer.name("readtime")
    nullableLongAdapter.toJson(writer, value.readTime)
    writer.name("retrievetime")
    nullableLongAdapter.toJson(writer, value.retrieveTime)
    writer.endObject()
  }
}
