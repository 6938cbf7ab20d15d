/*
 * Reads and writes CopyNoteFileRequest as a JSON object with a single "notes" array. Each element
 * goes through whichever CopyNoteFile adapter the supplied Moshi resolves. fromJson requires the
 * key to be present and non-null, and toJson rejects a null request.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CopyNoteFileRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CopyNoteFileRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notes")

  /**
   * This adapter is fetched once, from the Moshi passed to the constructor, so each element is
   * converted by whatever adapter that instance has for CopyNoteFile.
   */
  private val listOfCopyNoteFileAdapter: JsonAdapter<List<CopyNoteFile>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CopyNoteFile::class.java),
      emptySet(), "notes")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CopyNoteFileRequest").append(')') }

  override fun fromJson(reader: JsonReader): CopyNoteFileRequest {
    var notes: List<CopyNoteFile>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"notes":[],"extra":{"a":1}} yields an empty notes list, and "extra" is skipped
      // along with its nested object. {"notes":null} throws at once.
      when (reader.selectName(options)) {
        0 -> {
          // property `notes`
          notes = listOfCopyNoteFileAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'notes' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CopyNoteFileRequest(
        notes = notes ?: throw JsonDataException(
            "Required property 'notes' missing at ${reader.path}")
    )
  }

  /**
   * This throws rather than writing JSON null, so callers that need null output must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: CopyNoteFileRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notes")
    listOfCopyNoteFileAdapter.toJson(writer, value.notes)
    writer.endObject()
  }
}
