/*
 * Converts PickVoteRequest to and from the JSON object with the keys "voteSeq" and
 * "pickItemSeqList", passing the number and the integer list to adapters taken from Moshi once,
 * when the adapter is built. Reading fills two nullable locals while walking the object's names.
 * The request is only built after endObject, so the keys may come in any order but both are
 * required. Writing always emits both keys in a fixed order.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PickVoteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PickVoteRequest>() {
    /**
     * selectName returns an index into this list, so 0 is voteSeq and 1 is pickItemSeqList; if the
     * names are reordered, the when branches must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("voteSeq", "pickItemSeqList")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "voteSeq")

    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "pickItemSeqList")

    override fun toString(): String = "GeneratedJsonAdapter(" + "PickVoteRequest" + ")"

    override fun fromJson(reader: JsonReader): PickVoteRequest {
        var voteSeq: Long? = null
        var pickItemSeqList: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> voteSeq = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'voteSeq' was null at " + reader.path)
                // An explicit JSON null is rejected here, apart from a missing key, which is only
                // caught after the loop.
                1 -> pickItemSeqList = listOfIntAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'pickItemSeqList' was null at " + reader.path)
                -1 -> {
                    // Неизвестное имя, пропуск.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PickVoteRequest(
                voteSeq = voteSeq ?: throw JsonDataException("Required property 'voteSeq' missing at " + reader.path),
                pickItemSeqList = pickItemSeqList ?: throw JsonDataException("Required property 'pickItemSeqList' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: PickVoteRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("voteSeq")
        longAdapter.toJson(writer, value.voteSeq)
        writer.name("pickItemSeqList")
        listOfIntAdapter.toJson(writer, value.pickItemSeqList)
        writer.endObject()
    }
}
