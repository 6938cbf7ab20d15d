package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TodoSimpleResponseResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TodoSimpleResponseResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val todoSimpleResponseListAdapter: JsonAdapter<TodoSimpleResponseList> = moshi.adapter(TodoSimpleResponseList::class.java,
      emptySet(), "result")

  override fun toString(): String = "GeneratedJsonAdapter(TodoSimpleResponseResult)"

  override fun fromJson(reader: JsonReader): TodoSimpleResponseResult {
    var result: TodoSimpleResponseList? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = todoSimpleResponseListAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'result' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TodoSimpleResponseResult(
        result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
    )
  }

  /**
   * Writing mirrors reading: exactly one key, result, whose nested object is written by the same
   * list adapter. A null value must first be wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: TodoSimpleResponseResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    todoSimpleResponseListAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
