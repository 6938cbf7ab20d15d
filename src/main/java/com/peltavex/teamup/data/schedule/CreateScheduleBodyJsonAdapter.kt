/*
 * Converts CreateScheduleBody to and from a JSON object with Moshi, mapping the JSON key "teamSeq"
 * to the team property and every other key to the property of the same name. fromJson reads the
 * object once. It routes each key by its index in options to one of five delegate adapters fetched
 * from the Moshi instance at construction. It builds the body only after the closing brace, so
 * missing required fields can be reported. toJson writes the same fifteen keys back in a fixed
 * order. team, title, allTime, place, startDate and endDate are required and non-null; the other
 * nine may be null or absent.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CreateScheduleBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateScheduleBody>() {
    /**
     * Position in this list is the index that selectName returns, so the numbered when branches in
     * fromJson depend on this exact order; adding or reordering a key means renumbering those
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("teamSeq", "title", "allTime", "place", "startDate",
            "endDate", "startTime", "endTime", "repeatStatus", "repeatType", "repeatInfo",
            "repeatPeriod", "repeatEndDate", "attendees", "description")

    /**
     * The JSON key for this value is "teamSeq", while the null and missing errors thrown in
     * fromJson name it 'team'.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "team")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")


    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "allTime")


    /**
     * Built from the same String type as stringAdapter; the difference lies only in how fromJson
     * treats a null result: here it is stored, there it throws.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "startTime")


    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
                    emptySet(), "attendees")

    override fun toString(): String = "GeneratedJsonAdapter(CreateScheduleBody)"

    override fun fromJson(reader: JsonReader): CreateScheduleBody {
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent, or for optional fields explicitly null; a repeated key overwrites the earlier
        // value.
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
                // A JSON null for a required field fails at once, before the object is finished;
                // for example {"teamSeq": null} throws "Non-null value 'team' was null".
                0 -> team = longAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'team' was null at ${reader.path}")

                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'title' was null at ${reader.path}")

                2 -> allTime = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'allTime' was null at ${reader.path}")

                3 -> place = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'place' was null at ${reader.path}")

                4 -> startDate = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'startDate' was null at ${reader.path}")

                5 -> endDate = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'endDate' was null at ${reader.path}")

                // Optional fields accept and store JSON null, which gives the same result as
                // leaving the key out.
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
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so the name must be
                    // skipped before its value; keys outside options are ignored rather than
                    // rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so a payload lacking "title" is read
        // fully and then fails with "Required property 'title' missing"; optional fields pass
        // through as null.
        return CreateScheduleBody(
            team = team ?: throw JsonDataException("Required property 'team' missing at ${reader.path}"),
            title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
            allTime = allTime ?: throw JsonDataException("Required property 'allTime' missing at ${reader.path}"),
            place = place ?: throw JsonDataException("Required property 'place' missing at ${reader.path}"),
            startDate = startDate ?: throw JsonDataException("Required property 'startDate' missing at ${reader.path}"),
            endDate = endDate ?: throw JsonDataException("Required property 'endDate' missing at ${reader.path}"),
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

    override fun toJson(writer: JsonWriter, value: CreateScheduleBody?) {
        // A null body is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() allows it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamSeq")
        longAdapter.toJson(writer, value.team)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("allTime")
        booleanAdapter.toJson(writer, value.allTime)
        writer.name("place")
        stringAdapter.toJson(writer, value.place)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        // Null optional values go through the writer's null handling, so whether "startTime": null
        // appears or the key is dropped depends on the writer's serializeNulls setting.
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
