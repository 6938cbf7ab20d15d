/*
 * Converts HistorySearchFileChat to and from JSON objects using Moshi's streaming reader and
 * writer. The per-type adapters are looked up once in the constructor and reused on every call.
 * fromJson matches each key against a fixed options table and rejects explicit nulls for required
 * fields. It builds the object only after the closing brace, so a missing key can be reported by
 * name. toJson writes the keys back in the same fixed order, passing the nullable owner and
 * thumbnail to their adapters as they are.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HistorySearchFileChatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistorySearchFileChat>() {
  /**
   * selectName returns the position of a key in this list, so the order must match the when
   * branches below; for example, "owner" is index 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg", "room", "user", "name",
      "size", "created", "id", "type", "owner", "thumbnail")

  /**
   * A single adapter serves all five required Long fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "msgIndex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileName")

  /**
   * javaObjectType asks for the boxed Long, so this adapter can return null, unlike the one used
   * for the required fields.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "fileOwnerIndex")

  private val nullableSearchThumbnailAdapter: JsonAdapter<SearchThumbnail?> = moshi.adapter(SearchThumbnail::class.java, emptySet(), "thumbnail")

  override fun toString(): String = "GeneratedJsonAdapter(HistorySearchFileChat)"

  override fun fromJson(reader: JsonReader): HistorySearchFileChat {
    // Every local starts as null, so a null after the loop means that key never appeared.
    var msgIndex: Long? = null
    var roomIndex: Long? = null
    var userIndex: Long? = null
    var fileName: String? = null
    var fileSize: Long? = null
    var fileCreatedTime: Long? = null
    var fileId: String? = null
    var fileType: String? = null
    var fileOwnerIndex: Long? = null
    var thumbnail: SearchThumbnail? = null
    // These flags tell an explicit JSON null apart from an absent key for the two optional fields,
    // since both cases leave the local null.
    var fileOwnerIndexSet = false
    var thumbnailSet = false
    reader.beginObject()
    // A repeated key simply overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null in a required field fails at once; for example, {"msg":null} throws
        // with a path ending in msg.
        0 -> msgIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'msgIndex' was null at ${reader.path}")
        1 -> roomIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'roomIndex' was null at ${reader.path}")
        2 -> userIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'userIndex' was null at ${reader.path}")
        3 -> fileName = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'fileName' was null at ${reader.path}")
        4 -> fileSize = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'fileSize' was null at ${reader.path}")
        5 -> fileCreatedTime = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'fileCreatedTime' was null at ${reader.path}")
        6 -> fileId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'fileId' was null at ${reader.path}")
        7 -> fileType = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'fileType' was null at ${reader.path}")
        // Here null is accepted, and the flag records that the key was present.
        8 -> {
            fileOwnerIndex = nullableLongAdapter.fromJson(reader)
            fileOwnerIndexSet = true
        }
        9 -> {
            thumbnail = nullableSearchThumbnailAdapter.fromJson(reader)
            thumbnailSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in declaration order, so if both msg and room are missing, the
    // error names msgIndex.
    val result = HistorySearchFileChat(
        msgIndex = msgIndex ?: throw JsonDataException(
            "Required property 'msgIndex' missing at ${reader.path}"),
        roomIndex = roomIndex ?: throw JsonDataException(
            "Required property 'roomIndex' missing at ${reader.path}"),
        userIndex = userIndex ?: throw JsonDataException(
            "Required property 'userIndex' missing at ${reader.path}"),
        fileName = fileName ?: throw JsonDataException(
            "Required property 'fileName' missing at ${reader.path}"),
        fileSize = fileSize ?: throw JsonDataException(
            "Required property 'fileSize' missing at ${reader.path}"),
        fileCreatedTime = fileCreatedTime ?: throw JsonDataException(
            "Required property 'fileCreatedTime' missing at ${reader.path}"),
        fileId = fileId ?: throw JsonDataException(
            "Required property 'fileId' missing at ${reader.path}"),
        fileType = fileType ?: throw JsonDataException(
            "Required property 'fileType' missing at ${reader.path}")
    )
    // An optional value is applied only when its key was seen; otherwise the constructor default
    // is kept, which is null for both.
    return result.copy(fileOwnerIndex = if (fileOwnerIndexSet) fileOwnerIndex else result.fileOwnerIndex,
        thumbnail = if(thumbnailSet) thumbnail else result.thumbnail)
  }

  override fun toJson(writer: JsonWriter, value: HistorySearchFileChat?) {
    // A null object is refused here, so callers that need null output must use nullSafe().
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    // Keys are written in the same order and under the same names that fromJson reads.
    writer.beginObject()
    writer.name("msg")
    longAdapter.toJson(writer, value.msgIndex)
    writer.name("room")
    longAdapter.toJson(writer, value.roomIndex)
    writer.name("user")
    longAdapter.toJson(writer, value.userIndex)
    writer.name("name")
    stringAdapter.toJson(writer, value.fileName)
    writer.name("size")
    longAdapter.toJson(writer, value.fileSize)
    writer.name("created")
    longAdapter.toJson(writer, value.fileCreatedTime)
    writer.name("id")
    stringAdapter.toJson(writer, value.fileId)
    writer.name("type")
    stringAdapter.toJson(writer, value.fileType)
    writer.name("owner")
    nullableLongAdapter.toJson(writer, value.fileOwnerIndex)
    writer.name("thumbnail")
    nullableSearchThumbnailAdapter.toJson(writer, value.thumbnail)
    writer.endObject()
  }
}
