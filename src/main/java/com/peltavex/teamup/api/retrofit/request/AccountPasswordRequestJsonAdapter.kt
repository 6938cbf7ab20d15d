/*
 * Converts AccountPasswordRequest to and from a JSON object with keys account and password. One
 * shared String adapter from the supplied Moshi reads and writes both values. Reading tolerates
 * absent keys and skips unknown ones, but rejects an explicit JSON null. Writing emits both keys
 * in a fixed order.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class AccountPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AccountPasswordRequest>() {
    /**
     * The index selectName returns is the name's position here, so 0 means account and 1 means
     * password.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "password")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "account")

    override fun toString(): String = "GeneratedJsonAdapter(AccountPasswordRequest)"

    override fun fromJson(reader: JsonReader): AccountPasswordRequest {
        var account: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails at once instead of falling
                // back to the default.
                0 -> account = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'account' was null at ${reader.path}"
                )
                1 -> password = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'password' was null at ${reader.path}"
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen stay null and fall back to the constructor defaults, so an empty object
        // {} yields an account and a password that are both empty strings.
        return AccountPasswordRequest().copy(
            account ?: AccountPasswordRequest().account,
            password ?: AccountPasswordRequest().password
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountPasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        stringAdapter.toJson(writer, value.account)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
