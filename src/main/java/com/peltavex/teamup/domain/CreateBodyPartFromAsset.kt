/*
 * Reads an image bundled in the app's assets, paints it over a white background, re-encodes it as
 * PNG and wraps the bytes as a multipart form part named "files[]". Nothing is read until the
 * returned Single is subscribed: the callable opens the asset stream, then each map stage passes
 * its result to the next, from stream to bitmap to request body to part. The application context
 * is taken when execute is called, before subscription. The asset name is URL-encoded as UTF-8
 * before it becomes the part's filename.
 */
package com.peltavex.teamup.domain

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import com.peltavex.teamup.common.TeamUPApplication
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.ByteArrayOutputStream
import java.net.URLEncoder

class CreateBodyPartFromAsset
    : SingleUseCase<MultipartBody.Part, CreateBodyPartFromAsset.Param> {

    data class Param(val assetPath: String, val assetName: String, val mimeType: String)

    override fun execute(parameter: Param): Single<MultipartBody.Part> {
        val application = TeamUPApplication.getInstance()
        val context = application.applicationContext
        val assetsPrefix = "file:///android_asset/"

        return Single.fromCallable {
            context.assets.openFd(parameter.assetPath.removePrefix(assetsPrefix)).createInputStream()
        }
                .map { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()
                    val transparentBitmap = bitmap
                    // Draw the image onto a white background so transparent areas stay white
                    val newBitmap = Bitmap.createBitmap(
                            transparentBitmap.width,
                            transparentBitmap.height,
                            transparentBitmap.config
                    )
                    newBitmap.eraseColor(Color.WHITE)
                    val canvas = Canvas(newBitmap)
                    // The new bitmap has the source's width, height and config, so drawing at 0,0
                    // with no Paint covers it exactly. Pixels with partial alpha blend over the
                    // white fill instead of staying transparent.
                    canvas.drawBitmap(transparentBitmap, 0f, 0f, null)
                    newBitmap
                }
                .map { bitmap ->
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                    val requestBody = RequestBody.create(
                            MediaType.parse(parameter.mimeType),
                            byteArrayOutputStream.toByteArray()
                    )
                    byteArrayOutputStream.close()
                    requestBody
                }
                .map { requestBody ->
                    MultipartBody.Part.createFormData(
                            "files[]",
                            URLEncoder.encode(parameter.assetName, "UTF-8"),
                            requestBody
                    )
                }
    }
}
