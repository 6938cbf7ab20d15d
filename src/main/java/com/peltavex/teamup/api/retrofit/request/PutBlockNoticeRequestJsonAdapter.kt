/*
 * Converts PutBlockNoticeRequest to and from a JSON object with Moshi. fromJson matches each key
 * against the six names in options and reads its value through one of three delegate adapters. It
 * also records which optional keys appeared. It then builds the object from the token alone and
 * copies in only the keys that were present, so absent keys keep the constructor defaults. toJson
 * emits the six keys in a fixed order and passes null values on to the writer.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class PutBlockNoticeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PutBlockNoticeRequest>() {
    /**
     * The order of these names sets the indexes that selectName returns: 0 for token through 5 for
     * blockNoticeEnd, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token", "useAllNotice", "useBlockNotice", "useBlockNoticeHoliday", "blockNoticeStart",
        "blockNoticeEnd")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "token")

    /**
     * One adapter, built on the boxed Integer type, is shared by all three Int? fields. Its result
     * is assigned without a null check, so a JSON null becomes a null property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "useAllNotice")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "blockNoticeStart")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PutBlockNoticeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PutBlockNoticeRequest {
        var token: String? = null
        var useAllNotice: Int? = null
        // Each _set flag tells an absent key apart from one sent as JSON null. Both leave the
        // variable null, but only a present key overrides the default in the copy below.
        var useAllNotice_set = false
        var useBlockNotice: Int? = null
        var useBlockNotice_set = false
        var useBlockNoticeHoliday: Int? = null
        var useBlockNoticeHoliday_set = false
        var blockNoticeStart: String? = null
        var blockNoticeStart_set = false
        var blockNoticeEnd: String? = null
        var blockNoticeEnd_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // token is the only required field. An explicit null fails here, while a
                    // missing key fails after the loop.
                    token = stringAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'token' was null at ${reader.path}")
                }
                1 -> {
                    useAllNotice = nullableIntAdapter.fromJson(reader)
                    useAllNotice_set = true
                }
                2 -> {
                    useBlockNotice = nullableIntAdapter.fromJson(reader)
                    useBlockNotice_set = true
                }
                3 -> {
                    useBlockNoticeHoliday = nullableIntAdapter.fromJson(reader)
                    useBlockNoticeHoliday_set = true
                }
                4 -> {
                    blockNoticeStart = nullableStringAdapter.fromJson(reader)
                    blockNoticeStart_set = true
                }
                5 -> {
                    blockNoticeEnd = nullableStringAdapter.fromJson(reader)
                    blockNoticeEnd_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"useAllNotice":1} has no token, so parsing stops here with a JsonDataException
        // that names the reader path.
        val localToken = token ?: throw JsonDataException("Required property 'token' missing at ${reader.path}")
        var result = PutBlockNoticeRequest(
            token = localToken
        )
        // Every default here is null, so an absent key and an explicit JSON null end up the same.
        // The flags only change the result if a default becomes non-null.
        return result.copy(
            useAllNotice = if (useAllNotice_set) useAllNotice else result.useAllNotice,
            useBlockNotice = if (useBlockNotice_set) useBlockNotice else result.useBlockNotice,
            useBlockNoticeHoliday = if (useBlockNoticeHoliday_set) useBlockNoticeHoliday
                    else result.useBlockNoticeHoliday,
            blockNoticeStart = if (blockNoticeStart_set) blockNoticeStart else
                result.blockNoticeStart,
            blockNoticeEnd = if (blockNoticeEnd_set) blockNoticeEnd else result.blockNoticeEnd
        )
    }

    override fun toJson(writer: JsonWriter, value: PutBlockNoticeRequest?) {
        // A null request is rejected rather than written as JSON null. Callers need nullSafe() to
        // allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Optional values reach the writer even when null. With the writer's default
        // serializeNulls setting off, a null value drops its key as well.
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("useAllNotice")
        nullableIntAdapter.toJson(writer, value.useAllNotice)
        writer.name("useBlockNotice")
        nullableIntAdapter.toJson(writer, value.useBlockNotice)
        writer.name("useBlockNoticeHoliday")
        nullableIntAdapter.toJson(writer, value.useBlockNoticeHoliday)
        writer.name("blockNoticeStart")
        nullableStringAdapter.toJson(writer, value.blockNoticeStart)
        writer.name("blockNoticeEnd")
        nullableStringAdapter.toJson(writer, value.blockNoticeEnd)
        writer.endObject()
    }
}
