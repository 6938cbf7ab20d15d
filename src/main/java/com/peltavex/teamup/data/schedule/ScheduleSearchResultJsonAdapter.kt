/*
 * Converts ScheduleSearchResult to and from a JSON object with one "result" array. Each element is
 * handled by the Moshi adapter for ScheduleSearchResponse. Reading fails with JsonDataException
 * when "result" is null or absent, and any other key is skipped.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ScheduleSearchResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduleSearchResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Built from the supplied Moshi instance, so element conversion follows whatever adapter that
     * instance resolves for ScheduleSearchResponse.
     */
    private val listOfScheduleSearchResponseAdapter:
            JsonAdapter<MutableList<ScheduleSearchResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ScheduleSearchResponse::class.java), emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleSearchResult)"

    override fun fromJson(reader: JsonReader): ScheduleSearchResult {
        var result: MutableList<ScheduleSearchResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "result" and -1 for any other key. A duplicate "result" key
            // overwrites the earlier list.
            when (reader.selectName(options)) {
                0 -> {
                    result = listOfScheduleSearchResponseAdapter.fromJson(reader) ?:
                            throw JsonDataException("Non-null value 'result' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null here means the key never appeared, because an explicit null already threw inside
        // the loop.
        return ScheduleSearchResult(
            result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduleSearchResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // Writes the list through the same adapter used for reading, so both directions share one
        // element format.
        listOfScheduleSearchResponseAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
