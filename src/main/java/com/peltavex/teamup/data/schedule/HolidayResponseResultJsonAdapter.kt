/*
 * Converts HolidayResponseResult to and from a JSON object holding one required "result" array.
 * Each element goes through the list adapter that Moshi supplies for List<HolidayResponse>. That
 * list adapter delegates to whatever adapter Moshi provides for HolidayResponse.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HolidayResponseResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HolidayResponseResult>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("result")

    /**
     * The parameterized type carries the element type, so Moshi can pick the HolidayResponse
     * adapter for each entry.
     */
    private val listOfHolidayResponseAdapter: JsonAdapter<List<HolidayResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HolidayResponse::class.java),
                    emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(HolidayResponseResult)"

    override fun fromJson(reader: JsonReader): HolidayResponseResult {
        var result: List<HolidayResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both "result": null and an absent key are errors, the first raised here and the
                // second after endObject; an empty array is accepted and gives an empty list.
                0 -> result = listOfHolidayResponseAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'result' was null at ${reader.path}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HolidayResponseResult(
            result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: HolidayResponseResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfHolidayResponseAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
