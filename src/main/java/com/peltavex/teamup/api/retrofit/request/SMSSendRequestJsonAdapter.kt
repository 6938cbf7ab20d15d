/*
 * Converts SMSSendRequest to and from a JSON object with the keys account and mobile. fromJson
 * reads the object once, matching each name against the options table and skipping unknown keys,
 * then fills any gaps from the data class defaults. toJson always writes both keys in a fixed
 * order. Both directions share one String adapter.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SMSSendRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SMSSendRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(SMSSendRequest)"

    override fun fromJson(reader: JsonReader): SMSSendRequest {
        var account: String? = null
        var mobile: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, unlike an absent key, which falls back
                // to the default below.
                0 -> account = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'account' was null at " + reader.path)
                1 -> mobile = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'mobile' was null at " + reader.path)
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent properties fall back to the data class defaults
        val result = SMSSendRequest()
        return result.copy(
        account = account ?: result.account,
        mobile = mobile ?: result.mobile
        )
    }

    override fun toJson(writer: JsonWriter, value: SMSSendRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        stringAdapter.toJson(writer, value.account)
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.endObject()
    }
    /**
     * Indices 0 and 1 from this table must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "mobile")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "account")
}
