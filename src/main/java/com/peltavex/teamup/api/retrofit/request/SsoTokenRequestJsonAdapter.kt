/*
 * Maps SsoTokenRequest to a JSON object with the single key token, stored in the ssoToken
 * property. fromJson consumes the whole object, skipping unknown keys, and fails if token is null
 * or absent. toJson writes only that key.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SsoTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SsoTokenRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(SsoTokenRequest)"

    override fun fromJson(reader: JsonReader): SsoTokenRequest {
        var ssoToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name the property ssoToken rather than the JSON key token.
                0 -> ssoToken = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'ssoToken' was null at " + reader.path)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"other":1} reaches this point with ssoToken still null and throws.
        return SsoTokenRequest(
        ssoToken = ssoToken ?: throw JsonDataException("Required property 'ssoToken' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: SsoTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.ssoToken)
        writer.endObject()
    }
    /**
     * Index 0 from this table selects the token branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ssoToken")
}
