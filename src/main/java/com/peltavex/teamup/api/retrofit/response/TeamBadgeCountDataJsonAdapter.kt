/*
 * Converts TeamBadgeCountData to and from a JSON object holding a required team number and five
 * optional counts. fromJson reads keys in any order. It matches each name against a prebuilt
 * options table, whose positions select the matching branch, and it skips names it does not know.
 * The team value must be present and non-null, while the count fields may be absent or null.
 * toJson writes all six keys in one fixed order, using the same two Long adapters that fromJson
 * uses.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TeamBadgeCountDataJsonAdapter(moshi: Moshi) : JsonAdapter<TeamBadgeCountData>() {

    /**
     * selectName returns a position in this list, so the order here fixes the branch numbers in
     * fromJson; for example "informfeed" gives 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("team", "chat", "newsgroup", "informfeed", "informwatch", "note")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "team")

    /**
     * Uses the boxed Long type, so JSON null reads as a Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, setOf(), "chatCount")

    override fun fromJson(reader: JsonReader): TeamBadgeCountData? {
        // Every local starts as null, so a key that never appears stays null; only team is checked
        // for that after the loop.
        var team: Long? = null
        var chatCount: Long? = null
        var newsGroupCount: Long? = null
        var informFeedCount: Long? = null
        var informWatchCount: Long? = null
        var noteCount: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here, naming the reader path; a
                // missing key is caught later, in the constructor call.
                0 -> team = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'team' was null at ${reader.path}")
                1 -> chatCount = nullableLongAdapter.fromJson(reader)
                2 -> newsGroupCount = nullableLongAdapter.fromJson(reader)
                3 -> informFeedCount = nullableLongAdapter.fromJson(reader)
                4 -> informWatchCount = nullableLongAdapter.fromJson(reader)
                5 -> noteCount = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"team":5,"chat":2,"x":1}, this builds team=5 and chatCount=2, with the other counts
        // null and "x" ignored.
        return TeamBadgeCountData(
            team = team ?: throw JsonDataException("Required property 'team' missing at ${reader.path}"),
            chatCount = chatCount,
            newsGroupCount = newsGroupCount,
            informFeedCount = informFeedCount,
            informWatchCount = informWatchCount,
            noteCount = noteCount
        )
    }

    override fun toJson(writer: JsonWriter, value: TeamBadgeCountData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("team")
        longAdapter.toJson(writer, value.team)

        writer.name("chat")
        nullableLongAdapter.toJson(writer, value.chatCount)

        writer.name("newsgroup")
        nullableLongAdapter.toJson(writer, value.newsGroupCount)

        writer.name("informfeed")
        nullableLongAdapter.toJson(writer, value.informFeedCount)

        writer.name("informwatch")
        nullableLongAdapter.toJson(writer, value.informWatchCount)

        writer.name("note")
        nullableLongAdapter.toJson(writer, value.noteCount)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeamBadgeCountData)"
}
