/*
 * Maps SsoCreateRequest to a JSON object whose single key, user, holds the userId as a Long.
 * fromJson skips unknown keys and throws if user is null or absent. toJson writes that one key
 * through a primitive long adapter.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SsoCreateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SsoCreateRequest>() {
    override fun toString(): String = "GeneratedJsonAdapter(SsoCreateRequest)"

    override fun fromJson(reader: JsonReader): SsoCreateRequest {
        var userId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages use the Kotlin name userId, not the JSON key user.
                0 -> userId = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'userId' was null at " + reader.path)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SsoCreateRequest(
        userId = userId ?: throw JsonDataException("Required property 'userId' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: SsoCreateRequest?) {
        // A null value throws; wrap the adapter with nullSafe to allow JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        longAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
    private val options: JsonReader.Options = JsonReader.Options.of("user")
    /**
     * Requests the adapter for primitive long, matching the non-null userId property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "userId")
}
