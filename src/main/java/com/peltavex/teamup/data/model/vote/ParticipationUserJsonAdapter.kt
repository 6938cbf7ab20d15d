/*
 * Converts ParticipationUser to and from JSON using Moshi. Reading matches the keys "userSeq" and
 * "userItemInfoList" by position, skips any other key, and rejects explicit nulls. Absent keys
 * keep the defaults of a freshly constructed ParticipationUser. Writing always emits both keys in
 * that same order.
 */
package com.peltavex.teamup.data.model.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ParticipationUserJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<ParticipationUser>() {

    /**
     * Index 0 is userSeq and index 1 is userItemInfoList. The when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userSeq", "userItemInfoList")

    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "userSeq")
    /**
     * Builds the type List<Integer> with boxed elements, because a Java List cannot hold primitive
     * ints.
     */
    private val listOfIntAdapter: com.squareup.moshi.JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "userItemInfoList")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ParticipationUser)"
    }

    override fun fromJson(reader: JsonReader): ParticipationUser {
        var userSeq: Long? = null
        var userItemInfoList: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their value. A repeated known
            // key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userSeq = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'userSeq' was null at ${reader.path}")
                }
                1 -> {
                    userItemInfoList = listOfIntAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'userItemInfoList' was null at ${reader.path}")
                }
            }
        }
        reader.endObject()
        // Built with all defaults. The copy then replaces only the fields whose keys were present
        // in the JSON.
        val result = ParticipationUser()
        return result.copy(
            userSeq = userSeq ?: result.userSeq,
            userItemInfoList = userItemInfoList ?: result.userItemInfoList
        )
    }

    /**
     * Throws on a null value unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ParticipationUser?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userSeq")
        longAdapter.toJson(writer, value.userSeq)
        writer.name("userItemInfoList")
        listOfIntAdapter.toJson(writer, value.userItemInfoList)
        writer.endObject()
    }
}
