/*
 * Converts AddVoteItemRequest to and from JSON, using a Long adapter for voteSeq, a String adapter
 * for itemTitle and a nullable VoteFileInfo adapter. fromJson keeps each value in a nullable local
 * while it scans the keys. It builds the request only after the object closes, so required fields
 * are checked for absence once all keys have been seen.
 */
package com.peltavex.teamup.api.retrofit.request.vote

import com.peltavex.teamup.data.model.vote.VoteFileInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddVoteItemRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddVoteItemRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("voteSeq", "itemTitle",
      "voteFileInfo")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "voteSeq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemTitle")

  private val nullableVoteFileInfoAdapter: JsonAdapter<VoteFileInfo?> =
      moshi.adapter(VoteFileInfo::class.java, emptySet(), "voteFileInfo")

  override fun toString(): String = "GeneratedJsonAdapter(AddVoteItemRequest)"

  override fun fromJson(reader: JsonReader): AddVoteItemRequest {
    var voteSeq: Long? = null
    var itemTitle: String? = null
    var voteFileInfo: VoteFileInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for voteSeq or itemTitle fails here with the reader's path. This
        // is a separate case from a missing key, which is caught when the request is built.
        0 -> voteSeq = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'voteSeq' was null at ${reader.path}")
        1 -> itemTitle = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'itemTitle' was null at ${reader.path}")
        2 -> voteFileInfo = nullableVoteFileInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null. For example, {"itemTitle":"A"} throws
    // "Required property 'voteSeq' missing", while voteFileInfo may stay null.
    return AddVoteItemRequest(
        voteSeq = voteSeq ?: throw JsonDataException(
            "Required property 'voteSeq' missing at ${reader.path}"),
        itemTitle = itemTitle ?: throw JsonDataException(
            "Required property 'itemTitle' missing at ${reader.path}"),
        voteFileInfo = voteFileInfo
    )
  }

  override fun toJson(writer: JsonWriter, value: AddVoteItemRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("voteSeq")
    longAdapter.toJson(writer, value.voteSeq)
    writer.name("itemTitle")
    stringAdapter.toJson(writer, value.itemTitle)
    // voteFileInfo is written even when it is null, and the writer's null settings decide what
    // appears in the output.
    writer.name("voteFileInfo")
    nullableVoteFileInfoAdapter.toJson(writer, value.voteFileInfo)
    writer.endObject()
  }
}
