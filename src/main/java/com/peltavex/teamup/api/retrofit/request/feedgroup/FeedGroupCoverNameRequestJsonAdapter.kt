/*
 * Converts FeedGroupCoverNameRequest to and from a JSON object with the keys name, coverimage and
 * description, and one nullable String adapter handles all three values. fromJson fills three
 * locals while scanning keys, skips unknown keys and leaves any absent key null. toJson writes all
 * three keys in a fixed order, and null values follow the writer's own null settings.
 */
package com.peltavex.teamup.api.retrofit.request.feedgroup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedGroupCoverNameRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedGroupCoverNameRequest>() {
  /**
   * The index order here must match the branches in fromJson: 0 is name, 1 is coverimage and 2 is
   * description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "coverimage",
      "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "feedGroupName")

  override fun toString(): String = "GeneratedJsonAdapter(FeedGroupCoverNameRequest)"

  override fun fromJson(reader: JsonReader): FeedGroupCoverNameRequest {
    var feedGroupName: String? = null
    var coverBase64: String? = null
    var description: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key that is not in options, such as "id", and both that name
      // and its value are then skipped.
      when (reader.selectName(options)) {
        0 -> feedGroupName = nullableStringAdapter.fromJson(reader)
        1 -> coverBase64 = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedGroupCoverNameRequest(
        feedGroupName = feedGroupName,
        coverBase64 = coverBase64,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: FeedGroupCoverNameRequest?) {
    // A null request is refused here, and wrapping the adapter with nullSafe() writes JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.feedGroupName)
    writer.name("coverimage")
    nullableStringAdapter.toJson(writer, value.coverBase64)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
