/*
 * Holds the FolderResult list decoded from a JSON "folders" array.
 */
package com.peltavex.teamup.api.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParentFolderResult(
  @Json(name = "folders")
  val folders: List<FolderResult>,
)
