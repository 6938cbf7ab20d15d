/*
 * Converts between JSON objects and AddVoteItemResponse with Moshi's streaming reader and writer.
 * fromJson walks the object once, hands the value of result to intAdapter and skips every other
 * key. toJson writes that same single key back, so both directions agree on the name.
 */
package com.peltavex.teamup.api.retrofit.response.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddVoteItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddVoteItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "result")

  override fun toString(): String = "GeneratedJsonAdapter(AddVoteItemResponse)"

  override fun fromJson(reader: JsonReader): AddVoteItemResponse {
    var result: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for result and -1 for any other key. For {"result":2,"x":1}, result
      // becomes 2 and x is dropped. If result repeats, the last value wins.
      when (reader.selectName(options)) {
        0 -> result = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'result' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without result, such as {}, fails here rather than getting a default.
    return AddVoteItemResponse(
        result = result ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: AddVoteItemResponse?) {
    // A null value is refused, so callers that need null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    intAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
