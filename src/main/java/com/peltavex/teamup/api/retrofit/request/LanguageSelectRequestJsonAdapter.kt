/*
 * Converts LanguageSelectRequest to and from a JSON object whose single required key is
 * language_cd. fromJson rejects both a JSON null value and a missing key with JsonDataException,
 * so every object it returns has a non-null code.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LanguageSelectRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LanguageSelectRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("language_cd")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language_cd")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LanguageSelectRequest").append(')') }

  override fun fromJson(reader: JsonReader): LanguageSelectRequest {
    var language_cd: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null value fails right here, reporting the path of that value, instead of waiting
          // for the missing-key check.
          language_cd = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'language_cd' was null at " + reader.path)
        }
      }
    }
    reader.endObject()
    // Reached only if the key never appeared, as for {} or an object holding only unknown keys.
    if (language_cd == null) {
      throw JsonDataException("Required property 'language_cd' missing at " + reader.path)
    }
    return LanguageSelectRequest(
    language_cd = language_cd,
    )
  }

  override fun toJson(writer: JsonWriter, value: LanguageSelectRequest?) {
    // Nulls are not written; callers that need them wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language_cd")
    stringAdapter.toJson(writer, value.language_cd)
    writer.endObject()
  }
}
