/*
 * Reads and writes EndVoteRequest as a JSON object whose only known key is voteSeq. Other keys are
 * skipped. The request is built after the object closes, so a voteSeq that never appeared can be
 * reported.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndVoteRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EndVoteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("voteSeq")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "voteSeq")

  override fun toString(): String = "GeneratedJsonAdapter(EndVoteRequest)"

  override fun fromJson(reader: JsonReader): EndVoteRequest {
    var voteSeq: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for voteSeq fails here. A key that never appears is caught when the
        // request is built.
        0 -> voteSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'voteSeq' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {}, the local stays null and this throws with the reader's path.
    return EndVoteRequest(
        voteSeq = voteSeq ?: throw JsonDataException(
            "Required property 'voteSeq' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: EndVoteRequest?) {
    // Null requests are rejected here, so write nullable values through nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("voteSeq")
    longAdapter.toJson(writer, value.voteSeq)
    writer.endObject()
  }
}
