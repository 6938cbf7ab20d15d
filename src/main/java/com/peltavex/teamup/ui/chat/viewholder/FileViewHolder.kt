/*
 * Binds one file message in the chat list: sender avatar, name, time and read count, then one of
 * two bodies picked from the file's type flags. Images and videos get a thumbnail block, and
 * normal and audio files get a name and size box. Unavailable files show a deleted or expired
 * notice instead of the more button. Taps are passed to ChatAdapterClickListener with the message
 * index and file. Views are looked up once when the holder is built, while bind runs again on each
 * reuse, so every branch sets the visibility of the views it toggles.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.peltavex.teamup.R
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.custom.roundedimageview.RoundedImageView
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.FileViewModel
import com.peltavex.teamup.util.Utility

/**
 * disableFileMoreMenu only affects the more button of available files, and onClickListener
 * receives every tap and long press made in this row.
 */
class FileViewHolder(view: View, val onClickListener: ChatAdapterClickListener, private val disableFileMoreMenu: Boolean) : AdapterViewHolder<FileViewModel>(view) {
    private val context = view.context
    /**
     * Read once per holder and painted into the thumbnail view before each Glide load starts.
     */
    private val defaultThumbBgColor = context.resources.getColor(R.color._D5D5D5)

    private val profile = view.findViewById<JRCircleImageView>(R.id.chat_cell_file_profile)
    private val username = view.findViewById<TextView>(R.id.chat_cell_file_username)
    private val time = view.findViewById<TextView>(R.id.chat_cell_file_time)
    private val count = view.findViewById<TextView>(R.id.chat_cell_file_count)

    //image/video
    private val imageContainer = view.findViewById<ConstraintLayout>(R.id.chat_cell_file_image_container)
    private val image = view.findViewById<RoundedImageView>(R.id.chat_cell_file_image)
    private val imageCountText = view.findViewById<TextView>(R.id.chat_cell_file_count_text)
    private val videoIcon = view.findViewById<ImageView>(R.id.chat_cell_file_videoicon)

    //audio/file
    private val fileInfoContainer = view.findViewById<LinearLayout>(R.id.chat_cell_file_fileinfo_container)
    private val fileIcon = view.findViewById<ImageView>(R.id.chat_cell_file_fileicon)
    private val fileName = view.findViewById<TextView>(R.id.chat_cell_file_filename)
    private val fileSize = view.findViewById<TextView>(R.id.chat_cell_file_filesize)

    //deleted file
    private val deleted=view.findViewById<View>(R.id.chat_cell_file_deleted_text_layout)
    private val deletedTextView = view.findViewById<TextView>(R.id.chat_cell_file_deleted_text_view)

    private val more = view.findViewById<View>(R.id.chat_cell_file_more)

    private val emojiContainer = view.findViewById<LinearLayout>(R.id.chat_cell_emoji_file_container)

