/*
 * Converts one vote list entry between JSON and VoteListResult. fromJson reads the keys in any
 * order, sending vote to the SimpleVote adapter and both flag strings to one shared string
 * adapter. After the object closes, each of the three fields must have been seen; otherwise a
 * JsonDataException names the first one missing. toJson always writes the keys in the fixed order
 * vote, isCreated, isParticipation.
 */
package com.peltavex.teamup.api.retrofit.response.vote

import com.peltavex.teamup.data.model.vote.SimpleVote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VoteListResultJsonAdapter(moshi: Moshi) : JsonAdapter<VoteListResult>() {
  /**
   * The position of each name here is the index selectName returns. The when branches below depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vote", "isCreated", "isParticipation")

  private val simpleVoteAdapter: JsonAdapter<SimpleVote> = moshi.adapter(SimpleVote::class.java,
      emptySet(), "vote")

  /**
   * One String adapter serves both isCreated and isParticipation. The trailing name only labels
   * the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "isCreated")

  override fun toString(): String = "GeneratedJsonAdapter(VoteListResult)"

  override fun fromJson(reader: JsonReader): VoteListResult {
    var vote: SimpleVote? = null
    var isCreated: String? = null
    var isParticipation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"isParticipation":"YES","vote":{...},"isCreated":"NO"}, the indices come back 2, 0,
      // 1, and each field is filled no matter where its key sits.
      when (reader.selectName(options)) {
        0 -> vote = simpleVoteAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'vote' was null at ${reader.path}")
        1 -> isCreated = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'isCreated' was null at ${reader.path}")
        2 -> isParticipation = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'isParticipation' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing fields are checked in the order vote, isCreated, isParticipation. If both vote
    // and isCreated are absent, only vote is reported.
    return VoteListResult(
        vote = vote ?: throw JsonDataException("Required property 'vote' missing at ${reader.path}"),
        isCreated = isCreated ?: throw JsonDataException("Required property 'isCreated' missing at ${reader.path}"),
        isParticipation = isParticipation ?: throw JsonDataException(
            "Required property 'isParticipation' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: VoteListResult?) {
    // Null input is rejected; wrap the adapter with nullSafe() when an entry may be null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vote")
    simpleVoteAdapter.toJson(writer, value.vote)
    writer.name("isCreated")
    stringAdapter.toJson(writer, value.isCreated)
    writer.name("isParticipation")
    stringAdapter.toJson(writer, value.isParticipation)
    writer.endObject()
  }
}
