/*
 * Runs a People list screen whose options menu carries a search field wired to the subclass's view
 * model. Menu preparation inflates the menu and attaches the search listeners. Expanding or
 * collapsing the search view starts or stops search mode. Submitting checks the keyword length,
 * then either calls submitSearch or shows an error dialog. Clearing the text restores the list
 * from before the search.
 */
package com.peltavex.teamup.ui.people.base

import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPActivity
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.TeamUPSearchView
import com.peltavex.teamup.domain.CheckSearchKeywordLength
import com.peltavex.teamup.ui.people.data.PeopleSource

/**
 * Base of all People list view.
 */
abstract class PeopleBaseActivity<T : PeopleSource> : TeamUPActivity() {

    /**
     * Read each time a search listener fires, not when the listeners are attached, so the
     * subclass's instance is used at interaction time.
     */
    abstract val viewModel: PeopleBaseViewModel<T>

    /**
     * Runs each time the menu is prepared. It inflates the people menu once and wires up the
     * search item if it is present.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The findItem check stops repeat inflation, since this runs on every menu preparation;
        // without it the items and listeners would be added again each time.
        if (menu != null && menu.findItem(R.id.action_search_people) == null) {
            menuInflater.inflate(R.menu.menu_people, menu)
            menu.findItem(R.id.action_search_people)?.let { initSearchView(it) }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * 検索画面初期設定
     */
    private fun initSearchView(searchMenu: MenuItem) {
        // If the action view is missing or not a TeamUPSearchView, setup is skipped and the search
        // item gets no listeners.
        val teamUPSearchView = searchMenu.actionView as? TeamUPSearchView ?: return
        with (teamUPSearchView) {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setQueryHintWithoutIcon(getString(R.string.search_group_member))
            // Expanding clears the displayed list for search mode; collapsing puts back
            // originValue and marks the search finished.
            expandListener = object : TeamUPSearchView.ExpandListener {
                override fun collapsed() {
                    viewModel.stopSearch()
                }

                override fun expanded() {
                    viewModel.startSearch()
                }

            }

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning true marks the submit as handled; returning false after the dialog
                // leaves the submit to SearchView's default handling.
                override fun onQueryTextSubmit(query: String): Boolean {
                    // キーワード長チェック
                    return if (CheckSearchKeywordLength.check(query)) {
                        // 検索
                        viewModel.submitSearch(query)
                        true
                    } else {
                        // エラーダイアログを表示
                        AlertDialogManager.with(this@PeopleBaseActivity)
                                .setContent(R.string.too_short_query_error)
                                .show()
                        false
                    }
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Only an empty query restores the original list; other typing does nothing
                    // until submit.
                    if (newText.isEmpty()) {
                        viewModel.restoreOriginValue()
                        return true
                    }
                    return false
                }

            })
        }
    }


}
