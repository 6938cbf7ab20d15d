/*
 * Request body holding a list of CopyRoomFile entries, sent under the JSON key "rooms".
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CopyRoomFileRequest(

  /**
   * Rooms containing files
   */
  @Json(name = "rooms")
  val rooms: List<CopyRoomFile>
)