    /**
     * Nothing is cleared up front, so any view a branch leaves untouched keeps the state from the
     * previous item. If none of isImage, isVideo, isNormal or isAudio is set, both bodies keep
     * their old visibility.
     */
    override fun bind(item: FileViewModel) {
        val metrics = context.resources.displayMetrics
        // The file box is 55% of the screen width, so a 1080 px wide screen gives 594 px.
        val px = (metrics.widthPixels * 0.55).toInt()
        fileInfoContainer.layoutParams.let {
            it.width = px
            fileInfoContainer.layoutParams = it
        }
        profile.setOnClickListener {
            onClickListener.onProfileClick(item.userIndex)
        }
        // The tag key is R.id.user, but the value stored under it is the message index, not
        // userIndex.
        profile.setTag(R.id.user, item.index)

        profile.setImageUrl(item.profileImageUrl, R.drawable.colleague_thumb_default)

        username.text = item.userName
        time.text = item.created
        count.text = item.readCount

        // When the item has no file, nothing below runs, and that includes the reaction row.
        item.file?.let { fileItem ->
            fileItem.run {
                if (isUnavailable) {
                    more.visibility = View.GONE
                    deleted.visibility=View.VISIBLE
                    // Deleted files get the deleted text, and any other unavailable file is
                    // treated as expired.
                    deletedTextView.text = if(isDeleted) context.getString(R.string.chat_cell_deleted_file) else context.getString(R.string.expired_file)
                } else {
                    deleted.visibility=View.GONE
                    more.visibility = if (disableFileMoreMenu) View.GONE else View.VISIBLE
                    // The listener is rebuilt on each bind so it captures the current item, not
                    // the one this holder showed before.
                    more.setOnClickListener {
                        onClickListener.onMoreClick(item.index, item.file)
                    }
                }

                // 해당 회사 빌드에서는 파일 메뉴 숨김
                if(BuildConfigUtil.Company.isNH()){
                    // This check runs after the availability branch, so it overrides whatever
                    // visibility that branch set.
                    more.visibility = View.GONE
                }

                if (isImage) {
                    fileInfoContainer.visibility = View.GONE
                    imageContainer.visibility = View.VISIBLE
                    videoIcon.visibility = View.GONE
                    if (fileItem.isUnavailable) {
                        imageCountText.visibility = View.GONE
                        // Cancels any Glide load still pending for this reused view, so an older
                        // thumbnail cannot replace the placeholder.
                        Glide.with(context).clear(image)
                        image.setImageResource(R.drawable.img_none)
                        image.layoutParams.let {
                            it.width = Utility.convertDip2Pixels(context, 100)
                            it.height = Utility.convertDip2Pixels(context, 100)
                            image.layoutParams = it
                        }
                    } else {
                        // The thumbnail's own width and height size both the view and the Glide
                        // override, so the bitmap is decoded to exactly the size it is shown at.
                        val width = fileItem.thumbnail.width
                        val height = fileItem.thumbnail.height
                        image.layoutParams.width = width
                        image.layoutParams.height = height
                        image.setImageColor(defaultThumbBgColor)
                        Glide.with(context)
                            .load(fileItem.thumbnail.getPath(600))
                            .override(width, height)
                            .centerCrop()
                            .transition(GenericTransitionOptions.with(R.anim.image_fadein))
                            .into(image)

                        // content must be empty or an integer string, or toInt throws. If it is
                        // empty, the count label is hidden.
                        val contentCount = item.chatItem.chatInfo.content
                        if (contentCount.isNotEmpty()) {
                            // For example, "3" shows the label filled with "3", while "1" or "0"
                            // hides it.
                            if (contentCount.toInt() > 1) {
                                imageCountText.visibility = View.VISIBLE
                                imageCountText.text = String.format(context.getString(R.string.multi_image_send_total_cnt), contentCount)
                            } else imageCountText.visibility = View.GONE
                        } else imageCountText.visibility = View.GONE
                    }

                    // Tap and long press are set whether or not the file is available.
                    image.setOnClickListener {
                        onClickListener.onImageClick(item.index, item.file)
                    }
                    image.setOnLongClickListener {
                        onClickListener.onMessageLongClick(item)
                        true
                    }
                } else if (isVideo) {
                    // Videos never show the multi-image count label.
                    imageCountText.visibility = View.GONE
                    fileInfoContainer.visibility = View.GONE
                    imageContainer.visibility = View.VISIBLE

                    if (fileItem.isUnavailable) {
                        videoIcon.visibility = View.GONE
                        Glide.with(context).clear(image)
                        image.setImageResource(R.drawable.img_none)
                        image.layoutParams.let {
                            it.width = Utility.convertDip2Pixels(context, 100)
                            it.height = Utility.convertDip2Pixels(context, 100)
                            image.layoutParams = it
                        }
                    } else {
                        // The play icon appears only over an available video's thumbnail.
                        videoIcon.visibility = View.VISIBLE
                        val width = fileItem.thumbnail.width
                        val height = fileItem.thumbnail.height
                        image.layoutParams.width = width
                        image.layoutParams.height = height
                        image.setImageColor(defaultThumbBgColor)
                        Glide.with(context)
                            .load(fileItem.thumbnail.getPath(600))
                            .override(width, height)
                            .centerCrop()
                            .transition(GenericTransitionOptions.with(R.anim.image_fadein))
                            .into(image)
                    }

                    image.setOnClickListener {
                        onClickListener.onImageClick(item.index, item.file)
                    }
                    image.setOnLongClickListener {
                        onClickListener.onMessageLongClick(item)
                        true
                    }
                } else if (isNormal || isAudio) {
                    imageCountText.visibility = View.GONE
                    imageContainer.visibility = View.GONE
                    fileInfoContainer.visibility = View.VISIBLE

                    fileInfoContainer.setOnClickListener {
                        onClickListener.onFileClick(item.index, item.file)
                    }

                    fileName.text = fileItem.name
                    fileSize.text = String.format(context.getString(R.string.chat_file_size), Utility.makeFileSize(fileItem.size))

                    if (fileItem.isUnavailable) {
                        fileIcon.setImageResource(R.drawable.chat_file_error)

                        // This replaces the onFileClick listener set just above, so unavailable
                        // files report the file itself rather than its index.
                        fileInfoContainer.setOnClickListener {
                            onClickListener.onUnavailableFileClick(fileItem)
                        }

                    } else {
                        fileIcon.setImageResource(R.drawable.chat_file)
                    }
                    // Returning true consumes the long press, so no plain click fires after it.
                    fileInfoContainer.setOnLongClickListener {
                        onClickListener.onMessageLongClick(item)
                        true
                    }
                }
            }
            if (item.reactions.isEmpty()) {
                emojiContainer.visibility = View.GONE
            } else {
                emojiContainer.visibility = View.VISIBLE
                // The chips are rebuilt from scratch, since a reused holder would otherwise keep
                // the previous item's chips.
                emojiContainer.removeAllViews()
                val db = EstDatabase.getDatabase()
                val myIndex = db.myIndex
                item.reactions.forEach { reaction ->
                    val layout = LayoutInflater.from(itemView.context).inflate(R.layout.chat_emoji_layout, null)
                    val text = layout.findViewById<ConstraintLayout>(R.id.chat_emoji_cl)
                    val emojiText = layout.findViewById<TextView>(R.id.chat_emoji_icon_text)
                    val countText = layout.findViewById<TextView>(R.id.chat_emoji_count_text)
                    // The "on" border marks reactions whose user list contains the local user's
                    // index taken from EstDatabase.
                    if (reaction.users.contains(myIndex)) {
                        text.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_border_emoji_on)
                    } else {
                        text.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_border_emoji_off)
                    }
                    emojiText.text = reaction.emoji
                    countText.text = reaction.count.toString()
                    layout.setOnClickListener {
                        // The emoji and the count captured at bind time are passed along, not
                        // values read when the tap happens.
                        onClickListener.onEmojiClick(item.index, reaction.emoji, reaction.count)
                    }
                    emojiContainer.addView(layout)
                }
            }
        }
    }
}
