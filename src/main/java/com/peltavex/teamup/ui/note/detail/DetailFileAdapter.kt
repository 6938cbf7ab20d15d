/*
 * Feeds a pager of note attachments, keeping only files whose isNormal flag is false and choosing
 * a holder type from isVideo. Both holder types inflate the same item layout. The base binding
 * hides the video icon so recycled views start clean, and the video holder shows the icon again
 * after that binding runs. Tapping an item passes its FileInfo to the constructor's callback.
 */
package com.peltavex.teamup.ui.note.detail

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.peltavex.teamup.R
import com.peltavex.teamup.api.request.TeamUPGlideUrl
import com.peltavex.teamup.data.model.FileInfo

/**
 * 노트 상세 첨부 파일 뷰페이저 어댑터
 *
 * RecyclerView 홀더
 * - [ImageHolder], [VideoHolder]로 나뉨
 * - [ImageHolder]의 `bind(file: FileInfo): Any` 현재 파일 뷰에 이미지를 렌더링
 * - [VideoHolder] 1차 상속클래스
 * - [VideoHolder]의 `bind(file: FileInfo)` 이미지 렌더링 후 비디오 아이콘 비쥬얼라이징
 *
 */
class DetailFileAdapter(
    files: List<FileInfo>,
    private val fileClick: (FileInfo) -> Unit
) : RecyclerView.Adapter<DetailFileAdapter.ImageHolder>() {

    /**
     * The list is filtered once at construction, so later changes to the source list are not seen,
     * and every adapter position indexes this filtered copy.
     */
    private val files = files.filter { !it.isNormal }
    /**
     * Any view type other than videoType gets a plain ImageHolder.
     */
    private val imageType = 1
    private val videoType = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.image_view_item, parent, false)
        return if (viewType == videoType) VideoHolder(view, fileClick)
        else ImageHolder(view, fileClick)
    }

    override fun getItemViewType(position: Int): Int {
        return if (files[position].isVideo) videoType else imageType
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.bind(files[position])
    }

    open class ImageHolder(itemView: View, private val fileClick: (FileInfo) -> Unit) : RecyclerView.ViewHolder(itemView) {
        /**
         * The method returns Unit for deleted files and Glide's target otherwise. onBindViewHolder
         * ignores this value.
         */
        open fun bind(file: FileInfo): Any {
            itemView.setOnClickListener { fileClick(file) }
            itemView.findViewById<ImageView>(R.id.feed_pagerImageView).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.feed_pagerVideoIcon).visibility = View.GONE
            // Deleted files get a flat grey fill and the none icon instead of a network load.
            return if(file.isDeleted) {
                itemView.findViewById<ImageView>(R.id.feed_pagerImageView).setImageDrawable(ColorDrawable(0xFFE3E3E3.toInt()))
                itemView.findViewById<ImageView>(R.id.feed_pagerNoneIcon).visibility = View.VISIBLE
                Unit
            } else {
                itemView.findViewById<ImageView>(R.id.feed_pagerNoneIcon).visibility = View.GONE
                // Loads the thumbnail path for 1000 center-cropped as ARGB_8888. It shows a light
                // placeholder, fades in, and caches both the source and the transformed result on
                // disk.
                Glide.with(itemView.context).asBitmap()
                    .load(TeamUPGlideUrl(file.thumbnail.getPath(1000)))
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .centerCrop()
                    .placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
                    .transition(GenericTransitionOptions.with(R.anim.profile_fade_in))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(itemView.findViewById<ImageView>(R.id.feed_pagerImageView))
            }
        }
    }

    class VideoHolder(itemView: View, fileClick: (FileInfo) -> Unit) : ImageHolder(itemView, fileClick) {
        override fun bind(file: FileInfo) {
            super.bind(file)
            // This runs after super.bind hides the icon, so the icon ends up visible for every
            // video, deleted or not.
            itemView.findViewById<ImageView>(R.id.feed_pagerVideoIcon).visibility = View.VISIBLE
        }
    }
}
