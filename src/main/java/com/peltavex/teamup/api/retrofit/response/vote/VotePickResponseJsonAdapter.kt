/*
 * Converts VotePickResponse to and from JSON with Moshi's streaming API, treating "result" as a
 * required non-null string. Reading matches each key against a prebuilt options table, hands
 * matched values to a Moshi-supplied String adapter and skips the rest, while writing emits that
 * same single field. The options table and the string adapter are both built once at construction
 * and shared by both directions.
 */
package com.peltavex.teamup.api.retrofit.response.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VotePickResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VotePickResponse>() {

    override fun toString() = "GeneratedJsonAdapter(VotePickResponse)"

    override fun fromJson(reader: JsonReader): VotePickResponse {

        var result: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for "result" and -1 for any other key, so unknown keys are
            // skipped instead of causing a failure.
            when (reader.selectName(options)) {
                0 -> result =
                    stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'result' was null at ${reader.path}")
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VotePickResponse(
            result = result
                ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: VotePickResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("result")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "result")
}
