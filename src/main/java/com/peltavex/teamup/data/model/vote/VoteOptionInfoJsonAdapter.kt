/*
 * Reads and writes a VoteOptionInfo as a JSON object with two string keys, optionType and status.
 * Both keys go through one string adapter taken from the supplied Moshi. fromJson skips unknown
 * keys, rejects a null for either key, and overlays the keys it found onto a no-argument
 * VoteOptionInfo. An empty object {} therefore yields that default unchanged. toJson writes both
 * keys in fixed order and throws on a null value.
 */
package com.peltavex.teamup.data.model.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VoteOptionInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoteOptionInfo>() {
  /**
   * optionType is index 0 and status is index 1, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("optionType", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "optionType")

  public override fun toString(): String = "GeneratedJsonAdapter(VoteOptionInfo)"

  public override fun fromJson(reader: JsonReader): VoteOptionInfo {
    var optionType: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> optionType = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'optionType' was null at ${reader.path}")
        1 -> status = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'status' was null at ${reader.path}")
      }
    }
    reader.endObject()
    val result = VoteOptionInfo()
    return result.copy(
        optionType = optionType ?: result.optionType,
        status = status ?: result.status
    )
  }

  public override fun toJson(writer: JsonWriter, value: VoteOptionInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("optionType")
    stringAdapter.toJson(writer, value.optionType)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
