/*
 * Converts PostNoteRequest to and from JSON, mapping its properties to the short wire keys "to",
 * "cc", "title", "content", "tagusers", "tagfeeds", "files", "sendtime" and "vote". Delegate
 * adapters are built once from the supplied Moshi and handle each field's value. fromJson accepts
 * the fields in any order and rejects null or missing values for targetUsers, ccUsers and content.
 * toJson writes all nine keys in one fixed order.
 */
package com.peltavex.teamup.api.request

import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PostNoteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostNoteRequest>() {
    /**
     * The order of these names sets the index that selectName returns in fromJson, so inserting or
     * reordering a name shifts every branch of the when; for example "files" is index 6 and must
     * stay paired with attachedFileIds.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "to", "cc", "title", "content", "tagusers", "tagfeeds",
            "files", "sendtime", "vote"
    )

    /**
     * One list adapter serves both "to" and "cc"; the third argument only labels the property for
     * Moshi's diagnostics, so it says targetUsers even when reading cc.
     */
    private val listOfNoteUserAdapter: JsonAdapter<List<NoteUser>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NoteUser::class.java), emptySet(), "targetUsers")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "noteTitle")
    /**
     * Declared non-null, but its fromJson can still yield null for a JSON null, which is why the
     * content branch below checks with an elvis throw.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "content")
    /**
     * The element type is the boxed Long because list elements cannot be primitive; this adapter
     * is shared by tagusers and tagfeeds.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "taggedUsers")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "attachedFileIds")
    /**
     * The boxed type lets an absent or null sendtime stay null instead of becoming 0.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "reserveTime")
    private val nullableVoteCreationRequestAdapter: JsonAdapter<VoteCreationRequest?> =
            moshi.adapter(VoteCreationRequest::class.java, emptySet(), "voteCreationRequest")


    /**
     * Every field starts as null so that absence can be told apart after the loop; if a key
     * repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): PostNoteRequest {
        var targetUsers: List<NoteUser>? = null
        var ccUsers: List<NoteUser>? = null
        var noteTitle: String? = null
        var content: String? = null
        var taggedUsers: List<Long>? = null
        var taggedFeeds: List<Long>? = null
        var attachedFileIds: List<String>? = null
        var reserveTime: Long? = null
        var voteCreationRequest: VoteCreationRequest? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required list fails at once, with the reader's
                    // path in the message.
                    targetUsers = listOfNoteUserAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'targetUsers' was null at ${reader.path}")
                }
                1 -> {
                    ccUsers = listOfNoteUserAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'ccUsers' was null at ${reader.path}")
                }
                2 -> {
                    // Title, tags, files, send time and vote accept null and absence alike, with
                    // no check.
                    noteTitle = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    content = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'content' was null at ${reader.path}")
                }
                4 -> {
                    taggedUsers = nullableListOfLongAdapter.fromJson(reader)
                }
                5 -> {
                    taggedFeeds = nullableListOfLongAdapter.fromJson(reader)
                }
                6 -> {
                    attachedFileIds = nullableListOfStringAdapter.fromJson(reader)
                }
                7 -> {
                    reserveTime = nullableLongAdapter.fromJson(reader)
                }
                8 -> {
                    voteCreationRequest = nullableVoteCreationRequestAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value must both be skipped, or the next read would fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence can only be known once the whole object is read; for example
        // {"to":[],"content":"x"} gets through the loop and then fails here on ccUsers.
        targetUsers = targetUsers ?: throw JsonDataException("Required property 'targetUsers' missing at ${reader.path}")
        ccUsers = ccUsers ?: throw JsonDataException("Required property 'ccUsers' missing at ${reader.path}")
        content = content ?: throw JsonDataException("Required property 'content' missing at ${reader.path}")

        return PostNoteRequest(
                targetUsers = targetUsers,
                ccUsers = ccUsers,
                noteTitle = noteTitle,
                content = content,
                taggedUsers = taggedUsers,
                taggedFeeds = taggedFeeds,
                attachedFileIds = attachedFileIds,
                reserveTime = reserveTime,
                voteCreationRequest = voteCreationRequest
        )
    }

    override fun toJson(writer: JsonWriter, value: PostNoteRequest?) {
        // A null top-level value is refused rather than written as JSON null.
        val value = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        with(writer) {
            beginObject()
            // Keys are emitted in this fixed order whether or not the optional values are set;
            // nulls go to the delegate adapters unchanged.
            name("to")
            listOfNoteUserAdapter.toJson(writer, value.targetUsers)
            name("cc")
            listOfNoteUserAdapter.toJson(writer, value.ccUsers)
            name("title")
            nullableStringAdapter.toJson(writer, value.noteTitle)
            name("content")
            stringAdapter.toJson(writer, value.content)
            name("tagusers")
            nullableListOfLongAdapter.toJson(writer, value.taggedUsers)
            name("tagfeeds")
            nullableListOfLongAdapter.toJson(writer, value.taggedFeeds)
            name("files")
            nullableListOfStringAdapter.toJson(writer, value.attachedFileIds)
            name("sendtime")
            nullableLongAdapter.toJson(writer, value.reserveTime)
            name("vote")
            nullableVoteCreationRequestAdapter.toJson(writer, value.voteCreationRequest)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostNoteRequest)"
}
