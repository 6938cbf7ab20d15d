/*
 * Converts CopyNoteFile to and from a JSON object whose "note" key holds noteIndex and whose "ids"
 * array holds fileIds. fromJson reads the keys in any order into two nullable locals and builds
 * the value only after the object closes. toJson writes "note" and then "ids".
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CopyNoteFileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CopyNoteFile>() {
  /**
   * selectName returns a position in this list, so 0 means "note" and 1 means "ids". Any other key
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("note", "ids")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "noteIndex")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "fileIds")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CopyNoteFile").append(')') }

  override fun fromJson(reader: JsonReader): CopyNoteFile {
    var noteIndex: Long? = null
    var fileIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, it is read again and the later value wins. An explicit JSON null throws
      // here, before any missing-key check.
      when (reader.selectName(options)) {
        0 -> {
          // property `noteIndex`
          noteIndex = longAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'noteIndex' was null at ${reader.path}")
        }
        1 -> {
          // property `fileIds`
          fileIds = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'fileIds' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key, even when
          // the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CopyNoteFile(
        noteIndex = noteIndex ?: throw JsonDataException(
            "Required property 'noteIndex' missing at ${reader.path}"),
        fileIds = fileIds ?: throw JsonDataException(
            "Required property 'fileIds' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: CopyNoteFile?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("note")
    longAdapter.toJson(writer, value.noteIndex)
    writer.name("ids")
    listOfStringAdapter.toJson(writer, value.fileIds)
    writer.endObject()
  }
}
