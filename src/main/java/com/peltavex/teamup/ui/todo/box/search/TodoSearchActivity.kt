package com.peltavex.teamup.ui.todo.box.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.TeamUPSearchView
import com.peltavex.teamup.databinding.ActivityTodoSearchBinding
import com.peltavex.teamup.extensions.nonNullObserve
import com.peltavex.teamup.ui.todo.box.TodoListAdapter
import com.peltavex.teamup.ui.todo.data.TodoSearchState
import com.peltavex.teamup.ui.todo.detail.TodoDetailActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TodoSearchActivity : Hilt_TodoSearchActivity() {

    companion object {
        fun getTodoSearchActivityIntent(context: Context, team: Long): Intent {
            return Intent(context, TodoSearchActivity::class.java).apply {
                putExtra("todoTabTeam", team)
            }
        }
    }

    private val viewModel by viewModels<TodoSearchViewModel>()
    private var searchView: TeamUPSearchView? = null
    /**
     * When false, onCreateOptionsMenu clears the search view's focus after expanding it. As
     * written it starts true and nothing here changes it.
     */
    private var searchViewFocus = true
    private lateinit var binding: ActivityTodoSearchBinding

    lateinit var adapter: TodoListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTodoSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initView()
        initBinding()
    }

    fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun initView() {
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        binding.taskSearchRecyclerview.addItemDecoration(dividerItemDecoration)
        // A click does not navigate directly. It goes to the view model, and the activity starts
        // the detail screen only when moveToDetail emits in initBinding.
        adapter = TodoListAdapter { viewModel.moveToDetail(it) }
        binding.taskSearchRecyclerview.adapter = adapter
        binding.taskSearchRecyclerview.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This runs on every scroll callback. If the layout manager is not a
                    // LinearLayoutManager, the cast yields null and no position is reported.
                    recyclerView.layoutManager.let {
                        (it as? LinearLayoutManager)?.findLastVisibleItemPosition()?.let { lastPos ->
                            viewModel.onScrolled(lastPos)
                        }
                    }
                }
            },
        )
    }

    private fun initBinding() {
        viewModel.newtodoList.nonNullObserve(this) {
            // The list is appended to, not replaced. The empty views are decided by the count
            // after the append, so a fresh search that adds nothing to a cleared adapter shows
            // both of them.
            adapter.addItem(it)
            binding.taskSearchEmpty.isVisible = adapter.itemCount == 0
            binding.todoSearchIcon.isVisible = adapter.itemCount == 0
        }
        // Each emission starts a new detail activity for the emitted value.
        viewModel.moveToDetail.nonNullObserve(this) {
            val intent = TodoDetailActivity.newIntent(this, it)
            startActivity(intent)
        }

        viewModel.state.nonNullObserve(this) { state ->
            handleState(state)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_all, menu)

        val searchMenu: MenuItem? = menu?.findItem(R.id.action_search_all)

        // Disabling the item does not stop the programmatic expandActionView below from opening
        // the search box.
        searchMenu?.setEnabled(false)
        val actionView = searchMenu?.actionView
        val searchView: TeamUPSearchView?

        if (actionView is TeamUPSearchView) {
            searchView = actionView
            with(searchView) {
                imeOptions = EditorInfo.IME_ACTION_SEARCH
                setQueryHintWithoutIcon(getString(R.string.search_task))
                setOnQueryTextListener(searchQueryTextListener)
            }
            searchMenu?.setOnActionExpandListener(ActionBarExpansionListener())
        } else {
            searchView = null
        }

        if (searchMenu != null) {
            // The field keeps its previous value when the menu has no search item.
            this.searchView = searchView
        }
        // The search box opens as soon as the menu is built, so the screen starts ready for input.
        searchMenu?.expandActionView()
        if (!searchViewFocus) {
            searchView?.clearFocus()
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item returns true, so no selection falls through to default handling. Only home
        // has an effect, which is to close the screen.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    inner class ActionBarExpansionListener : MenuItem.OnActionExpandListener {

        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            this@TodoSearchActivity.finish()
            // The activity is already finishing, and returning false refuses the collapse.
            return false
        }
    }

    // Non-empty queries shorter than two characters (after trimming) show an error instead of searching
    private val searchQueryTextListener =
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // For example, "  a  " trims to "a" with length 1, so the dialog is shown. An
                // empty query is not caught here: it clears the list and searches for an empty
                // string.
                if (query.isNotEmpty() && query.trim().length < 2) {
                    AlertDialogManager.with(this@TodoSearchActivity)
                        .setContent(R.string.too_short_query_error)
                        .show()
                } else {
                    // The list is cleared before the search so that new results from newtodoList
                    // are not appended to those of the previous query.
                    adapter.clearTodoList()
                    adapter.setSearchString(query)
                    viewModel.searchTodo(query)
                }
                // Returning false leaves the SearchView's own submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        }

    fun handleState(state: TodoSearchState) {
        // Only DONE_SEARCH shows the list. The icon is also set by the newtodoList observer, so
        // whichever observer runs last decides its visibility.
        binding.taskSearchRecyclerview.isVisible = (state == TodoSearchState.DONE_SEARCH)
        binding.todoSearchIcon.isVisible =
            (state == TodoSearchState.NO_RESULT) || (state == TodoSearchState.BEFORE_SEARCH)
        binding.todoSearchDefault.isVisible = (state == TodoSearchState.BEFORE_SEARCH)
    }
}
