/*
 * Reads and writes SsoRemoveResponse as a JSON object whose only known key is result. fromJson
 * skips any other key. A null result fails at once, and a missing one fails after the object
 * closes. toJson writes only the result key.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SsoRemoveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SsoRemoveResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "result")

    override fun toString(): String = "GeneratedJsonAdapter(SsoRemoveResponse)"

    override fun fromJson(reader: JsonReader): SsoRemoveResponse {
        var result: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With a single option, selectName yields only 0 for result or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> result = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'result' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with result still null, so it throws.
        return SsoRemoveResponse(
            result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: SsoRemoveResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        longAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
