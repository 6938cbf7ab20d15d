/*
 * Reads and writes GetFileLinkBody as a JSON object with the keys ids, msgs, feeds and noteids,
 * passing each list to a Moshi adapter obtained once in the constructor. fromJson records for each
 * key whether it appeared, then copies only those values onto a default-constructed
 * GetFileLinkBody, so absent keys keep its defaults. toJson writes all four keys in a fixed order.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetFileLinkBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetFileLinkBody>() {
  /**
   * The index selectName returns for a name is its position here, so this order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ids",
      "msgs", "feeds", "noteids")

  /**
   * This one adapter serves both ids and noteids.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "ids")

  private val listOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "msgs")

  private val listOfFeedAdapter: JsonAdapter<List<Feed>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Feed::class.java), emptySet(),
      "feeds")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GetFileLinkBody").append(')') }

  override fun fromJson(reader: JsonReader): GetFileLinkBody {
    var ids: List<String>? = null
    var idsSet = false
    var msgs: List<Long>? = null
    var msgsSet = false
    var feeds: List<Feed>? = null
    var feedsSet = false
    var noteids: List<String>? = null
    var noteidsSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means a name not in options; skipping both the name and its value keeps the reader
      // aligned on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          ids = listOfStringAdapter.fromJson(reader)
          // The flag is raised even when the value is JSON null, so an explicit null overrides the
          // default while a missing key does not.
          idsSet = true
        }
        1 -> {
          msgs = listOfLongAdapter.fromJson(reader)
          msgsSet = true
        }
        2 -> {
          feeds = listOfFeedAdapter.fromJson(reader)
          feedsSet = true
        }
        3 -> {
          noteids = listOfStringAdapter.fromJson(reader)
          noteidsSet = true
        }
      }
    }
    reader.endObject()
    val result = GetFileLinkBody()

    // Example: input {"msgs":[1,2]} gives a copy with msgs [1, 2] and ids, feeds and noteids as
    // GetFileLinkBody() sets them.
    return result.copy(
        ids = if (idsSet) ids else result.ids,
        msgs = if (msgsSet) msgs else result.msgs,
        feeds = if (feedsSet) feeds else result.feeds,
        noteids = if (noteidsSet) noteids else result.noteids
    )
  }

  override fun toJson(writer: JsonWriter, value: GetFileLinkBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ids")
    listOfStringAdapter.toJson(writer, value.ids)
    writer.name("msgs")
    listOfLongAdapter.toJson(writer, value.msgs)
    writer.name("feeds")
    listOfFeedAdapter.toJson(writer, value.feeds)
    writer.name("noteids")
    listOfStringAdapter.toJson(writer, value.noteids)
    writer.endObject()
  }
}
