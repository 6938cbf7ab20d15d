/*
 * Shows a people list in a RecyclerView and forwards person taps to the user profile screen. The
 * owning screen pushes data and visibility in through update, setEmptyViewText and the two
 * toggles. The binding is created in onCreateView, so those calls only work after the view exists.
 */
package com.peltavex.teamup.ui.people.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.peltavex.teamup.databinding.FragmentPeopleBinding
import com.peltavex.teamup.ui.profile.UserProfileActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment showing a people list.
 */
@AndroidEntryPoint
class PeopleFragment : Hilt_PeopleFragment() {

    private lateinit var binding: FragmentPeopleBinding

    /**
     * Taps on group or empty rows are ignored; only person rows open a profile, using their team
     * and user indices.
     */
    private val peopleAdapter = PeopleListAdapter{ item ->
        if (item !is PeopleItemViewModel) {
            return@PeopleListAdapter
        }
        val context = requireContext()
        UserProfileActivity.createActivity(context, item.teamIndex, item.userIndex)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPeopleBinding.inflate(inflater)
        initRecyclerView()
        return binding.root
    }


    private fun initRecyclerView() {
        binding.peopleRecyclerView.apply {
            adapter = peopleAdapter
        }
    }

    /**
     * Passes the list straight to the adapter, which decides how rows change.
     */
    fun update(people: List<PeopleListItemViewModel>) {
        peopleAdapter.updatePeople(people)
    }

    /**
     * Uses the binding, so calling this before onCreateView throws because binding is still
     * uninitialized.
     */
    fun setEmptyViewText(@StringRes stringId: Int) {
        binding.peopleEmptyView.text = getString(stringId)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    fun toggleEmptyView(on: Boolean) {
        if (on) {
            binding.peopleEmptyView.visibility = View.VISIBLE
        } else {
            binding.peopleEmptyView.visibility = View.GONE
        }
    }

    /**
     * A separate view from the regular empty view, so the caller can show a distinct no-results
     * message during search.
     */
    fun toggleSearchEmptyView(on: Boolean) {
        if (on) {
            binding.peopleSearchEmptyView.visibility = View.VISIBLE
        } else {
            binding.peopleSearchEmptyView.visibility = View.GONE
        }

    }

}
