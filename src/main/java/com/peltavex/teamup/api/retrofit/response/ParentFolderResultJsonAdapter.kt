/*
 * Converts between ParentFolderResult and a JSON object with one "folders" array, passing the
 * array to a list adapter built from the Moshi instance. Unknown keys are skipped. A JSON null for
 * folders fails at once, and an absent key fails only after the object closes. toJson writes the
 * list back and refuses a null value.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ParentFolderResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParentFolderResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("folders")

  /**
   * The parameterized List<FolderResult> type makes Moshi decode each array element with its
   * adapter for FolderResult.
   */
  private val listOfFolderResultAdapter: JsonAdapter<List<FolderResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FolderResult::class.java),
      emptySet(), "folders")

  override fun toString(): String = "GeneratedJsonAdapter(ParentFolderResult)"

  override fun fromJson(reader: JsonReader): ParentFolderResult {
    var folders: List<FolderResult>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> folders = listOfFolderResultAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'folders' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array passes here; only a missing folders key reaches this throw.
    return ParentFolderResult(
        folders = folders ?: throw JsonDataException(
            "Required property 'folders' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: ParentFolderResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("folders")
    listOfFolderResultAdapter.toJson(writer, value.folders)
    writer.endObject()
  }
}
