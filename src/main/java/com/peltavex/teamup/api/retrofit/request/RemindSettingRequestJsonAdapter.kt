/*
 * Reads and writes RemindSettingRequest as a JSON object with one required key, remindInfoList,
 * whose array is handed to a Moshi adapter for List<RemindInfo>. The layout of each element
 * depends on whatever adapter Moshi supplies for RemindInfo. This class only checks that the list
 * itself is present and not null.
 */
package com.peltavex.teamup.api.retrofit.request

import com.peltavex.teamup.api.retrofit.RemindInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
class RemindSettingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemindSettingRequest>() {
    /**
     * With a single name, selectName returns 0 for remindInfoList and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("remindInfoList")

    private val listOfRemindInfoAdapter: JsonAdapter<List<RemindInfo>> =
        moshi.adapter<List<RemindInfo>>(Types.newParameterizedType(List::class.java,
            RemindInfo::class.java), emptySet(), "remindInfoList")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RemindSettingRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): RemindSettingRequest {
        var remindInfoList: List<RemindInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array fails here with the path of the value, before the missing-key check
                // after the loop is reached.
                0 -> remindInfoList = listOfRemindInfoAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'remindInfoList' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemindSettingRequest(
            remindInfoList = remindInfoList ?: throw JsonDataException(
                "Required property 'remindInfoList' missing at ${reader.path}")
        )
    }

    /**
     * Writes only the one key, and an empty list is written as [].
     */
    override fun toJson(writer: JsonWriter, value: RemindSettingRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remindInfoList")
        listOfRemindInfoAdapter.toJson(writer, value.remindInfoList)
        writer.endObject()
    }
}
