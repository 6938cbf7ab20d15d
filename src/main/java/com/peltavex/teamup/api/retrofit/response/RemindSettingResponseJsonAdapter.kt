/*
 * Converts between RemindSettingResponse and JSON objects shaped like {"result": [...]}, reading
 * with a JsonReader and writing with a JsonWriter. The list adapter is resolved from Moshi once,
 * at construction, and both fromJson and toJson reuse it for the RemindInfo elements. That leaves
 * this class handling only the single "result" key around the list.
 */
package com.peltavex.teamup.api.retrofit.response

import com.peltavex.teamup.api.retrofit.RemindInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemindSettingResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemindSettingResponse>() {
    /**
     * selectName returns index 0 for "result" and -1 for any other key, which is what the when
     * branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val listOfRemindInfoAdapter: JsonAdapter<List<RemindInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemindInfo::class.java), emptySet(), "result")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("RemindSettingResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RemindSettingResponse {
        var result: List<RemindInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated "result" key overwrites the earlier list. An explicit JSON null fails at
            // once, while a missing key is reported only after endObject below.
            when (reader.selectName(options)) {
                0 -> {
                    result = listOfRemindInfoAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'result' was null at " + reader.path
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemindSettingResponse(
            result = result ?: throw JsonDataException("Required property 'result' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemindSettingResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfRemindInfoAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
