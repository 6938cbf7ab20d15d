/*
 * Describes a folder decoded from JSON, with an optional parent id, and converts it into the app's
 * FileInfo model.
 */
package com.peltavex.teamup.api.retrofit.response

import com.peltavex.teamup.data.model.FileInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FolderResult(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "parent")
        val parentId: String?
) {
    /**
     * Copies only id and name onto a new FileInfo; parentId is not carried over, and other fields
     * keep what FileInfo() gives them.
     */
    fun toFile(): FileInfo {
        return FileInfo().apply {
            this.id = this@FolderResult.id
            this.name = this@FolderResult.name
        }
    }
}
