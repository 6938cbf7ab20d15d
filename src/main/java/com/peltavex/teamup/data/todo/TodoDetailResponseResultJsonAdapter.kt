package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TodoDetailResponseResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TodoDetailResponseResult>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamSeq", "todoSeq", "title",
            "deadline", "lastUpdate", "userSeq", "todoType", "created", "assignUsers", "describe")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "teamSeq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Declared as List of boxed Long, so assignUsers is read as a JSON array of numbers.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "assignUsers")

    override fun toString(): String = "GeneratedJsonAdapter(TodoDetailResponseResult)"

    /**
     * Throws JsonDataException if any of the ten keys is absent or holds null. A key repeated in
     * the input overwrites the earlier value, so the last occurrence wins. For example,
     * {"teamSeq":1, ...all ten keys..., "extra":true} yields the object with extra ignored.
     */
    override fun fromJson(reader: JsonReader): TodoDetailResponseResult {
        // The locals start as null so the code can tell a key not yet seen apart from a read value
        // until the object ends.
        var teamSeq: Long? = null
        var todoSeq: Long? = null
        var title: String? = null
        var deadline: Long? = null
        var lastUpdate: Long? = null
        var userSeq: Long? = null
        var todoType: String? = null
        var created: Long? = null
        var assignUsers: List<Long>? = null
        var describe: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _result = longAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, with the reader's path pointing
                    // at that value, instead of being left to the missing-property checks below.
                    if (_result == null) {
                        throw JsonDataException("Non-null value 'teamSeq' was null at " + reader.path)
                    }
                    teamSeq = _result
                }
                1 -> {
                    val _result = longAdapter.fromJson(reader)
                    if (_result == null) {
                        throw JsonDataException("Non-null value 'todoSeq' was null at " + reader.path)
                    }
                    todoSeq = _result
                }
                2 -> {
                    val _result = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        throw JsonDataException("Non-null value 'title' was null at " + reader.path)
                    }
                    title = _result
                }
                3 -> {
                    val _result = longAdapter.fromJson(reader)
                    if (_result == null) {
                        throw JsonDataException("Non-null value 'deadline' was null at " + reader.path)
                    }
                    deadline = _result
                }
                4 -> {
                    val _result = longAdapter.fromJson(reader)
                    if (_result == null) {
                        throw JsonDataException("Non-null value 'lastUpdate' was null at " + reader.path)
                    }
                    lastUpdate = _result
                }
                5 -> {
                    val _result = longAdapter.fromJson(reader)
                    if (_result == null) {
                        throw JsonDataException("Non-null value 'userSeq' was null at " + reader.path)
                    }
                    userSeq = _result
                }
                6 -> {
                    val _result = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        throw JsonDataException("Non-null value 'todoType' was null at " + reader.path)
                    }
                    todoType = _result
                }
                7 -> {
                    val _result = longAdapter.fromJson(reader)
                    if (_result == null) {
                        throw JsonDataException("Non-null value 'created' was null at " + reader.path)
                    }
                    created = _result
                }
                8 -> {
                    val _result = listOfLongAdapter.fromJson(reader)
                    if (_result == null) {
                        throw JsonDataException("Non-null value 'assignUsers' was null at " + reader.path)
                    }
                    assignUsers = _result
                }
                9 -> {
                    val _result = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        throw JsonDataException("Non-null value 'describe' was null at " + reader.path)
                    }
                    describe = _result
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value pending; skipValue consumes it,
                    // including any nested object or array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // The required checks run after the object is closed, so the path in their messages refers
        // to the object's position rather than to one field.
        reader.endObject()
        // The checks run in declaration order, so when several keys are missing only the first
        // one, for example teamSeq, is reported.
        if (teamSeq == null) {
            throw JsonDataException("Required property 'teamSeq' missing at " + reader.path)
        }
        if (todoSeq == null) {
            throw JsonDataException("Required property 'todoSeq' missing at " + reader.path)
        }
        if (title == null) {
            throw JsonDataException("Required property 'title' missing at " + reader.path)
        }
        if (deadline == null) {
            throw JsonDataException("Required property 'deadline' missing at " + reader.path)
        }
        if (lastUpdate == null) {
            throw JsonDataException("Required property 'lastUpdate' missing at " + reader.path)
        }
        if (userSeq == null) {
            throw JsonDataException("Required property 'userSeq' missing at " + reader.path)
        }
        if (todoType == null) {
            throw JsonDataException("Required property 'todoType' missing at " + reader.path)
        }
        if (created == null) {
            throw JsonDataException("Required property 'created' missing at " + reader.path)
        }
        if (assignUsers == null) {
            throw JsonDataException("Required property 'assignUsers' missing at " + reader.path)
        }
        if (describe == null) {
            throw JsonDataException("Required property 'describe' missing at " + reader.path)
        }
        // Past the checks every local is smart-cast to non-null; toLong() on a Long returns the
        // same value.
        return TodoDetailResponseResult(
            teamSeq = teamSeq.toLong(),
            todoSeq = todoSeq.toLong(),
            title = title,
            deadline = deadline.toLong(),
            lastUpdate = lastUpdate.toLong(),
            userSeq = userSeq.toLong(),
            todoType = todoType,
            created = created.toLong(),
            assignUsers = assignUsers,
            describe = describe
        )
    }

    /**
     * A null value is refused rather than written as JSON null; otherwise all ten keys are written
     * in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: TodoDetailResponseResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamSeq")
        longAdapter.toJson(writer, value.teamSeq)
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
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("assignUsers")
        // The list adapter writes assignUsers as a JSON array, handing each element to Moshi's
        // Long handling.
        listOfLongAdapter.toJson(writer, value.assignUsers)
        writer.name("describe")
        stringAdapter.toJson(writer, value.describe)
        writer.endObject()
    }
}
