/*
 * Reads and writes PutFeedGroupAdminsRequest as a JSON object whose single key, users, holds a
 * list of longs. The list itself is handed to a Moshi adapter for List<Long>. Keys other than
 * users are skipped. users is required and non-null, so an absent key and a null value both raise
 * JsonDataException.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
class PutFeedGroupAdminsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PutFeedGroupAdminsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    /**
     * Built with the boxed Long type, because the element type of a parameterized List must be an
     * object type.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter<List<Long>>(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
        "users")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("PutFeedGroupAdminsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PutFeedGroupAdminsRequest {
        var users: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If users appears twice, the later value replaces the earlier one.
                0 -> users = listOfLongAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'users' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array passes, and only a missing key fails here. For example, {} throws with
        // the path $.
        return PutFeedGroupAdminsRequest(
            users = users ?: throw JsonDataException("Required property 'users' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: PutFeedGroupAdminsRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        listOfLongAdapter.toJson(writer, value.users)
        writer.endObject()
    }
}
