/*
 * Converts CopyFileFeedGroupFile to and from a JSON object with keys group and feeds. Each element
 * of feeds goes through whatever adapter Moshi resolves for CopyFileFeedFile, so nested entries
 * follow that type's own key rules. fromJson collects both fields while it scans and checks that
 * both are present before it constructs the object. toJson writes both keys in that order.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CopyFileFeedGroupFileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CopyFileFeedGroupFile>() {

    private val options: JsonReader.Options = JsonReader.Options.of("group", "feeds")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "feedGroupIndex")

    /**
     * Built from the parameterized List<CopyFileFeedFile> type, so Moshi looks up the element
     * adapter instead of treating the entries as untyped objects.
     */
    private val listOfCopyFileFeedFileAdapter: JsonAdapter<List<CopyFileFeedFile>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        CopyFileFeedFile::class.java), emptySet(), "feeds")

    override fun toString(): String = "GeneratedJsonAdapter(CopyFileFeedGroupFile)"

    override fun fromJson(reader: JsonReader): CopyFileFeedGroupFile {
        var feedGroupIndex: Long? = null
        var feeds: List<CopyFileFeedFile>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one, because each match
                // simply reassigns the local.
                0 -> feedGroupIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'feedGroupIndex' was null at ${reader.path}")
                1 -> feeds = listOfCopyFileFeedFileAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'feeds' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next selectName would
                    // read the value as a key; a nested object or array is skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appeared with null has already thrown inside the loop, so a null here means
        // the key was absent; for example, {"group":5} fails on feeds.
        return CopyFileFeedGroupFile(
                feedGroupIndex = feedGroupIndex ?: throw JsonDataException("Required property 'feedGroupIndex' missing at ${reader.path}"),
                feeds = feeds ?: throw JsonDataException("Required property 'feeds' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: CopyFileFeedGroupFile?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group")
        longAdapter.toJson(writer, value.feedGroupIndex)
        writer.name("feeds")
        listOfCopyFileFeedFileAdapter.toJson(writer, value.feeds)
        writer.endObject()
    }
}
