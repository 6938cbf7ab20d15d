/*
 * Models one file entry from a search response and turns a list of them into FileInfo objects.
 * Each field is copied across, and the nested folder and thumbnail are translated into their model
 * forms. Missing size and count fields default to 0.
 */
package com.peltavex.teamup.api.retrofit.response

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.Folder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * サーバーから受信したJSONデータ
 */
// 検索ファイル
@JsonClass(generateAdapter = true)
data class CloudSearchFile(
  @Json(name = "id") val fileId: String,
  @Json(name = "type") val fileType: String,
  @Json(name = "name") val fileName: String,
  @Json(name = "created") val fileCreatedTime: Long,
  @Json(name = "modified") val fileModifiedTime: Long,
  @Json(name = "size") val fileSize: Long = 0,
  @Json(name = "location") val location: String? = null,
  @Json(name = "folder") val parentFolder: SearchFolder? = null,
  @Json(name = "thumbnail") val thumbnail: SearchThumbnail? = null,
  @Json(name = "chatcount") val chatCount: Int = 0,
  @Json(name = "notecount") val noteCount: Int = 0,
  @Json(name = "feedcount") val feedCount: Int = 0
) {
  companion object {
    /**
     * Keeps the list's order and length, and an empty list gives an empty list. Each FileInfo is
     * made with its no-argument constructor and then filled in field by field.
     */
    fun mapToFileInfo(file: List<CloudSearchFile>): List<FileInfo> {
      return file.map {
        FileInfo().apply {
            id = it.fileId
            type = it.fileType
            name = it.fileName
            created = it.fileCreatedTime
            modified = it.fileModifiedTime
            size = it.fileSize
            location = it.location
            // A missing folder or thumbnail stays null instead of producing an empty model object.
            folder = it.parentFolder?.let { folder -> Folder(folder.folderId, folder.folderName) }
            thumbnail = it.thumbnail?.let { thumb -> SearchThumbnail.mapToThumbnailInfo(thumb) }
            chatCount = it.chatCount
            feedCount = it.feedCount
            noteCount = it.noteCount
        }
      }
    }
  }
}
