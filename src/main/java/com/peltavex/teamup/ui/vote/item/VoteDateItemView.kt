/*
 * Provides an editable vote option whose value is a date picked from a bottom-sheet dialog. The
 * chosen date is stored in the VoteItemViewModel title in yyyy.MM.dd form and shown with its
 * weekday, and an image slot loads the model's file and shows a delete button only while a file is
 * held. All state lives in the model, which a caller can swap in through setVoteItemViewModel, and
 * the view then redraws from it.
 */
package com.peltavex.teamup.ui.vote.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.common.timeslector.DateTimePickerBottomDialogFragment
import com.peltavex.teamup.data.model.vote.PreVoteFileInfo
import com.peltavex.teamup.databinding.VoteDateItemBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class VoteDateItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), VoteItemViewInterface {

    private lateinit var binding: VoteDateItemBinding
    private lateinit var viewModel: VoteItemViewModel

    init {
        binding = VoteDateItemBinding.inflate(LayoutInflater.from(context), this, true)
        // Starts with an empty title and no file, so the first date tap opens the picker at the
        // current time.
        viewModel = VoteItemViewModel("", null)
        // The image frame is hidden entirely when BuildConfig.DISABLE_DOWNLOAD is set.
        binding.voteItemImageFrameLayout.visibility = if (BuildConfig.DISABLE_DOWNLOAD) View.GONE else View.VISIBLE
        setOnDateClickListener()
    }

    /**
     * These formatters are initialised after init, which is fine because the click listener only
     * reads them when a tap happens.
     */
    private val dateFormatForServer = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    private val dateFormatToShow = SimpleDateFormat("yyyy.MM.dd(E)", Locale.getDefault())

    private fun setOnDateClickListener() {
        binding.voteDateItemLayout.setOnClickListener {
            // Start the picker at the stored date, or at now if none is stored yet
            val time = try {
                // An empty or malformed stored title throws ParseException, which leads to the
                // current time.
                dateFormatForServer.parse(viewModel.itemTitle)!!.time
            } catch (e: ParseException) {
                System.currentTimeMillis()
            }
            // The picker opens in date-only mode, starting at the computed time.
            val dateBottomDialogFragment = DateTimePickerBottomDialogFragment.newInstance(
                0L, null, time, 1, pickMode = DateTimePickerBottomDialogFragment.PickMode.DATE_PICK
            )
            dateBottomDialogFragment.setConfirmListener(object :
                DateTimePickerBottomDialogFragment.DateTimeListener {
                override fun onConfirm(timeInMillis: Long): Boolean {
                    // The model keeps the server format, and setVoteTitle then turns it into the
                    // display form.
                    viewModel.itemTitle = dateFormatForServer.format(timeInMillis)
                    setVoteTitle(viewModel.itemTitle)
                    return true
                }

                override fun onCancel(timeInMillis: Long): Boolean {
                    return true
                }

            })
            // The view's context must be an AppCompatActivity, or this cast throws when the row is
            // tapped.
            dateBottomDialogFragment.show((context as AppCompatActivity).supportFragmentManager, null)
        }
    }

    override fun setOnCancelClickListener(listener: (View) -> Unit) {
        binding.voteItemCancelBtn.setOnClickListener { listener.invoke(this) }
    }

    override fun setOnChooseImageClickListener(listener: (View) -> Unit) {
        binding.voteItemImageChooseBtn.setOnClickListener { listener.invoke(this) }
    }

    override fun setVoteItemViewModel(voteItemViewModel: VoteItemViewModel) {
        // The caller's model object is kept by reference, so later edits here change that same
        // object.
        viewModel = voteItemViewModel
        setVoteTitle(viewModel.itemTitle)
        setItemImageView()
    }

    override fun getVoteItemViewModel() = viewModel

    override fun setVoteTitle(title: String?) {
        // A null title is parsed as an empty string, fails, and sets the text to null, which shows
        // as blank.
        binding.voteDateItemTitle.text = try {
            val date = dateFormatForServer.parse(title ?: "")
            dateFormatToShow.format(date!!)
        } catch (e: ParseException) {
            // Non-date text is shown unchanged.
            title
        }
    }

    override fun setVoteFileInfo(voteFileInfo: PreVoteFileInfo) {
        viewModel.voteFileInfo = voteFileInfo
        setItemImageView()
    }

    override fun setItemImageView() {
        // A null model file or path shows the add-photo drawable in the choose button.
        Glide.with(context).load(viewModel.voteFileInfo?.filePath).centerCrop()
            .fallback(R.drawable.ic_btn_add_photo)
            .placeholder(R.drawable.ic_btn_add_photo)
            .into(binding.voteItemImageChooseBtn)
        binding.voteItemImageDeleteBtn.visibility =
            if (viewModel.voteFileInfo == null) View.GONE else View.VISIBLE
    }

    override fun hasFileInfo(): Boolean {
        // When a file is held, this clears it, redraws the slot and returns true; with no file it
        // changes nothing and returns false.
        return if (viewModel.voteFileInfo != null) {
            viewModel.voteFileInfo = null
            setItemImageView()
            true
        } else {
            false
        }
    }

    override fun clearVoteTitle() {
        // Resetting the model title as well as the text makes the next date tap fall back to the
        // current time.
        viewModel.itemTitle = ""
        binding.voteDateItemTitle.text = ""
    }

    override fun clearVoteFileInfo() {
        viewModel.voteFileInfo = null
        setItemImageView()
    }

    override fun hideCancelButton() {
        binding.voteItemCancelBtn.visibility = View.GONE
    }

}
