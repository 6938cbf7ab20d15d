/*
 * Binds a chat cell for a file that is still being sent. It shows either a horizontal progress bar
 * with a cancel button or a circular indicator, and either a plain file row or an image/video
 * thumbnail. Progress is read once from ChatActivity's shared progressValueMap when the cell is
 * bound. Later updates come through a listener that the holder stores in
 * ChatActivity.mProgressListeners under the item's sendingId. A cancel tap passes that sendingId
 * to the adapter's click listener.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.roundedimageview.RoundedImageView
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.FileSendingViewModel
import com.peltavex.teamup.util.Utility

class FileSendingViewHolder(
        view: View,
        private val onClickListener: ChatAdapterClickListener
) : AdapterViewHolder<FileSendingViewModel>(view) {

    private val context: Context = view.context
    private val circleProgress: ProgressBar = view.findViewById(R.id.chat_cell_file_sending_progress)
    val horizontalProgressContainer: LinearLayout = view.findViewById(R.id.chat_cell_file_sending_horizontal_progress_container)
    private val horizontalCancel: ImageView = view.findViewById(R.id.chat_cell_file_sending_horizontal_progress_cancel)
    val horizontalProgress: ProgressBar = view.findViewById(R.id.chat_cell_file_sending_horizontal_progress)
    private val imageContainer: FrameLayout = view.findViewById(R.id.chat_cell_file_sending_image_container)
    private val image: RoundedImageView = view.findViewById(R.id.chat_cell_file_sending_image)
    private val videoIcon: ImageView = view.findViewById(R.id.chat_cell_file_sending_videoicon)
    private val fileInfoContainer: LinearLayout = view.findViewById(R.id.chat_cell_file_sending_fileinfo_container)
    private val fileIcon: ImageView = view.findViewById(R.id.chat_cell_file_sending_fileicon)
    private val fileName: TextView = view.findViewById(R.id.chat_cell_file_sending_filename)
    private val fileSize: TextView = view.findViewById(R.id.chat_cell_file_sending_filesize)
    /**
     * Placeholder colour painted into the thumbnail before Glide finishes, resolved once per
     * holder rather than on every bind.
     */
    private val defaultThumbBgColor: Int = context.resources.getColor(R.color._D5D5D5)

    override fun bind(item: FileSendingViewModel) {
        // The cancel view carries the bound item as its tag, while the click lambda itself only
        // reports the sendingId.
        horizontalCancel.tag = item
        horizontalCancel.setOnClickListener { onClickListener.onCancelClick(item.sendingId) }

        // A stored value below 100 shows the bar, so 42 draws it at 42. A missing entry or a value
        // of 100 or more falls back to the circular indicator.
        val progress = ChatActivity.progressValueMap[item.sendingId]
        if (progress != null && progress < 100) {
            horizontalProgressContainer.visibility = View.VISIBLE
            circleProgress.visibility = View.GONE
            horizontalProgress.progress = ChatActivity.progressValueMap[item.sendingId]!!.toInt()
        } else {
            horizontalProgressContainer.visibility = View.GONE
            showCircleProgress()
        }
        // Each bind stores a listener under this sendingId, replacing any earlier one for that id,
        // so updates reach the views of the most recently bound holder.
        ChatActivity.mProgressListeners[item.sendingId] = object : ChatActivity.ProgressListener {
            override fun onProgress(progress: Int) {
                // Any value other than 100 updates the bar directly. Completion is posted to the
                // bar's message queue before the bar is hidden and the circle is shown.
                if (progress != 100) {
                    horizontalProgressContainer.visibility = View.VISIBLE
                    circleProgress.visibility = View.GONE
                    horizontalProgress.progress = progress
                } else {
                    horizontalProgress.post {
                        horizontalProgressContainer.visibility = View.GONE
                        showCircleProgress()
                    }
                }
            }
        }

        // isNormal files get the name-and-size row. Every other file gets a thumbnail, with a play
        // icon added only for video.
        if (item.file.isNormal) {
            imageContainer.visibility = View.GONE

            fileInfoContainer.visibility = View.VISIBLE
            // Clearing click listeners stops a recycled view from keeping a handler from a
            // previous item.
            fileInfoContainer.setOnClickListener(null)
            fileIcon.setImageResource(R.drawable.chat_file)
            fileName.text = item.file.name
            fileSize.text = String.format(context.getString(R.string.chat_file_size), Utility.makeFileSize(item.file.size))
        } else {
            fileInfoContainer.visibility = View.GONE

            imageContainer.visibility = View.VISIBLE
            image.setOnClickListener(null)
            image.setImageColor(defaultThumbBgColor)
            videoIcon.visibility = if (item.file.isVideo) View.VISIBLE else View.GONE

            val fixedSize = item.thumbnailSize
            // A file with no id yet loads its local upload path. Otherwise it loads the thumbnail
            // path requested with 600.
            val thumbUrl = if (item.file.id == null) item.file.uploadFilePath else item.file.thumbnail.getPath(600)
            // The view's layout size and Glide's override both use thumbnailSize, so the
            // placeholder and the decoded image fill the same box.
            image.layoutParams.width = fixedSize.first
            image.layoutParams.height = fixedSize.second
            Glide.with(context).load(thumbUrl).override(fixedSize.first, fixedSize.second)
                    .transition(GenericTransitionOptions.with(R.anim.image_fadein))
                    .into(image)
        }
    }

    private fun showCircleProgress() {
        // With the build flag off, this leaves the circle's visibility unchanged.
        if (BuildConfig.ENABLE_MSG_SENDING_PROGRESS) circleProgress.visibility = View.VISIBLE
    }
}
