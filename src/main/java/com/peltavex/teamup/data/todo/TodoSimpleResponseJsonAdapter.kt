package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TodoSimpleResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TodoSimpleResponse>() {
  /**
   * Each name's position is the index that selectName returns, so this order must stay in step
   * with branches 0 to 5 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("todoSeq",
      "title", "deadline", "lastUpdate", "userSeq", "todoType")

  /**
   * One instance decodes and encodes all four Long properties, and it is the primitive long
   * adapter rather than a boxed one.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "todoSeq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = "GeneratedJsonAdapter(TodoSimpleResponse)"

  override fun fromJson(reader: JsonReader): TodoSimpleResponse {
    var todoSeq: Long? = null
    var title: String? = null
    var deadline: Long? = null
    var lastUpdate: Long? = null
    var userSeq: Long? = null
    var todoType: String? = null
    reader.beginObject()
    // A key that appears twice is overwritten, so its last occurrence wins; a JSON null for a
    // known key throws at once instead of counting as absent.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> todoSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'todoSeq' was null at ${reader.path}")
        1 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'title' was null at ${reader.path}")
        2 -> deadline = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'deadline' was null at ${reader.path}")
        3 -> lastUpdate = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'lastUpdate' was null at ${reader.path}")
        4 -> userSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'userSeq' was null at ${reader.path}")
        5 -> todoType = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'todoType' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so if both title and userSeq are absent, the
    // error names title.
    return TodoSimpleResponse(
        todoSeq = todoSeq ?: throw JsonDataException("Required property 'todoSeq' missing at ${reader.path}"),
        title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
        deadline = deadline ?: throw JsonDataException("Required property 'deadline' missing at ${reader.path}"),
        lastUpdate = lastUpdate ?: throw JsonDataException("Required property 'lastUpdate' missing at ${reader.path}"),
        userSeq = userSeq ?: throw JsonDataException("Required property 'userSeq' missing at ${reader.path}"),
        todoType = todoType ?: throw JsonDataException("Required property 'todoType' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: TodoSimpleResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("todoSeq")
    longAdapter.toJson(writer, value.todoSeq)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("deadline")
    longAdapter.toJson(writer, value.deadline)
    writer.name("lastUpdate")
    longAdapter.toJson(writer, value.lastUpdate)
    writer.name("userSeq")
    longAdapter.toJson(writer, value.userSeq)
    writer.name("todoType")
    stringAdapter.toJson(writer, value.todoType)
    writer.endObject()
  }
}
