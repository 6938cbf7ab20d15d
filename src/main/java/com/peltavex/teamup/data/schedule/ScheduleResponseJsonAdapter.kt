/*
 * Converts one schedule JSON object to and from a ScheduleResponse field by field, using Moshi's
 * streaming reader and writer. fromJson matches each key against a fixed option table and parks
 * its value in a local nullable variable. It builds the object only after the closing brace, so
 * key order in the input does not matter. Required fields are checked twice: an explicit null is
 * rejected as it is read, and an absent key is rejected at construction. The delegate adapters
 * come from the Moshi instance passed in and are looked up once, when the adapter is created.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleResponse>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on those indices, so inserting or reordering a name shifts every branch after it;
     * moving "url" to the front would make branch 0 read the url value as teamSeq.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("teamSeq", "scheduleSeq", "allTime", "title", "place", "startDate", "endDate",
                "startTime", "endTime", "userSeq", "url", "repeatStatus", "repeatEndDate")

    /**
     * One adapter serves every Long property (teamSeq, scheduleSeq, userSeq), even though it is
     * requested under the label teamSeq.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "teamSeq")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "allTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * This is the same String lookup as stringAdapter, but typed to allow null, so place,
     * startTime, endTime, url and repeatEndDate can take a JSON null without an exception.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "place")

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleResponse)"

    /**
     * A null local means the key has not been seen yet; if a key occurs twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ScheduleResponse {
        var teamSeq: Long? = null
        var scheduleSeq: Long? = null
        var allTime: Boolean? = null
        var title: String? = null
        var place: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var userSeq: Long? = null
        var url: String? = null
        var repeatStatus: String? = null
        var repeatEndDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index of the next key, or -1 without consuming the
            // name when the key is not in the table.
            when (reader.selectName(options)) {
                // For a required field, a JSON null fails right here with "was null", which keeps
                // it distinct from a key that never appears; {"title":null} fails on title before
                // any missing-field check runs.
                0 -> teamSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'teamSeq' was null at ${reader.path}")
                1 -> scheduleSeq = longAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'scheduleSeq' was null at ${reader.path}")
                2 -> allTime = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'allTime' was null at ${reader.path}")
                3 -> title = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                // Optional fields get no check, so "place":null and an absent place both end as
                // null.
                4 -> place = nullableStringAdapter.fromJson(reader)
                5 -> startDate = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'startDate' was null at ${reader.path}")
                6 -> endDate = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'endDate' was null at ${reader.path}")
                7 -> startTime = nullableStringAdapter.fromJson(reader)
                8 -> endTime = nullableStringAdapter.fromJson(reader)
                9 -> userSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'userSeq' was null at ${reader.path}")
                10 -> url = nullableStringAdapter.fromJson(reader)
                11 -> repeatStatus = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'repeatStatus' was null at ${reader.path}")
                12 -> repeatEndDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name, and an
                    // unknown key whose value is a nested object or array is skipped whole.
                    reader.skipValue()
                }
            }
        }
        // Construction comes after endObject, so "missing" errors report the path at the end of
        // this object rather than at a field.
        reader.endObject()
        // Each ?: throw here fires only for a required key that never appeared, because a
        // seen-but-null value already threw in the loop; arguments are evaluated in order, so
        // input lacking both title and userSeq reports title.
        return ScheduleResponse(
            teamSeq = teamSeq ?: throw JsonDataException("Required property 'teamSeq' missing at ${reader.path}"),
            scheduleSeq = scheduleSeq ?: throw JsonDataException("Required property 'scheduleSeq' missing at ${reader.path}"),
            allTime = allTime ?: throw JsonDataException("Required property 'allTime' missing at ${reader.path}"),
            title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
            place = place,
            startDate = startDate ?: throw JsonDataException("Required property 'startDate' missing at ${reader.path}"),
            endDate = endDate ?: throw JsonDataException("Required property 'endDate' missing at ${reader.path}"),
            startTime = startTime,
            endTime = endTime,
            userSeq = userSeq ?: throw JsonDataException("Required property 'userSeq' missing at ${reader.path}"),
            url = url,
            repeatStatus = repeatStatus ?: throw JsonDataException(
                    "Required property 'repeatStatus' missing at ${reader.path}"),
            repeatEndDate = repeatEndDate
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduleResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen keys are written in the option table's order, and for the nullable fields
        // the writer's serializeNulls setting decides whether a null is written as null or the key
        // is dropped.
        writer.beginObject()
        writer.name("teamSeq")
        longAdapter.toJson(writer, value.teamSeq)
        writer.name("scheduleSeq")
        longAdapter.toJson(writer, value.scheduleSeq)
        writer.name("allTime")
        booleanAdapter.toJson(writer, value.allTime)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("place")
        nullableStringAdapter.toJson(writer, value.place)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value.endTime)
        writer.name("userSeq")
        longAdapter.toJson(writer, value.userSeq)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("repeatStatus")
        stringAdapter.toJson(writer, value.repeatStatus)
        writer.name("repeatEndDate")
        nullableStringAdapter.toJson(writer, value.repeatEndDate)
        writer.endObject()
    }
}
