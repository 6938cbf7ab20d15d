/*
 * Reads and writes CheckAcceptData as a JSON object with one boolean key, result. The boolean
 * itself is handled by an adapter taken from the Moshi instance passed to the constructor.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * CheckAcceptDataをJSONと相互変換するためのアダプタ
 */
class CheckAcceptDataJsonAdapter (moshi: Moshi) : JsonAdapter<CheckAcceptData>() {

  /**
   * selectName returns index 0 from this list when the current key is result.
   */
  private val options = JsonReader.Options.of(
      "result")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("CheckAcceptData").append(')') }

  override fun fromJson(reader: JsonReader): CheckAcceptData {
    var result: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If the result key appears twice, the later value overwrites the earlier one. An explicit
      // JSON null for it throws at once.
      when (reader.selectName(options)) {
        0 -> result = booleanAdapter.fromJson(reader) ?: 
            throw JsonDataException("Non-null value 'result' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // result is still null here only when the key never appeared. For example, {"other":1} fails
    // here, while {"result":true,"other":1} yields true.
    return CheckAcceptData(
        result = result ?: throw JsonDataException("Required property 'result' missing at " + reader.path)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckAcceptData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
