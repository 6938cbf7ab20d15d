package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing a Folder Name request.
 *
 * @property name The folder name.
 */
@JsonClass(generateAdapter = true)
data class FolderNameRequest(
    @Json(name = "name") val name: String
)
