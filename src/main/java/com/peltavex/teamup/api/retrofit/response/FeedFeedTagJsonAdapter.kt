/*
 * Converts between JSON objects and FeedFeedTag by hand, without reflection. fromJson walks the
 * object's keys once, matches each against the options table and parses the value with one of two
 * shared child adapters. It builds the data class only after endObject, and throws
 * JsonDataException when a key is absent or null. toJson writes the six keys back in a fixed order
 * with the same child adapters. The options table, the when branches and the names written in
 * toJson must stay in step with the @Json names on FeedFeedTag.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedFeedTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedFeedTag>() {

    /**
     * selectName returns a key's position in this list, so this order fixes the numbers 0 to 5
     * used in fromJson; moving a name would send its value to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feedgroup",
            "groupname",
            "feed",
            "user",
            "len",
            "content")

    /**
     * One long adapter serves all four Long properties: feedGroupIndex, feedIndex, userIndex and
     * contentLength.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "feedGroupIndex")

    /**
     * Shared by both String properties, feedGroupName and content.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "feedGroupName")

    override fun toString(): String = "GeneratedJsonAdapter(" + "FeedFeedTag" + ")"

    override fun fromJson(reader: JsonReader): FeedFeedTag {
        // Each slot starts null so that after the loop, null means the key never appeared; a
        // repeated key simply overwrites the earlier value.
        var feedGroupIndex: Long? = null
        var feedGroupName: String? = null
        var feedIndex: Long? = null
        var userIndex: Long? = null
        var contentLength: Long? = null
        var content: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here at once with the current path, rather than
                    // later being reported as a missing property.
                    feedGroupIndex = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'feedGroupIndex' was null at ${reader.path}")
                }
                1 -> {
                    feedGroupName = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'feedGroupName' was null at ${reader.path}")
                }
                2 -> {
                    feedIndex = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'feedIndex' was null at ${reader.path}")
                }
                3 -> {
                    userIndex = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'userIndex' was null at ${reader.path}")
                }
                4 -> {
                    contentLength = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'contentLength' was null at ${reader.path}")
                }
                5 -> {
                    content = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'content' was null at ${reader.path}")
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped for the loop to reach the next key; extra fields are ignored
                    // this way.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so the first absent key is the one reported: an object
        // lacking both "feed" and "user" fails naming feedIndex.
        return FeedFeedTag(
                feedGroupIndex = feedGroupIndex ?: throw JsonDataException("Required property 'feedGroupIndex' missing at ${reader.path}"),
                feedGroupName = feedGroupName ?: throw JsonDataException("Required property 'feedGroupName' missing at ${reader.path}"),
                feedIndex = feedIndex ?: throw JsonDataException("Required property 'feedIndex' missing at ${reader.path}"),
                userIndex = userIndex ?: throw JsonDataException("Required property 'userIndex' missing at ${reader.path}"),
                contentLength = contentLength ?: throw JsonDataException("Required property 'contentLength' missing at ${reader.path}"),
                content = content ?: throw JsonDataException("Required property 'content' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedFeedTag?) {
        // A non-null FeedFeedTag is required here; writing null works only through the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under their wire names, so contentLength appears as "len" and
        // feedGroupIndex as "feedgroup".
        writer.name("feedgroup")
        longAdapter.toJson(writer, value.feedGroupIndex)
        writer.name("groupname")
        stringAdapter.toJson(writer, value.feedGroupName)
        writer.name("feed")
        longAdapter.toJson(writer, value.feedIndex)
        writer.name("user")
        longAdapter.toJson(writer, value.userIndex)
        writer.name("len")
        longAdapter.toJson(writer, value.contentLength)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
