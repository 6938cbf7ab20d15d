/*
 * Request body holding a list of CopyNoteFile entries, sent under the JSON key "notes".
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CopyNoteFileRequest(

  /**
   * Notes containing files
   */
  @Json(name = "notes")
  val notes: List<CopyNoteFile>
)
