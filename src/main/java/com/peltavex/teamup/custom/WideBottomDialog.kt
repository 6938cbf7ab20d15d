package com.peltavex.teamup.custom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peltavex.teamup.R
import com.peltavex.teamup.databinding.DialogBottomWideBinding

/**
 * A full-width bottom sheet listing itemTexts. Tapping a row reports its position and closes the
 * sheet; a checkedItemPosition of 0 or more marks that row as the current choice.
 */
class WideBottomDialog(
    private val context: Context?,
    private val itemTexts: Array<String>,
    private val checkedItemPosition: Int,
    private val listener: OnWideMenuItemSelectedListener?
) : BottomSheetDialogFragment() {

    /** The framework makes a showing sheet anew (rotation, restore) through this, without its rows or listener. */
    constructor() : this(null, emptyArray(), -1, null)

    fun interface OnWideMenuItemSelectedListener {
        fun selected(selected: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogBottomWideBinding.inflate(inflater, container, false)
        // A sheet made anew has lost its caller's listener, so it closes rather than show a dead list.
        if (listener == null) dismiss()
        binding.selectListView.adapter = ArrayAdapter(context ?: requireContext(), R.layout.simple_wide_item, R.id.title, itemTexts)
        if (checkedItemPosition >= 0) {
            binding.selectListView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            binding.selectListView.setItemChecked(checkedItemPosition, true)
        }
        binding.selectListView.setOnItemClickListener { _, _, position, _ ->
            listener?.selected(position)
            dismiss()
        }
        return binding.root
    }
}
