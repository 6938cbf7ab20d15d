/*
 * Helpers that paint a bitmap over a solid colour and encode a bitmap into an in-memory byte
 * array.
 */
package com.peltavex.teamup.util

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.ByteArrayOutputStream

object BitmapUtil {

    fun paintBackground(original: Bitmap, color: Int): Bitmap {
        // The result has the same size and config as the source, so drawing at the origin covers
        // it exactly and transparent pixels show the fill colour.
        val result = Bitmap.createBitmap(original.width, original.height, original.config)
        result.eraseColor(color)
        Canvas(result).drawBitmap(original, 0F, 0F, null)

        return result
    }

    fun compressToByteArray(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100,
    ): ByteArray {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(format, quality, outputStream)
        val compressByteArray = outputStream.toByteArray()
        outputStream.close()

        return compressByteArray
    }
}
