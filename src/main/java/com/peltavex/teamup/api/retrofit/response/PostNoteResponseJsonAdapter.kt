/*
 * Reads and writes PostNoteResponse as a one-key JSON object whose "note" long becomes noteIndex.
 * fromJson loops over the names, keeps the value for "note" and skips everything else. After
 * endObject it builds the response, or fails if the key never came. toJson emits the same key.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Classes:
 *   com.peltavex.teamup.api.retrofit.response.PostNoteResponse,
 */
class PostNoteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostNoteResponse>() {

    /**
     * The JSON name "note" differs from the Kotlin property noteIndex. selectName yields 0 for
     * "note" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("note")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "noteIndex")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PostNoteResponse"})"
    }

    override fun fromJson(reader: JsonReader): PostNoteResponse {
        var noteIndex: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate of "note" replaces the earlier one, and a null value throws
                // instead of being stored.
                0 -> noteIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'noteIndex' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PostNoteResponse(
                noteIndex = noteIndex ?: throw JsonDataException("Required property 'noteIndex' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: PostNoteResponse?) {
        // Null input is refused, so callers that need nullable output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        longAdapter.toJson(writer, value.noteIndex)
        writer.endObject()
    }
}
