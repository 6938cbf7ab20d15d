/*
 * Holds one file's metadata in a vote response: id, owner, name, type, storage host and path,
 * width and height, created and modified values, size, feed, chat and note counts, and a
 * thumbnail.
 */
package com.peltavex.teamup.data.model.vote

import android.os.Parcelable

import com.peltavex.teamup.data.model.ThumbnailInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FileInfoForVoteResponse(
        @Json(name = "id") var id: String="",
        @Json(name = "owner") var owner: Long=0,
        @Json(name = "name") var name: String="",
        @Json(name = "type") var type: String="",
        @Json(name = "host") var host:String="",
        @Json(name = "path")var path: String="",
        @Json(name = "width") var width: Int=0,
        @Json(name = "height") var height: Int=0,
        @Json(name = "created") var created: Long=0,
        @Json(name = "modified") var modified: Long=0,
        @Json(name = "size") var size: Long=0,
        @Json(name = "feedcount") var feedcount: Int=0,
        @Json(name = "chatcount") var chatcount: Int=0,
        @Json(name = "notecount") var notecount: Int=0,
        @Json(name = "thumbnail") var thumbnail: ThumbnailInfo= ThumbnailInfo()) : Parcelable
