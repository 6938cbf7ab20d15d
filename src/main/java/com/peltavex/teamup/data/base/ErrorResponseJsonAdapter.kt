/*
 * Parses and writes the server error body by hand with Moshi's streaming reader and writer.
 * fromJson walks the object once. It matches each key against a fixed option list by index and
 * keeps each field in a nullable local. Only after the object closes does it build the
 * ErrorResponse, which is where missing fields are caught. toJson writes the same six keys in a
 * fixed order. Three shared type adapters, built once from the given Moshi, convert the single
 * values.
 */
package com.peltavex.teamup.data.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponse>() {

    /**
     * selectName returns the position in this list, so the when branches below depend on this
     * exact order; reordering the names would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timestamp",
        "status",
        "errorCode",
        "message",
        "val",
        "path"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timestamp")

    /**
     * Shared by status and errorCode; the name passed in only labels Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * Shared by message, val and path.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * An explicit JSON null fails at once inside its branch, while an absent key fails only after
     * endObject; if a key repeats, the later value overwrites the earlier one, so two status
     * entries of 400 then 404 leave status at 404.
     */
    override fun fromJson(reader: JsonReader): ErrorResponse? {
        var timestamp: Long? = null
        var status: Int? = null
        var errorCode: Int? = null
        var message: String? = null
        var value: String? = null
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw JsonDataException(
                            "Non-null value 'timestamp' was null at ${reader.path}"
                        )
                    }

                }
                1 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw JsonDataException(
                            "Non-null value 'status' was null at ${reader.path}"
                        )
                    }

                }
                2 -> {
                    errorCode = intAdapter.fromJson(reader)
                    if (errorCode == null) {
                        throw JsonDataException(
                            "Non-null value 'errorCode' was null at ${reader.path}"
                        )
                    }

                }
                3 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw JsonDataException(
                            "Non-null value 'message' was null at ${reader.path}"
                        )
                    }

                }
                4 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw JsonDataException(
                            "Non-null value 'value_' was null at ${reader.path}"
                        )
                    }

                }
                5 -> {
                    path = stringAdapter.fromJson(reader)
                    if (path == null) {
                        throw JsonDataException(
                            "Non-null value 'path' was null at ${reader.path}"
                        )
                    }

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the key and skipValue drops its whole
                    // value, nested objects included, so the reader stays positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throw turns a key never seen in the loop into a missing-property error, so a
        // body without path fails here even if all other fields parsed.
        return ErrorResponse(
            timestamp = timestamp ?: throw JsonDataException(
                "Required property 'timestamp' missing at ${reader.path}"
            ),
            status = status ?: throw JsonDataException(
                "Required property 'status' missing at ${reader.path}"
            ),
            errorCode = errorCode ?: throw JsonDataException(
                "Required property 'errorCode' missing at ${reader.path}"
            ),
            message = message ?: throw JsonDataException(
                "Required property 'message' missing at ${reader.path}"
            ),
            value = value ?: throw JsonDataException(
                "Required property 'value_' missing at ${reader.path}"
            ),
            path = path ?: throw JsonDataException(
                "Required property 'path' missing at ${reader.path}"
            )
        )
    }

    /**
     * Writes value under the key val so the output reads back through fromJson; a null argument
     * throws, so callers needing nulls must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("val")
        stringAdapter.toJson(writer, value.value)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ErrorResponse)"
    }
}
