/*
 * Converts PublicFeedGroupInfo to and from JSON with Moshi, mapping the lowercase JSON keys onto
 * the model's properties. fromJson reads each key into a nullable local and rejects an explicit
 * null for every key except thumbnail. It then builds the object from the four required values and
 * copies in whichever optional values appeared, so absent keys keep the constructor's defaults.
 * toJson writes all nine keys back under the same names, so its output can be read again by
 * fromJson. The delegate adapters are looked up from the Moshi instance once, at construction, and
 * are shared by every call.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PublicFeedGroupInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicFeedGroupInfo>() {

    /**
     * selectName returns a position in this list, so the order of these names must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "team", "feedgroup", "groupname", "state", "usercount",
        "feedcount", "description", "created", "thumbnail"
    )
    /**
     * Three adapters serve several keys each: the long adapter handles team, feedgroup and
     * created; the string adapter handles groupname and description; the int adapter handles
     * state, usercount and feedcount.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "team")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "state")
    private val thumbnailAdapter: JsonAdapter<ThumbnailInfoMoshi?> =
        moshi.adapter(ThumbnailInfoMoshi::class.java, emptySet(), "thumbnail")

    override fun toString() = "GeneratedJsonAdapter(PublicFeedGroupInfo)"

    override fun fromJson(reader: JsonReader): PublicFeedGroupInfo {
        var team: Long? = null
        var feedGroup: Long? = null
        var groupName: String? = null
        var state: Int? = null
        var userCount: Int? = null
        var feedCount: Int? = null
        var description: String? = null
        var created: Long? = null
        var thumbnail: ThumbnailInfoMoshi? = null
        // Tells an explicit null apart from an absent key: {"thumbnail": null} gives a null
        // thumbnail, while a missing key keeps the default.
        var thumbnailSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> team = longAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'team' was null at ${reader.path}")
                1 -> feedGroup = longAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'feedGroup' was null at ${reader.path}")
                2 -> groupName = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'groupName' was null at ${reader.path}")
                3 -> state = intAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'state' was null at ${reader.path}")
                4 -> userCount = intAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'userCount' was null at ${reader.path}")
                5 -> feedCount = intAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'feedCount' was null at ${reader.path}")
                6 -> description = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'description' was null at ${reader.path}")
                7 -> created = longAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.JsonDataException("Non-null value 'created' was null at ${reader.path}")
                // This is the only key whose value may be JSON null.
                8 -> {
                    thumbnail = thumbnailAdapter.fromJson(reader)
                    thumbnailSet = true
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are consumed to keep the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only these four keys are required, and the first missing one throws. For example,
        // {"team":1,"feedgroup":2,"groupname":"a"} fails on state.
        val result = PublicFeedGroupInfo(
            team = team ?: throw com.squareup.moshi.JsonDataException("Required property 'team' missing at ${reader.path}"),
            feedGroup = feedGroup ?: throw com.squareup.moshi.JsonDataException("Required property 'feedGroup' missing at ${reader.path}"),
            groupName = groupName ?: throw com.squareup.moshi.JsonDataException("Required property 'groupName' missing at ${reader.path}"),
            state = state ?: throw com.squareup.moshi.JsonDataException("Required property 'state' missing at ${reader.path}")
        )

        // Overlays only the values that were read. For example, if only usercount=5 arrived among
        // the optional keys, userCount becomes 5 and the other four keep their defaults.
        return result.copy(
            userCount = userCount ?: result.userCount,
            feedCount = feedCount ?: result.feedCount,
            description = description ?: result.description,
            created = created ?: result.created,
            thumbnail = if (thumbnailSet) thumbnail else result.thumbnail
        )
    }

    /**
     * A null value throws here; callers that need null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PublicFeedGroupInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("team")
        longAdapter.toJson(writer, value.team)
        writer.name("feedgroup")
        longAdapter.toJson(writer, value.feedGroup)
        writer.name("groupname")
        stringAdapter.toJson(writer, value.groupName)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.name("usercount")
        intAdapter.toJson(writer, value.userCount)
        writer.name("feedcount")
        intAdapter.toJson(writer, value.feedCount)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }
}
