/*
 * Converts PushSettingRequest to and from a JSON object whose only member, alert, goes through the
 * PushSetting adapter obtained from the given Moshi. Reading requires alert to be present and
 * non-null and skips all other members. Writing emits alert and nothing else.
 */
package com.peltavex.teamup.api.retrofit.request

import com.peltavex.teamup.api.retrofit.response.PushSetting
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushSettingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushSettingRequest>() {
    /**
     * The JSON key is alert while the property is setting, so both this table and the name written
     * in toJson must stay alert.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alert")

    private val pushSettingAdapter: JsonAdapter<PushSetting> = moshi.adapter(PushSetting::class.java,
            emptySet(), "setting")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PushSettingRequest")
            append(')')
        }

    override fun fromJson(reader: JsonReader): PushSettingRequest {
        var setting: PushSetting? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                        setting = pushSettingAdapter.fromJson(reader)
                        if (setting == null) {
                            // The error names the property setting, not the JSON key alert, so the
                            // message differs from the name seen on the wire.
                            throw JsonDataException("Non-null value 'setting' was null at ${reader.path}")
                        }
                    }
                -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        return PushSettingRequest(
                setting = setting ?: throw JsonDataException("Required property 'setting' missing at ${reader.path}")
            )
    }

    override fun toJson(writer: JsonWriter, value: PushSettingRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alert")
        pushSettingAdapter.toJson(writer, value.setting)
        writer.endObject()
    }
}
