package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TodoNotificationResponseListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TodoNotificationResponseList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notis")

    private val listOfTodoNotificationResponseAdapter:
            JsonAdapter<List<TodoNotificationResponse>> =
                    moshi.adapter(Types.newParameterizedType(List::class.java, TodoNotificationResponse::class.java),
                    emptySet(),
        "notis")

    override fun toString(): String = "GeneratedJsonAdapter(TodoNotificationResponseList)"

    /**
     * An empty array gives an empty list, but a null or absent "notis" throws JsonDataException.
     */
    override fun fromJson(reader: JsonReader): TodoNotificationResponseList {
        var notis: List<TodoNotificationResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> notis = listOfTodoNotificationResponseAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'notis' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TodoNotificationResponseList(
            notis = notis ?: throw JsonDataException("Required property 'notis' missing at ${reader.path}")
        )
    }

    /**
     * Rejects a null value rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: TodoNotificationResponseList?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notis")
        listOfTodoNotificationResponseAdapter.toJson(writer, value.notis)
        writer.endObject()
    }
}
