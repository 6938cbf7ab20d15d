/*
 * Moshi adapter that converts NoteUser to and from a JSON object with the keys "user" (number) and
 * "name" (string). fromJson collects both fields into nullable locals while it walks the object.
 * It requires both of them once the object ends. toJson writes the two keys in a fixed order.
 */
package com.peltavex.teamup.api.request

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

class NoteUserJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<NoteUser>() {
  /**
   * The order of names sets the selectName indexes: 0 is "user" and 1 is "name".
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("user", "name")

  private val longAdapter: com.squareup.moshi.JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "userIndex")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "userName")

  override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("NoteUser").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): NoteUser {
    var userIndex: Long? = null
    var userName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for either field raises an error and is not treated as a missing key.
          userIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'userIndex' was null at " + reader.path)
        }
        1 -> {
          userName = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'userName' was null at " + reader.path)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are consumed so the reader stays aligned with the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys fail here; for example {"user":5} throws for userName.
    return NoteUser(
        userIndex = userIndex ?: throw JsonDataException("Required property 'userIndex' missing at " + reader.path),
        userName = userName ?: throw JsonDataException("Required property 'userName' missing at " + reader.path)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: NoteUser?) {
    // Writing null throws; wrap the adapter in nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // With userIndex 5 and userName "A", the output is {"user":5,"name":"A"}.
    writer.name("user")
    longAdapter.toJson(writer, value.userIndex)
    writer.name("name")
    stringAdapter.toJson(writer, value.userName)
    writer.endObject()
  }
}
