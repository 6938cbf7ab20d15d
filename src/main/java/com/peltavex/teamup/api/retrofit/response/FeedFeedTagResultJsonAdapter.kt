/*
 * Reads and writes the single-key wrapper object around the feed list. fromJson scans the keys and
 * hands the "feeds" array to a list adapter that decodes each element as a FeedFeedTag. It skips
 * every other key and requires "feeds" to be present and non-null. toJson writes that one key
 * back.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FeedFeedTagResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FeedFeedTagResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("feeds")

    /**
     * The parameterized List<FeedFeedTag> type makes Moshi build a list adapter that passes each
     * element to the FeedFeedTag adapter, so element errors come from there.
     */
    private val listOfFeedFeedTagAdapter: JsonAdapter<List<FeedFeedTag>> = moshi.adapter(Types.newParameterizedType(List::class.java, FeedFeedTag::class.java), emptySet(), "searchedFeeds")

    override fun toString(): String = "GeneratedJsonAdapter(" + "FeedFeedTagResult" + ")"

    override fun fromJson(reader: JsonReader): FeedFeedTagResult {
        var searchedFeeds: List<FeedFeedTag>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    searchedFeeds = listOfFeedFeedTagAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'searchedFeeds' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown keys are consumed name and value together, so the reader moves on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array meets the requirement and yields an empty list; only a missing "feeds"
        // key fails here.
        return FeedFeedTagResult(
                searchedFeeds = searchedFeeds ?: throw JsonDataException("Required property 'searchedFeeds' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedFeedTagResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feeds")
        listOfFeedFeedTagAdapter.toJson(writer, value.searchedFeeds)
        writer.endObject()
    }
}
