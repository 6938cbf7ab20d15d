/*
 * Renders one option row of a vote result: the inflated binding holds a check view, title, count
 * and optional image, and the caller fills them through the setters after construction. Taps on
 * the row flip the check view and report the new state through onItemCheckClick, while taps on the
 * count and image go to their own callbacks. The title is shown either as given or, for date
 * items, reparsed and reformatted with the weekday. Background colour and checkability are set by
 * the caller per row.
 */
package com.peltavex.teamup.ui.vote.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.vote.FileInfoForVoteResponse
import com.peltavex.teamup.data.model.vote.VoteItemType
import com.peltavex.teamup.databinding.VoteDetailItemBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class VoteDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
    val itemType: VoteItemType = VoteItemType.TEXT_TYPE,
    val onItemImageClick: ((View) -> Unit)? = null,
    val onItemCheckClick: ((View, Boolean) -> Unit)? = null,
    val onItemCountClick: ((View) -> Unit)? = null,
    hasImageItem: Boolean = false
) : Hilt_VoteDetailItemView(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: VoteDetailItemBinding
    fun getIsChecked() = binding.voteDetailItemCheckView.isChecked

    /**
     * This block runs before the date formatters below are initialised, because Kotlin runs
     * property initialisers and init blocks in source order, so nothing here may touch them.
     */
    init {
        binding = VoteDetailItemBinding.inflate(LayoutInflater.from(context), this, true)
        // hasImageItem is read only here; it decides once whether the image slot takes space at
        // all.
        binding.voteDetailItemImageView.visibility = if (hasImageItem) View.VISIBLE else View.GONE
        initListener()
    }
    private val dateFormatForServer = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    private val dateFormatToShow = SimpleDateFormat("yyyy.MM.dd(E)", Locale.getDefault())

    fun initListener() {
        // The row toggles the check view itself and then passes the new value out, so the callback
        // sees the state already applied.
        binding.voteDetailItemLayout.setOnClickListener {
            val newCheckValue = !binding.voteDetailItemCheckView.isChecked
            binding.voteDetailItemCheckView.isChecked = newCheckValue
            onItemCheckClick?.invoke(this, newCheckValue)
        }
        binding.voteDetailItemCount.setOnClickListener { onItemCountClick?.invoke(this) }
    }

    fun setVoteImage(fileInfo: FileInfoForVoteResponse?) {
        // The image click listener exists only once setVoteImage has been called.
        binding.voteDetailItemImageView.setOnClickListener { onItemImageClick?.invoke(this) }
        // A null thumbnail path shows the fallback drawable, and the placeholder covers the load
        // time.
        Glide.with(context).load(fileInfo?.thumbnail?.path).centerCrop()
            .fallback(R.drawable.ic_img_none_vote)
            .placeholder(R.drawable.ic_img_none_vote)
            .into(binding.voteDetailItemImageView)
    }

    fun setVoteTitle(title: String) = with(binding) {
        voteDetailItemTitle.text = when (itemType) {
            VoteItemType.TEXT_TYPE -> title
            VoteItemType.DATE_TYPE -> {
                try {
                    // Input in yyyy.MM.dd form comes out as the same date plus the weekday in
                    // parentheses, with the day name taken from the device locale.
                    val date = dateFormatForServer.parse(title)
                    dateFormatToShow.format(date!!)
                } catch (e: ParseException) {
                    // Text that does not parse as a date shows a fixed message instead of the raw
                    // value.
                    context.getString(R.string.invalid_date_format)
                }
            }
        }
    }

    fun isMyChosenVote() = with(binding) {
        // This sets the check view directly, so onItemCheckClick is not called.
        voteDetailItemCheckView.isChecked = true
    }

    fun isNotMostVoted() = with(binding) {
        voteDetailItemLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color._F2F2F2
            )
        )
    }

    fun isMostVoted() = with(binding) {
        voteDetailItemLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.voteSelected
            )
        )
    }

    fun isCheckable(isCheckable: Boolean) {
        // setOnClickListener in initListener marks the row clickable, so this must run after it to
        // take effect.
        binding.voteDetailItemLayout.isClickable = isCheckable
    }

    fun setVoteCount(count: Int) = with(binding) {
        // Tapping this count is reported through onItemCountClick.
        voteDetailItemCount.text = count.toString()
    }

    fun setNoCheck() {
        // Clears the check without calling onItemCheckClick.
        binding.voteDetailItemCheckView.isChecked = false
    }
}
