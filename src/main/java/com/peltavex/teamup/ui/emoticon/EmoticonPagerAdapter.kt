/*
 * Shows one ViewPager2 page per subfolder of the "emoticon" asset directory, plus a tab icon
 * loaded from that folder's thumbnail. Pages and tabs map to folders by index in one sorted folder
 * list. Each page is an EmoticonListFragment that gets its folder name as an argument. One shared
 * OnEmoticonClickListener is handed to every page, whether the page is new or restored.
 */
package com.peltavex.teamup.ui.emoticon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide

class EmoticonPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val onEmoticonClickListener: OnEmoticonClickListener
) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        const val EMOTICON_CHARACTER_ARG = "emoticon_character_arg"
    }

    /**
     * Holds the single-tap and double-tap callbacks so one object can reach each page; onClick and
     * onDoubleClick just pass the emoticon on to the matching lambda.
     */
    class OnEmoticonClickListener(
        val singleClickListener: (emoticon: EmoticonViewModel) -> Unit,
        val doubleClickListener: (emoticon: EmoticonViewModel) -> Unit
    ) {
        fun onClick(emoticon: EmoticonViewModel) = singleClickListener(emoticon)
        fun onDoubleClick(emoticon: EmoticonViewModel) = doubleClickListener(emoticon)
    }

    /**
     * Sorting keeps each position tied to the same folder whatever order the asset listing gives,
     * so folders "b", "a" put "a" at position 0. A null listing becomes an empty array, so
     * getItemCount returns 0 and no page is made.
     */
    private val characterList by lazy {
        fragmentActivity.applicationContext.assets.list("emoticon")?.sortedArray() ?: arrayOf()
    }

    init {
        // Pages restored after the activity is recreated skip createFragment, so they get the
        // listener here.
        fragmentActivity.supportFragmentManager.fragments
            .filterIsInstance<EmoticonListFragment>()
            .forEach { it.setEmoticonClickListener(onEmoticonClickListener) }
    }

    override fun getItemCount(): Int {
        return characterList.size
    }

    override fun createFragment(position: Int): Fragment {
        return EmoticonListFragment().apply {
            setEmoticonClickListener(onEmoticonClickListener)
            arguments = Bundle().apply {
                putString(EMOTICON_CHARACTER_ARG, getEmoticonFolder(position))
            }
        }
    }

    /**
     * Builds a new ImageView on each call; Glide loads the thumbnail asynchronously, so the image
     * can appear after this returns.
     */
    fun getTabView(position: Int): View {
        val imageView = ImageView(fragmentActivity)
        imageView.setPadding(5, 5, 5, 5)
        val folder = getEmoticonFolder(position)
        val thumbnailPath = "file:///android_asset/emoticon/$folder/tab/thumbnail.png"
        Glide.with(fragmentActivity).load(thumbnailPath).into(imageView)
        return imageView
    }

    /**
     * position must be in 0 until getItemCount, or the array access throws.
     */
    private fun getEmoticonFolder(position: Int): String {
        return characterList[position]
    }
}
