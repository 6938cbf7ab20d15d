/*
 * Converts Feed to and from JSON with Moshi; all three fields, feed, reply and ids, are optional.
 * Reading accepts keys in any order, skips unknown ones and starts from a default Feed. A field is
 * replaced only when its key was present, and since every Feed default is null, an absent key and
 * an explicit null give the same value.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The type Feed json adapter.
 */
class FeedJsonAdapter (
  moshi: Moshi
) : JsonAdapter<Feed>() {
  /**
   * The key order fixes the indexes 0 to 2 matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feed",
      "reply", "ids")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "feed")

  /**
   * The parameterized type keeps String as the element type, which a plain List class would lose
   * to erasure.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "ids")

  override fun toString(): String = "GeneratedJsonAdapter(Feed)"

  override fun fromJson(reader: JsonReader): Feed {
    var feed: Long? = null
    var feedSet = false
    var reply: Long? = null
    var replySet = false
    var ids: List<String>? = null
    var idsSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          feed = nullableLongAdapter.fromJson(reader)
          feedSet = true
        }
        1 -> {
          reply = nullableLongAdapter.fromJson(reader)
          replySet = true
        }
        2 -> {
          ids = nullableListOfStringAdapter.fromJson(reader)
          idsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field starts null; the Set flags pick which fields copy overrides.
    val result = Feed()
    return result.copy(
        feed = if (feedSet) feed else result.feed,
        reply = if (replySet) reply else result.reply,
        ids = if (idsSet) ids else result.ids
    )
  }

  /**
   * A null Feed throws; otherwise all three keys are written in option order.
   */
  override fun toJson(writer: JsonWriter, value: Feed?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feed")
    nullableLongAdapter.toJson(writer, value.feed)
    writer.name("reply")
    nullableLongAdapter.toJson(writer, value.reply)
    writer.name("ids")
    nullableListOfStringAdapter.toJson(writer, value.ids)
    writer.endObject()
  }
}
