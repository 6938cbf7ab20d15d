/*
 * Reads and writes ScheduleDetailResponse as a JSON object through Moshi. The constructor asks the
 * given Moshi for five adapters, and fromJson and toJson share them across all eighteen
 * properties. fromJson walks the object's names, matches each against a fixed name table by index,
 * and keeps the values in local variables. It then builds the response and fails if any of the
 * nine required properties never appeared. toJson writes every property under the same names, in
 * the table's order.
 */
package com.peltavex.teamup.data.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Every field is a val set in the constructor, so reads and writes leave no state behind; the
 * Moshi instance is used only while building the adapters.
 */
class ScheduleDetailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleDetailResponse>() {
    /**
     * A name's position in this list is the index selectName returns, and the branches in fromJson
     * rely on that order: "title" sits at index 2 and is handled by branch 2, so inserting a name
     * ahead of it would send title values into the place branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "scheduleSeq",
            "allTime",
            "title",
            "place",
            "startDate",
            "endDate",
            "startTime",
            "endTime",
            "creatorSeq",
            "url",
            "attendees",
            "description",
            "teamSeq",
            "repeatStatus",
            "repeatType",
            "repeatInfo",
            "repeatPeriod",
            "repeatEndDate",
        )

    /**
     * Shared by scheduleSeq, creatorSeq and teamSeq, even though only the first is named in the
     * lookup.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "scheduleSeq")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "allTime")

    /**
     * Serves the five required strings: title, startDate, endDate, startTime and endTime. fromJson
     * turns a null result for any of them into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Built from the same String type as stringAdapter; the only difference is that callers keep a
     * null here. It serves place, url, description and the five repeat fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "place")

    /**
     * Reads attendees as a JSON array of numbers, so [12, 40] becomes a two-element List<Long>.
     * The element type is the boxed Long because a generic List cannot hold primitives, and a JSON
     * null leaves attendees null.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "attendees",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleDetailResponse)"

    /**
     * Every local starts as null, so after the loop null means the key was not seen; required ones
     * are checked once, when the response is built. If a name appears twice, the later value wins
     * because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): ScheduleDetailResponse {
        var scheduleSeq: Long? = null
        var allTime: Boolean? = null
        var title: String? = null
        var place: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var creatorSeq: Long? = null
        var url: String? = null
        var attendees: List<Long>? = null
        var description: String? = null
        var teamSeq: Long? = null
        var repeatStatus: String? = null
        var repeatType: String? = null
        var repeatInfo: String? = null
        var repeatPeriod: String? = null
        var repeatEndDate: String? = null
        // Throws unless the next token opens an object, so a top-level array or string fails
        // before any name is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index into options; on -1
            // the name is still pending, which is why that branch must skip the name before
            // skipping its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the adapter yields null, reading stops here with the reader's current
                    // path, so a null required value is reported as null rather than as missing.
                    scheduleSeq =
                        longAdapter.fromJson(reader)
                            ?: throw JsonDataException(
                                "Non-null value 'scheduleSeq' was null at ${reader.path}",
                            )
                }
                1 -> {
                    allTime =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonDataException(
                                "Non-null value 'allTime' was null at ${reader.path}",
                            )
                }
                2 -> {
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException(
                                "Non-null value 'title' was null at ${reader.path}",
                            )
                }
                // Optional: a JSON null and an absent key both leave place null, so the two cases
                // cannot be told apart afterward.
                3 -> place = nullableStringAdapter.fromJson(reader)
                4 -> {
                    startDate =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException(
                                "Non-null value 'startDate' was null at ${reader.path}",
                            )
                }
                5 -> {
                    endDate =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException(
                                "Non-null value 'endDate' was null at ${reader.path}",
                            )
                }
                6 -> {
                    startTime =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException(
                                "Non-null value 'startTime' was null at ${reader.path}",
                            )
                }
                7 -> {
                    endTime =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException(
                                "Non-null value 'endTime' was null at ${reader.path}",
                            )
                }
                8 -> {
                    creatorSeq =
                        longAdapter.fromJson(reader)
                            ?: throw JsonDataException(
                                "Non-null value 'creatorSeq' was null at ${reader.path}",
                            )
                }
                9 -> url = nullableStringAdapter.fromJson(reader)
                // Optional like place; an absent key and an explicit null both end as a null list.
                10 -> attendees = nullableListOfLongAdapter.fromJson(reader)
                11 -> description = nullableStringAdapter.fromJson(reader)
                12 -> {
                    teamSeq =
                        longAdapter.fromJson(reader)
                            ?: throw JsonDataException(
                                "Non-null value 'teamSeq' was null at ${reader.path}",
                            )
                }
                13 -> repeatStatus = nullableStringAdapter.fromJson(reader)
                14 -> repeatType = nullableStringAdapter.fromJson(reader)
                15 -> repeatInfo = nullableStringAdapter.fromJson(reader)
                16 -> repeatPeriod = nullableStringAdapter.fromJson(reader)
                17 -> repeatEndDate = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader sits just past this object, ready for whatever
        // encloses it, such as the result wrapper.
        reader.endObject()
        // Required values are checked in argument order, so when several are missing only the
        // first is reported (scheduleSeq before allTime, and so on). Because the object's end has
        // been read, the path names the object itself, such as $.result when it is nested in the
        // wrapper.
        return ScheduleDetailResponse(
            scheduleSeq = scheduleSeq ?: throw JsonDataException("Required property 'scheduleSeq' missing at ${reader.path}"),
            allTime = allTime ?: throw JsonDataException("Required property 'allTime' missing at ${reader.path}"),
            title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
            place = place,
            startDate = startDate ?: throw JsonDataException("Required property 'startDate' missing at ${reader.path}"),
            endDate = endDate ?: throw JsonDataException("Required property 'endDate' missing at ${reader.path}"),
            startTime = startTime ?: throw JsonDataException("Required property 'startTime' missing at ${reader.path}"),
            endTime = endTime ?: throw JsonDataException("Required property 'endTime' missing at ${reader.path}"),
            creatorSeq = creatorSeq ?: throw JsonDataException("Required property 'creatorSeq' missing at ${reader.path}"),
            url = url,
            attendees = attendees,
            description = description,
            teamSeq = teamSeq ?: throw JsonDataException("Required property 'teamSeq' missing at ${reader.path}"),
            repeatStatus = repeatStatus,
            repeatType = repeatType,
            repeatInfo = repeatInfo,
            repeatPeriod = repeatPeriod,
            repeatEndDate = repeatEndDate,
        )
    }

    /**
     * The nine non-null properties always appear. A null optional one goes to its adapter as a
     * JSON null, which the writer may drop together with its name, depending on its serializeNulls
     * setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ScheduleDetailResponse?,
    ) {
        // Throwing before beginObject leaves the writer untouched, so no half-written object
        // remains.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
        stringAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value.endTime)
        writer.name("creatorSeq")
        longAdapter.toJson(writer, value.creatorSeq)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("attendees")
        nullableListOfLongAdapter.toJson(writer, value.attendees)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("teamSeq")
        longAdapter.toJson(writer, value.teamSeq)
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
        writer.endObject()
    }
}
