package com.peltavex.teamup.data.todo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TodoChangeLogResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TodoChangeLogResponse>() {
    /**
     * Option indexes must match the when branches in fromJson: 0 is changeLogSeq and 11 is
     * detailManual, so inserting a name in the middle would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("changeLogSeq",
            "userSeq", "created", "detailType", "updateType", "detailTodo", "detailStatus",
            "detailUser", "detailExpired", "detailTitle", "detailDesc", "detailManual")

    /**
     * Shared by the three required Long properties changeLogSeq, userSeq and created, whose reads
     * in fromJson reject null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "changeLogSeq")

    /**
     * Used only for detailType, the one required String property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "detailType")

    /**
     * Reads updateType as a list of strings, or null when the JSON value is null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "updateType")

    /**
     * Shared by the five optional text properties: detailTodo, detailStatus, detailTitle,
     * detailDesc and detailManual.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "detailTodo")

    /**
     * The element type is the boxed Long, because list elements in the JVM type must be objects.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
                    emptySet(), "detailUser")

    /**
     * A boxed Long, unlike longAdapter, so detailExpired can be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "detailExpired")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TodoChangeLogResponse").append(')') }

    /**
     * Every local starts as null, so after the loop fromJson can tell a property that never
     * appeared from one that did. Names may come in any order, and a repeated name overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): TodoChangeLogResponse {
        var changeLogSeq: Long? = null
        var userSeq: Long? = null
        var created: Long? = null
        var detailType: String? = null
        var updateType: List<String>? = null
        var detailTodo: String? = null
        var detailStatus: String? = null
        var detailUser: List<Long>? = null
        var detailExpired: Long? = null
        var detailTitle: String? = null
        var detailDesc: String? = null
        var detailManual: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next name, so
                    // extra fields in the input do not fail parsing.
                    reader.skipValue()
                }
                // An explicit JSON null for a required property fails here, while a missing
                // property fails only when the object is built.
                0 -> changeLogSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'changeLogSeq' was null at ${reader.path}")

                1 -> userSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'userSeq' was null at ${reader.path}")

                2 -> created = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'created' was null at ${reader.path}")

                3 -> detailType = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'detailType' was null at ${reader.path}")

                // Optional properties treat an explicit null and an absent name the same way: both
                // leave the local as null.
                4 -> updateType = nullableListOfStringAdapter.fromJson(reader)
                5 -> detailTodo = nullableStringAdapter.fromJson(reader)
                6 -> detailStatus = nullableStringAdapter.fromJson(reader)
                7 -> detailUser = nullableListOfLongAdapter.fromJson(reader)
                8 -> detailExpired = nullableLongAdapter.fromJson(reader)
                9 -> detailTitle = nullableStringAdapter.fromJson(reader)
                10 -> detailDesc = nullableStringAdapter.fromJson(reader)
                11 -> detailManual = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required checks run only after the whole object is consumed. For example,
        // {"userSeq":1,"created":2,"detailType":"x"} reads fully and then throws because
        // changeLogSeq is missing.
        return TodoChangeLogResponse(
            changeLogSeq = changeLogSeq ?: throw JsonDataException(
                    "Required property 'changeLogSeq' missing at ${reader.path}"),
            userSeq = userSeq ?: throw JsonDataException("Required property 'userSeq' missing at ${reader.path}"),
            created = created ?: throw JsonDataException("Required property 'created' missing at ${reader.path}"),
            detailType = detailType ?: throw JsonDataException(
                    "Required property 'detailType' missing at ${reader.path}"),
            updateType = updateType,
            detailTodo = detailTodo,
            detailStatus = detailStatus,
            detailUser = detailUser,
            detailExpired = detailExpired,
            detailTitle = detailTitle,
            detailDesc = detailDesc,
            detailManual = detailManual
        )
    }

    /**
     * All twelve names are written. Whether a null optional property appears as JSON null or is
     * dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TodoChangeLogResponse?) {
        if (value_ == null) {
            // A null top-level value is rejected outright rather than written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("changeLogSeq")
        longAdapter.toJson(writer, value_.changeLogSeq)
        writer.name("userSeq")
        longAdapter.toJson(writer, value_.userSeq)
        writer.name("created")
        longAdapter.toJson(writer, value_.created)
        writer.name("detailType")
        stringAdapter.toJson(writer, value_.detailType)
        writer.name("updateType")
        nullableListOfStringAdapter.toJson(writer, value_.updateType)
        writer.name("detailTodo")
        nullableStringAdapter.toJson(writer, value_.detailTodo)
        writer.name("detailStatus")
        nullableStringAdapter.toJson(writer, value_.detailStatus)
        writer.name("detailUser")
        nullableListOfLongAdapter.toJson(writer, value_.detailUser)
        writer.name("detailExpired")
        nullableLongAdapter.toJson(writer, value_.detailExpired)
        writer.name("detailTitle")
        nullableStringAdapter.toJson(writer, value_.detailTitle)
        writer.name("detailDesc")
        nullableStringAdapter.toJson(writer, value_.detailDesc)
        writer.name("detailManual")
        nullableStringAdapter.toJson(writer, value_.detailManual)
        writer.endObject()
    }
}
