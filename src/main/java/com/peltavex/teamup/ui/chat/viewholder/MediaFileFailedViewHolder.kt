/*
 * Binds a chat cell for a media file whose send failed, showing a sized thumbnail with a
 * retry-style fail icon. On each bind, tapping the fail icon hands the item to the shared
 * ChatAdapterClickListener. The thumbnail source depends on whether the file has an id. Glide
 * loads it at exactly the item's thumbnailSize.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.roundedimageview.RoundedImageView
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.MediaFileFailedViewModel

class MediaFileFailedViewHolder(view: View, private val onClickListener: ChatAdapterClickListener) : AdapterViewHolder<MediaFileFailedViewModel>(view) {

    private val context: Context = view.context
    private val fail: ImageView = view.findViewById(R.id.chat_cell_media_file_failed_fail)
    private val image: RoundedImageView = view.findViewById(R.id.chat_cell_media_file_failed_image)
    private val videoIcon: ImageView = view.findViewById(R.id.chat_cell_media_file_failed_videoicon)
    private val defaultThumbBgColor: Int

    init {

        defaultThumbBgColor = context.resources.getColor(R.color._D5D5D5)
    }

    override fun bind(item: MediaFileFailedViewModel) {

        fail.tag = item
        fail.setOnClickListener { onClickListener.onFileFailClick(item) }
        val file = item.file
        // Holders are recycled, so a click handler left by an earlier binding on the image is
        // cleared here.
        image.setOnClickListener(null)
        // Fills the image with the default grey so a recycled cell never shows the previous
        // thumbnail while Glide loads.
        image.setImageColor(defaultThumbBgColor)
        val size = item.thumbnailSize
        // With a null id the local uploadFilePath is loaded; otherwise the thumbnail path is
        // requested with 600.
        val path = if (file.id == null) {
            item.file.uploadFilePath
        } else {
            item.file.thumbnail.getPath(600)
        }
        // The view gets the same pixel size passed to override(), so view and decoded bitmap
        // match. For example, thumbnailSize (300.7f, 200f) gives 300 by 200, since toInt()
        // truncates.
        image.layoutParams.width = size.first.toInt()
        image.layoutParams.height = size.second.toInt()
        Glide.with(context).load(path).override(size.first.toInt(), size.second.toInt()).transition(GenericTransitionOptions.with(R.anim.image_fadein)).into(image)

        // The play icon shows for every file that is not an image.
        videoIcon.visibility = if (file.isImage) View.GONE else View.VISIBLE
    }
}
