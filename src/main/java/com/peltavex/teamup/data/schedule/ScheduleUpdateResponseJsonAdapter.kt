/*
 * Reads and writes ScheduleUpdateResponse as a JSON object with a single numeric "result", using
 * Moshi's adapter for the primitive long type. Parsing requires that key to be present with a
 * non-null value and skips every other key.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleUpdateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduleUpdateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleUpdateResponse)"

    override fun fromJson(reader: JsonReader): ScheduleUpdateResponse {
        // Starts as null so the check after endObject can tell whether "result" was ever read.
        var result: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 matches "result" from options. For -1, an unknown name is skipped together
            // with its value, which keeps the reader aligned on the next key.
            when (reader.selectName(options)) {
                0 -> {
                    result = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'result' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the object is built, which leaves the reader
        // positioned after this object.
        reader.endObject()
        return ScheduleUpdateResponse(
            result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduleUpdateResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        longAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
