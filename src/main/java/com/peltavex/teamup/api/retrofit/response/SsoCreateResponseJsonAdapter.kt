/*
 * Reads and writes SsoCreateResponse as a JSON object with the keys result, user, token and
 * expires. One Long adapter is shared by the three numeric fields, and a String adapter handles
 * the token. fromJson reads the keys in any order into nullable locals. It builds the response
 * only after the object is closed, so a missing field fails only once the whole object has been
 * consumed. toJson writes the four keys back in a fixed order, under the same names fromJson
 * accepts, so written output reads back into an equal value.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SsoCreateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SsoCreateResponse>() {
    /**
     * selectName returns a name's position in this list, so the order must match the when branches
     * in fromJson: 0 result, 1 user, 2 token, 3 expires.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "user", "token",
        "expires")

    /**
     * This one primitive Long adapter serves result, userId and expires.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ssoToken")

    override fun toString(): String = "GeneratedJsonAdapter(SsoCreateResponse)"

    override fun fromJson(reader: JsonReader): SsoCreateResponse {
        var result: Long? = null
        var userId: Long? = null
        var ssoToken: String? = null
        var expires: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, because each branch only reassigns
            // its local.
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once with the reader path, rather
                // than leaving the local unset.
                0 -> result = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'result' was null at ${reader.path}")
                // The JSON key user fills the userId property.
                1 -> userId = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'userId' was null at ${reader.path}")
                2 -> ssoToken = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'ssoToken' was null at ${reader.path}")
                3 -> expires = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'expires' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside the options list are dropped together with their value, so
                    // extra fields in the reply don't stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked only after endObject; for example, an object lacking expires is
        // read fully and then throws here.
        return SsoCreateResponse(
            result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}"),
            userId = userId ?: throw JsonDataException("Required property 'userId' missing at ${reader.path}"),
            ssoToken = ssoToken ?: throw JsonDataException("Required property 'ssoToken' missing at ${reader.path}"),
            expires = expires ?: throw JsonDataException("Required property 'expires' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: SsoCreateResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        longAdapter.toJson(writer, value.result)
        writer.name("user")
        longAdapter.toJson(writer, value.userId)
        writer.name("token")
        stringAdapter.toJson(writer, value.ssoToken)
        writer.name("expires")
        longAdapter.toJson(writer, value.expires)
        writer.endObject()
    }
}
