/*
 * Holds extra string values for a user, mapped to snake_case JSON keys, with two visibility
 * checks.
 */
package com.peltavex.teamup.data.model.extra.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CmcUserExtra {
  @Json(name = "company_id")
  var companyId: String = ""

  @Json(name = "company_host")
  var companyHost: String = ""

  @Json(name = "mind_talk")
  var mindTalk: String? = null

  @Json(name = "android_rtls")
  var rtls: String? = null

  /**
   * Both checks treat null and "" alike, so {"mind_talk": ""} still makes this return false.
   */
  fun isMindTalkVisible() = !mindTalk.isNullOrEmpty()

  fun isRtlsVisible() = !rtls.isNullOrEmpty()

  override fun toString(): String {
    return "CmcUserExtra{" +
        "companyId='" + companyId + '\'' +
        ", companyHost='" + companyHost + '\'' +
        ", mindTalk='" + mindTalk + '\'' +
        ", rtls='" + rtls + '\'' +
        '}'
  }
}
