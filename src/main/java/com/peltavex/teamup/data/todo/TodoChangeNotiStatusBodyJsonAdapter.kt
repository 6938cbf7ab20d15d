package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TodoChangeNotiStatusBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TodoChangeNotiStatusBody>() {
    /**
     * The position of each name here is what selectName returns below: 0 is team, 1 is notifySeq
     * and 2 is status, so reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("team", "notifySeq", "status")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "team")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(TodoChangeNotiStatusBody)"

    override fun fromJson(reader: JsonReader): TodoChangeNotiStatusBody {
        var team: Long? = null
        var notifySeq: Long? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key's name and value are
            // skipped so extra fields in the payload don't fail parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, which is a separate error from an absent
                // key; absent keys are caught after the loop.
                0 -> team = this.longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'team' was null at ${reader.path}")
                1 -> notifySeq = this.longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'notifySeq' was null at ${reader.path}")
                2 -> status = this.intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins; any of the three keys never seen
        // throws, with the reader path in the message.
        return TodoChangeNotiStatusBody(
            team = team ?: throw JsonDataException("Required property 'team' missing at ${reader.path}"),
            notifySeq = notifySeq ?: throw JsonDataException("Required property 'notifySeq' missing at ${reader.path}"),
            status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: TodoChangeNotiStatusBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("team")
        this.longAdapter.toJson(writer, value.team)
        writer.name("notifySeq")
        this.longAdapter.toJson(writer, value.notifySeq)
        writer.name("status")
        this.intAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
