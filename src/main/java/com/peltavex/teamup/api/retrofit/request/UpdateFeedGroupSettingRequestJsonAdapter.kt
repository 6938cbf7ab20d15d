/*
 * Converts UpdateFeedGroupSettingRequest to and from a JSON object for Moshi. fromJson reads each
 * key and matches it by position against the options table. It decodes the value with one of two
 * shared delegate adapters and records which keys were present. It then builds the result by
 * copying a default-constructed instance. toJson writes all fifteen keys in declaration order
 * through the same delegates.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateFeedGroupSettingRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateFeedGroupSettingRequest>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the numbered branches in fromJson exactly; reordering one without the other would put
     * values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "tag",
            "watchfeed",
            "alerttype",
            "alertfeed",
            "alertreply",
            "write",
            "remove",
            "invite",
            "replywrite",
            "replyremove",
            "coverimage",
            "freeze",
            "description",
            "ispublic",
        )

    /**
     * A single String? delegate serves the four text properties: name, tag, coverImage and
     * description. The third argument only labels the property for Moshi's diagnostics.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * javaObjectType requests the boxed Integer type so the delegate can return null; it is shared
     * by the eleven Int? properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "watchFeed",
        )

    override fun toString(): String = "GeneratedJsonAdapter(UpdateFeedGroupSettingRequest)"

    /**
     * Assumes the reader is positioned at a JSON object and consumes it through to its closing
     * brace.
     */
    override fun fromJson(reader: JsonReader): UpdateFeedGroupSettingRequest {
        var name: String? = null
        var tag: String? = null
        var watchFeed: Int? = null
        var alertType: Int? = null
        var alertFeed: Int? = null
        var alertReply: Int? = null
        var write: Int? = null
        var remove: Int? = null
        var invite: Int? = null
        var replyWrite: Int? = null
        var replyRemove: Int? = null
        var coverImage: String? = null
        var freeze: Int? = null
        var description: String? = null
        var isPublic: Int? = null

        // These flags tell an absent key apart from one sent as explicit null. With the current
        // all-null defaults, both cases give null, but a non-null default would be kept only when
        // its key was missing.
        var nameSet = false
        var tagSet = false
        var watchFeedSet = false
        var alertTypeSet = false
        var alertFeedSet = false
        var alertReplySet = false
        var writeSet = false
        var removeSet = false
        var inviteSet = false
        var replyWriteSet = false
        var replyRemoveSet = false
        var coverImageSet = false
        var freezeSet = false
        var descriptionSet = false
        var isPublicSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch just reassigns its local.
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                1 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    tagSet = true
                }
                2 -> {
                    watchFeed = nullableIntAdapter.fromJson(reader)
                    watchFeedSet = true
                }
                3 -> {
                    alertType = nullableIntAdapter.fromJson(reader)
                    alertTypeSet = true
                }
                4 -> {
                    alertFeed = nullableIntAdapter.fromJson(reader)
                    alertFeedSet = true
                }
                5 -> {
                    alertReply = nullableIntAdapter.fromJson(reader)
                    alertReplySet = true
                }
                6 -> {
                    write = nullableIntAdapter.fromJson(reader)
                    writeSet = true
                }
                7 -> {
                    remove = nullableIntAdapter.fromJson(reader)
                    removeSet = true
                }
                8 -> {
                    invite = nullableIntAdapter.fromJson(reader)
                    inviteSet = true
                }
                9 -> {
                    replyWrite = nullableIntAdapter.fromJson(reader)
                    replyWriteSet = true
                }
                10 -> {
                    replyRemove = nullableIntAdapter.fromJson(reader)
                    replyRemoveSet = true
                }
                11 -> {
                    coverImage = nullableStringAdapter.fromJson(reader)
                    coverImageSet = true
                }
                12 -> {
                    freeze = nullableIntAdapter.fromJson(reader)
                    freezeSet = true
                }
                13 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                14 -> {
                    isPublic = nullableIntAdapter.fromJson(reader)
                    isPublicSet = true
                }
                -1 -> {
                    // Unknown keys give -1, and both the name and its value are discarded so that
                    // extra fields do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only properties whose key was seen are replaced. For example, {"tag":"x","freeze":null}
        // gives tag "x" and freeze null, and the other thirteen keep their defaults.
        var result =
            UpdateFeedGroupSettingRequest()
        result =
            result.copy(
                name = if (nameSet) name else result.name,
                tag = if (tagSet) tag else result.tag,
                watchFeed = if (watchFeedSet) watchFeed else result.watchFeed,
                alertType = if (alertTypeSet) alertType else result.alertType,
                alertFeed = if (alertFeedSet) alertFeed else result.alertFeed,
                alertReply = if (alertReplySet) alertReply else result.alertReply,
                write = if (writeSet) write else result.write,
                remove = if (removeSet) remove else result.remove,
                invite = if (inviteSet) invite else result.invite,
                replyWrite = if (replyWriteSet) replyWrite else result.replyWrite,
                replyRemove = if (replyRemoveSet) replyRemove else result.replyRemove,
                coverImage = if (coverImageSet) coverImage else result.coverImage,
                freeze = if (freezeSet) freeze else result.freeze,
                description = if (descriptionSet) description else result.description,
                isPublic = if (isPublicSet) isPublic else result.isPublic,
            )
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateFeedGroupSettingRequest?,
    ) {
        // A top-level null cannot be written by this adapter; callers that need null must go
        // through nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Null properties are passed to the delegates as null. With Moshi's default writer
        // setting, where serializeNulls is off, those keys are dropped, so only the non-null
        // settings reach the output.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)
        writer.name("watchfeed")
        nullableIntAdapter.toJson(writer, value.watchFeed)
        writer.name("alerttype")
        nullableIntAdapter.toJson(writer, value.alertType)
        writer.name("alertfeed")
        nullableIntAdapter.toJson(writer, value.alertFeed)
        writer.name("alertreply")
        nullableIntAdapter.toJson(writer, value.alertReply)
        writer.name("write")
        nullableIntAdapter.toJson(writer, value.write)
        writer.name("remove")
        nullableIntAdapter.toJson(writer, value.remove)
        writer.name("invite")
        nullableIntAdapter.toJson(writer, value.invite)
        writer.name("replywrite")
        nullableIntAdapter.toJson(writer, value.replyWrite)
        writer.name("replyremove")
        nullableIntAdapter.toJson(writer, value.replyRemove)
        writer.name("coverimage")
        nullableStringAdapter.toJson(writer, value.coverImage)
        writer.name("freeze")
        nullableIntAdapter.toJson(writer, value.freeze)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("ispublic")
        nullableIntAdapter.toJson(writer, value.isPublic)
        writer.endObject()
    }
}
