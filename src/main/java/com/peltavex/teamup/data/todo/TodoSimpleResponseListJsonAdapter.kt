package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TodoSimpleResponseListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TodoSimpleResponseList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("todoList")

  /**
   * Built from a parameterized List type so that Moshi supplies a collection adapter; an empty
   * JSON array yields an empty list, not an error.
   */
  private val listOfTodoSimpleResponseAdapter: JsonAdapter<List<TodoSimpleResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TodoSimpleResponse::class.java),
      emptySet(), "todoList")

  override fun toString(): String = "GeneratedJsonAdapter(TodoSimpleResponseList)"

  override fun fromJson(reader: JsonReader): TodoSimpleResponseList {
    var todoList: List<TodoSimpleResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> todoList = listOfTodoSimpleResponseAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'todoList' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TodoSimpleResponseList(
        todoList = todoList ?: throw JsonDataException("Required property 'todoList' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: TodoSimpleResponseList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("todoList")
    listOfTodoSimpleResponseAdapter.toJson(writer, value.todoList)
    writer.endObject()
  }
}
