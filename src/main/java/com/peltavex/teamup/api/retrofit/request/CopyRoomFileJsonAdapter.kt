/*
 * Converts CopyRoomFile to and from a JSON object whose "room" key holds roomIndex and whose
 * "msgs" array holds messageIndex. fromJson fills two nullable locals while reading keys in any
 * order, then requires both once the object is closed. toJson writes "room" before "msgs".
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CopyRoomFileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CopyRoomFile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("room", "msgs")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "roomIndex")

  /**
   * The element type is the boxed Long because a generic List cannot hold primitives. The single
   * roomIndex value, by contrast, goes through the primitive long adapter.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "messageIndex")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CopyRoomFile").append(')') }

  override fun fromJson(reader: JsonReader): CopyRoomFile {
    var roomIndex: Long? = null
    var messageIndex: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"msgs":[3,4],"room":7} gives roomIndex 7 and messageIndex [3, 4], because the
      // order of keys in the input does not matter.
      when (reader.selectName(options)) {
        0 -> {
          // property `roomIndex`
          roomIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'roomIndex' was null at ${reader.path}")
        }
        1 -> {
          // property `messageIndex`
          messageIndex = listOfLongAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'messageIndex' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty "msgs" array passes this check. Only an absent key or a JSON null is rejected.
    return CopyRoomFile(
        roomIndex = roomIndex ?: throw JsonDataException(
            "Required property 'roomIndex' missing at ${reader.path}"),
        messageIndex = messageIndex ?: throw JsonDataException(
            "Required property 'messageIndex' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: CopyRoomFile?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room")
    longAdapter.toJson(writer, value.roomIndex)
    writer.name("msgs")
    listOfLongAdapter.toJson(writer, value.messageIndex)
    writer.endObject()
  }
}
