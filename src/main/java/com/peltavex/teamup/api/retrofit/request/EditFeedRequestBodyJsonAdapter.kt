/*
 * Maps a JSON object with the keys "content", "tagusers", "tagfeeds" and "ids" onto
 * EditFeedRequestBody and back. fromJson gathers each matched value into a local nullable
 * variable, then builds the body once the object closes, and only content is required. toJson
 * writes all four keys in a fixed order and passes null list fields to the list adapters.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [EditFeedRequestBody].
 */
class EditFeedRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<EditFeedRequestBody>() {

    /**
     * The position of each name here fixes the indices 0 to 3 that fromJson matches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("content", "tagusers", "tagfeeds", "ids")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "content"
    )

    /**
     * One adapter instance serves both tagUsers and tagFeeds, because both are lists of boxed
     * Long.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "tagUsers"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "ids"
    )

    override fun fromJson(reader: JsonReader): EditFeedRequestBody? {
        var content: String? = null
        var tagUsers: List<Long>? = null
        var tagFeeds: List<Long>? = null
        var ids: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for content throws here; a content key that is absent entirely
                // is caught later, when the body is built.
                0 -> content = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'content' was null at ${reader.path}"
                    )

                // For the list fields, an explicit null and a missing key both leave the variable
                // null, so the two cases cannot be told apart.
                1 -> tagUsers = nullableListOfLongAdapter.fromJson(reader)
                2 -> tagFeeds = nullableListOfLongAdapter.fromJson(reader)
                3 -> ids = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped name and value together, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // content must have been seen by now; for example {"tagusers":[1,2]} parses tagusers and
        // then fails here.
        return EditFeedRequestBody(
            content = content
                ?: throw JsonDataException(
                    "Required property 'content' missing at ${reader.path}"
                ),
            tagUsers = tagUsers,
            tagFeeds = tagFeeds,
            ids = ids
        )
    }

    override fun toJson(writer: JsonWriter, value: EditFeedRequestBody?) {
        if (value == null) {
            // Null bodies are rejected; a nullSafe wrapper is needed for writing them.
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        // The list keys are written even when their values are null, so the output always has the
        // same shape.
        writer.name("tagusers")
        nullableListOfLongAdapter.toJson(writer, value.tagUsers)
        writer.name("tagfeeds")
        nullableListOfLongAdapter.toJson(writer, value.tagFeeds)
        writer.name("ids")
        nullableListOfStringAdapter.toJson(writer, value.ids)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EditFeedRequestBody)"
}
