/*
 * Reads and writes RemoveVoteRequest as a one-key JSON object, using a Long adapter taken from
 * Moshi when the adapter is built. Reading skips extra keys, rejects a null voteSeq at once, and
 * rejects a missing one only after the whole object has been read. Writing refuses a null request
 * instead of emitting JSON null.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoveVoteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveVoteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("voteSeq")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "voteSeq")

    override fun toString(): String = "GeneratedJsonAdapter(" + "RemoveVoteRequest" + ")"

    override fun fromJson(reader: JsonReader): RemoveVoteRequest {
        var voteSeq: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> voteSeq = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'voteSeq' was null at " + reader.path)
                -1 -> {
                    // Неизвестное имя, пропуск.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are both skipped before the loop goes on.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoveVoteRequest(
                voteSeq = voteSeq ?: throw JsonDataException("Required property 'voteSeq' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoveVoteRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("voteSeq")
        longAdapter.toJson(writer, value.voteSeq)
        writer.endObject()
    }
}
