/*
 * Maps VoteCreationRequest to and from a seven-key JSON object, using adapters for Long, String
 * and the two list types, which are taken from Moshi once per adapter instance. fromJson collects
 * each known key into a nullable local, skips unknown keys and throws on an explicit null. Unlike
 * the pick and removal adapters, a missing key is not an error: the result starts from
 * VoteCreationRequest(), and copy keeps its values for anything not read. toJson writes all seven
 * keys.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import com.peltavex.teamup.data.model.vote.VoteOptionInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VoteCreationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VoteCreationRequest>() {
    /**
     * Index order drives the when in fromJson. Index 5 is the JSON name voteItemInfoList, even
     * though the Kotlin property is voteItemCreationList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userSeq", "title", "endTime", "itemType", "description", "voteItemInfoList", "voteOptionInfoList")

    /**
     * The same Long adapter serves both userSeq and endTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "userSeq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfVoteItemCreationAdapter: JsonAdapter<List<VoteItemCreation>> = moshi.adapter(Types.newParameterizedType(List::class.java, VoteItemCreation::class.java), emptySet(), "voteItemCreationList")

    private val listOfVoteOptionInfoAdapter: JsonAdapter<List<VoteOptionInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, VoteOptionInfo::class.java), emptySet(), "voteOptionInfoList")

    override fun toString(): String = "GeneratedJsonAdapter(" + "VoteCreationRequest" + ")"

    override fun fromJson(reader: JsonReader): VoteCreationRequest {
        var userSeq: Long? = null
        var title: String? = null
        var endTime: Long? = null
        var itemType: String? = null
        var description: String? = null
        var voteItemCreationList: List<VoteItemCreation>? = null
        var voteOptionInfoList: List<VoteOptionInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userSeq = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'userSeq' was null at " + reader.path)
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at " + reader.path)
                2 -> endTime = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'endTime' was null at " + reader.path)
                3 -> itemType = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'itemType' was null at " + reader.path)
                4 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'description' was null at " + reader.path)
                // The value read under voteItemInfoList is stored in voteItemCreationList, and the
                // error text uses the Kotlin name.
                5 -> voteItemCreationList = listOfVoteItemCreationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'voteItemCreationList' was null at " + reader.path)
                6 -> voteOptionInfoList = listOfVoteOptionInfoAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'voteOptionInfoList' was null at " + reader.path)
                -1 -> {
                    // Неизвестное имя, пропуск.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields absent from the JSON fall back to this default-built request. For example,
        // {"title":"a"} gives the default userSeq, endTime and lists, with title "a", because each
        // elvis only replaces a field whose local was set.
        val result = VoteCreationRequest()
        return result.copy(
            userSeq = userSeq ?: result.userSeq,
            title = title ?: result.title,
            endTime = endTime ?: result.endTime,
            itemType = itemType ?: result.itemType,
            description = description ?: result.description,
            voteItemCreationList = voteItemCreationList ?: result.voteItemCreationList,
            voteOptionInfoList = voteOptionInfoList ?: result.voteOptionInfoList,
        )
    }

    override fun toJson(writer: JsonWriter, value: VoteCreationRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including those still at their defaults, in the same order as
        // the options list.
        writer.beginObject()
        writer.name("userSeq")
        longAdapter.toJson(writer, value.userSeq)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("endTime")
        longAdapter.toJson(writer, value.endTime)
        writer.name("itemType")
        stringAdapter.toJson(writer, value.itemType)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        // Written under voteItemInfoList, the same key fromJson reads, so a request read back by
        // this adapter gets the same list.
        writer.name("voteItemInfoList")
        listOfVoteItemCreationAdapter.toJson(writer, value.voteItemCreationList)
        writer.name("voteOptionInfoList")
        listOfVoteOptionInfoAdapter.toJson(writer, value.voteOptionInfoList)
        writer.endObject()
    }
}
