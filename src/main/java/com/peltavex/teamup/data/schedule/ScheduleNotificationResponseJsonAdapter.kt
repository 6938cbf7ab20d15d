/*
 * Reads and writes ScheduleNotificationResponse as a JSON object through Moshi. Construction asks
 * the Moshi instance for one delegate adapter per value type, and fromJson and toJson send each
 * property through them. fromJson gathers values into nullable locals while keys arrive in any
 * order, then builds the object after the closing brace. It throws JsonDataException for a
 * required key that was null or absent. toJson writes all eleven keys in declaration order.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [ScheduleNotificationResponse].
 */
class ScheduleNotificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleNotificationResponse>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match
     * branches 0 to 10 in fromJson. For example, "title" is index 5 and is read by the
     * stringAdapter branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notiSeq", "teamSeq", "scheduleSeq",
            "userSeq", "createdUser", "title", "created", "type", "detailType", "status", "startDate")

    /**
     * A single adapter serves all six Long properties: notiSeq, teamSeq, scheduleSeq, userSeq,
     * createdUser and created.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
            "notiSeq")

    /**
     * Shared by title and type, which are both required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The parameterized List<String> type makes Moshi supply a list adapter that reads each
     * element as a String.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                    "detailType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "status")

    /**
     * Same String class as stringAdapter; only the declared Kotlin type admits null here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "startDate")

    /**
     * Returns a fixed label naming the target class; the capacity argument only presizes the
     * builder.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ScheduleNotificationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ScheduleNotificationResponse {
        // A null in these locals means the key has not been seen yet. A key that appears twice
        // overwrites the earlier value.
        var notiSeq: Long? = null
        var teamSeq: Long? = null
        var scheduleSeq: Long? = null
        var userSeq: Long? = null
        var createdUser: Long? = null
        var title: String? = null
        var created: Long? = null
        var type: String? = null
        var detailType: List<String>? = null
        var status: Int? = null
        var startDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching option. For an unknown key it returns -1
            // and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must also be skipped, or the next iteration would try to read it
                    // as a key.
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails right away, with a message that
                // differs from the missing-key error raised after the loop.
                0 -> notiSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'notiSeq' was null at ${reader.path}")
                1 -> teamSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'teamSeq' was null at ${reader.path}")
                2 -> scheduleSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'scheduleSeq' was null at ${reader.path}")
                3 -> userSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'userSeq' was null at ${reader.path}")
                4 -> createdUser = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'createdUser' was null at ${reader.path}")
                5 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'title' was null at ${reader.path}")
                6 -> created = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'created' was null at ${reader.path}")
                7 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'type' was null at ${reader.path}")
                // detailType and startDate keep a JSON null as null, the same as when the key is
                // absent.
                8 -> detailType = nullableListOfStringAdapter.fromJson(reader)
                9 -> status = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'status' was null at ${reader.path}")
                10 -> startDate = nullableStringAdapter.fromJson(reader)
            }
        }
        // Required checks run only after every key has been read, so the order of keys in the
        // input does not matter.
        reader.endObject()
        // Example: an object without "status" passes the loop and then fails here with "Required
        // property 'status' missing". An object without detailType builds with detailType null.
        return ScheduleNotificationResponse(
                notiSeq = notiSeq ?: throw JsonDataException("Required property 'notiSeq' missing at ${reader.path}"),
                teamSeq = teamSeq ?: throw JsonDataException("Required property 'teamSeq' missing at ${reader.path}"),
                scheduleSeq = scheduleSeq ?: throw JsonDataException(
                        "Required property 'scheduleSeq' missing at ${reader.path}"),
                userSeq = userSeq ?: throw JsonDataException("Required property 'userSeq' missing at ${reader.path}"),
                createdUser = createdUser ?: throw JsonDataException(
                        "Required property 'createdUser' missing at ${reader.path}"),
                title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
                created = created ?: throw JsonDataException("Required property 'created' missing at ${reader.path}"),
                type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
                detailType = detailType,
                status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}"),
                startDate = startDate,
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduleNotificationResponse?) {
        // A null top-level value is rejected; callers must wrap this adapter with nullSafe to
        // write JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Nullable values go to their adapters
        // unchanged.
        writer.beginObject()
        writer.name("notiSeq")
        longAdapter.toJson(writer, value.notiSeq)
        writer.name("teamSeq")
        longAdapter.toJson(writer, value.teamSeq)
        writer.name("scheduleSeq")
        longAdapter.toJson(writer, value.scheduleSeq)
        writer.name("userSeq")
        longAdapter.toJson(writer, value.userSeq)
        writer.name("createdUser")
        longAdapter.toJson(writer, value.createdUser)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("detailType")
        nullableListOfStringAdapter.toJson(writer, value.detailType)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.endObject()
    }
}
