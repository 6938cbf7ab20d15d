/*
 * Converts NoteSearchEntry values to and from JSON with Moshi, mapping the keys note, user, to,
 * created, title and status onto its fields. fromJson reads one object and matches each key
 * against a fixed option table. It hands each value to a per-type adapter fetched from Moshi at
 * construction and skips unknown keys. A missing or null required value raises JsonDataException,
 * and only status may be null or absent. toJson writes all six keys in a fixed order and throws on
 * a null value.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NoteSearchEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoteSearchEntry>() {

    /**
     * The position of each key is the index selectName returns in fromJson, so reordering these
     * names also means reordering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("note",
            "user",
            "to",
            "created",
            "title",
            "status")

    /**
     * One Long adapter is shared by noteIndex, sendUserIndex and createdTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "noteIndex")

    private val listOfNoteSearchReceiverEntryAdapter: JsonAdapter<List<NoteSearchReceiverEntry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NoteSearchReceiverEntry::class.java), emptySet(), "receiveUsers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * Looked up with the boxed Long type so status can be read and written as JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "status")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("NoteSearchEntry").append(')') }

    override fun fromJson(reader: JsonReader): NoteSearchEntry {
        var noteIndex: Long? = null
        var sendUserIndex: Long? = null
        var receiveUsers: List<NoteSearchReceiverEntry>? = null
        var createdTime: Long? = null
        var title: String? = null
        var status: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognised keys yield -1, and a key seen twice simply overwrites the earlier
            // value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails at once, and the message names the Kotlin property and the
                // reader path rather than the JSON key.
                0 -> noteIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'noteIndex' was null at " + reader.path)
                1 -> sendUserIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'sendUserIndex' was null at " + reader.path)
                2 -> receiveUsers = listOfNoteSearchReceiverEntryAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'receiveUsers' was null at " + reader.path)
                3 -> createdTime = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'createdTime' was null at " + reader.path)
                4 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'title' was null at " + reader.path)
                // There is no null check here, so status stays null both for an explicit null and
                // for a missing key.
                5 -> status = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Presence is checked only after endObject, so when several keys are absent the error
        // reports the first in the order noteIndex, sendUserIndex, createdTime, title.
        return NoteSearchEntry(noteIndex = noteIndex ?: throw JsonDataException(
            "Required property 'noteIndex' missing at " + reader.path),
            sendUserIndex = sendUserIndex ?: throw JsonDataException(
            "Required property 'sendUserIndex' missing at " + reader.path),
            createdTime = createdTime ?: throw JsonDataException(
            "Required property 'createdTime' missing at " + reader.path),
            title = title ?: throw JsonDataException(
            "Required property 'title' missing at " + reader.path),
            status = status)
            .let { it.copy(receiveUsers = receiveUsers ?: it.receiveUsers) }
    }

    override fun toJson(writer: JsonWriter,
        value: NoteSearchEntry?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        longAdapter.toJson(writer, value.noteIndex)
        writer.name("user")
        longAdapter.toJson(writer, value.sendUserIndex)
        writer.name("to")
        listOfNoteSearchReceiverEntryAdapter.toJson(writer, value.receiveUsers)
        writer.name("created")
        longAdapter.toJson(writer, value.createdTime)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("status")
        nullableLongAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
