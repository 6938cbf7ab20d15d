/*
 * Moshi adapter that reads and writes HSHIUserExtra as a JSON object with the integer keys
 * auth_type and user_type. Reading starts from a default HSHIUserExtra and replaces each property
 * only when its key is present. A JSON null for either key throws instead. Unknown keys are
 * skipped, and writing always emits both keys.
 */
package com.peltavex.teamup.data.model.extra.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class HSHIUserExtraJsonAdapter(
  moshi: Moshi
): JsonAdapter<HSHIUserExtra>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("auth_type", "user_type")
  /**
   * Primitive int adapter shared by both fields, and it also rejects non-integer numbers such as
   * 1.5.
   */
  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "authType")
  override fun toString(): String = "GeneratedJsonAdapter(HSHIUserExtra)"

  override fun fromJson(reader: JsonReader): HSHIUserExtra {
    var authType: Int? = null
    var userType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authType = intAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'authType' was null at ${reader.path}")
        1 -> userType = intAdapter.fromJson(reader)
          ?: throw JsonDataException("Non-null value 'userType' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"user_type":2} leaves authType at its default and sets userType to 2.
    return HSHIUserExtra().apply {
      this.authType = authType ?: this.authType
      this.userType = userType ?: this.userType
    }
  }

  override fun toJson(writer: JsonWriter, value: HSHIUserExtra?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth_type")
    intAdapter.toJson(writer, value.authType)
    writer.name("user_type")
    intAdapter.toJson(writer, value.userType)
    writer.endObject()
  }
}
