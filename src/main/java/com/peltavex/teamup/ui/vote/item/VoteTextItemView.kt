/*
 * Custom layout for a single text vote option that keeps a VoteItemViewModel as the state behind
 * its title field and image. Callers push state in with setVoteItemViewModel or setVoteFileInfo,
 * and both redraw the image through setItemImageView. Callers read state back with
 * getVoteItemViewModel, which first copies the trimmed field text into the model. The image frame
 * is shown or hidden once at construction from a build flag.
 */
package com.peltavex.teamup.ui.vote.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.vote.PreVoteFileInfo
import com.peltavex.teamup.databinding.VoteTextItemBinding

class VoteTextItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0, defStyleRes:Int=0
): RelativeLayout(context, attrs, defStyleAttr, defStyleRes), VoteItemViewInterface {
    private val binding = VoteTextItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Empty placeholder model until setVoteItemViewModel replaces it; later edits go into
     * whichever instance is held.
     */
    private var viewModel = VoteItemViewModel(
        "",
        null
    )
    init{
        if(BuildConfig.DISABLE_DOWNLOAD)
            binding.voteItemImageFrameLayout.visibility = View.GONE
        else
            binding.voteItemImageFrameLayout.visibility = View.VISIBLE
    }

    override fun setOnCancelClickListener(listener: (View) -> Unit) {
        // The listener receives this whole item view rather than the button.
        binding.voteItemCancelBtn.setOnClickListener { listener.invoke(this@VoteTextItemView) }
    }

    override fun setOnChooseImageClickListener(listener: (View) -> Unit) {
        binding.voteItemImageFrameLayout.setOnClickListener{ listener.invoke(this@VoteTextItemView) }
    }

    fun getVoteTitle(): String {
        return binding.voteTextItemTitle.text.toString().trim()
    }

    /**
     * The image is reloaded from the new model, showing the fallback when it carries no file.
     */
    override fun setVoteItemViewModel(voteItemViewModel: VoteItemViewModel) {
        this.viewModel = voteItemViewModel
        setVoteTitle(viewModel.itemTitle)
        setItemImageView()
    }
    override fun getVoteItemViewModel(): VoteItemViewModel {
        // The model title is only refreshed from the field here, and the held instance itself is
        // returned.
        this.viewModel.itemTitle = getVoteTitle()
        return viewModel
    }
    override fun setVoteFileInfo(voteFileInfo: PreVoteFileInfo) {
        viewModel.voteFileInfo = voteFileInfo
        setItemImageView()
    }
    override fun setItemImageView() {
        Glide.with(context)
            .load(viewModel.voteFileInfo?.filePath)
            .centerCrop()
            .fallback(R.drawable.ic_btn_add_photo)
            .placeholder(R.drawable.ic_btn_add_photo)
            .into(binding.voteItemImageChooseBtn)
        // The delete button appears only while a file is attached.
        binding.voteItemImageDeleteBtn.visibility = if(viewModel.voteFileInfo != null) View.VISIBLE else View.GONE
    }
    override fun hasFileInfo(): Boolean {
        // This also clears an attached file and redraws; it returns true only when there was a
        // file to clear.
        if(viewModel.voteFileInfo != null) {
            viewModel.voteFileInfo = null
            this.setItemImageView()
            return true
        }
        return false
    }
    override fun setVoteTitle(title: String?) {
        // A null title shows as empty text.
        binding.voteTextItemTitle.setText(title ?: "")
    }

    override fun clearVoteTitle() {
        // Clearing both the model and the field keeps a later getVoteItemViewModel returning an
        // empty title.
        viewModel.itemTitle = ""
        binding.voteTextItemTitle.setText("")
    }

    override fun clearVoteFileInfo() {
        viewModel.voteFileInfo = null
        setItemImageView()
    }

    override fun hideCancelButton() {
        binding.voteItemCancelBtn.visibility = View.GONE
    }


}
