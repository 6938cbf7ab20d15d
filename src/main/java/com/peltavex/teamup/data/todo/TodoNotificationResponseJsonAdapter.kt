package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only while the child adapters are set up, so one adapter instance can
 * serve any number of reads and writes.
 */
class TodoNotificationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TodoNotificationResponse>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the
     * numbered branches in fromJson; inserting a name mid-list without renumbering would put
     * values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notiSeq", "teamSeq", "todoSeq",
        "userSeq", "createdUserSeq", "type", "detailType", "status", "title", "created")

    /**
     * Shared by all six Long properties; the trailing name only labels the lookup, as in Moshi's
     * error text if no adapter is found.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "notiSeq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * Unlike the other child adapters, a null result from this one is kept rather than rejected.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "detailType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "status")

    override fun toString(): String = "GeneratedJsonAdapter(TodoNotificationResponse)"

    /**
     * A required key whose value is JSON null fails at once, while a required key that never
     * appears fails only after the closing brace; both raise JsonDataException with reader.path. A
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): TodoNotificationResponse {
        // Null here means not seen yet, which the checks in the constructor call rely on.
        var notiSeq: Long? = null
        var teamSeq: Long? = null
        var todoSeq: Long? = null
        var userSeq: Long? = null
        var createdUserSeq: Long? = null
        var type: String? = null
        var detailType: List<String>? = null
        var status: Int? = null
        var title: String? = null
        var created: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> notiSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'notiSeq' was null at ${reader.path}")
                1 -> teamSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'teamSeq' was null at ${reader.path}")
                2 -> todoSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'todoSeq' was null at ${reader.path}")
                3 -> userSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'userSeq' was null at ${reader.path}")
                4 -> createdUserSeq = longAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'createdUserSeq' was null at ${reader.path}")
                5 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'type' was null at ${reader.path}")
                // An explicit null and a missing key both leave detailType null.
                6 -> detailType = nullableListOfStringAdapter.fromJson(reader)
                7 -> status = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'status' was null at ${reader.path}")
                8 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'title' was null at ${reader.path}")
                9 -> created = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'created' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader at the next key, so
                    // an extra entry such as "read": true is dropped without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing properties are checked in declaration order, so when several are absent the
        // error names the first, e.g. notiSeq before title.
        return TodoNotificationResponse(
            notiSeq = notiSeq ?: throw JsonDataException("Required property 'notiSeq' missing at ${reader.path}"),
            teamSeq = teamSeq ?: throw JsonDataException("Required property 'teamSeq' missing at ${reader.path}"),
            todoSeq = todoSeq ?: throw JsonDataException("Required property 'todoSeq' missing at ${reader.path}"),
            userSeq = userSeq ?: throw JsonDataException("Required property 'userSeq' missing at ${reader.path}"),
            createdUserSeq = createdUserSeq ?: throw
                JsonDataException("Required property 'createdUserSeq' missing at ${reader.path}"),
            type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
            detailType = detailType,
            status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}"),
            title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
            created = created ?: throw JsonDataException("Required property 'created' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: TodoNotificationResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notiSeq")
        longAdapter.toJson(writer, value.notiSeq)
        writer.name("teamSeq")
        longAdapter.toJson(writer, value.teamSeq)
        writer.name("todoSeq")
        longAdapter.toJson(writer, value.todoSeq)
        writer.name("userSeq")
        longAdapter.toJson(writer, value.userSeq)
        writer.name("createdUserSeq")
        longAdapter.toJson(writer, value.createdUserSeq)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("detailType")
        // Passed through even when null, leaving null handling to the list adapter and the writer.
        nullableListOfStringAdapter.toJson(writer, value.detailType)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.endObject()
    }
}
