/*
 * Reads and writes ScheduleDetailResponseResult, an object whose only known key is result. The
 * nested value goes to whatever adapter Moshi supplies for ScheduleDetailResponse, so the detail's
 * own rules on required fields apply inside it. Any other key is skipped, and a result that is
 * missing or null fails the read.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleDetailResponseResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleDetailResponseResult>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "result",
        )

    /**
     * Looked up by class, so it is whichever adapter Moshi resolves for ScheduleDetailResponse;
     * because it reads from the same reader, its errors carry paths under $.result.
     */
    private val scheduleDetailResponseAdapter: JsonAdapter<ScheduleDetailResponse> =
        moshi.adapter(
            ScheduleDetailResponse::class.java,
            emptySet(),
            "result",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleDetailResponseResult)"

    override fun fromJson(reader: JsonReader): ScheduleDetailResponseResult {
        var result: ScheduleDetailResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result =
                        scheduleDetailResponseAdapter.fromJson(reader)
                            ?: throw JsonDataException(
                                "Non-null value 'result' was null at ${reader.path}",
                            )
                }
            }
        }
        reader.endObject()
        // If result never appeared, as in {"status":"ok"}, the unknown key is skipped and the read
        // fails here instead of returning an empty wrapper.
        return ScheduleDetailResponseResult(
            result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ScheduleDetailResponseResult?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        scheduleDetailResponseAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
