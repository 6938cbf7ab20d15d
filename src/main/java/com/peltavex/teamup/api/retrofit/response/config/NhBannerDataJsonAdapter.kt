/*
 * Converts banner configuration JSON to and from NhBannerData using Moshi. fromJson reads keys in
 * any order and matches them against a fixed name table, with one typed sub-adapter per value
 * kind. It then builds the object from the parsed values; a key that is absent keeps the value
 * NhBannerData gets when constructed with only companyCode. toJson writes all seven keys in a
 * fixed order.
 */
package com.peltavex.teamup.api.retrofit.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NhBannerDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NhBannerData>() {
  /**
   * The position of each name here is the index selectName returns, so it must line up with the
   * when branches: "company_code" is 0 and "image_url" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_code",
      "width",
      "height",
      "url",
      "type",
      "is_use",
      "image_url")

  /**
   * This is the only sub-adapter typed to allow null, so company_code is the one key whose JSON
   * null is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "companyCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "use")

  override fun toString(): String = "GeneratedJsonAdapter(" + "NhBannerData" + ")"

  /**
   * Each local stays null until its key is read, so null here means "key not seen", not a JSON
   * null.
   */
  override fun fromJson(reader: JsonReader): NhBannerData {
    var companyCode: String? = null
    var width: Int? = null
    var height: Int? = null
    var url: String? = null
    var type: String? = null
    var use: Boolean? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> companyCode = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a non-null field throws instead of falling back to the
        // default.
        1 -> width = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'width' was null at ${reader.path}")
        2 -> height = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'height' was null at ${reader.path}")
        3 -> url = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'url' was null at ${reader.path}")
        4 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'type' was null at ${reader.path}")
        5 -> use = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'use' was null at ${reader.path}")
        6 -> imageUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'imageUrl' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped so the reader is positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only companyCode is passed, so every other field starts at its constructor default; for
    // example, {"width": 320} yields width 320 and the default height.
    var result = NhBannerData(
        companyCode = companyCode
    )

    result = result.copy(companyCode = result.companyCode,
        width = if (width != null) width else result.width,
        height = if (height != null) height else result.height,
        url = if (url != null) url else result.url,
        type = if (type != null) type else result.type,
        use = if (use != null) use else result.use)
    // imageUrl is not passed to copy, so it is assigned on the result afterwards.
    result.imageUrl = if (imageUrl != null) imageUrl else result.imageUrl
    return result
  }

  override fun toJson(writer: JsonWriter, value: NhBannerData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_code")
    nullableStringAdapter.toJson(writer, value.companyCode)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    // The property use is written under "is_use", the same key that fromJson maps to index 5.
    writer.name("is_use")
    booleanAdapter.toJson(writer, value.use)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }
}
