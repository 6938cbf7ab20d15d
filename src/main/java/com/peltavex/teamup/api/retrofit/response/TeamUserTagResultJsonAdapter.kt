/*
 * Reads and writes TeamUserTagResult as a JSON object with a single required "users" array. Each
 * array element is handled by whatever adapter Moshi supplies for TeamUserTag. Other keys are
 * skipped, and decoding throws JsonDataException when "users" is null or absent.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TeamUserTagResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamUserTagResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  /**
   * The parameterized List<TeamUserTag> type is built explicitly because List::class.java alone
   * carries no element type.
   */
  private val listOfTeamUserTagAdapter: JsonAdapter<List<TeamUserTag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TeamUserTag::class.java), emptySet(), "searchedUsers")

  override fun toString(): String = "GeneratedJsonAdapter(TeamUserTagResult)"

  override fun fromJson(reader: JsonReader): TeamUserTagResult {
    var searchedUsers: List<TeamUserTag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and becomes an empty list; only a JSON null is rejected here.
        0 -> searchedUsers = listOfTeamUserTagAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'searchedUsers' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TeamUserTagResult(
        searchedUsers = searchedUsers ?: throw JsonDataException("Required property 'searchedUsers' missing at " + reader.path)
    )
  }

  override fun toJson(writer: JsonWriter, value: TeamUserTagResult?) {
    if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    // "users" is always emitted, so an empty list is written as an empty array.
    listOfTeamUserTagAdapter.toJson(writer, value.searchedUsers)
    writer.endObject()
  }
}
