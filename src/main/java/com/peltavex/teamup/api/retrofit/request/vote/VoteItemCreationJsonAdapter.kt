/*
 * Moshi adapter that reads a VoteItemCreation object field by field and writes all three fields
 * back. fromJson matches names against a fixed options list by index and rejects a null userSeq or
 * itemTitle. Any absent field is filled from a default-constructed instance through copy. toJson
 * requires a non-null value and writes userSeq, itemTitle and voteFileInfo in that order.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import com.peltavex.teamup.data.model.vote.VoteFileInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VoteItemCreationJsonAdapter : JsonAdapter<VoteItemCreation> {
    /**
     * selectName returns indices in this order: 0 for userSeq, 1 for itemTitle and 2 for
     * voteFileInfo, so reordering these names requires reordering the when branches.
     */
    private val options =
        JsonReader.Options.of("userSeq", "itemTitle", "voteFileInfo")
    private val longAdapter: JsonAdapter<Long>
    private val stringAdapter: JsonAdapter<String>
    private val nullableVoteFileInfoAdapter: JsonAdapter<VoteFileInfo?>

    constructor(moshi: Moshi) {
        longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "userSeq")
        stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "itemTitle")
        nullableVoteFileInfoAdapter =
            moshi.adapter<VoteFileInfo?>(
                VoteFileInfo::class.java,
                emptySet(),
                "voteFileInfo"
            )
    }

    override fun toString(): String = "GeneratedJsonAdapter(VoteItemCreation)"

    override fun fromJson(reader: JsonReader): VoteItemCreation {
        var userSeq: Long? = null
        var itemTitle: String? = null
        var voteFileInfo: VoteFileInfo? = null
        // An explicit JSON null and a missing key both leave voteFileInfo null, so this flag
        // records whether the key appeared at all.
        var voteFileInfo_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> userSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'userSeq' was null at ${reader.path}"
                )

                1 -> itemTitle = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'itemTitle' was null at ${reader.path}"
                )

                2 -> {
                    voteFileInfo = nullableVoteFileInfoAdapter.fromJson(reader)
                    voteFileInfo_set = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: the input {"itemTitle":"A"} yields userSeq -1, itemTitle "A" and voteFileInfo
        // null, with the missing values taken from this default instance.
        val defaultItem = VoteItemCreation()

        return defaultItem.copy(
            userSeq = userSeq ?: defaultItem.userSeq,
            itemTitle = itemTitle ?: defaultItem.itemTitle,
            voteFileInfo = if (voteFileInfo_set) voteFileInfo else defaultItem.voteFileInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: VoteItemCreation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written even when voteFileInfo is null, in which case the nested
        // adapter receives null.
        writer.beginObject()
        writer.name("userSeq")
        longAdapter.toJson(writer, value.userSeq)
        writer.name("itemTitle")
        stringAdapter.toJson(writer, value.itemTitle)
        writer.name("voteFileInfo")
        nullableVoteFileInfoAdapter.toJson(writer, value.voteFileInfo)
        writer.endObject()
    }
}
