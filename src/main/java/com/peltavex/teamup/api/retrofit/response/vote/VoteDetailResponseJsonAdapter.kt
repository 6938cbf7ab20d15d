/*
 * Reads and writes VoteDetailResponse as a JSON object with one key, result. Its value is handed
 * to the Vote adapter that the Moshi instance supplies, so how a Vote itself is parsed is decided
 * there. Unknown keys are skipped, and a missing or null result raises JsonDataException.
 */
package com.peltavex.teamup.api.retrofit.response.vote

import com.peltavex.teamup.data.model.vote.Vote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VoteDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VoteDetailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  /**
   * Looked up once, when the adapter is built, and reused on every call.
   */
  private val voteAdapter: JsonAdapter<Vote> = moshi.adapter(Vote::class.java, emptySet(), "result")

  override fun toString(): String = "GeneratedJsonAdapter(VoteDetailResponse)"

  override fun fromJson(reader: JsonReader): VoteDetailResponse {
    var result: Vote? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 matches result. A JSON null there throws at once, before the missing-key check
        // runs.
        0 -> result = voteAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'result' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body such as {"other":1} ends the loop with result still null and fails here.
    return VoteDetailResponse(
        result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: VoteDetailResponse?) {
    // Null input is refused; wrap the adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    voteAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
