package com.peltavex.teamup.ui.todo.box

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peltavex.teamup.ui.todo.data.TodoListStatus

class TodoListFragmentStateAdapter(private val fragmentActivity: FragmentActivity, private val teamIndex: Long) : FragmentStateAdapter(fragmentActivity) {
    private val tabArray : Array<TodoListStatus> = TodoListStatus.values()
    override fun getItemCount(): Int = tabArray.size
    /**
     * The position doubles as the index into tabArray, so page 0 is the first constant.
     */
    override fun createFragment(position: Int): Fragment = TodoListFragment.makeNewInstance(tabArray[position], position, teamIndex)
}
