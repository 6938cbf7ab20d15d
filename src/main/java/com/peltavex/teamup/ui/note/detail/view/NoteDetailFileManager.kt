/*
 * Renders a note's attachments in two places on the detail screen: a vertical list of every file
 * and, when at least one file is not a normal file, a swipeable pager. Each call to bind rebuilds
 * both with new adapters from the current NoteDetailData. Every view is looked up through the
 * activity each time it is needed rather than cached. The search keyword stored by
 * bindSearchKeyword is handed to the list adapter when the adapter is built, so it must be set
 * before bind for it to show. Clicks on list rows, their more buttons and pager pages are all
 * forwarded to the FileContract passed in.
 */
package com.peltavex.teamup.ui.note.detail.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.peltavex.teamup.R
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.ui.note.common.AttachingLinearLayout
import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.ui.note.detail.DetailFileAdapter
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity
import com.peltavex.teamup.ui.note.detail.NoteDetailData
import com.peltavex.teamup.util.Utility

class NoteDetailFileManager(
    activity: NoteDetailActivity,
    private val contract: FileContract
) : NoteDetailViewManager(activity) {
    /**
     * Dimension resource converted to pixels and truncated, so 12.8 px becomes 12; it is used as
     * the gap between pager pages.
     */
    private val pageMargin = activity.resources.getDimension(R.dimen.image_pager_page_margin).toInt()
    /**
     * Last keyword from bindSearchKeyword; an empty string means no highlighting.
     */
    private var highlight = ""

    private fun getFileContainer(): AttachingLinearLayout = activity.findViewById(R.id.noteDetailFileList)
    private fun getFilePagerContainer(): ConstraintLayout = activity.findViewById(R.id.noteDetailImagePagerContainer)
    private fun getFilePager(): ViewPager2 = activity.findViewById(R.id.noteDetailImageViewPager)

    override fun bind(state: NoteDetailData, box: NoteBox) {
        bindFileHorizontalList(state)
        bindFilePager(state)
    }

    private fun bindFileHorizontalList(data: NoteDetailData) {
        if(data.noteDetail.files.isEmpty()) {
            getFileContainer().visibility = View.GONE
        } else {
            getFileContainer().visibility = View.VISIBLE
            // Rows stack vertically, and a new adapter replaces any previous one on each bind, so
            // the rows always reflect the latest file list.
            getFileContainer().orientation = LinearLayoutManager.VERTICAL
            val adapter = FileAdapter(
                data.noteDetail.files,
                highlight,
                { contract.onFileClick(it) },
                { contract.onFileMoreClick(it) }
            )
            getFileContainer().setAdapter(adapter)
        }
    }

    private fun bindFilePager(data: NoteDetailData) {
        // Only files whose isNormal() is false are counted; this number decides visibility alone,
        // while the pager adapter still receives the full file list.
        val count = data.noteDetail.files.count { // 일반파일 제외한다.
            !it.isNormal()
        }

        // 일반파일이 아닌 파일이 있을 때만 뷰페이저를 보여준다.
        if(count == 0) {
            getFilePagerContainer().visibility = View.GONE
        } else {
            getFilePagerContainer().visibility = View.VISIBLE
            // swipe settings
            with(getFilePager()) {
                // Turning off clipping lets neighbouring pages draw outside this view's padding
                // and child bounds. Keeping three pages offscreen on each side means nearby pages
                // are already laid out when they are swiped in.
                clipToPadding = false
                clipChildren = false
                offscreenPageLimit = 3
                // swipe page gap
                val pageMarginPx = pageMargin
                // Adds pageMargin pixels of space between adjacent pages while swiping.
                setPageTransformer(MarginPageTransformer(pageMarginPx))
                adapter = DetailFileAdapter(
                    data.noteDetail.files,
                    {
                        contract.onPagerItemClick(it)
                    }
                )
            }
        }
    }

    override fun bindSearchKeyword(keyword: String) {
        // Takes effect only on the next bind, because existing adapters already hold the old
        // keyword.
        this.highlight = keyword
    }

    /**
     * Callbacks the hosting screen implements; a list row, its more button and a pager page each
     * map to one method.
     */
    interface FileContract {
        fun onFileClick(file: FileInfo)
        fun onFileMoreClick(file: FileInfo)
        fun onPagerItemClick(file: FileInfo)
    }

    /**
     * Keeps the list and keyword exactly as given and never changes them, so a new keyword or file
     * set needs a new adapter.
     */
    class FileAdapter(
        private val files: List<FileInfo>,
        private val highlight: String,
        private val fileClick: (FileInfo) -> Unit,
        private val fileMoreClick: (FileInfo) -> Unit,
    ) : RecyclerView.Adapter<FileAdapter.Holder>() {
        /**
         * Read once when the adapter is created; because the more button is hidden at inflation,
         * it stays hidden for that holder's whole life.
         */
        private val disableFileMoreMenu = BuildConfigUtil.isDisableFileMoreMenu

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_file_horizotal_small, parent, false)
            // 기업설정에서 파일 아이템 메뉴를 비활성화 합니다.
            if(disableFileMoreMenu) {
                view.findViewById<ImageView>(R.id.fileMore).visibility = View.GONE
            }
            return Holder(view, fileClick, fileMoreClick)
        }

        override fun getItemCount(): Int = files.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(files[position], highlight)
        }

        class Holder(itemView: View,
                     private val fileClick: (FileInfo) -> Unit,
                     private val fileMoreClick: (FileInfo) -> Unit,
        ) : RecyclerView.ViewHolder(itemView) {
            /**
             * Runs every time a holder is recycled, so listeners are reattached with the current
             * file. Alpha is set in both branches to clear a previous item's dimming.
             */
            fun bind(file: FileInfo, highlight: String) = with(itemView) {
                findViewById<ImageView>(R.id.fileIcon)
                    .setImageResource(file.drawableIdByExtension(context))

                val name = getHighlighted(context, file.name, highlight)
                findViewById<AppCompatTextView>(R.id.fileName).text = name

                val fileSize = Utility.makeFileSize(file.size)
                findViewById<AppCompatTextView>(R.id.fileSize).text = fileSize

                findViewById<ImageView>(R.id.fileMore).setOnClickListener {
                    fileMoreClick(file)
                }

                // NH 버전은 파일 더보기가 뜨지 않게 한다.
                if (BuildConfigUtil.Company.isNH()) {
                    findViewById<ImageView>(R.id.fileMore).visibility = View.GONE

                    findViewById<AppCompatTextView>(R.id.fileSize).apply {
                        val lmp = layoutParams as ViewGroup.MarginLayoutParams
                        lmp.rightMargin = 30

                        textSize = 10f
                    }
                }

                setOnClickListener {
                    fileClick(file)
                }

                // 삭제된 파일
                if(file.isDeleted) {
                    this@Holder.itemView.alpha = 0.5f
                } else {
                    this@Holder.itemView.alpha = 1.0f
                }
            }

            /**
             * An empty keyword returns the name unchanged and skips the highlight helper.
             */
            private fun getHighlighted(context: Context, source: String, highlight: String): CharSequence {
                return if(highlight.isEmpty()){
                    source
                } else {
                    Utility.getHighlightedString(context, source, highlight)
                }
            }
        }
    }
}
