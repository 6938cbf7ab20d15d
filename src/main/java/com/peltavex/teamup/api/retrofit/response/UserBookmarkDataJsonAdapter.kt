/*
 * Maps UserBookmarkData to and from a JSON object with "path" and "users" keys. "path" is
 * optional: when it is absent, the data class default is kept. "users" may be absent or null and
 * then stays null. Unknown keys are skipped.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserBookmarkDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserBookmarkData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("path", "users")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "path")

  private val nullableListOfBookmarkUserDataAdapter: JsonAdapter<List<BookmarkUserData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookmarkUserData::class.java),
      emptySet(), "users")

  override fun toString(): String = "GeneratedJsonAdapter(UserBookmarkData)"

  override fun fromJson(reader: JsonReader): UserBookmarkData {
    var path: String? = null
    var users: List<BookmarkUserData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "path" is rejected, even though a missing "path" key is
        // allowed.
        0 -> path = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'path' was null at " + reader.path)
        1 -> users = nullableListOfBookmarkUserDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built without path first so that the constructor default applies. copy then
    // replaces path only if one was read. For example, {"path":"a"} gives path "a" with users
    // null, while {"users":[]} keeps the default path.
    val result = UserBookmarkData(
        users = users
    )
    return result.copy(path = path ?: result.path)
  }

  override fun toJson(writer: JsonWriter, value: UserBookmarkData?) {
    if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    // path is non-null on the data class, so it is always written, including when it holds the
    // default.
    stringAdapter.toJson(writer, value.path)
    writer.name("users")
    nullableListOfBookmarkUserDataAdapter.toJson(writer, value.users)
    writer.endObject()
  }
}
