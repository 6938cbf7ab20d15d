/*
 * Reads and writes NoteSearchReceiverEntry as a JSON object whose only known key, user, carries
 * userIndex. Other keys are skipped on read, and a missing or null user raises JsonDataException,
 * so every parsed entry has a userIndex.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoteSearchReceiverEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoteSearchReceiverEntry>() {

    /**
     * selectName maps user to 0 and any other key to -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "userIndex")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("NoteSearchReceiverEntry")
            .append(')') }

    override fun fromJson(reader: JsonReader): NoteSearchReceiverEntry {
        var userIndex: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both the name and its value leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'userIndex' was null at " + reader.path)
            }
        }
        reader.endObject()
        // Checked after the whole object is read, so user may appear anywhere among other keys.
        return NoteSearchReceiverEntry(userIndex = userIndex ?: throw JsonDataException(
            "Required property 'userIndex' missing at " + reader.path))
    }

    override fun toJson(writer: JsonWriter, value: NoteSearchReceiverEntry?) {
        // Null is refused here, so callers that write nullable values must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        longAdapter.toJson(writer, value.userIndex)
        writer.endObject()
    }
}
