/*
 * Converts GetTeamUsersSummaryRequest to and from a JSON object with users and departments keys,
 * using one List<Long> adapter for both. fromJson tracks whether each key appeared and copies only
 * those values onto a default instance, so omitted keys stay null as the constructor defaults
 * give.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetTeamUsersSummaryRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetTeamUsersSummaryRequest>() {
  /**
   * Positions here are the selectName results handled in fromJson: users is 0 and departments is
   * 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("users",
      "departments")

  private val listOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "users")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("GetTeamUsersSummaryRequest").append(')') }

  override fun fromJson(reader: JsonReader): GetTeamUsersSummaryRequest {
    var users: List<Long>? = null
    var usersSet = false
    var departments: List<Long>? = null
    var departmentsSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, name and value together, so the loop continues at the next key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          users = listOfLongAdapter.fromJson(reader)
          // If a key repeats, each occurrence overwrites the earlier value, and the flag stays
          // true.
          usersSet = true
        }
        1 -> {
          departments = listOfLongAdapter.fromJson(reader)
          departmentsSet = true
        }
      }
    }
    reader.endObject()
    val result = GetTeamUsersSummaryRequest()

    // Example: {"departments":[7]} yields users = null and departments = [7].
    return result.copy(
        users = if (usersSet) users else result.users,
        departments = if (departmentsSet) departments else result.departments
    )
  }

  override fun toJson(writer: JsonWriter, value: GetTeamUsersSummaryRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfLongAdapter.toJson(writer, value.users)
    writer.name("departments")
    listOfLongAdapter.toJson(writer, value.departments)
    writer.endObject()
  }
}
