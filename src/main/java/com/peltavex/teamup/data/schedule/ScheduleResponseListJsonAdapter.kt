package com.peltavex.teamup.data.schedule

import com.peltavex.teamup.data.todo.TodoSimpleResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ScheduleResponseListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleResponseList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "scheduleList",
            "scheduleTodoList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "date")

    private val listOfScheduleResponseAdapter: JsonAdapter<List<ScheduleResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ScheduleResponse::class.java),
            emptySet(), "scheduleList")

    private val listOfTodoSimpleResponseAdapter: JsonAdapter<List<TodoSimpleResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TodoSimpleResponse::class.java),
            emptySet(), "todoList")

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleResponseList)"

    override fun fromJson(reader: JsonReader): ScheduleResponseList {
        var date: String? = null
        var scheduleList: List<ScheduleResponse>? = null
        var todoList: List<TodoSimpleResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'date' was null at ${reader.path}")
                // An empty array is accepted and yields an empty list; only null or absence is
                // rejected.
                1 -> scheduleList = listOfScheduleResponseAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'scheduleList' was null at ${reader.path}")
                2 -> todoList = listOfTodoSimpleResponseAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'todoList' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScheduleResponseList(
            date = date ?: throw JsonDataException("Required property 'date' missing at ${reader.path}"),
            scheduleList = scheduleList ?: throw JsonDataException(
                    "Required property 'scheduleList' missing at ${reader.path}"),
            todoList = todoList ?: throw JsonDataException("Required property 'todoList' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduleResponseList?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("scheduleList")
        listOfScheduleResponseAdapter.toJson(writer, value.scheduleList)
        writer.name("scheduleTodoList")
        listOfTodoSimpleResponseAdapter.toJson(writer, value.todoList)
        writer.endObject()
    }
}
