/*
 * Converts PostFeedRequestBody to and from a JSON object with six members. Reading fills one local
 * per member as names arrive in any order and skips unknown names. It builds the body after the
 * closing brace, so content and push must be present and non-null, while the other four members
 * stay null when absent. Writing emits all six names in a fixed order and hands a null list or
 * vote to its adapter unchanged.
 */
package com.peltavex.teamup.api.retrofit.request

import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PostFeedRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostFeedRequestBody>() {
    /**
     * Order matters because selectName returns the position in this list, so the when branches 0
     * to 5 must follow it. The keys are the lowercase JSON names, not the property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content",
            "push", "tagusers", "tagfeeds", "ids", "vote")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "content")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "push")

    /**
     * One adapter serves both tagusers and tagfeeds, since both hold lists of boxed Long.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "tagUsers")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "ids")

    private val nullableVoteCreationRequestAdapter: JsonAdapter<VoteCreationRequest?> =
            moshi.adapter(VoteCreationRequest::class.java, emptySet(), "vote")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PostFeedRequestBody")
            append(')')
        }

    override fun fromJson(reader: JsonReader): PostFeedRequestBody {
        var content: String? = null
        // This is a nullable Int so that a missing push can be told apart from 0 when the body is
        // built.
        var push: Int? = null
        var tagUsers: List<Long>? = null
        var tagFeeds: List<Long>? = null
        var ids: List<String>? = null
        var vote: VoteCreationRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                        content = stringAdapter.fromJson(reader)
                        if (content == null) {
                            throw JsonDataException("Non-null value 'content' was null at ${reader.path}")
                        }
                    }
                1 -> {
                        push = intAdapter.fromJson(reader)
                        if (push == null) {
                            throw JsonDataException("Non-null value 'push' was null at ${reader.path}")
                        }
                    }
                // Optional members take whatever their adapter returns, including an explicit JSON
                // null, with no check.
                2 -> tagUsers = nullableListOfLongAdapter.fromJson(reader)
                3 -> tagFeeds = nullableListOfLongAdapter.fromJson(reader)
                4 -> ids = nullableListOfStringAdapter.fromJson(reader)
                5 -> vote = nullableVoteCreationRequestAdapter.fromJson(reader)
                -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // Example: {"push":1,"content":"hi","other":[]} gives content hi and push 1, with null
        // lists and a null vote. The same object without content throws the missing-property error
        // instead.
        return PostFeedRequestBody(
                content = content ?: throw JsonDataException("Required property 'content' missing at ${reader.path}"),
                push = push ?: throw JsonDataException("Required property 'push' missing at ${reader.path}"),
                tagUsers = tagUsers,
                tagFeeds = tagFeeds,
                ids = ids,
                vote = vote
            )
    }

    override fun toJson(writer: JsonWriter, value: PostFeedRequestBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("push")
        intAdapter.toJson(writer, value.push)
        // These written names must match the options table, or a body written here would not read
        // back into the same fields.
        writer.name("tagusers")
        nullableListOfLongAdapter.toJson(writer, value.tagUsers)
        writer.name("tagfeeds")
        nullableListOfLongAdapter.toJson(writer, value.tagFeeds)
        writer.name("ids")
        nullableListOfStringAdapter.toJson(writer, value.ids)
        writer.name("vote")
        nullableVoteCreationRequestAdapter.toJson(writer, value.vote)
        writer.endObject()
    }
}
