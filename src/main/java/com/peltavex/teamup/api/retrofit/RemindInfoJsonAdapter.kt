/*
 * Converts RemindInfo to and from a JSON object with Moshi, delegating each of the four values to
 * a typed sub-adapter. fromJson gathers values into local nullable variables while scanning keys.
 * It builds the object only after the object closes, so a missing required key is reported at the
 * end. toJson writes the four keys in a fixed order.
 */
package com.peltavex.teamup.api.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemindInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RemindInfo>() {
    /**
     * The position of each name is the number selectName returns, so reordering this list means
     * renumbering the branches in fromJson.
     */
    private val options = JsonReader.Options.of("remindType", "contentView", "minute", "status")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "remindType")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "minute")
    /**
     * status gets its own nullable adapter so an explicit JSON null is kept as null, while the
     * other three fields reject it.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(RemindInfo)"

    override  fun fromJson(reader: JsonReader): RemindInfo {
        var remindType: String? = null
        var contentView: String? = null
        var minute: Int? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1, and its name and whole value are skipped, so extra
            // keys never fail the parse.
            when (reader.selectName(options)) {
                0 -> remindType = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'remindType' was null at ${reader.path}")
                1 -> contentView = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'contentView' was null at ${reader.path}")
                2 -> minute = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'minute' was null at ${reader.path}")
                3 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run here rather than per key: for {"remindType":"a","minute":5} the loop
        // succeeds and this throws for the missing contentView.
        return RemindInfo(
                remindType = remindType ?: throw JsonDataException("Required property 'remindType' missing at ${reader.path}"),
                contentView = contentView ?: throw JsonDataException("Required property 'contentView' missing at ${reader.path}"),
                minute = minute ?: throw JsonDataException("Required property 'minute' missing at ${reader.path}"),
                status = status)
    }

    override fun toJson(writer: JsonWriter, value: RemindInfo?) {
        if (value == null) {
            // Only a non-null RemindInfo can be written; callers needing null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remindType")
        stringAdapter.toJson(writer, value.remindType)
        writer.name("contentView")
        stringAdapter.toJson(writer, value.contentView)
        writer.name("minute")
        intAdapter.toJson(writer, value.minute)
        writer.name("status")
        // A null status is handed to the writer as a JSON null, so whether the key appears depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
