/*
 * Converts ChangePasswordRequest to and from a JSON object with keys account, password and
 * new_password. One String adapter handles all three values. Unlike the account/password adapter,
 * every key is required here. Reading throws JsonDataException when any value is null or any key
 * is absent, and it skips unrecognized keys. Writing emits all three keys in declaration order.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChangePasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordRequest>() {
    /**
     * Positions here fix the selectName results: 0 is account, 1 is password and 2 is
     * new_password.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("account", "password", "new_password")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "account")

    override fun toString(): String = "GeneratedJsonAdapter(ChangePasswordRequest)"

    override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        var account: String? = null
        var password: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> account = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'account' was null at ${reader.path}"
                )
                1 -> password = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'password' was null at ${reader.path}"
                )
                // The JSON key is new_password, but the error text names the Kotlin property
                // newPassword.
                2 -> newPassword = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'newPassword' was null at ${reader.path}"
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object holding only password reports account as
        // missing first. reader.path is read after the object has been closed.
        return ChangePasswordRequest(
            account = account ?: throw JsonDataException(
                "Required property 'account' missing at ${reader.path}"
            ),
            password = password ?: throw JsonDataException(
                "Required property 'password' missing at ${reader.path}"
            ),
            newPassword = newPassword ?: throw JsonDataException(
                "Required property 'newPassword' missing at ${reader.path}"
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangePasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        stringAdapter.toJson(writer, value.account)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("new_password")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }
}
