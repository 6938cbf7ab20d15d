/*
 * Implements a two-tab selector view that inflates its own layout, tracks the selected side and
 * notifies registered listeners. Taps on either container, select() and ViewPager page changes all
 * go through the private onClick. That method updates the selected state of the containers and
 * labels and, unless quiet is set, calls every listener. The view follows swipes only after it is
 * added as the pager's page-change listener.
 */
package com.peltavex.teamup.ui.note.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.peltavex.teamup.R

class TwoTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    enum class Tab {
        LEFT, RIGHT
    }

    interface TabClickListener {
        fun onClick(tab: Tab)
    }

    /**
     * Listeners are called in registration order. Adding the same listener twice makes it fire
     * twice, and each unregister call removes one entry.
     */
    private val listeners: MutableList<TabClickListener> = ArrayList()
    private var currentTab: Tab = Tab.LEFT

    init {
        View.inflate(context, R.layout.view_two_tab_selection, this)
        findViewById<LinearLayout>(R.id.twoTabLeftContainer).setOnClickListener { onClick(Tab.LEFT) }
        findViewById<LinearLayout>(R.id.twoTabRightContainer).setOnClickListener { onClick(Tab.RIGHT) }
        // currentTab is always LEFT here, so construction selects the left tab. No listeners exist
        // yet, so nobody is notified.
        if (currentTab == Tab.LEFT) {
            findViewById<LinearLayout>(R.id.twoTabLeftContainer).performClick()
        } else {
            findViewById<LinearLayout>(R.id.twoTabRightContainer).performClick()
        }
    }

    fun changeTexts(left: String, right: String) {
        findViewById<TextView>(R.id.twoTabLeftText).text = left
        findViewById<TextView>(R.id.twoTabRightText).text = right
    }

    /**
     * A count of zero hides that side's badge. Any other value, including a negative one, is
     * shown.
     */
    fun changeCounts(left: Int, right: Int) {
        findViewById<TextView>(R.id.twoTabLeftCount).text = left.toString()
        findViewById<TextView>(R.id.twoTabRightCount).text = right.toString()
        if (left == 0) {
            findViewById<TextView>(R.id.twoTabLeftCount).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.twoTabLeftCount).visibility = View.VISIBLE
        }
        if (right == 0) {
            findViewById<TextView>(R.id.twoTabRightCount).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.twoTabRightCount).visibility = View.VISIBLE
        }
    }

    fun registerListener(listener: TabClickListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: TabClickListener): Boolean {
        return listeners.remove(listener)
    }

    /**
     * With quiet set, the highlight moves but listeners are not called, so the view can be synced
     * without triggering their handlers.
     */
    fun select(tab: Tab, quiet: Boolean = false) {
        onClick(tab, quiet)
    }

    private fun onClick(tab: Tab, quiet: Boolean = false) {
        currentTab = tab
        findViewById<LinearLayout>(R.id.twoTabLeftContainer).isSelected = tab == Tab.LEFT
        findViewById<LinearLayout>(R.id.twoTabRightContainer).isSelected = tab == Tab.RIGHT
        findViewById<TextView>(R.id.twoTabLeftText).isSelected = tab == Tab.LEFT
        findViewById<TextView>(R.id.twoTabRightText).isSelected = tab == Tab.RIGHT
        if (!quiet) {
            listeners.forEach { it.onClick(tab) }
        }
    }

    override fun onPageScrollStateChanged(state: Int) { }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    /**
     * Page 0 maps to LEFT and page 1 maps to RIGHT, and other positions are ignored. The
     * currentTab check skips the click when that tab is already selected, so listeners are not
     * notified again for it.
     */
    override fun onPageSelected(position: Int) {
        if (position == 0 && currentTab != Tab.LEFT) {
            findViewById<LinearLayout>(R.id.twoTabLeftContainer).performClick()
        }
        if (position == 1 && currentTab != Tab.RIGHT) {
            findViewById<LinearLayout>(R.id.twoTabRightContainer).performClick()
        }
    }
}
