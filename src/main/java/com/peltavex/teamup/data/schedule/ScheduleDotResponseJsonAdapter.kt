/*
 * Reads and writes ScheduleDotResponse as an object that holds a string list under result. A list
 * adapter obtained from Moshi for List<String> reads and writes that list. Other keys are skipped
 * when reading, and toJson always writes exactly the one key.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ScheduleDotResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleDotResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "result",
        )

    /**
     * Turns a JSON array such as ["a","b"] into a two-element list. The array must be present and
     * must not be null, because fromJson rejects both cases.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "result",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleDotResponse)"

    override fun fromJson(reader: JsonReader): ScheduleDotResponse {
        var result: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A second result key replaces the first list rather than adding to it.
                0 -> {
                    result =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw JsonDataException(
                                "Non-null value 'result' was null at ${reader.path}",
                            )
                }
            }
        }
        reader.endObject()
        return ScheduleDotResponse(
            result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ScheduleDotResponse?,
    ) {
        // Throwing before beginObject leaves nothing partly written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfStringAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
