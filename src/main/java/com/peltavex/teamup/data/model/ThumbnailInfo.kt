/*
 * Describes one thumbnail image: the raw host and child path from JSON, a cursor or a Parcel, plus
 * width and height. The raw host is run through ImageUrlConverter.convertHost into host, lazily on
 * first read or at once when host is assigned, and getPath joins the image scheme, that host, a
 * square size segment and the child path into a URL. Only the raw fields travel through the
 * Parcel, so host is recomputed after unparceling.
 */
package com.peltavex.teamup.data.model

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.imageurlconverter.ImageUrlConverter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ThumbnailInfo(
    @Json(name = "host")
    var _host: String? = null,

    @Json(name = "path")
    var childPath: String? = null,

    @Json(name = "width")
    var width: Int = 0,

    @Json(name = "height")
    var height: Int = 0
) : Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThumbnailInfo> = Creator()

        @JvmStatic
        fun fromCursor(cursor: Cursor) = ThumbnailInfo().also {
            // Width and height are not read from the cursor and stay 0.
            it.host = cursor.getString(cursor.getColumnIndex("host"))
            it._host = cursor.getString(cursor.getColumnIndex("host"))
            it.childPath = cursor.getString(cursor.getColumnIndex("child_path"))
        }
    }

    // Converted host, computed from _host on first access
    @Transient
    var host: String? = null
        get() {
            // _host must be non-null by the first read unless host was assigned, or the !! throws;
            // the result is cached, so later changes to _host are not reflected here.
            if (field == null) {
                field = ImageUrlConverter.convertHost(_host!!)
            }
            return field
        }
        set(host) {
            field = ImageUrlConverter.convertHost(host!!)
        }

    val path: String?
        get() = getPath(400)

    /**
     * Builds the URL for a square rendition: for size 400 the segment is "/r400x400", followed
     * directly by childPath when isNH() is true and by "/" plus childPath otherwise.
     */
    fun getPath(size: Int): String? {
        return if (BuildConfigUtil.Company.isNH())
            ImageUrlConverter.imageUrlScheme + host + "/r" + size + "x" + size + childPath
        else
            ImageUrlConverter.imageUrlScheme + host + "/r" + size + "x" + size + "/" + childPath
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // Write order must match the read order in Creator.createFromParcel; host is not written.
        dest!!.apply {
            writeString(_host)
            writeString(childPath)
            writeInt(width)
            writeInt(height)

        }
    }

    class Creator : Parcelable.Creator<ThumbnailInfo> {
        override fun createFromParcel(source: Parcel): ThumbnailInfo {
            return ThumbnailInfo().apply {
                _host = source.readString()
                childPath = source.readString()
                width = source.readInt()
                height = source.readInt()
            }
        }

        override fun newArray(size: Int): Array<ThumbnailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
