/*
 * Reads and writes CopyRoomFileRequest as a JSON object with one "rooms" array, passing each
 * element to the CopyRoomFile adapter obtained from the given Moshi. Unknown keys are skipped on
 * input, and the output contains only the "rooms" key.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CopyRoomFileRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CopyRoomFileRequest>() {
  /**
   * selectName returns 0 only for "rooms". Any other key maps to -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rooms")

  private val listOfCopyRoomFileAdapter: JsonAdapter<List<CopyRoomFile>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CopyRoomFile::class.java),
      emptySet(), "rooms")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CopyRoomFileRequest").append(')') }

  override fun fromJson(reader: JsonReader): CopyRoomFileRequest {
    var rooms: List<CopyRoomFile>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // property `rooms`
          rooms = listOfCopyRoomFileAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'rooms' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too keeps the reader on the next key, even when the unknown value
          // is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input of {} reaches this point with rooms still null and throws the missing-property
    // error rather than returning an empty list.
    return CopyRoomFileRequest(
        rooms = rooms ?: throw JsonDataException(
            "Required property 'rooms' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: CopyRoomFileRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rooms")
    listOfCopyRoomFileAdapter.toJson(writer, value.rooms)
    writer.endObject()
  }
}
