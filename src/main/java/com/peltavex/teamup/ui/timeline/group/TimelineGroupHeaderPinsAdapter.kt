/*
 * Feeds a list-style view with group pin rows. setPins replaces the whole backing list, and
 * getView builds a row for each position from that list. Each row's container is tagged with its
 * FeedGroupPin and shares one click listener, so the listener can read the clicked pin back from
 * the view's tag.
 */
package com.peltavex.teamup.ui.timeline.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.FeedGroupPin

class TimelineGroupHeaderPinsAdapter(
    val context: Context,
    val clickListener: View.OnClickListener
) : BaseAdapter() {

    private val items = mutableListOf<FeedGroupPin>()

    fun setPins(items: List<FeedGroupPin>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is never reused, so every call inflates a new row, and inflating with a null
        // parent drops the root layout params set in the XML.
        val pinView = LayoutInflater.from(context).inflate(R.layout.item_group_feed_pin, null)
        val container = pinView.findViewById<ViewGroup>(R.id.item_group_feed_pin_container)
        val pinTitle = pinView.findViewById<TextView>(R.id.pinTitle)
        val item = items[position]
        container.tag = item
        container.setOnClickListener(clickListener)
        pinTitle.text = item.content
        return pinView
    }

    override fun getItem(position: Int): FeedGroupPin {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getCount(): Int {
        return this.items.size
    }
}
