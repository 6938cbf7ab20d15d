/*
 * Converts CreateTodoBody to and from a JSON object with Moshi. Three delegate adapters, built
 * once from the supplied Moshi, handle the Long, String and List<Long> fields. fromJson gathers
 * keys into nullable locals and builds the body only after the object closes. toJson writes all
 * six keys in a fixed order. Nulls and missing keys raise JsonDataException instead of taking
 * defaults.
 */
package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CreateTodoBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateTodoBody>() {
  /**
   * selectName returns indices 0 to 5 in this order, so the when branches in fromJson must change
   * along with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("team", "title", "deadline",
      "users", "description", "todoType")

  /**
   * Shared by team and deadline.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "team")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The element type is the boxed Long because a parameterized List needs an object type.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Long::class.javaObjectType), emptySet(), "users")

  override fun toString(): String = "GeneratedJsonAdapter(${"CreateTodoBody"})"

  override fun fromJson(reader: JsonReader): CreateTodoBody {
    var team: Long? = null
    var title: String? = null
    var deadline: Long? = null
    var users: List<Long>? = null
    var description: String? = null
    var todoType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so two "title" entries keep the second.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, with the reader path in the message, rather
        // than counting as absent.
        0 -> team = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'team' was null at ${reader.path}")
        1 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'title' was null at ${reader.path}")
        2 -> deadline = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'deadline' was null at ${reader.path}")
        3 -> users = listOfLongAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'users' was null at ${reader.path}")
        4 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'description' was null at ${reader.path}")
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
    // These checks run only after endObject, so any absent key fails the whole read once the
    // object is consumed; for example, an object without "users" fails.
    return CreateTodoBody(
        team = team ?: throw JsonDataException("Required property 'team' missing at ${reader.path}"),
        title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
        deadline = deadline ?: throw JsonDataException(
            "Required property 'deadline' missing at ${reader.path}"),
        users = users ?: throw JsonDataException("Required property 'users' missing at ${reader.path}"),
        description = description ?: throw JsonDataException(
            "Required property 'description' missing at ${reader.path}"),
        todoType = todoType ?: throw JsonDataException(
            "Required property 'todoType' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateTodoBody?) {
    if (value == null) {
      // A null body is never written as JSON null.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("team")
    longAdapter.toJson(writer, value.team)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("deadline")
    longAdapter.toJson(writer, value.deadline)
    writer.name("users")
    listOfLongAdapter.toJson(writer, value.users)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("todoType")
    stringAdapter.toJson(writer, value.todoType)
    writer.endObject()
  }
}
