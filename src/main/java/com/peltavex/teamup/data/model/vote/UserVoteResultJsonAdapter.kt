/*
 * Converts UserVoteResult to and from a JSON object with two list fields, delegating each list to
 * a Moshi adapter built once in the constructor. Reading matches keys by index against options,
 * rejects explicit nulls, skips unknown keys, and fills absent fields from a default-constructed
 * UserVoteResult through copy. Writing refuses a null value and otherwise emits both keys in fixed
 * order.
 */
package com.peltavex.teamup.data.model.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserVoteResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserVoteResult>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is participationUserList, 1 is
     * nonParticipationUserList.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("participationUserList", "nonParticipationUserList")

    private val listOfParticipationUserAdapter: JsonAdapter<List<ParticipationUser>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ParticipationUser::class.java),
            emptySet(),
            "participationUserList")

    /**
     * Long::class.javaObjectType gives the boxed java.lang.Long, which a generic list element type
     * requires.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "nonParticipationUserList")

    override fun toString(): String = "GeneratedJsonAdapter(UserVoteResult)"

    override fun fromJson(reader: JsonReader): UserVoteResult {
        var participationUserList: List<ParticipationUser>? = null
        var nonParticipationUserList: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    participationUserList = listOfParticipationUserAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'participationUserList' was null at ${reader.path}")
                }

                1 -> {
                    nonParticipationUserList = listOfLongAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'nonParticipationUserList' was null at ${reader.path}")
                }

                -1 -> {
                    // Unmatched keys yield -1; both the name and its value are consumed so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the JSON leave their locals null; for example, input holding only
        // nonParticipationUserList keeps the default participationUserList from UserVoteResult().
        val result = UserVoteResult()
        return result.copy(participationUserList = participationUserList ?: result.participationUserList,
            nonParticipationUserList = nonParticipationUserList ?: result.nonParticipationUserList)
    }

    override fun toJson(writer: JsonWriter, value: UserVoteResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("participationUserList")
        listOfParticipationUserAdapter.toJson(writer, value.participationUserList)
        writer.name("nonParticipationUserList")
        listOfLongAdapter.toJson(writer, value.nonParticipationUserList)
        writer.endObject()
    }
}
