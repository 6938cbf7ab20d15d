package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TodoChangeLogResponseListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TodoChangeLogResponseList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("changeLogList")

    private val listOfTodoChangeLogResponseAdapter:
            JsonAdapter<List<TodoChangeLogResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TodoChangeLogResponse::class.java),
                    emptySet(), "changeLogList")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TodoChangeLogResponseList").append(')') }

    override fun fromJson(reader: JsonReader): TodoChangeLogResponseList {
        var changeLogList: List<TodoChangeLogResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for changeLogList throws here instead of producing an empty
                // list.
                0 -> changeLogList =
                    listOfTodoChangeLogResponseAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'changeLogList' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // Checked after endObject, so an input of {} is read fully and then throws for the missing
        // changeLogList.
        return TodoChangeLogResponseList(
            changeLogList = changeLogList ?: throw JsonDataException(
                    "Required property 'changeLogList' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: TodoChangeLogResponseList?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("changeLogList")
        // The list is written as a JSON array, with each element going through the element
        // adapter.
        listOfTodoChangeLogResponseAdapter.toJson(writer, value_.changeLogList)
        writer.endObject()
    }
}
