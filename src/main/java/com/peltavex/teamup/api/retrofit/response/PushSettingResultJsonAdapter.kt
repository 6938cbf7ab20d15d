/*
 * Decodes the outer JSON object whose "alert" member holds a nested push-settings object, and
 * encodes it back. The nested object is handed to the PushSetting adapter obtained from the Moshi
 * instance, so "note" is parsed there. This class only finds "alert", skips other names and
 * requires that "alert" was present.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Classes:
 *   com.peltavex.teamup.api.retrofit.response.PushSettingResult,
 */
class PushSettingResultJsonAdapter(moshi: Moshi) : JsonAdapter<PushSettingResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("alert")

    /**
     * Resolved once at construction from the Moshi instance, so every call reuses the same nested
     * adapter.
     */
    private val pushSettingAdapter: JsonAdapter<PushSetting> = moshi.adapter(
            PushSetting::class.java,
            emptySet(),
            "setting")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PushSettingResult"})"
    }

    override fun fromJson(reader: JsonReader): PushSettingResult {
        var setting: PushSetting? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors from the nested adapter, such as a missing "note", propagate unchanged
                // out of this loop.
                0 -> setting = pushSettingAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'setting' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PushSettingResult(
                setting = setting ?: throw JsonDataException("Required property 'setting' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: PushSettingResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alert")
        // Writing delegates the whole nested object, producing {"alert":{...}}.
        pushSettingAdapter.toJson(writer, value.setting)
        writer.endObject()
    }
}
