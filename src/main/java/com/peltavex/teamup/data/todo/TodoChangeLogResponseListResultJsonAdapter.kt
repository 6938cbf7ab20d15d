package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TodoChangeLogResponseListResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TodoChangeLogResponseListResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * This lookup chains the adapters: the result object goes through the list adapter, which in
     * turn parses each change-log entry.
     */
    private val todoChangeLogResponseListAdapter: JsonAdapter<TodoChangeLogResponseList> =
            moshi.adapter(TodoChangeLogResponseList::class.java, emptySet(), "result")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TodoChangeLogResponseListResult").append(')') }

    override fun fromJson(reader: JsonReader): TodoChangeLogResponseListResult {
        var result: TodoChangeLogResponseList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Any error from the nested adapters, such as a missing changeLogList, propagates
                // out of this call unchanged.
                0 -> result = todoChangeLogResponseListAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'result' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // A body with no result key, for example {"other":1}, is read fully and then throws here.
        return TodoChangeLogResponseListResult(
            result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: TodoChangeLogResponseListResult?) {
        // A null top-level value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        todoChangeLogResponseListAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
