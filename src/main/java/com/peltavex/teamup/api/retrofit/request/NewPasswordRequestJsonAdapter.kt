/*
 * Converts NewPasswordRequest to and from a JSON object with account and new_password keys, both
 * non-null strings that share one String adapter. fromJson loops over the keys, failing at once on
 * a null value and ignoring unknown keys; after the object closes it fails if either key never
 * appeared.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewPasswordRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewPasswordRequest>() {
  /**
   * Index 0 is account and index 1 is new_password, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account",
      "new_password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "account")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NewPasswordRequest").append(')') }

  override fun fromJson(reader: JsonReader): NewPasswordRequest {
    var account: String? = null
    var newPassword: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> account = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'account' was null at " + reader.path)
        // The error message uses the Kotlin property name newPassword, not the JSON key
        // new_password.
        1 -> newPassword = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'newPassword' was null at " + reader.path)
      }
    }
    reader.endObject()
    // The checks run in order, so an object missing both keys reports only account.
    if (account == null) {
      throw JsonDataException("Required property 'account' missing at " + reader.path)
    }
    if (newPassword == null) {
      throw JsonDataException("Required property 'newPassword' missing at " + reader.path)
    }
    return NewPasswordRequest(
    account = account,
    newPassword = newPassword,
    )
  }

  override fun toJson(writer: JsonWriter, value: NewPasswordRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    stringAdapter.toJson(writer, value.account)
    writer.name("new_password")
    stringAdapter.toJson(writer, value.newPassword)
    writer.endObject()
  }
}
