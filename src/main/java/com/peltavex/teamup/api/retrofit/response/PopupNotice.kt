/*
 * Holds a popup notice decoded from JSON: a show flag, three Long values under *_date keys, a
 * title, contents and an integer view type. The class is Serializable.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PopupNotice(
  @Json(name = "is_show")
  val isShow: Boolean,
  @Json(name = "start_date")
  val startDateSec: Long,
  @Json(name = "end_date")
  val endDateSec: Long,
  @Json(name = "title")
  val title: String,
  @Json(name = "contents")
  val contents: String,
  @Json(name = "update_date")
  val updateDateSec: Long,
  @Json(name = "view_type")
  val viewType: Int
) : Serializable {

  /**
   * 알 수 없는 view_type은 기본값(IGNORE_TODAY)으로 치환한다.
   */
  fun mapUnknownViewTypeToDefault() = if (ViewType.values().none { it.value == viewType }) {
    // With viewType 3, neither 1 nor 2 matches, so a copy with viewType 1 is returned; viewType 1
    // or 2 returns this same instance.
    copy(viewType = ViewType.IGNORE_TODAY.value)
  } else {
    this
  }

  companion object {
    enum class ViewType(val value: Int) {
      IGNORE_TODAY(1),
      IGNORE_FOREVER(2)
    }
  }
}
