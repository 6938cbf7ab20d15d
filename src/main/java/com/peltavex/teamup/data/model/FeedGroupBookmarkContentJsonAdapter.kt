/*
 * Reads and writes FeedGroupBookmarkContent as a JSON object keyed team, feedgroup, feedgroupname,
 * newfeed and thumbnail, using one adapter per value type taken from the Moshi instance. fromJson
 * fills nullable locals as keys arrive in any order and skips unknown keys. It builds the object
 * only after the closing brace, throwing JsonDataException if any of the four required values is
 * null or absent. thumbnail is the only optional property. toJson writes all five keys in a fixed
 * order and throws on a null value.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedGroupBookmarkContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedGroupBookmarkContent>() {
    /**
     * The positions in this list are the indexes selectName returns below; for example,
     * feedgroupname is 2. Reordering the list requires reordering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "team", "feedgroup", "feedgroupname", "newfeed", "thumbnail",
        )

    /**
     * This adapter is shared by both team and feedgroup.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "teamIdx")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "feedGroupName")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "newFeed")

    private val nullableThumbnailInfoMoshiAdapter: JsonAdapter<ThumbnailInfoMoshi?> =
        moshi.adapter(
            ThumbnailInfoMoshi::class.java,
            emptySet(), "thumbnail",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FeedGroupBookmarkContent)"

    override fun fromJson(reader: JsonReader): FeedGroupBookmarkContent {
        var teamIdx: Long? = null
        var feedGroupIdx: Long? = null
        var feedGroupName: String? = null
        var newFeed: Int? = null
        // It starts as null, so an absent thumbnail key and an explicit JSON null give the same
        // result.
        var thumbnail: ThumbnailInfoMoshi? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> teamIdx =
                    this.longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'teamIdx' was null at ${reader.path}",
                    )

                1 -> feedGroupIdx =
                    this.longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'feedGroupIdx' was null at ${reader.path}",
                    )

                2 -> feedGroupName =
                    this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'feedGroupName' was null at ${reader.path}",
                    )

                3 -> newFeed =
                    this.intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'newFeed' was null at ${reader.path}",
                    )

                // Unlike the other branches, a null result is kept here rather than rejected.
                4 -> thumbnail = this.nullableThumbnailInfoMoshiAdapter.fromJson(reader)
                -1 -> {
                    // -1 means an unknown key, and skipping both its name and its value lets extra
                    // keys pass without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key repeated in the input keeps its last value, and a single missing required key
        // aborts the whole object.
        return FeedGroupBookmarkContent(
            teamIdx = teamIdx ?: throw JsonDataException(
                "Required property 'teamIdx' missing at ${reader.path}",
            ),
            feedGroupIdx = feedGroupIdx ?: throw JsonDataException(
                "Required property 'feedGroupIdx' missing at ${reader.path}",
            ),
            feedGroupName = feedGroupName ?: throw JsonDataException(
                "Required property 'feedGroupName' missing at ${reader.path}",
            ),
            newFeed = newFeed ?: throw JsonDataException(
                "Required property 'newFeed' missing at ${reader.path}",
            ),
            thumbnail = thumbnail,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FeedGroupBookmarkContent?,
    ) {
        // Null is rejected here; callers that need null use nullSafe(), which writes null without
        // calling this method.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("team")
        this.longAdapter.toJson(writer, value.teamIdx)
        writer.name("feedgroup")
        this.longAdapter.toJson(writer, value.feedGroupIdx)
        writer.name("feedgroupname")
        this.stringAdapter.toJson(writer, value.feedGroupName)
        writer.name("newfeed")
        this.intAdapter.toJson(writer, value.newFeed)
        writer.name("thumbnail")
        this.nullableThumbnailInfoMoshiAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }
}
