/*
 * Reads and writes GetAlternativeUserResponse as a JSON object with a single user_index key.
 * fromJson matches each name against the precompiled options, passes the matching value to a boxed
 * Long adapter and skips every other name, then builds the result from a default instance. toJson
 * writes the user_index name followed by whatever the Long adapter emits for the value.
 */
package com.peltavex.teamup.hshi.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetAlternativeUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetAlternativeUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_index")

    /**
     * Uses the boxed Long type, so the adapter Moshi returns maps a JSON null to a null index
     * instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "userIndex")

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetAlternativeUserResponse" + ")"

    override fun fromJson(reader: JsonReader): GetAlternativeUserResponse {
        var result: GetAlternativeUserResponse? = null
        var userIndex: Long? = null
        // Tells a present key apart from a missing one, so a missing key keeps the constructor
        // default rather than the local variable.
        var userIndexIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userIndex = nullableLongAdapter.fromJson(reader)
                    userIndexIsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val tmpResult = GetAlternativeUserResponse()
        // For example, {"user_index": 42} yields userIndex 42, while {} or {"other": 1} yields the
        // default null.
        result = tmpResult.copy(userIndex = if (userIndexIsSet) userIndex else tmpResult.userIndex)
        return result
    }

    override fun toJson(writer: JsonWriter, value: GetAlternativeUserResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_index")
        nullableLongAdapter.toJson(writer, value.userIndex)
        writer.endObject()
    }
}
