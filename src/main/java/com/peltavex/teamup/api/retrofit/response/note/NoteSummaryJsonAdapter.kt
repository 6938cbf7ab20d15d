/*
 * Converts between NoteSummary values and JSON objects keyed team, user, title and created, using
 * Moshi's streaming reader and writer. The options table maps each key to an index that fromJson
 * switches on, and the shared long and string adapters read and write the values. fromJson
 * collects the fields in nullable locals and builds the object only after the JSON object is
 * closed, so every key must be present and non-null.
 */
package com.peltavex.teamup.api.retrofit.response.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [NoteSummary]
 */
class NoteSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<NoteSummary>() {

  /**
   * The key order here fixes the indices 0 to 3 that selectName returns, so it must stay aligned
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("team", "user", "title", "created")

  /**
   * A single long adapter serves team, user and created.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "teamIndex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "noteTitle")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("NoteSummary").append(')')
  }

  override fun fromJson(reader: JsonReader): NoteSummary {
    var teamIndex: Long? = null
    var userIndex: Long? = null
    var noteTitle: String? = null
    var created: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins, because each branch overwrites the local.
      when (reader.selectName(options)) {
        0 -> teamIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'teamIndex' was null at " + reader.path)
        1 -> userIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'userIndex' was null at " + reader.path)
        2 -> noteTitle = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'noteTitle' was null at " + reader.path)
        3 -> created = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'created' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole value, so
          // {"team":3,"user":7,"title":"a","created":1,"extra":[1]} still decodes.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, after the whole object is read, and the error names the
    // Kotlin property rather than the JSON key.
    return NoteSummary(
        teamIndex = teamIndex ?: throw JsonDataException(
            "Required property 'teamIndex' missing at " + reader.path),
        userIndex = userIndex ?: throw JsonDataException(
            "Required property 'userIndex' missing at " + reader.path),
        noteTitle = noteTitle ?: throw JsonDataException(
            "Required property 'noteTitle' missing at " + reader.path),
        created = created ?: throw JsonDataException(
            "Required property 'created' missing at " + reader.path)
    )
  }

  override fun toJson(writer: JsonWriter, value: NoteSummary?) {
    // Null is refused here, and writing JSON null is left to a nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written as team, user, title, created, whatever order they were read in.
    writer.beginObject()
    writer.name("team")
    longAdapter.toJson(writer, value.teamIndex)
    writer.name("user")
    longAdapter.toJson(writer, value.userIndex)
    writer.name("title")
    stringAdapter.toJson(writer, value.noteTitle)
    writer.name("created")
    longAdapter.toJson(writer, value.created)
    writer.endObject()
  }
}
