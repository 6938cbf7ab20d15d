/*
 * Converts SsoRefreshResponse to and from a JSON object with the keys result, token and expires.
 * fromJson reads the keys in any order into nullable locals and skips unknown ones. A null value
 * throws JsonDataException at once. Only after the object closes does it build the response,
 * throwing if any of the three keys was absent. toJson writes the same three keys in a fixed
 * order, so its output reads back through fromJson.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SsoRefreshResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SsoRefreshResponse>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, matching the when branches below, so
     * reordering either one breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "token", "expires")

    /**
     * This adapter is shared by result and expires.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ssoToken")

    override fun toString(): String = "GeneratedJsonAdapter(SsoRefreshResponse)"

    override fun fromJson(reader: JsonReader): SsoRefreshResponse {
        var result: Long? = null
        var ssoToken: String? = null
        var expires: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> result = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'result' was null at ${reader.path}")
                1 -> ssoToken = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'ssoToken' was null at ${reader.path}")
                2 -> expires = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'expires' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is consumed along with its value, whatever its shape, so the
                    // loop stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"result":1,"token":"x"} reads every key but fails here, because expires
        // was never set.
        return SsoRefreshResponse(
            result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}"),
            ssoToken = ssoToken ?: throw JsonDataException("Required property 'ssoToken' missing at ${reader.path}"),
            expires = expires ?: throw JsonDataException("Required property 'expires' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: SsoRefreshResponse?) {
        // Callers holding a nullable value must wrap this adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        longAdapter.toJson(writer, value.result)
        writer.name("token")
        stringAdapter.toJson(writer, value.ssoToken)
        writer.name("expires")
        longAdapter.toJson(writer, value.expires)
        writer.endObject()
    }
}
