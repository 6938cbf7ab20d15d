package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys "room" and "msgs" differ from the Kotlin names, and both keys are required when
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class CopyRoomFile(

  /**
   * Room containing files
   */
  @Json(name = "room")
  val roomIndex: Long,

  /**
   * Messages from room containing files
   */
  @Json(name = "msgs")
  val messageIndex: List<Long>
)
