/*
 * Reads and writes CopyFileFeedFile as a JSON object whose keys feed, reply and ids map to
 * feedIndex, feedReplyIndex and fileIds. Moshi supplies the three delegate adapters once, at
 * construction, and every call reuses them. fromJson walks the object key by key through the
 * options table and keeps what it finds in locals. It then builds the object from the two required
 * values and applies reply only if that key appeared. toJson writes all three keys in a fixed
 * order.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CopyFileFeedFileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CopyFileFeedFile>() {

    /**
     * selectName returns a position in this list, so 0 is feed, 1 is reply and 2 is ids;
     * reordering these strings would send values to the wrong branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feed", "reply", "ids")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "feedIndex")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "feedReplyIndex")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "fileIds")

    override fun toString(): String = "GeneratedJsonAdapter(CopyFileFeedFile)"

    override fun fromJson(reader: JsonReader): CopyFileFeedFile {
        var feedIndex: Long? = null
        var feedReplyIndex: Long? = null
        // Records whether reply appeared at all, so an explicit null can be told apart from an
        // absent key.
        var feedReplyIndexSet = false
        var fileIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for feed fails here inside the loop, so the later missing-key check
                // only fires when the key never appeared.
                0 -> feedIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'feedIndex' was null at ${reader.path}")
                1 -> {
                    feedReplyIndex = nullableLongAdapter.fromJson(reader)
                    feedReplyIndexSet = true
                }
                2 -> fileIds = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'fileIds' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = CopyFileFeedFile(
                feedIndex = feedIndex ?: throw JsonDataException("Required property 'feedIndex' missing at ${reader.path}"),
                fileIds = fileIds ?: throw JsonDataException("Required property 'fileIds' missing at ${reader.path}")
        )
        // If reply is absent, the value the constructor uses when that argument is omitted is
        // kept; if reply is present, even as null, it wins. For {"feed":3,"ids":["a"]}
        // feedReplyIndex keeps that value, and adding "reply":null makes it null.
        return result.copy(feedReplyIndex = if (feedReplyIndexSet) feedReplyIndex else result.feedReplyIndex)
    }

    override fun toJson(writer: JsonWriter, value: CopyFileFeedFile?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feed")
        longAdapter.toJson(writer, value.feedIndex)
        writer.name("reply")
        // reply is written even when it is null; Moshi's writer then emits null or drops the pair,
        // depending on its serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.feedReplyIndex)
        writer.name("ids")
        listOfStringAdapter.toJson(writer, value.fileIds)
        writer.endObject()
    }
}
