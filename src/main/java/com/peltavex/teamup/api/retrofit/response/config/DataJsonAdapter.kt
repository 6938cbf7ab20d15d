/*
 * Converts Data to and from a JSON object with snake_case keys, using one shared nullable Int
 * adapter for all four integer fields and separate adapters for the banner list and popup notice.
 * fromJson collects each recognised key into a local value plus a flag, then builds the result by
 * copying over a default Data, so keys absent from the input keep the constructor defaults. toJson
 * names all six keys in a fixed order, and whether null ones appear depends on the writer's
 * serializeNulls setting.
 */
package com.peltavex.teamup.api.retrofit.response.config

import com.peltavex.teamup.api.retrofit.response.PopupNotice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * The order of these names fixes the indexes matched in fromJson, so reordering them means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("login_session_timeout",
      "banner_footer", "file_max_count", "file_max_size", "file_max_total_size", "popup_notice")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "loginSessionTimeout")

  /**
   * Built from a parameterized List<NhBannerData> type so Moshi decodes each element with the
   * NhBannerData adapter.
   */
  private val nullableListOfNhBannerDataAdapter: JsonAdapter<List<NhBannerData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NhBannerData::class.java),
      emptySet(), "banners")

  private val nullablePopupNoticeAdapter: JsonAdapter<PopupNotice?> =
      moshi.adapter(PopupNotice::class.java, emptySet(), "popupNotice")

  override fun toString(): String = "GeneratedJsonAdapter(Data)"

  override fun fromJson(reader: JsonReader): Data {
    var loginSessionTimeout: Int? = null
    // Each Set flag separates an explicit JSON null from a missing key; for example
    // {"file_max_count": null} sets fileMaxCount to null with its flag true, while omitting the
    // key leaves the flag false.
    var loginSessionTimeoutSet: Boolean = false
    var banners: List<NhBannerData>? = null
    var bannersSet: Boolean = false
    var fileMaxCount: Int? = null
    var fileMaxCountSet: Boolean = false
    var fileMaxSize: Int? = null
    var fileMaxSizeSet: Boolean = false
    var fileMaxTotalSize: Int? = null
    var fileMaxTotalSizeSet: Boolean = false
    var popupNotice: PopupNotice? = null
    var popupNoticeSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          loginSessionTimeout = nullableIntAdapter.fromJson(reader)
          loginSessionTimeoutSet = true
        }
        1 -> {
          banners = nullableListOfNhBannerDataAdapter.fromJson(reader)
          bannersSet = true
        }
        2 -> {
          fileMaxCount = nullableIntAdapter.fromJson(reader)
          fileMaxCountSet = true
        }
        3 -> {
          fileMaxSize = nullableIntAdapter.fromJson(reader)
          fileMaxSizeSet = true
        }
        4 -> {
          fileMaxTotalSize = nullableIntAdapter.fromJson(reader)
          fileMaxTotalSizeSet = true
        }
        5 -> {
          popupNotice = nullablePopupNoticeAdapter.fromJson(reader)
          popupNoticeSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the current defaults all null, a field set to null and a missing one end up identical;
    // the flags matter only where a default is non-null.
    val result = Data()
    return result.copy(loginSessionTimeout = if (loginSessionTimeoutSet)
        loginSessionTimeout else result.loginSessionTimeout,
        banners = if (bannersSet) banners else result.banners, fileMaxCount = if (fileMaxCountSet)
        fileMaxCount else result.fileMaxCount, fileMaxSize = if (fileMaxSizeSet) fileMaxSize else
        result.fileMaxSize, fileMaxTotalSize = if (fileMaxTotalSizeSet) fileMaxTotalSize else
        result.fileMaxTotalSize, popupNotice = if (popupNoticeSet) popupNotice else
        result.popupNotice)
  }

  override fun toJson(writer: JsonWriter, value: Data?) {
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("login_session_timeout")
    nullableIntAdapter.toJson(writer, value.loginSessionTimeout)
    writer.name("banner_footer")
    nullableListOfNhBannerDataAdapter.toJson(writer, value.banners)
    writer.name("file_max_count")
    nullableIntAdapter.toJson(writer, value.fileMaxCount)
    writer.name("file_max_size")
    nullableIntAdapter.toJson(writer, value.fileMaxSize)
    writer.name("file_max_total_size")
    nullableIntAdapter.toJson(writer, value.fileMaxTotalSize)
    writer.name("popup_notice")
    nullablePopupNoticeAdapter.toJson(writer, value.popupNotice)
    writer.endObject()
  }
}
