/*
 * Converts between PostFeedResult and a JSON object holding a single long under "feed". fromJson
 * walks the object's names, keeps the matched value and skips all others, then builds the result
 * only after the object is closed. toJson writes the same single key back.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Classes:
 *   com.peltavex.teamup.api.retrofit.response.PostFeedResult,
 */
class PostFeedResultJsonAdapter(moshi: Moshi) : JsonAdapter<PostFeedResult>() {

    /**
     * selectName returns 0 for "feed", the only listed key, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feed")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "feed")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PostFeedResult"})"
    }

    override fun fromJson(reader: JsonReader): PostFeedResult {
        var feed: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "feed" key overwrites the earlier value, so the last one wins. A null
                // value is rejected rather than stored.
                0 -> feed = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'feed' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "feed" never appeared, the variable is still null and decoding fails here. For
        // example, {} or {"other":5} raises JsonDataException.
        return PostFeedResult(
                feed = feed ?: throw JsonDataException("Required property 'feed' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: PostFeedResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feed")
        longAdapter.toJson(writer, value.feed)
        writer.endObject()
    }
}
