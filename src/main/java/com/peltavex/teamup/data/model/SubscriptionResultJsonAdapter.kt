/*
 * Converts SubscriptionResult to and from JSON for Moshi using the lowercase keys usercount and
 * feedcount. Reading walks the object once, keeps each recognised integer and skips any other key.
 * It builds the result only if both counts appeared. Writing emits both keys in a fixed order
 * through one shared Int adapter.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

@Suppress("DEPRECATION")
internal class SubscriptionResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionResult>() {
    /**
     * selectName returns the position in this list: 0 for usercount, 1 for feedcount and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("usercount", "feedcount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "userCount")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("SubscriptionResult").append(')')
        }

    override fun fromJson(reader: JsonReader): SubscriptionResult {
        // The nullable locals record whether each key was seen. A repeated key overwrites the
        // earlier value.
        var userCount: Int? = null
        var feedCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key fails at once instead of counting as missing.
                0 -> userCount = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'userCount' was null at ${reader.path}")
                1 -> feedCount = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'feedCount' was null at ${reader.path}")
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"usercount":3} leaves feedCount null, so this throws a JsonDataException
        // naming feedCount.
        return SubscriptionResult(
            userCount = userCount ?: throw JsonDataException(
                "Required property 'userCount' missing at ${reader.path}"),
            feedCount = feedCount ?: throw JsonDataException(
                "Required property 'feedCount' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionResult?) {
        // Writing a null value throws a NullPointerException; the message points callers to wrap
        // the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usercount")
        intAdapter.toJson(writer, value.userCount)
        writer.name("feedcount")
        intAdapter.toJson(writer, value.feedCount)
        writer.endObject()
    }
}
