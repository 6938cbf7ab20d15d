/*
 * Maps a JSON object with an integer "note" field to PushSetting and back. Reading scans every
 * name, records the "note" int, and skips unknown names together with their values. PushSetting is
 * constructed only after the closing brace, and writing emits only "note".
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Classes:
 *   com.peltavex.teamup.api.retrofit.response.PushSetting,
 */
class PushSettingJsonAdapter(moshi: Moshi) : JsonAdapter<PushSetting>() {

    private val options: JsonReader.Options = JsonReader.Options.of("note")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "notePush")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PushSetting"})"
    }

    override fun fromJson(reader: JsonReader): PushSetting {
        var notePush: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any int is accepted here, including values other than 0 and 1. The last
                // duplicate wins, and null is rejected.
                0 -> notePush = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'notePush' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"note":1} this yields notePush 1. For {} it throws, because notePush is still null.
        return PushSetting(
                notePush = notePush ?: throw JsonDataException("Required property 'notePush' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: PushSetting?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        intAdapter.toJson(writer, value.notePush)
        writer.endObject()
    }
}
