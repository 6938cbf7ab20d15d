package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UpdateTodoBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateTodoBody>() {

    /**
     * selectName returns a key's position in this list, and fromJson's when branches depend on
     * that position, so "users" gives 2; a new key must be appended and given a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "deadline", "users", "description", "todoType"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )
    /**
     * javaObjectType asks for the boxed Long, so a JSON null can be read and written without
     * failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "deadline"
    )
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Long::class.javaObjectType
        ),
        emptySet(), "users"
    )

    override fun toString(): String = "GeneratedJsonAdapter(UpdateTodoBody)"

    override fun fromJson(reader: JsonReader): UpdateTodoBody {
        // Every field starts null, so an absent key and an explicit JSON null both produce null in
        // the result.
        var title: String? = null
        var deadline: Long? = null
        var users: List<Long>? = null
        var description: String? = null
        var todoType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside options.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> deadline = nullableLongAdapter.fromJson(reader)
                2 -> users = nullableListOfLongAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> todoType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateTodoBody(
            title = title,
            deadline = deadline,
            users = users,
            description = description,
            todoType = todoType
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateTodoBody?) {
        // Top-level null is rejected here; nullable properties inside a body are still written
        // through the delegate adapters.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("deadline")
        nullableLongAdapter.toJson(writer, value.deadline)
        writer.name("users")
        nullableListOfLongAdapter.toJson(writer, value.users)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("todoType")
        nullableStringAdapter.toJson(writer, value.todoType)
        writer.endObject()
    }
}
