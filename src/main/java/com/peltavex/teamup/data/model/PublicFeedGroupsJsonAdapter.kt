/*
 * Reads and writes PublicFeedGroups as a JSON object whose single "feedgroups" array is passed to
 * a list adapter that Moshi builds for List<PublicFeedGroupInfo>. Each element is therefore
 * handled by whatever adapter Moshi supplies for PublicFeedGroupInfo. fromJson rejects an array
 * that is null or missing and skips every other key, and toJson writes only that one key.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PublicFeedGroupsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicFeedGroups>() {

    private val options: JsonReader.Options = JsonReader.Options.of("feedgroups")
    /**
     * The parameterized type keeps the element type, which a plain List class would lose to
     * erasure.
     */
    private val feedGroupInfoListAdapter: JsonAdapter<List<PublicFeedGroupInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PublicFeedGroupInfo::class.java), emptySet(), "publicFeedGroups")

    override fun toString() = "GeneratedJsonAdapter(PublicFeedGroups)"

    override fun fromJson(reader: JsonReader): PublicFeedGroups {
        var publicFeedGroups: List<PublicFeedGroupInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> publicFeedGroups = feedGroupInfoListAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'publicFeedGroups' was null at ${reader.path}")
                -1 -> {
                    // Unknown keys are consumed with their values so that the loop stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty array is accepted and gives an empty list; only absence throws here.
        val result = PublicFeedGroups(
            publicFeedGroups = publicFeedGroups ?: throw com.squareup.moshi.JsonDataException("Required property 'publicFeedGroups' missing at ${reader.path}")
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: PublicFeedGroups?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("feedgroups")
        feedGroupInfoListAdapter.toJson(writer, value.publicFeedGroups)
        writer.endObject()
    }
}
