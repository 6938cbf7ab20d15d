/*
 * Converts VoteFileInfo to and from JSON with Moshi, matching the four known keys by index and
 * skipping any other key. Parsed values are held in locals and merged onto a default VoteFileInfo
 * at the end. A missing key keeps the class default, while a key present with JSON null throws for
 * the three non-null fields.
 */
package com.peltavex.teamup.data.model.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VoteFileInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoteFileInfo>() {
  /**
   * The order of these names sets the branch numbers 0 to 3 in fromJson, so reordering them means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fileId", "team",
      "voteFileType", "fileInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "team")

  private val nullableFileInfoForVoteResponseAdapter:
      JsonAdapter<FileInfoForVoteResponse?> =
      moshi.adapter(FileInfoForVoteResponse::class.java, emptySet(), "fileInfo")

  override fun toString()
      = "GeneratedJsonAdapter(VoteFileInfo)"

  override fun fromJson(reader: JsonReader): VoteFileInfo {
    var fileId: String? = null
    var team: Long? = null
    var voteFileType: String? = null
    var fileInfo: FileInfoForVoteResponse? = null
    // Tells an absent fileInfo key apart from one set to null: {} keeps the default empty
    // FileInfoForVoteResponse, while {"fileInfo":null} yields null.
    var fileInfo_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fileId = stringAdapter.fromJson(reader) ?: throw
          JsonDataException("Non-null value 'fileId'" + " was null at ${reader.path}")
        1 -> team = longAdapter.fromJson(reader) ?: throw
          JsonDataException("Non-null value 'team'" + " was null at ${reader.path}")
        2 -> voteFileType = stringAdapter.fromJson(reader) ?: throw
          JsonDataException("Non-null value 'voteFileType' was null at ${reader.path}")
        3 -> {
          fileInfo = nullableFileInfoForVoteResponseAdapter.fromJson(reader)
          fileInfo_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"team":7} gives fileId "", team 7, voteFileType "" and the default fileInfo.
    val result = VoteFileInfo()
    return result.copy(
        fileId = fileId ?: result.fileId,
        team = team ?: result.team,
        voteFileType = voteFileType ?: result.voteFileType,
        fileInfo = if (fileInfo_set) fileInfo else result.fileInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: VoteFileInfo?) {
    // Only a non-null VoteFileInfo can be written, so callers that need null output must wrap the
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileId")
    stringAdapter.toJson(writer, value_.fileId)
    writer.name("team")
    longAdapter.toJson(writer, value_.team)
    writer.name("voteFileType")
    stringAdapter.toJson(writer, value_.voteFileType)
    writer.name("fileInfo")
    nullableFileInfoForVoteResponseAdapter.toJson(writer, value_.fileInfo)
    writer.endObject()
  }
}
