/*
 * Backs a ViewPager2 with one VoteListFragment page for each entry in statuses, all for the same
 * team. For example, statuses [ALL, END] give two pages, and page 1 is built for END.
 */
package com.peltavex.teamup.ui.vote.box

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peltavex.teamup.data.model.vote.VoteListStatus

class VoteListFragmentAdapter(
    fragmentActivity: FragmentActivity,
    val teamIndex: Long,
    val statuses: List<VoteListStatus>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return statuses.size
    }

    override fun createFragment(position: Int): Fragment {
        return VoteListFragment.newInstance(position, teamIndex, statuses[position])
    }

}
