/*
 * Moshi adapter that reads and writes OTPDescription by hand. fromJson walks the object once,
 * matching each name by its index in options. It passes values to nullable String and Long
 * adapters taken from Moshi at construction. toJson writes both keys in fixed order and passes
 * each value, even null, to those adapters.
 */
package com.peltavex.teamup.data.model.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OTPDescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OTPDescription>() {
    /**
     * Indices here must stay aligned with the when branches: 0 is otp_to, 1 is expires.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("otp_to", "expires")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "otpDest")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expireAt")

    override fun toString(): String = "GeneratedJsonAdapter(OTPDescription)"

    override fun fromJson(reader: JsonReader): OTPDescription? {
        var otpDest: String? = null
        var expireAt: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> otpDest = nullableStringAdapter.fromJson(reader)
                1 -> expireAt = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // A key missing from the input leaves its property null, so an object with only otp_to
        // yields a null expireAt.
        return OTPDescription(
            otpDest = otpDest,
            expireAt = expireAt
        )
    }

    override fun toJson(writer: JsonWriter, value: OTPDescription?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otp_to")
        nullableStringAdapter.toJson(writer, value.otpDest)
        writer.name("expires")
        nullableLongAdapter.toJson(writer, value.expireAt)
        writer.endObject()
    }
}
