/*
 * Shows category items in a RecyclerView, with each row giving the item's content and a check mark
 * when it is selected, and passes row taps to the callback given at construction. The whole list
 * is replaced at once through updateItems.
 */
package com.peltavex.teamup.ui.filecollection.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R

class CategorySelectionAdapter(
    private val itemClickCallback: ((item: CategorySelectionView.Item) -> Unit)
) : RecyclerView.Adapter<CategorySelectionAdapter.Holder>() {

    private val items: MutableList<CategorySelectionView.Item> = mutableListOf()

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(
            item: CategorySelectionView.Item,
            clickCallback: ((item: CategorySelectionView.Item) -> Unit)
        ) {
            itemView.findViewById<TextView>(R.id.history_menu_title).text = item.content
            // INVISIBLE rather than GONE keeps the check mark's space in the row layout, so the
            // row keeps its layout whether or not it is selected.
            itemView.findViewById<ImageView>(R.id.history_menu_check).visibility =
                if (item.selected) View.VISIBLE else View.INVISIBLE
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now, not one it showed before.
            itemView.setOnClickListener {
                clickCallback.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.history_menu_item, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindItem(items[position], itemClickCallback)
    }

    /**
     * Copies the given list into the adapter's own list, so later additions or removals in the
     * caller's list show only after the next call. notifyDataSetChanged then rebinds every row.
     */
    fun updateItems(items: List<CategorySelectionView.Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
