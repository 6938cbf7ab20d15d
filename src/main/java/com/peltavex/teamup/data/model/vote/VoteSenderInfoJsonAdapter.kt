/*
 * Converts VoteSenderInfo to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against the options table by index and reads each value through a shared String
 * or Long adapter. An explicit JSON null throws JsonDataException, while a missing key falls back
 * to the no-arg constructor's default. toJson writes all four keys in a fixed order every time.
 */
package com.peltavex.teamup.data.model.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VoteSenderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VoteSenderInfo>() {
    /**
     * The order of these names sets the indices 0 to 3 used by the branches in fromJson, so both
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sendType", "send1Seq", "send2Seq",
            "send3Seq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "sendType")

    /**
     * Using the primitive long type selects Moshi's built-in long adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "send1Seq")

    override fun toString(): String = "GeneratedJsonAdapter(VoteSenderInfo)"

    override fun fromJson(reader: JsonReader): VoteSenderInfo {
        var sendType: String? = null
        // These locals stay null only when their key never appears in the object.
        var send1Seq: Long? = null
        var send2Seq: Long? = null
        var send3Seq: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for an unmatched name without consuming it, which is why
            // skipName is needed. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> sendType = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'sendType' was null at ${reader.path}")
                1 -> send1Seq = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'send1Seq' was null at ${reader.path}")
                2 -> send2Seq = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'send2Seq' was null at ${reader.path}")
                3 -> send3Seq = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'send3Seq' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"send2Seq":5} gives sendType "", send1Seq -1, send2Seq 5 and send3Seq -1.
        return VoteSenderInfo().copy(
                sendType = sendType ?: VoteSenderInfo().sendType,
                send1Seq = send1Seq ?: VoteSenderInfo().send1Seq,
                send2Seq = send2Seq ?: VoteSenderInfo().send2Seq,
                send3Seq = send3Seq ?: VoteSenderInfo().send3Seq
        )
    }

    override fun toJson(writer: JsonWriter, value: VoteSenderInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sendType")
        stringAdapter.toJson(writer, value.sendType)
        writer.name("send1Seq")
        longAdapter.toJson(writer, value.send1Seq)
        writer.name("send2Seq")
        longAdapter.toJson(writer, value.send2Seq)
        writer.name("send3Seq")
        longAdapter.toJson(writer, value.send3Seq)
        writer.endObject()
    }
}
