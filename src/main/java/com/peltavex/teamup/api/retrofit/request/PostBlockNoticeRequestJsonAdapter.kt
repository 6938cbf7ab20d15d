/*
 * Converts PostBlockNoticeRequest to and from a JSON object with one string member, token. Reading
 * keeps the last token seen, skips all other members and fails when token is null or absent.
 * Writing emits exactly that one member.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostBlockNoticeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostBlockNoticeRequest>() {
    /**
     * selectName returns 0 for token and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "token")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PostBlockNoticeRequest")
            append(')')
        }

    override fun fromJson(reader: JsonReader): PostBlockNoticeRequest {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"token":"a","x":1,"token":"b"} yields token b, because a repeated key
            // overwrites the earlier value and x is skipped.
            when (reader.selectName(options)) {
                0 -> {
                        token = stringAdapter.fromJson(reader)
                        if (token == null) {
                            throw JsonDataException("Non-null value 'token' was null at ${reader.path}")
                        }
                    }
                -1 -> {
                        // skipName drops the unknown key and skipValue drops its whole value,
                        // which keeps the reader on the next name.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        return PostBlockNoticeRequest(
                token = token ?: throw JsonDataException("Required property 'token' missing at ${reader.path}")
            )
    }

    override fun toJson(writer: JsonWriter, value: PostBlockNoticeRequest?) {
        // A null request throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
