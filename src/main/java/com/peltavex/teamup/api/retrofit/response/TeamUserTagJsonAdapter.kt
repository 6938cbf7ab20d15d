/*
 * Converts between TeamUserTag and a JSON object whose "user" key holds a long and whose "name"
 * key holds a string, using adapters taken from Moshi. fromJson matches each key to an index in
 * options and stores the value in a nullable local. It builds the TeamUserTag only after the
 * object closes, so key order in the input does not matter. toJson writes both keys back in a
 * fixed order.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TeamUserTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamUserTag>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is "user" and 1 is "name";
   * any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userIndex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  override fun toString(): String = "GeneratedJsonAdapter(TeamUserTag)"

  override fun fromJson(reader: JsonReader): TeamUserTag {
    var userIndex: Long? = null
    var userName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // user indicates userIndex and name indicates userName
            userIndex = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'userIndex' was null at " + reader.path)
        }
        1 -> userName = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'userName' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value overwrites the earlier one. A key that never
    // appeared makes construction throw here rather than fall back to a default.
    return TeamUserTag(
        userIndex = userIndex ?: throw JsonDataException("Required property 'userIndex' missing at " + reader.path),
        userName = userName ?: throw JsonDataException("Required property 'userName' missing at " + reader.path)
    )
  }

  override fun toJson(writer: JsonWriter, value: TeamUserTag?) {
    if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user") // indicates userIndex
    longAdapter.toJson(writer, value.userIndex)
    writer.name("name") // indicates userName
    stringAdapter.toJson(writer, value.userName)
    writer.endObject()
  }
}
