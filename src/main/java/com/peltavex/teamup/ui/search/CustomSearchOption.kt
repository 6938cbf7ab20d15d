/*
 * Shows a preset search shortcut in the search menu for one company build and, on tap, submits a
 * fixed query string into the SearchView. bindCustomSearch submits directly, while onMenuInflated
 * forwards taps to the activity, whose menu handling can reach onSearchCustomSelected.
 */
package com.peltavex.teamup.ui.search

import android.app.Activity
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.SearchView

import com.peltavex.teamup.R
import com.peltavex.teamup.common.BuildConfigUtil

object CustomSearchOption {
    fun bindCustomSearch(
        menu: Menu,
        searchView: SearchView
    ) {
        if (BuildConfigUtil.Company.isHanmi()) {
            val customSearchItem = menu.findItem(R.id.action_search_custom)
            customSearchItem.isVisible = true
            // A custom action view takes the item's clicks, so the listener sits on the view
            // rather than relying on menu selection.
            customSearchItem.actionView?.apply {
                setOnClickListener {
                    val customQueryString = searchView.context.getString(R.string.hanmi_hive_search)
                    searchView.setQuery(customQueryString, true)
                }
            }
        }
    }

    fun onMenuInflated(menu: Menu, activity: Activity) {
        if (BuildConfigUtil.Company.isHanmi()) {
            val customSearchItem: MenuItem? = menu.findItem(R.id.action_search_custom)
            customSearchItem?.apply item@{
                this.isVisible = true
                this.actionView?.apply {
                    setOnClickListener {
                        // Routes the tap back through the activity's menu callback with this item.
                        activity.onOptionsItemSelected(this@item)
                    }
                }
            }
        }
    }

    fun onSearchCustomSelected(
        searchView: SearchView,
        item: MenuItem
    ): Boolean {
        return when (item.itemId) {
            R.id.action_search_custom -> {
                val customQueryString = searchView.context.getString(R.string.hanmi_hive_search)
                // Passing true submits the query instead of only filling the field.
                searchView.setQuery(customQueryString, true)
                true
            }

            else -> false
        }
    }


}
