/*
 * Converts UpdateScheduleBody to and from a JSON object whose 15 keys are matched by position
 * against a fixed option table. The key "teamSeq" feeds the team property, which is the only field
 * that must be present and non-null. fromJson buffers each field in a local, ignores unknown keys,
 * and builds the body once the object closes. toJson writes the same keys in the same order, using
 * one shared adapter per value type that the Moshi instance supplies at construction.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UpdateScheduleBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateScheduleBody>() {
    /**
     * selectName returns the index of the matching string here, so this order must stay in step
     * with the when branches in fromJson; for example "repeatStatus" at index 8 lands in branch 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamSeq", "title", "allTime",
            "place", "startDate", "endDate", "startTime", "endTime", "repeatStatus", "repeatType",
            "repeatInfo", "repeatPeriod", "repeatEndDate", "attendees", "description")

    /**
     * Reads and writes team as a primitive long; the JSON key for that value is "teamSeq", not
     * "team".
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "team")

    /**
     * Shared by every optional string property (title, place, dates, times, the repeat fields and
     * description), so a JSON null simply leaves that property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "allTime")

    /**
     * Parses attendees as a JSON array of numbers into List<Long>; a JSON null yields a null list
     * rather than an empty one.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter<List<Long>?>(
                    Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
                    emptySet(), "attendees")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateScheduleBody)"

    /**
     * Reads one JSON object in a single pass; if a key appears twice, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): UpdateScheduleBody {
        // Each local stays null until its key is seen, so any absent optional key ends up as null
        // in the result.
        var team: Long? = null
        var title: String? = null
        var allTime: Boolean? = null
        var place: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var repeatStatus: String? = null
        var repeatType: String? = null
        var repeatInfo: String? = null
        var repeatPeriod: String? = null
        var repeatEndDate: String? = null
        var attendees: List<Long>? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under "teamSeq" is rejected at once with the reader path, before the
                // rest of the object is read.
                0 -> team = longAdapter.fromJson(reader) ?:
                            throw JsonDataException("Non-null value 'team' was null at ${reader.path}")

                1 -> title = nullableStringAdapter.fromJson(reader)

                2 -> allTime = nullableBooleanAdapter.fromJson(reader)

                3 -> place = nullableStringAdapter.fromJson(reader)

                4 -> startDate = nullableStringAdapter.fromJson(reader)

                5 -> endDate = nullableStringAdapter.fromJson(reader)

                6 -> startTime = nullableStringAdapter.fromJson(reader)

                7 -> endTime = nullableStringAdapter.fromJson(reader)

                8 -> repeatStatus = nullableStringAdapter.fromJson(reader)

                9 -> repeatType = nullableStringAdapter.fromJson(reader)

                10 -> repeatInfo = nullableStringAdapter.fromJson(reader)

                11 -> repeatPeriod = nullableStringAdapter.fromJson(reader)

                12 -> repeatEndDate = nullableStringAdapter.fromJson(reader)

                13 -> attendees = nullableListOfLongAdapter.fromJson(reader)

                14 -> description = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next hasNext/selectName
                    // call would start mid-entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Catches the case where "teamSeq" never appeared, which the per-key check above cannot
        // see; for example {"title":"x"} fails here.
        if (team == null) {
            throw JsonDataException("Required property 'team' missing at ${reader.path}")
        }

        return UpdateScheduleBody(
            team = team,
            title = title,
            allTime = allTime,
            place = place,
            startDate = startDate,
            endDate = endDate,
            startTime = startTime,
            endTime = endTime,
            repeatStatus = repeatStatus,
            repeatType = repeatType,
            repeatInfo = repeatInfo,
            repeatPeriod = repeatPeriod,
            repeatEndDate = repeatEndDate,
            attendees = attendees,
            description = description
        )
    }

    /**
     * Always writes all 15 names in the same order as the option table, so a body read by fromJson
     * comes back out with the same keys.
     */
    override fun toJson(writer: JsonWriter, value: UpdateScheduleBody?) {
        // Only a null body throws; null properties inside the body go through the nullable
        // adapters and are written as JSON null values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("teamSeq")
        longAdapter.toJson(writer, value.team)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("allTime")
        nullableBooleanAdapter.toJson(writer, value.allTime)

        writer.name("place")
        nullableStringAdapter.toJson(writer, value.place)

        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value.startDate)

        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value.endDate)

        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)

        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value.endTime)

        writer.name("repeatStatus")
        nullableStringAdapter.toJson(writer, value.repeatStatus)

        writer.name("repeatType")
        nullableStringAdapter.toJson(writer, value.repeatType)

        writer.name("repeatInfo")
        nullableStringAdapter.toJson(writer, value.repeatInfo)

        writer.name("repeatPeriod")
        nullableStringAdapter.toJson(writer, value.repeatPeriod)

        writer.name("repeatEndDate")
        nullableStringAdapter.toJson(writer, value.repeatEndDate)

        writer.name("attendees")
        nullableListOfLongAdapter.toJson(writer, value.attendees)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.endObject()
    }
}
