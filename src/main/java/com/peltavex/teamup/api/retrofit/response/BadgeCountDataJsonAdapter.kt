/*
 * Converts a BadgeCountData to and from a JSON object whose only recognised key is "badges". The
 * list itself is handed to a Moshi adapter for List<TeamBadgeCountData>. fromJson gathers the
 * field while scanning the object and builds the result only after endObject, so a missing or null
 * "badges" fails with JsonDataException. toJson writes the same key back and rejects a null value
 * outright.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BadgeCountDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgeCountData>() {
    /**
     * selectName returns 0 for "badges" and -1 for any name not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badges")

    private val listOfTeamBadgeCountDataAdapter: JsonAdapter<List<TeamBadgeCountData>>
        = moshi.adapter(Types.newParameterizedType(List::class.java, TeamBadgeCountData::class.java), emptySet(),
            "badges")

    override fun toString(): String = "GeneratedJsonAdapter(BadgeCountData)"

    override fun fromJson(reader: JsonReader): BadgeCountData {
        var badges: List<TeamBadgeCountData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    badges = listOfTeamBadgeCountDataAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'badges' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key, so
                    // {"badges":[],"x":1} ignores x.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BadgeCountData(
                badges = badges ?: throw
                        JsonDataException("Required property 'badges' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: BadgeCountData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badges")
        listOfTeamBadgeCountDataAdapter.toJson(writer, value.badges)
        writer.endObject()
    }
}
