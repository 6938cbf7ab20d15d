package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ScheduleResponseResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleResponseResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val listOfScheduleResponseListAdapter: JsonAdapter<List<ScheduleResponseList>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ScheduleResponseList::class.java), emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleResponseResult)"

    override fun fromJson(reader: JsonReader): ScheduleResponseResult {
        var result: List<ScheduleResponseList>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty result; a null result and a missing result key
                // both throw, with different messages.
                0 -> result = listOfScheduleResponseListAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'result' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScheduleResponseResult(
            result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
        )
    }

    /**
     * Only the result key is written, so top-level fields skipped while reading are lost on a
     * round trip.
     */
    override fun toJson(writer: JsonWriter, value: ScheduleResponseResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfScheduleResponseListAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
