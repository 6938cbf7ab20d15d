/*
 * Maps VoteListResponse to a JSON object whose result key holds an array of entries. Each array
 * element goes through the VoteListResult adapter, which Moshi builds for the parameterized list
 * type. fromJson skips any other key and requires result to be present and not null.
 */
package com.peltavex.teamup.api.retrofit.response.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VoteListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VoteListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  /**
   * The List<VoteListResult> type makes Moshi apply the element adapter to each array item, not a
   * raw list adapter.
   */
  private val listOfVoteListResultAdapter: JsonAdapter<List<VoteListResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VoteListResult::class.java),
      emptySet(), "result")

  override fun toString(): String = "GeneratedJsonAdapter(VoteListResponse)"

  override fun fromJson(reader: JsonReader): VoteListResponse {
    var result: List<VoteListResult>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list and is accepted. Only a JSON null value throws here.
        0 -> result = listOfVoteListResultAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'result' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without a result key, even an otherwise valid object fails here instead of giving an empty
    // list.
    return VoteListResponse(
        result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: VoteListResponse?) {
    // Writing null is refused. Call nullSafe() on this adapter if a null response must be written.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    listOfVoteListResultAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
