/*
 * Converts FeedGroupBookmarks to and from a JSON object whose single key "starinfos" holds a list
 * of FeedGroupBookmarkTag. Each element is handled by the tag adapter that Moshi resolves. Unknown
 * keys are skipped when reading.
 */
package com.peltavex.teamup.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class FeedGroupBookmarksJsonAdapter(moshi: Moshi) : JsonAdapter<FeedGroupBookmarks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("starinfos")

  private val listOfFeedGroupBookmarkTagAdapter : JsonAdapter<List<FeedGroupBookmarkTag>?>
          = moshi.adapter(Types.newParameterizedType(
          List::class.java, FeedGroupBookmarkTag::class.java), emptySet(), "tagList")

  override fun toString() : String = "GeneratedJsonAdapter(FeedGroupBookmarks)"

  override fun fromJson(reader : JsonReader): FeedGroupBookmarks {
    var tagList: List<FeedGroupBookmarkTag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for "starinfos" is rejected here, while other values are read as a
        // list.
        0 -> tagList = listOfFeedGroupBookmarkTagAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'tagList' was null at ${reader.path}")
        else -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unlike the tag adapter, this one has no default, so {} fails with "Required property
    // 'tagList' missing".
    return FeedGroupBookmarks(
        tagList = tagList ?: throw JsonDataException("Required property 'tagList' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: FeedGroupBookmarks?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("starinfos")
    listOfFeedGroupBookmarkTagAdapter.toJson(writer, value.tagList)
    writer.endObject()
  }
}
