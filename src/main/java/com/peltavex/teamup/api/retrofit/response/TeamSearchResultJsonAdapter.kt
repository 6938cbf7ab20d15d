/*
 * Converts between JSON objects and TeamSearchResult with Moshi, mapping the department and users
 * keys to the two list properties. fromJson reads keys in any order into locals and requires only
 * index. It then builds the result and patches name so that the class default survives when the
 * key is absent. toJson writes all four keys back in table order.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TeamSearchResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamSearchResult>() {
  /**
   * Order must match the when branches in fromJson: index is 0, name 1, department 2 and users 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "name", "department",
      "users")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "index")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfSimpleDepartmentInfoAdapter:
      JsonAdapter<List<SimpleDepartmentInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SimpleDepartmentInfo::class.java),
      emptySet(), "departmentList")

  private val nullableListOfSearchedUserInfoAdapter: JsonAdapter<List<SearchedUserInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchedUserInfo::class.java),
      emptySet(), "userList")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TeamSearchResult").append(')') }

  /**
   * A repeated key keeps its last value. An index given as null throws "was null", and a missing
   * index throws "missing" once the object has closed.
   */
  override fun fromJson(reader: JsonReader): TeamSearchResult {
    var index: Long? = null
    var name: String? = null
    // Records whether name appeared at all, because the class defaults name to "" while an
    // explicit JSON null must still come through as null.
    var nameSet = false
    var departmentList: List<SimpleDepartmentInfo>? = null
    var userList: List<SearchedUserInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          index = longAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'index' was null at ${reader.path}")
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        2 -> {
          departmentList = nullableListOfSimpleDepartmentInfoAdapter.fromJson(reader)
        }
        3 -> {
          userList = nullableListOfSearchedUserInfoAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, nested or not, so that the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // name is left out here so that the constructor applies its default.
    val result = TeamSearchResult(
        index = index ?: throw JsonDataException("Required property 'index' missing at ${reader.path}"),
        departmentList = departmentList,
        userList = userList
    )
    // Example: {"index":5} yields name "", and {"index":5,"name":null} yields name null; the copy
    // replaces the default only in the second case.
    return result.copy(
        name = if (nameSet) name else result.name)
  }

  /**
   * A null value throws. Otherwise every key is written, and a null name or list is passed to its
   * nullable adapter as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: TeamSearchResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    longAdapter.toJson(writer, value.index)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("department")
    nullableListOfSimpleDepartmentInfoAdapter.toJson(writer, value.departmentList)
    writer.name("users")
    nullableListOfSearchedUserInfoAdapter.toJson(writer, value.userList)
    writer.endObject()
  }
}
