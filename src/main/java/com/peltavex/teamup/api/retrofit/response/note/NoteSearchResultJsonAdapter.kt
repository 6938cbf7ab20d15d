/*
 * Reads and writes NoteSearchResult, whose JSON object must carry a notes array. Each array
 * element is parsed by the adapter Moshi supplies for NoteSearchEntry. Any exception that adapter
 * throws, for one entry, propagates out of fromJson and fails the whole result.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NoteSearchResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoteSearchResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("notes")

    /**
     * Built once per adapter instance, and the parameterized List type makes Moshi treat notes as
     * a JSON array of entries.
     */
    private val listOfNoteSearchEntryAdapter: JsonAdapter<List<NoteSearchEntry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NoteSearchEntry::class.java), emptySet(), "notes")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("NoteSearchResult").append(')'
            ) }

    override fun fromJson(reader: JsonReader): NoteSearchResult {
        var notes: List<NoteSearchEntry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for notes fails immediately, while an empty array yields an
                // empty list.
                0 -> notes = listOfNoteSearchEntryAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'notes' was null at " + reader.path)
            }
        }
        reader.endObject()
        // An absent notes key is reported only after the object ends, once every unknown key has
        // been skipped.
        return NoteSearchResult(notes = notes ?: throw JsonDataException(
            "Required property 'notes' missing at " + reader.path))
    }

    override fun toJson(writer: JsonWriter, value: NoteSearchResult?) {
        // Throws rather than writing JSON null, so callers that write nullable values must wrap
        // this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notes")
        listOfNoteSearchEntryAdapter.toJson(writer, value.notes)
        writer.endObject()
    }
}
