/*
 * Converts between PopupNotice and a JSON object with seven snake_case keys, mapping each key to
 * its Kotlin property. Fields of the same type share one Boolean, Long, String or Int adapter
 * taken from the Moshi instance. fromJson gathers values into nullable locals as names arrive in
 * any order and skips unknown keys. It builds the notice only if all seven keys were seen. toJson
 * writes every field in a fixed order and refuses a null value.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PopupNoticeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PopupNotice>() {
  /**
   * Each key's position here is the index selectName returns, so the when branches below must keep
   * the same order. Adding a key means appending a name and a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_show", "start_date",
      "end_date", "title", "contents", "update_date", "view_type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isShow")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startDateSec")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "viewType")

  override fun toString(): String = "GeneratedJsonAdapter(PopupNotice)"

  override fun fromJson(reader: JsonReader): PopupNotice {
    // Null in these locals means the key has not appeared yet; a repeated key overwrites the
    // earlier value.
    var isShow: Boolean? = null
    var startDateSec: Long? = null
    var endDateSec: Long? = null
    var title: String? = null
    var contents: String? = null
    var updateDateSec: Long? = null
    var viewType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws here at once, while an absent key is only reported
        // after endObject.
        0 -> isShow = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'isShow' was null at ${reader.path}")
        1 -> startDateSec = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'startDateSec' was null at ${reader.path}")
        2 -> endDateSec = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'endDateSec' was null at ${reader.path}")
        3 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'title' was null at ${reader.path}")
        4 -> contents = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'contents' was null at ${reader.path}")
        5 -> updateDateSec = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'updateDateSec' was null at ${reader.path}")
        // Any integer is accepted. Values other than 1 and 2 stay as read until
        // mapUnknownViewTypeToDefault is called on the result.
        6 -> viewType = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'viewType' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so with both title and contents absent the error names
    // title.
    return PopupNotice(
        isShow = isShow ?: throw JsonDataException(
            "Required property 'isShow' missing at ${reader.path}"),
        startDateSec = startDateSec ?: throw JsonDataException(
            "Required property 'startDateSec' missing at ${reader.path}"),
        endDateSec = endDateSec ?: throw JsonDataException(
            "Required property 'endDateSec' missing at ${reader.path}"),
        title = title ?: throw JsonDataException(
            "Required property 'title' missing at ${reader.path}"),
        contents = contents ?: throw JsonDataException(
            "Required property 'contents' missing at ${reader.path}"),
        updateDateSec = updateDateSec ?: throw JsonDataException(
            "Required property 'updateDateSec' missing at ${reader.path}"),
        viewType = viewType ?: throw JsonDataException(
            "Required property 'viewType' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: PopupNotice?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys use the same JSON names as options, so the output reads back through fromJson
    // unchanged.
    writer.beginObject()
    writer.name("is_show")
    booleanAdapter.toJson(writer, value.isShow)
    writer.name("start_date")
    longAdapter.toJson(writer, value.startDateSec)
    writer.name("end_date")
    longAdapter.toJson(writer, value.endDateSec)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("contents")
    stringAdapter.toJson(writer, value.contents)
    writer.name("update_date")
    longAdapter.toJson(writer, value.updateDateSec)
    writer.name("view_type")
    intAdapter.toJson(writer, value.viewType)
    writer.endObject()
  }
}
