/*
 * Converts FeedGroupBookmarkTag to and from a JSON object with the keys "tag" and "feedgroups". It
 * relies on Moshi's own String and List<FeedGroupBookmarkContent> adapters. fromJson accepts the
 * keys in any order and skips unknown ones. toJson always writes both keys.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class FeedGroupBookmarkTagJsonAdapter(moshi: Moshi) : JsonAdapter<FeedGroupBookmarkTag>() {
  /**
   * selectName returns the index into this list, so the 0 and 1 branches in fromJson depend on
   * this key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tag", "feedgroups")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tag")

  private val listOfFeedGroupBookmarkContentAdapter: JsonAdapter<List<FeedGroupBookmarkContent>?> =
    moshi.adapter(Types.newParameterizedType(
      List::class.java, FeedGroupBookmarkContent::class.java), emptySet(), "feedGroups")

  override fun toString(): String = "GeneratedJsonAdapter(FeedGroupBookmarkTag)"

  override fun fromJson(reader: JsonReader): FeedGroupBookmarkTag {
    var tag: String? = null
    var feedGroups: List<FeedGroupBookmarkContent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tag = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null here throws. A missing key leaves feedGroups null, and the
        // constructor default fills it in later.
        1 -> feedGroups = listOfFeedGroupBookmarkContentAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'feedGroups' was null at ${reader.path}")
        else -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Build once with the default feedGroups, then fill in whatever was read.
    var result = FeedGroupBookmarkTag(tag = tag)
    // The tag is the same in both builds. Only an absent "feedgroups" key makes the first build's
    // default feedGroups survive.
    result = FeedGroupBookmarkTag(
      tag = tag ?: result.tag,
      feedGroups = feedGroups ?: result.feedGroups
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: FeedGroupBookmarkTag?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value.tag)
    writer.name("feedgroups")
    listOfFeedGroupBookmarkContentAdapter.toJson(writer, value.feedGroups)
    writer.endObject()
  }
}
