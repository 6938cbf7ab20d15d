/*
 * Converts UpdatePinCodeRequest to and from JSON, mapping the single pinCode property to the
 * "password" key. fromJson scans the object and keeps only that key. It rejects a null value or a
 * missing key with JsonDataException, because the property is non-nullable. toJson writes an
 * object holding just that one key.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePinCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatePinCodeRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "password",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "pinCode",
        )

    override fun toString(): String = "GeneratedJsonAdapter(UpdatePinCodeRequest)"

    override fun fromJson(reader: JsonReader): UpdatePinCodeRequest {
        var pinCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pinCode = stringAdapter.fromJson(reader)
                    // This rejects "password": null at the point where it is read, and the reader
                    // path in the message shows where it occurred.
                    if (pinCode == null) {
                        throw JsonDataException(
                            "Non-null value 'pinCode' was null at ${reader.path}",
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when the key never appeared, for example with {}, since the local variable is
        // still null after the loop.
        if (pinCode == null) {
            throw JsonDataException(
                "Required property 'pinCode' missing at ${reader.path}",
            )
        }
        val result =
            UpdatePinCodeRequest(
                pinCode = pinCode,
            )
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdatePinCodeRequest?,
    ) {
        // A top-level null value is refused; nullSafe() wraps the adapter to allow it.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.pinCode)
        writer.endObject()
    }
}
