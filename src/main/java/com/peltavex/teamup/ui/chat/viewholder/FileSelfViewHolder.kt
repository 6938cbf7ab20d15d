/*
 * Fills one chat row for a file message and routes its taps to a ChatAdapterClickListener. The
 * bind step sets the time and read count, then branches on the file's type: images and videos get
 * a Glide-loaded thumbnail, while normal and audio files get a name-and-size box. Deleted or
 * expired files get a placeholder or error icon and a label instead. Reaction chips are rebuilt
 * under the message. The child views are looked up once and reused across binds, so each branch
 * sets every visibility and listener it depends on rather than relying on earlier state.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.peltavex.teamup.R
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.custom.roundedimageview.RoundedImageView
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.FileSelfViewModel
import com.peltavex.teamup.util.Utility

/**
 * disableFileMoreMenu only matters for available files, where it decides whether the more button
 * is shown; unavailable files hide the button regardless.
 */
class FileSelfViewHolder(
    view: View,
    val onClickListener: ChatAdapterClickListener,
    private val disableFileMoreMenu: Boolean
) : AdapterViewHolder<FileSelfViewModel>(view) {

    private val context: Context = view.context
    /**
     * Painted into the thumbnail view through setImageColor before each Glide load starts, so the
     * thumbnail's box shows this color until the image arrives.
     */
    private val defaultThumbBgColor = context.resources.getColor(R.color._D5D5D5)
    private val count: TextView
    private val time: TextView
    private val imageContainer: ConstraintLayout
    private val image: RoundedImageView
    private val imageCountText: TextView
    private val videoIcon: ImageView
    private val fileInfoContainer: LinearLayout
    private val fileIcon: ImageView
    private val fileName: TextView
    private val fileSize: TextView
    private val deleted: View
    private val deletedTextView: TextView
    private val more: View

    private val emojiContainer: LinearLayout

    /**
     * Each child is looked up once here and reused on every bind, so the IDs must exist in the
     * layout this holder is inflated with.
     */
    init {
        count = view.findViewById(R.id.chat_cell_file_self_count)
        time = view.findViewById(R.id.chat_cell_file_self_time)
        imageContainer = view.findViewById(R.id.chat_cell_file_self_image_container)
        image = view.findViewById(R.id.chat_cell_file_self_image)
        imageCountText = view.findViewById(R.id.chat_cell_file_self_count_text)
        videoIcon = view.findViewById(R.id.chat_cell_file_self_videoicon)
        fileInfoContainer = view.findViewById(R.id.chat_cell_file_self_fileinfo_container)
        fileIcon = view.findViewById(R.id.chat_cell_file_self_fileicon)
        fileName = view.findViewById(R.id.chat_cell_file_self_filename)
        fileSize = view.findViewById(R.id.chat_cell_file_self_filesize)
        deleted = view.findViewById(R.id.chat_cell_file_self_deleted_text_layout)
        deletedTextView = view.findViewById(R.id.chat_cell_file_self_deleted_text_view)
        more = view.findViewById(R.id.chat_cell_file_self_more)
        emojiContainer = view.findViewById(R.id.chat_cell_emoji_file_self_container)
    }

    override fun bind(item: FileSelfViewModel) {
        // The file-info box is fixed at 75% of the screen width on every bind; for example, a
        // 1080px-wide display gives 810px.
        val width = (context.resources.displayMetrics.widthPixels * 0.75).toInt()
        fileInfoContainer.layoutParams = fileInfoContainer.layoutParams.apply {
            this.width = width
        }

        time.text = item.created
        count.text = item.readCount

        // When file is null, this whole block is skipped, including the reactions, so the row
        // keeps whatever its views showed from their previous bind.
        item.file?.let { file ->
            if (file.isUnavailable) {
                more.visibility = View.GONE
                deleted.visibility = View.VISIBLE
                // isDeleted picks the deleted label; any other unavailable file is shown as
                // expired.
                deletedTextView.text = if (file.isDeleted) {
                    context.getString(R.string.chat_cell_deleted_file)
                } else {
                    context.getString(R.string.expired_file)
                }
            } else {
                deleted.visibility = View.GONE
                // The click listener is attached even when the button is hidden, so flipping
                // disableFileMoreMenu needs no other change here.
                more.visibility = if (disableFileMoreMenu) View.GONE else View.VISIBLE

                more.setOnClickListener {
                    onClickListener.onMoreClick(item.index, item.file)
                }
            }

            // This runs after both branches above, so it overrides any visibility they set for the
            // more button.
            if (BuildConfigUtil.Company.isNH()) {
                more.visibility = View.GONE
            }

            // Placeholder size (100dp) used when the file is no longer available
            val thumbnailWidth =
                Utility.convertDip2Pixels(context, 100)
            val thumbnailHeight =
                Utility.convertDip2Pixels(context, 100)

            // Branches are tried in order: image, then video, then normal or audio. A file
            // matching none of them leaves both containers as the previous bind left them.
            if (file.isImage) {
                fileInfoContainer.visibility = View.GONE

                imageContainer.visibility = View.VISIBLE
                videoIcon.visibility = View.GONE

                if (file.isUnavailable) {
                    this.imageCountText.visibility = View.GONE

                    // Clearing cancels any pending Glide load on this reused view, so a late
                    // thumbnail from an earlier item cannot replace the placeholder.
                    Glide.with(context).clear(image)
                    image.run {
                        setImageResource(R.drawable.img_none)
                        layoutParams = layoutParams.apply {
                            this.width = thumbnailWidth
                            height = thumbnailHeight
                        }
                        setOnClickListener {
                            onClickListener.onImageClick(item.index, item.file)
                        }
                    }
                } else {
                    image.setOnClickListener {
                        onClickListener.onImageClick(item.index, item.file)
                    }
                    // The thumbnail's width and height are used directly as the view's pixel size
                    // and as Glide's override size, so the view and the decoded bitmap match.
                    image.layoutParams.width = file.thumbnail.width
                    image.layoutParams.height = file.thumbnail.height
                    image.setImageColor(defaultThumbBgColor)
                    Glide.with(context)
                        .load(file.thumbnail.getPath(600))
                        .override(file.thumbnail.width, file.thumbnail.height)
                        .transition(GenericTransitionOptions.with(R.anim.image_fadein))
                        .into(image)

                    // content is parsed with toInt, so it must hold decimal digits. For example,
                    // "3" shows the counter formatted with "3", while "1" keeps it hidden. Empty
                    // text skips parsing, and the counter stays hidden from the next line.
                    val contentCount = item.chatItem.chatInfo.content
                    this.imageCountText.visibility = View.GONE
                    if (contentCount.isNotEmpty()) {
                        if (contentCount.toInt() > 1) {
                            this.imageCountText.visibility = View.VISIBLE
                            val string = context.getString(R.string.multi_image_send_total_cnt)
                            this.imageCountText.text = String.format(string, contentCount)
                        } else {
                            this.imageCountText.visibility = View.GONE
                        }
                    }
                }
                // Returning true consumes the long press, so the short-click listener does not
                // also fire.
                image.setOnLongClickListener {
                    onClickListener.onMessageLongClick(item)
                    true
                }
            } else if (file.isVideo) {
                fileInfoContainer.visibility = View.GONE

                imageContainer.visibility = View.VISIBLE
                this.imageCountText.visibility = View.GONE

                if (file.isUnavailable) {
                    videoIcon.visibility = View.GONE

                    Glide.with(context).clear(image)
                    image.run {
                        setImageResource(R.drawable.img_none)
                        layoutParams = layoutParams.apply {
                            this.width = thumbnailWidth
                            height = thumbnailHeight
                        }
                        setOnClickListener {
                            onClickListener.onImageClick(item.index, item.file)
                        }
                    }
                } else {
                    // The play icon appears only over a loadable video; the unavailable branch
                    // above hides it.
                    videoIcon.visibility = View.VISIBLE

                    image.setOnClickListener {
                        onClickListener.onImageClick(item.index, item.file)
                    }
                    image.layoutParams.width = file.thumbnail.width
                    image.layoutParams.height = file.thumbnail.height
                    image.setImageColor(defaultThumbBgColor)
                    Glide.with(context)
                        .load(file.thumbnail.getPath(600))
                        .override(file.thumbnail.width, file.thumbnail.height)
                        .transition(GenericTransitionOptions.with(R.anim.image_fadein))
                        .into(image)
                }
                image.setOnLongClickListener {
                    onClickListener.onMessageLongClick(item)
                    true
                }
            } else if (file.isNormal || file.isAudio) {
                this.imageCountText.visibility = View.GONE
                imageContainer.visibility = View.GONE
                fileInfoContainer.visibility = View.VISIBLE
                // This listener applies to available files; for unavailable files it is replaced
                // further down, because a view keeps only its last click listener.
                fileInfoContainer.setOnClickListener {
                    onClickListener.onFileClick(item.index, item.file)
                }
                fileName.text = file.name
                val string = context.getString(R.string.chat_file_size)
                // Utility.makeFileSize turns the raw size into display text, which is then placed
                // into the chat_file_size format string.
                fileSize.text = String.format(
                    string,
                    Utility.makeFileSize(file.size)
                )

                if (file.isUnavailable) {
                    // Unavailable files still show their name and size, but with the error icon,
                    // and taps go to onUnavailableFileClick with only the file.
                    fileIcon.setImageResource(R.drawable.chat_file_error)
                    fileInfoContainer.setOnClickListener {
                        onClickListener.onUnavailableFileClick(file)
                    }
                } else {
                    fileIcon.setImageResource(R.drawable.chat_file)
                    // This sets the same more action as the available branch above; the button's
                    // visibility was already decided there and by the company check.
                    more.setOnClickListener {
                        onClickListener.onMoreClick(item.index, item.file)
                    }
                }
                fileInfoContainer.setOnLongClickListener {
                    onClickListener.onMessageLongClick(item)
                    true
                }
            }
            // EMOJI
            if (item.reactions.isEmpty()) {
                // With no reactions, the container is only hidden; its old chips stay inside until
                // the next non-empty bind clears them.
                emojiContainer.visibility = View.GONE
            } else {
                emojiContainer.visibility = View.VISIBLE
                // Removing the old chips first keeps a reused row from piling up chips from
                // earlier binds.
                emojiContainer.removeAllViews()
                val estDatabase = EstDatabase.getDatabase()
                // The local user's index is checked against each reaction's users to pick the
                // highlighted or plain border.
                val myUserIndex = estDatabase.myIndex
                item.reactions.forEach { reaction ->
                    val emojiLayout =
                        LayoutInflater.from(itemView.context).inflate(R.layout.chat_emoji_layout, null)
                    val emojiCl = emojiLayout.findViewById<ConstraintLayout>(R.id.chat_emoji_cl)
                    val emojiTxt = emojiLayout.findViewById<TextView>(R.id.chat_emoji_icon_text)
                    val emojiCount = emojiLayout.findViewById<TextView>(R.id.chat_emoji_count_text)
                    if (reaction.users.contains(myUserIndex)) {
                        emojiCl.background =
                            ContextCompat.getDrawable(itemView.context, R.drawable.background_border_emoji_on)
                    } else {
                        emojiCl.background =
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.background_border_emoji_off
                            )
                    }
                    emojiTxt.text = reaction.emoji
                    emojiCount.text = reaction.count.toString()
                    emojiLayout.setOnClickListener {
                        // The click reports the emoji and the count shown at bind time, not a
                        // value read again when tapped.
                        onClickListener.onEmojiClick(item.index, reaction.emoji, reaction.count)
                    }
                    emojiContainer.addView(emojiLayout)
                }
            }
        }
    }
}
