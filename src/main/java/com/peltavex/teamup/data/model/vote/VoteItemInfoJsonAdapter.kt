/*
 * Converts a VoteItemInfo to and from a JSON object with the keys itemSeq, itemTitle, voteFileInfo
 * and count, using Moshi. The per-type adapters are fetched once from the supplied Moshi when the
 * adapter is built. fromJson matches each key against a fixed options table and hands its value to
 * the matching adapter. It then overlays only the keys it saw onto a no-argument VoteItemInfo, so
 * absent keys keep that object's values. toJson writes all four keys in the same fixed order,
 * whatever order they arrived in. Null is rejected for the value given to toJson and for every
 * field except voteFileInfo.
 */
package com.peltavex.teamup.data.model.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VoteItemInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoteItemInfo>() {
  /**
   * Position i in this table is branch i in fromJson, so a new key must be appended here and given
   * a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemSeq",
      "itemTitle",
      "voteFileInfo",
      "count")

  /**
   * Shared by itemSeq and count.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "itemSeq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "itemTitle")

  private val nullableVoteFileInfoAdapter: JsonAdapter<VoteFileInfo?> =
      moshi.adapter<VoteFileInfo?>(VoteFileInfo::class.java, emptySet(), "voteFileInfo")

  public override fun toString(): String = "GeneratedJsonAdapter(VoteItemInfo)"

  public override fun fromJson(reader: JsonReader): VoteItemInfo {
    var itemSeq: Int? = null
    var itemTitle: String? = null
    var voteFileInfo: VoteFileInfo? = null
    // Presence is tracked separately because null is a legal value here: {"voteFileInfo":null}
    // stores null, while a missing key keeps the value from VoteItemInfo().
    var voteFileInfo_set = false
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> itemSeq = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'itemSeq' was null at ${reader.path}")
        1 -> itemTitle = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'itemTitle' was null at ${reader.path}")
        2 -> {
          voteFileInfo = nullableVoteFileInfoAdapter.fromJson(reader)
          voteFileInfo_set = true
        }
        3 -> count = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'count' was null at ${reader.path}")
      }
    }
    reader.endObject()
    val result = VoteItemInfo()
    return result.copy(
        itemSeq = itemSeq ?: result.itemSeq,
        itemTitle = itemTitle ?: result.itemTitle,
        voteFileInfo = if (voteFileInfo_set) voteFileInfo else result.voteFileInfo,
        count = count ?: result.count
    )
  }

  public override fun toJson(writer: JsonWriter, value: VoteItemInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemSeq")
    intAdapter.toJson(writer, value.itemSeq)
    writer.name("itemTitle")
    stringAdapter.toJson(writer, value.itemTitle)
    writer.name("voteFileInfo")
    nullableVoteFileInfoAdapter.toJson(writer, value.voteFileInfo)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
