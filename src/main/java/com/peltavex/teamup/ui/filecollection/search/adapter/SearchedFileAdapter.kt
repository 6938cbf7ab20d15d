/*
 * Displays file search results as a paged RecyclerView list, where each row shows an icon or
 * thumbnail, a highlighted name, a metadata line, a selection mark and an optional link icon. The
 * DiffUtil callback matches rows by file id and sends a list of payload flags for changed rows.
 * Partial binds use those flags to refresh only the texts or only the selection, and every other
 * bind redraws the whole row through Holder.bind. Each Holder keeps the model it last showed in
 * currentFile, and its click callbacks read that field when the click happens.
 */
package com.peltavex.teamup.ui.filecollection.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.peltavex.teamup.R
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.common.page.PagingAdapter
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.domain.model.SearchedChatFile
import com.peltavex.teamup.domain.model.SearchedCloudFile
import com.peltavex.teamup.domain.model.SearchedFeedFile
import com.peltavex.teamup.domain.model.SearchedFeedReplyFile
import com.peltavex.teamup.ui.filecollection.search.SearchFileModel
import com.peltavex.teamup.ui.filecollection.search.Selected
import com.peltavex.teamup.util.TimeFormatter
import com.peltavex.teamup.util.Utility

class SearchedFileAdapter(
  private val glide: RequestManager,
  private val onClickListener: (SearchFileModel, position: Int) -> Unit,
  private val onLongClickListener: (SearchFileModel, position: Int) -> Unit
) : PagingAdapter<SearchFileModel, SearchedFileAdapter.Holder>(){
  /**
   * UNDER_STRING asks for the metadata texts to be redrawn, and SELECTION asks for the selection
   * background and check mark to be redrawn.
   */
  enum class Payloads { UNDER_STRING, SELECTION }

  private val diff = object : DiffUtil.ItemCallback<SearchFileModel>() {
    override fun areItemsTheSame(
        oldItem: SearchFileModel,
        newItem: SearchFileModel): Boolean {
      // Rows count as the same item when their file ids match, so a row whose contents changed is
      // updated in place instead of being removed and inserted again.
      return oldItem.fileInfo.id == newItem.fileInfo.id
    }

    override fun areContentsTheSame(
        oldItem: SearchFileModel,
        newItem: SearchFileModel): Boolean {
      // Contents match only when the models are equal and location, created and modified also
      // match, so a change in any of those three fields forces a change payload.
      return oldItem == newItem &&
          oldItem.fileInfo.location == newItem.fileInfo.location &&
          oldItem.fileInfo.created == newItem.fileInfo.created &&
          oldItem.fileInfo.modified == newItem.fileInfo.modified
    }

    override fun getChangePayload(
        oldItem: SearchFileModel,
        newItem: SearchFileModel): Any? {
      // The payload list can hold zero, one or two flags. If only `selected` flips, the result is
      // [SELECTION]. If only `modified` changes, it is [UNDER_STRING]. If some other field
      // changes, the list is empty and the row falls back to a full rebind.
      val selectionDiff =  oldItem.selected != newItem.selected

      val locationDiff =
        (oldItem.fileInfo.location != newItem.fileInfo.location ||
            oldItem.fileInfo.created != newItem.fileInfo.created ||
            oldItem.fileInfo.modified != newItem.fileInfo.modified)

      return mutableListOf<Payloads>().apply {
        if (selectionDiff) {
          add(Payloads.SELECTION)
        }
        if (locationDiff) {
          add(Payloads.UNDER_STRING)
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    return Holder(LayoutInflater.from(parent.context)
                      .inflate(R.layout.item_searched_file, parent, false))
  }

  override fun getDiff(): DiffUtil.ItemCallback<SearchFileModel> {
    return diff
  }

  override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any?>) {
    super.onBindViewHolder(holder, position, payloads)
    // The first payload carries the list produced by getChangePayload
    val payloadList = when {
      // Only the first payload is read, and any entries in it that are not Payloads values are
      // dropped.
      payloads.isNotEmpty() && payloads[0] is Collection<*> ->
        (payloads[0] as Collection<*>).mapNotNull {
          if (it is Payloads) {
            it
          } else {
            null
          }
        }
      else -> null
    }

    if (!payloadList.isNullOrEmpty()) {
      payloadList.forEach {
        when (it) {
          // setupTexts also replaces currentFile, so a later click reports the refreshed model.
          Payloads.UNDER_STRING -> { holder.setupTexts(getItem(position)) }
          // currentFile is updated before the visuals so that click callbacks pass the model with
          // its new selection state.
          Payloads.SELECTION    -> { holder.currentFile = getItem(position); holder.setupSelection(getItem(position).selected) }
          else                  -> {}
        }
      }
    } else {
      // When there is no payload, or the first payload has no usable flags, the row is fully
      // rebound.
      onBindViewHolder(holder, position)
    }
  }

  override fun onBindViewHolder(holder: Holder, position: Int) {
    super.onBindViewHolder(holder, position)
    getItem(position).run {
      holder.bind(this, glide, onClickListener, onLongClickListener)
    }
  }

  inner class Holder(itemView : View) : RecyclerView.ViewHolder(itemView){
    /**
     * Loaded once for each holder and used as the link icon by setupSharedIcon.
     * AppCompatResources.getDrawable can return null.
     */
    val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_link)

    fun bind(
      file: SearchFileModel,
      glide: RequestManager,
      onClickListener: (SearchFileModel, position: Int) -> Unit,
      onLongClickListener: (SearchFileModel, position: Int) -> Unit
    ) {
      val fileInfo = file.fileInfo
      // Cancels any Glide request still pending for this recycled holder, so a late image from a
      // previous row cannot land in this one.
      glide.clear(itemView.findViewById<ImageView>(R.id.fileItemIcon))
      // The branch order matters: a directory always gets the folder icon, even if it would also
      // count as a video or an image.
      when {
        fileInfo.isDirectory -> makeDirectoryView()
        fileInfo.isVideo     -> makeVideoView(fileInfo, glide)
        fileInfo.isImage     -> makeImageView(fileInfo, glide)
        else                 -> makeNormalView(fileInfo)
      }

      setupSelection(file.selected)
      setupTexts(file)

      setupSharedIcon(fileInfo)

      // Rows that isDisable reports as unavailable are drawn at half opacity.
      itemView.alpha = if (isDisable(fileInfo)) 0.5f else 1.0f

      this.currentFile = file

      // The listener reads currentFile and adapterPosition when the click happens, not when the
      // row is bound, so payload-only updates are still reflected.
      itemView.setOnClickListener {
        currentFile?.run {
          onClickListener(this, adapterPosition)
        }
      }
      // The long-click listener is attached only when isNH() returns false.
      if (!BuildConfigUtil.Company.isNH()) {
        itemView.setOnLongClickListener {
          currentFile?.run {
            onLongClickListener(this, adapterPosition)
          }
          // Returning true consumes the long press.
          return@setOnLongClickListener true
        }
      }
    }

    /**
     * IDLE removes the check mark from the layout, UNSELECTED shows check_off without the
     * background, and SELECTED shows both the background and check_on.
     */
    fun setupSelection(select: Selected) {
      when (select) {
        Selected.IDLE       -> {
          itemView.findViewById<View>(R.id.fileItemSelectBG).visibility = View.INVISIBLE
          itemView.findViewById<ImageView>(R.id.fileSelectedView).visibility = View.GONE
        }
        Selected.UNSELECTED -> {
          itemView.findViewById<View>(R.id.fileItemSelectBG).visibility = View.INVISIBLE
          itemView.findViewById<ImageView>(R.id.fileSelectedView).visibility = View.VISIBLE
          itemView.findViewById<ImageView>(R.id.fileSelectedView).setImageResource(R.drawable.check_off)
        }
        Selected.SELECTED   -> {
          itemView.findViewById<View>(R.id.fileItemSelectBG).visibility = View.VISIBLE
          itemView.findViewById<ImageView>(R.id.fileSelectedView).visibility = View.VISIBLE
          itemView.findViewById<ImageView>(R.id.fileSelectedView).setImageResource(R.drawable.check_on)
        }
        else                -> {}
      }
    }


    var currentFile: SearchFileModel? = null

    /**
     * The link drawable goes to the right of the name only for stash files with a positive total
     * of feed, chat and note counts. For example, counts of 0, 2 and 0 show it. In every other
     * case null is set, which clears any drawable left over from a recycled row.
     */
    private fun setupSharedIcon(file: FileInfo) {
      (if (file.isStashFile()) {
        if ((file.feedCount + file.chatCount + file.noteCount) > 0) {
          drawable
        } else {
          null
        }
      } else {
        null
      }).let {
        itemView.findViewById<TextView>(R.id.searchedFileName).setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
      }
    }

    @SuppressLint("SetTextI18n")
    fun setupTexts(searchFileModel: SearchFileModel) {
      this.currentFile = searchFileModel
      itemView.findViewById<TextView>(R.id.searchedFileName).apply {
        // The file name is rendered with the search query highlighted by
        // Utility.getHighlightedString.
        text = Utility.getHighlightedString(itemView.context, searchFileModel.fileInfo.name, searchFileModel.searchedQuery)
      }
      // Cloud files show their modified time and all other results show their created time. Both
      // values are multiplied by 1000L, which turns seconds into milliseconds using Long
      // arithmetic.
      val time = " | " + TimeFormatter.format(itemView.resources,
                                                         if (searchFileModel.searchedFile is SearchedCloudFile) {
                                                           searchFileModel.fileInfo.modified * 1000L
                                                         } else {
                                                           searchFileModel.fileInfo.created * 1000L
                                                         })
      // An empty owner name is replaced with the localized unknown-user string.
      val writer = " | " + (if (searchFileModel.fileOwnerName.isNotEmpty()) {
        searchFileModel.fileOwnerName
      } else {
        itemView.context.getString(R.string.unknown_user)
      })
      val size = " | " + Utility.makeFileSize(searchFileModel.fileInfo.size)

      // Every branch sets fileSize visibility explicitly because a holder can be reused for a
      // different result type. The smart cast on searchedFile gives access to type-specific fields
      // such as feedGroupName and roomName.
      when (searchFileModel.searchedFile) {
        is SearchedFeedFile -> {
          itemView.findViewById<TextView>(R.id.fileCreatedDay).text = time
          itemView.findViewById<TextView>(R.id.fileOwnerName).text = writer
          itemView.findViewById<TextView>(R.id.fileBelongTo).text =
              searchFileModel.searchedFile.feedGroupName
          itemView.findViewById<TextView>(R.id.fileSize).apply { visibility = View.GONE }
        }
        is SearchedFeedReplyFile -> {
          itemView.findViewById<TextView>(R.id.fileCreatedDay).text = time
          itemView.findViewById<TextView>(R.id.fileOwnerName).text = writer
          itemView.findViewById<TextView>(R.id.fileBelongTo).text =
              searchFileModel.searchedFile.feedGroupName
          itemView.findViewById<TextView>(R.id.fileSize).apply { visibility = View.GONE }
        }
        is SearchedChatFile -> {
          itemView.findViewById<TextView>(R.id.fileCreatedDay).text = time
          itemView.findViewById<TextView>(R.id.fileOwnerName).text = writer
          val roomName = searchFileModel.searchedFile.roomName
          itemView.findViewById<TextView>(R.id.fileBelongTo).text =
              if (roomName.isEmpty()) {
                if (searchFileModel.searchedFile.roomUsersIsEmpty) {
                  itemView.context.getString(R.string.room_other_user_not_exist)
                } else {
                  "-"
                }
              } else {
                roomName
              }
          itemView.findViewById<TextView>(R.id.fileSize).apply { visibility = View.GONE }
        }
        is SearchedCloudFile -> {
          itemView.findViewById<TextView>(R.id.fileCreatedDay).text = time
          // Cloud rows clear the owner field because the holder may have shown a writer before.
          itemView.findViewById<TextView>(R.id.fileOwnerName).text = ""
          itemView.findViewById<TextView>(R.id.fileBelongTo).text = getCloudLocationText(searchFileModel.fileInfo)
          itemView.findViewById<TextView>(R.id.fileSize).apply {
            visibility = View.VISIBLE
          }
          itemView.findViewById<TextView>(R.id.fileSize).text = size
        }
      }
    }

    /**
     * Maps the location string to a label. For "normal" it uses the folder name, or the "my drive"
     * string when there is no folder. It uses fixed strings for "trash" and "stash", and returns
     * "ERROR" for any other value.
     */
    private fun getCloudLocationText(fileInfo: FileInfo): String {
      return when (fileInfo.location) {
        "normal" -> {
          fileInfo.folder?.name ?: itemView.context.getString(R.string.my_drive)
        }
        "trash"  -> {
          itemView.context.getString(R.string.trashcan)
        }
        "stash"  -> {
          itemView.context.getString(R.string.manage_attatched_files)
        }
        else     -> {
          "ERROR"
        }
      }
    }

    // MARK: - PRIVATE
    private fun isDisable(file: FileInfo): Boolean {
      // Stash files are never treated as disabled, even when isUnavailable() returns true.
      return !file.isStashFile() && file.isUnavailable()
    }

    private fun makeDirectoryView() {
      itemView.findViewById<ImageView>(R.id.videoPlaybackIcon).visibility = View.INVISIBLE
      itemView.findViewById<ImageView>(R.id.fileItemIcon).setImageResource(R.drawable.icon_file_folder)
    }

    private fun makeVideoView(file: FileInfo, glide: RequestManager) {
      itemView.findViewById<ImageView>(R.id.videoPlaybackIcon).apply {
        // The playback overlay depends only on isUnavailable(), so an unavailable stash video
        // hides the overlay even though isDisable returns false for it.
        visibility =
          if (file.isUnavailable()) {
            View.INVISIBLE
          } else {
            View.VISIBLE
          }
      }

      when {
        // A disabled file shows img_none, a file with an invalid thumbnail shows a generic icon
        // chosen from its name, and otherwise Glide loads the thumbnail as a center-cropped
        // bitmap.
        isDisable(file)                -> itemView.findViewById<ImageView>(R.id.fileItemIcon).setImageResource(R.drawable.img_none)
        file.isThumbnailValid().not() -> itemView.findViewById<ImageView>(R.id.fileItemIcon).setImageResource(Utility.getFileIconRes(itemView.context, file.name))
        else                           -> {
          glide
              .asBitmap()
              .load(file.thumbnail?.path ?: "")
              .centerCrop()
              .into(itemView.findViewById<ImageView>(R.id.fileItemIcon))
        }
      }
    }

    private fun makeImageView(file: FileInfo, glide: RequestManager) {
      // Image rows follow the same icon rules as video rows but never show the playback overlay.
      itemView.findViewById<ImageView>(R.id.videoPlaybackIcon).visibility = View.INVISIBLE

      when {
        isDisable(file)                -> itemView.findViewById<ImageView>(R.id.fileItemIcon).setImageResource(R.drawable.img_none)
        file.isThumbnailValid().not() -> itemView.findViewById<ImageView>(R.id.fileItemIcon).setImageResource(Utility.getFileIconRes(itemView.context, file.name))
        else                           -> {
          glide
              .asBitmap()
              .load(file.thumbnail?.path ?: "")
              .centerCrop()
              .into(itemView.findViewById<ImageView>(R.id.fileItemIcon))
        }
      }
    }

    /**
     * Other files always get a static icon: file_none when disabled, otherwise an icon chosen from
     * the file name.
     */
    private fun makeNormalView(file: FileInfo) {
      itemView.findViewById<ImageView>(R.id.videoPlaybackIcon).visibility = View.INVISIBLE
      if (isDisable(file)) {
        itemView.findViewById<ImageView>(R.id.fileItemIcon).setImageResource(R.drawable.file_none)
      } else {
        itemView.findViewById<ImageView>(R.id.fileItemIcon)
            .setImageResource(Utility.getFileIconRes(itemView.context, file.name))
      }
    }
  }

}
