/*
 * Converts CopyFeedFileRequest to and from a JSON object whose single key, groups, holds an array.
 * The element conversion comes from a list adapter that the supplied Moshi resolves for
 * CopyFileFeedGroupFile elements. Reading requires groups to be present and non-null, and it
 * ignores other keys. An empty array is accepted and yields an empty list.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class CopyFeedFileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CopyFeedFileRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("groups")
    /**
     * Types.newParameterizedType builds the List<CopyFileFeedGroupFile> type at runtime so Moshi
     * can pick an adapter that knows the element type; a bare List class would carry no element
     * type.
     */
    private val listOfCopyFileFeedGroupFileAdapter: JsonAdapter<List<CopyFileFeedGroupFile>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, CopyFileFeedGroupFile::class.java
            ), emptySet(), "feedGroups"
        )

    override fun toString(): String = "GeneratedJsonAdapter(CopyFeedFileRequest)"

    override fun fromJson(reader: JsonReader): CopyFeedFileRequest {
        var feedGroups: List<CopyFileFeedGroupFile>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> feedGroups =
                    listOfCopyFileFeedGroupFileAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'feedGroups' was null at ${reader.path}"
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing groups key throws here, because feedGroups has no default value.
        return CopyFeedFileRequest(
            feedGroups = feedGroups ?: throw JsonDataException(
                "Required property 'feedGroups' missing at ${reader.path}"
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CopyFeedFileRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groups")
        listOfCopyFileFeedGroupFileAdapter.toJson(writer, value.feedGroups)
        writer.endObject()
    }
}
