package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TodoNotificationResponseListResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TodoNotificationResponseListResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val todoNotificationResponseListAdapter:
        JsonAdapter<TodoNotificationResponseList> =
            moshi.adapter(TodoNotificationResponseList::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(TodoNotificationResponseListResult)"

    /**
     * Keys other than "result" are skipped; a null or missing "result" throws JsonDataException
     * with reader.path.
     */
    override fun fromJson(reader: JsonReader): TodoNotificationResponseListResult {
        var result: TodoNotificationResponseList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = todoNotificationResponseListAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'result' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TodoNotificationResponseListResult(
            result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
        )
    }

    /**
     * Writes the "result" key with the nested list written by the child adapter; a null value
     * throws.
     */
    override fun toJson(writer: JsonWriter, value: TodoNotificationResponseListResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        todoNotificationResponseListAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
