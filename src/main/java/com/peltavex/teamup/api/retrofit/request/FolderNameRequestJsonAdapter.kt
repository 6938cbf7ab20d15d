/*
 * Converts FolderNameRequest to and from a JSON object with one required "name" key, and skips any
 * other key on read. A null name and a missing name both throw JsonDataException with the reader
 * path, while writing a null request throws NullPointerException.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The type Folder name request json adapter.
 */
class FolderNameRequestJsonAdapter (
  moshi: Moshi
) : JsonAdapter<FolderNameRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(FolderNameRequest)"

  override fun fromJson(reader: JsonReader): FolderNameRequest {
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "name" appears more than once, the last value read wins.
          name = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is caught only here, after the whole object has been read, apart from the null
    // check above.
    return FolderNameRequest(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: FolderNameRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
