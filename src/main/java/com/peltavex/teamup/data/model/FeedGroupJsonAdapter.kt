/*
 * Turns a JSON object with a "feedgroup" number into FeedGroup and back with Moshi. It reads
 * through a long adapter obtained from the Moshi instance at construction. fromJson collects the
 * value while walking all names and builds the object only after the closing brace.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FeedGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("feedgroup")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "feedGroupIndex")

    override fun toString(): String = "GeneratedJsonAdapter(FeedGroup)"

    override fun fromJson(reader: JsonReader): FeedGroup {
        var feedGroupIndex: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "feedgroup" and -1 for any other name. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> feedGroupIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'feedGroupIndex' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws only here, after the whole object has been read, with the reader
        // path in the message.
        return FeedGroup(
            feedGroupIndex = feedGroupIndex ?: throw JsonDataException(
                "Required property 'feedGroupIndex' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedGroup?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedgroup")
        longAdapter.toJson(writer, value.feedGroupIndex)
        writer.endObject()
    }
}
