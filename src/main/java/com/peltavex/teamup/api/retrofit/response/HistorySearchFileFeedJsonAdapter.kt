/*
 * Converts HistorySearchFileFeed to and from a JSON object using Moshi's streaming JsonReader and
 * JsonWriter, matching each JSON name to one property. fromJson collects each field into a local
 * variable while it scans the object in any key order. It checks the required values only after
 * the object is closed, then builds the result. toJson writes all thirteen names in one fixed
 * order through the same delegate adapters, which are looked up once from the Moshi instance
 * passed to the constructor.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HistorySearchFileFeedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistorySearchFileFeed>() {

    /**
     * selectName returns the position of a matched name in this list, so each position must equal
     * its branch number in fromJson. Inserting or reordering a name shifts every later branch; for
     * example, "name" is 6 and fills fileName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "feed", "feedgroup", "groupname", "user",
        "reply", "parent",
        "name", "size", "created", "id", "type", "owner",
        "thumbnail"
    )
    /**
     * One non-null Long delegate serves all five required numeric fields, not only feedIndex.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "feedIndex")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "feedGroupName")
    /**
     * Uses the boxed Long type so this delegate can read and write a JSON null; it is used for
     * reply, parent and owner.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "replyIndex")
    private val nullableSearchThumbnailAdapter: JsonAdapter<SearchThumbnail?> =
        moshi.adapter<SearchThumbnail?>(SearchThumbnail::class.java, emptySet(), "thumbnail")

    override fun toString(): String = "GeneratedJsonAdapter(HistorySearchFileFeed)"

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, because each
     * branch only reassigns its local.
     */
    override fun fromJson(reader: JsonReader): HistorySearchFileFeed {
        // Required locals stay null until their key is read, so a null after the loop means the
        // key was absent.
        var feedIndex: Long? = null
        var feedGroupIndex: Long? = null
        var feedGroupName: String? = null
        var feedWriterIndex: Long? = null
        var replyIndex: Long? = null
        // The $set flags record that a nullable key was present, even with a JSON null. Because
        // each such property defaults to null, an absent key and a null value end up the same.
        var `replyIndex$set` = false
        var replyParentIndex: Long? = null
        var `replyParentIndex$set` = false
        var fileName: String? = null
        var fileSize: Long? = null
        var fileCreatedTime: Long? = null
        var fileId: String? = null
        var fileType: String? = null
        var fileOwnerIndex: Long? = null
        var `fileOwnerIndex$set` = false
        var thumbnail: SearchThumbnail? = null
        var `thumbnail$set` = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once with the reader
                // path; for example, "feed": null throws before the missing-property check is
                // reached.
                0 -> feedIndex = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'feedIndex' was null at ${reader.path}")
                1 -> feedGroupIndex = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'feedGroupIndex' was null at ${reader.path}")
                2 -> feedGroupName = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'feedGroupName' was null at ${reader.path}")
                3 -> feedWriterIndex = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'feedWriterIndex' was null at ${reader.path}")
                4 -> {
                    replyIndex = nullableLongAdapter.fromJson(reader)
                    `replyIndex$set` = true
                }
                5 -> {
                    replyParentIndex = nullableLongAdapter.fromJson(reader)
                    `replyParentIndex$set` = true
                }
                6 -> fileName = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'fileName' was null at ${reader.path}")
                7 -> fileSize = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'fileSize' was null at ${reader.path}")
                8 -> fileCreatedTime = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'fileCreatedTime' was null at ${reader.path}")
                9 -> fileId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'fileId' was null at ${reader.path}")
                10 -> fileType = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'fileType' was null at ${reader.path}")
                11 -> {
                    fileOwnerIndex = nullableLongAdapter.fromJson(reader)
                    `fileOwnerIndex$set` = true
                }
                12 -> {
                    thumbnail = nullableSearchThumbnailAdapter.fromJson(reader)
                    `thumbnail$set` = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value consumes the whole unknown pair, so
                    // extra keys are ignored and the loop stays aligned.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader sits after this object before the result is
        // built.
        reader.endObject()
        // A required field that is still null here never appeared in the JSON, so construction
        // throws "Required property ... missing"; for example, an object without "size" fails on
        // fileSize. Owner and thumbnail first take their null defaults and are then applied
        // through copy, so a second instance is returned.
        return HistorySearchFileFeed(
            feedIndex = feedIndex
                ?: throw JsonDataException("Required property 'feedIndex' missing at ${reader.path}"),
            feedGroupIndex = feedGroupIndex
                ?: throw JsonDataException("Required property 'feedGroupIndex' missing at ${reader.path}"),
            feedGroupName = feedGroupName
                ?: throw JsonDataException("Required property 'feedGroupName' missing at ${reader.path}"),
            feedWriterIndex = feedWriterIndex
                ?: throw JsonDataException("Required property 'feedWriterIndex' missing at ${reader.path}"),
            replyIndex = if (`replyIndex$set`) replyIndex else null,
            replyParentIndex = if (`replyParentIndex$set`) replyParentIndex else null,
            fileName = fileName
                ?: throw JsonDataException("Required property 'fileName' missing at ${reader.path}"),
            fileSize = fileSize
                ?: throw JsonDataException("Required property 'fileSize' missing at ${reader.path}"),
            fileCreatedTime = fileCreatedTime
                ?: throw JsonDataException("Required property 'fileCreatedTime' missing at ${reader.path}"),
            fileId = fileId
                ?: throw JsonDataException("Required property 'fileId' missing at ${reader.path}"),
            fileType = fileType
                ?: throw JsonDataException("Required property 'fileType' missing at ${reader.path}"),
        ).copy(
            fileOwnerIndex = if (`fileOwnerIndex$set`) fileOwnerIndex else null,
            thumbnail = if (`thumbnail$set`) thumbnail else null,
        )
    }

    /**
     * Writes every property, nullable ones included, in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: HistorySearchFileFeed?) {
        // A null object can't be written directly; as the message states, callers that need this
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feed")
        longAdapter.toJson(writer, value.feedIndex)
        writer.name("feedgroup")
        longAdapter.toJson(writer, value.feedGroupIndex)
        writer.name("groupname")
        stringAdapter.toJson(writer, value.feedGroupName)
        writer.name("user")
        longAdapter.toJson(writer, value.feedWriterIndex)
        writer.name("reply")
        // For a null reply, the nullable delegate writes a JSON null; whether the name then
        // appears in the output depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.replyIndex)
        writer.name("parent")
        nullableLongAdapter.toJson(writer, value.replyParentIndex)
        writer.name("name")
        stringAdapter.toJson(writer, value.fileName)
        writer.name("size")
        longAdapter.toJson(writer, value.fileSize)
        writer.name("created")
        longAdapter.toJson(writer, value.fileCreatedTime)
        writer.name("id")
        stringAdapter.toJson(writer, value.fileId)
        writer.name("type")
        stringAdapter.toJson(writer, value.fileType)
        writer.name("owner")
        nullableLongAdapter.toJson(writer, value.fileOwnerIndex)
        writer.name("thumbnail")
        nullableSearchThumbnailAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }
}
