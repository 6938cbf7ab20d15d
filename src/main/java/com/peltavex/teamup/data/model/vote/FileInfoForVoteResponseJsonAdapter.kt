/*
 * Converts FileInfoForVoteResponse to and from JSON objects using Moshi. Reading matches each key
 * against a fixed option table and sends the value to one of four shared adapters, chosen by type.
 * It collects the values into nullable locals, and then copies any that were found over a default
 * instance. Writing goes the other way and always emits all fifteen keys, in the same order as the
 * option table. Because both directions use the same key names, an object written here reads back
 * with the same field values.
 */
package com.peltavex.teamup.data.model.vote

import com.peltavex.teamup.data.model.ThumbnailInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FileInfoForVoteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FileInfoForVoteResponse>() {

    /**
     * selectName returns the position of the matched key in this list, so this order must match
     * the numbered branches in fromJson; reordering or inserting a name here without renumbering
     * them would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "owner",
            "name",
            "type",
            "host",
            "path",
            "width",
            "height",
            "created",
            "modified",
            "size",
            "feedcount",
            "chatcount",
            "notecount",
            "thumbnail"
        )

    /**
     * A single String adapter serves id, name, type, host and path. The "id" passed here is only
     * the label for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by owner, created, modified and size.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "owner")

    /**
     * Shared by width, height, feedcount, chatcount and notecount. A JSON number outside the Int
     * range fails to read instead of wrapping.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "width")

    /**
     * ThumbnailInfo is read and written by whatever adapter the Moshi instance has registered for
     * that type.
     */
    private val thumbnailInfoAdapter: JsonAdapter<ThumbnailInfo> =
        moshi.adapter(ThumbnailInfo::class.java, emptySet(), "thumbnail")

    override fun toString(): String {
        return "GeneratedJsonAdapter(FileInfoForVoteResponse)"
    }

    /**
     * Expects the reader to be positioned at the start of an object. Missing keys fall back to
     * defaults, while an explicit null ends parsing with an error. For example,
     * {"id":"a1","width":640,"extra":1} yields a default instance with only id and width replaced.
     */
    override fun fromJson(reader: JsonReader): FileInfoForVoteResponse {
        // A local that is still null after the loop means the key never appeared, because a JSON
        // null value throws instead of being stored.
        var id: String? = null
        var owner: Long? = null
        var name: String? = null
        var type: String? = null
        var host: String? = null
        var path: String? = null
        var width: Int? = null
        var height: Int? = null
        var created: Long? = null
        var modified: Long? = null
        var size: Long? = null
        var feedcount: Int? = null
        var chatcount: Int? = null
        var notecount: Int? = null
        var thumbnail: ThumbnailInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, including nested
                    // objects, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The message includes the reader path, for example $.id, so the failing field
                    // can be located in a larger document.
                    id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}"
                    )
                }
                1 -> {
                    owner = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'owner' was null at ${reader.path}"
                    )
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'name' was null at ${reader.path}"
                    )
                }
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'type' was null at ${reader.path}"
                    )
                }
                4 -> {
                    host = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'host' was null at ${reader.path}"
                    )
                }
                5 -> {
                    path = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'path' was null at ${reader.path}"
                    )
                }
                6 -> {
                    width = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'width' was null at ${reader.path}"
                    )
                }
                7 -> {
                    height = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'height' was null at ${reader.path}"
                    )
                }
                8 -> {
                    created = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'created' was null at ${reader.path}"
                    )
                }
                9 -> {
                    modified = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'modified' was null at ${reader.path}"
                    )
                }
                10 -> {
                    size = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'size' was null at ${reader.path}"
                    )
                }
                11 -> {
                    feedcount = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'feedcount' was null at ${reader.path}"
                    )
                }
                12 -> {
                    chatcount = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'chatcount' was null at ${reader.path}"
                    )
                }
                13 -> {
                    notecount = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'notecount' was null at ${reader.path}"
                    )
                }
                14 -> {
                    // A thumbnail key with a null value is rejected like every other field. To get
                    // the default thumbnail, the key has to be left out.
                    thumbnail = thumbnailInfoAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'thumbnail' was null at ${reader.path}"
                    )
                }
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing array or object
        // continues at the next token.
        reader.endObject()
        // A no-argument constructor call, which compiles only because every
        // FileInfoForVoteResponse property has a default value. Those defaults fill in any absent
        // keys.
        val result = FileInfoForVoteResponse()
        // The ?: operator keeps the default wherever the key was absent. Only keys that were read
        // replace values.
        return result.copy(
            id = id ?: result.id,
            owner = owner ?: result.owner,
            name = name ?: result.name,
            type = type ?: result.type,
            host = host ?: result.host,
            path = path ?: result.path,
            width = width ?: result.width,
            height = height ?: result.height,
            created = created ?: result.created,
            modified = modified ?: result.modified,
            size = size ?: result.size,
            feedcount = feedcount ?: result.feedcount,
            chatcount = chatcount ?: result.chatcount,
            notecount = notecount ?: result.notecount,
            thumbnail = thumbnail ?: result.thumbnail
        )
    }

    /**
     * Writes one object with every property, including values that are still defaults, so the
     * output never omits a key.
     */
    override fun toJson(writer: JsonWriter, value: FileInfoForVoteResponse?) {
        // This adapter rejects a null top-level value. Callers that need to write null must use
        // the nullSafe() wrapper of the adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("owner")
        longAdapter.toJson(writer, value.owner)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("host")
        stringAdapter.toJson(writer, value.host)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("modified")
        longAdapter.toJson(writer, value.modified)
        writer.name("size")
        longAdapter.toJson(writer, value.size)
        writer.name("feedcount")
        intAdapter.toJson(writer, value.feedcount)
        writer.name("chatcount")
        intAdapter.toJson(writer, value.chatcount)
        writer.name("notecount")
        intAdapter.toJson(writer, value.notecount)
        writer.name("thumbnail")
        // Written last, matching its last position in the option table.
        thumbnailInfoAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }
}
