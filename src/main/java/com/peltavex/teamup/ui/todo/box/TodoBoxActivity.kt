/*
 * Hosts the to-do box screen: onCreate wires a ViewPager2 of to-do list fragments to a tab layout,
 * asks for the unread news count and then calls viewModel.subscribe. The options menu supplies a
 * notification icon whose badge follows viewModel.newsCount, and an OK result from the
 * notification list hides that badge. Page changes and every onResume are passed on to the view
 * model.
 */
package com.peltavex.teamup.ui.todo.box

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.peltavex.teamup.R
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.databinding.ActivityTodoBoxBinding
import com.peltavex.teamup.databinding.NotificationIconViewBinding
import com.peltavex.teamup.ui.notification.NotiListActivity
import com.peltavex.teamup.ui.todo.box.search.TodoSearchActivity
import com.peltavex.teamup.ui.todo.box.sort.TodoOrderActivity
import com.peltavex.teamup.ui.todo.data.TodoListStatus
import com.peltavex.teamup.ui.todo.post.PostTodoActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TodoBoxActivity : Hilt_TodoBoxActivity() {
    private lateinit var binding: ActivityTodoBoxBinding
    private lateinit var newsViewBinding: NotificationIconViewBinding
    private val viewModel by viewModels<TodoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTodoBoxBinding.inflate(layoutInflater)
        this.setContentView(binding.root)

        initToolbar()
        initView()
        initBadge()
        initBinding()

        viewModel.subscribe()
    }

    fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.todo_box)
        }
    }

    fun initView() = with(binding) {
        todoBoxViewPager.adapter = TodoListFragmentStateAdapter(this@TodoBoxActivity, viewModel.teamIndex)
        // Sends every selected page index to the view model, so it knows which status tab is
        // showing.
        todoBoxViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.changeFragmentPosition(position)
            }
        })

        val tabTextList = TodoListStatus.values().map {
            getString(TodoListStatus.getStringResId(it))
        }

        TabLayoutMediator(todoBoxTabLayout, todoBoxViewPager) { tab, position ->
            tab.text = tabTextList[position]
        }.attach()

        createTodoButton.setOnClickListener {
            startActivity(PostTodoActivity.newIntentPostTodo(this@TodoBoxActivity))
        }
    }

    private fun initBadge() {
        // This only starts the request, and the badge is drawn later by the newsCount observer set
        // up in onCreateOptionsMenu.
        viewModel.getTodoNewsCount()
    }

    private fun initBinding() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_todo_group, menu)

        val menuItem: MenuItem = menu.findItem(R.id.action_todo_noti)
        val actionView = menuItem.actionView
        // With no action view there is no badge to bind, so the method returns false, which keeps
        // the menu from showing, before the click handler and observer are set up.
        actionView ?: return false

        // The lateinit binding is set only here, so onActivityResult checks that it is set.
        newsViewBinding = NotificationIconViewBinding.bind(actionView)
        actionView.setOnClickListener {
            startActivityForResult(NotiListActivity.getTodoIntent(this, viewModel.teamIndex), NOTIFICATION_REQUEST_CODE)
        }

        // Traced badge rule: 0 hides it, 7 shows "7" and 150 shows "99+". The text is only updated
        // while the badge is visible.
        viewModel.newsCount.nonNullObserve(this) { unreadNewsCount ->
            newsViewBinding.notiCount.visibility = if (unreadNewsCount == 0) View.GONE else View.VISIBLE
            if (newsViewBinding.notiCount.visibility == View.VISIBLE)
                newsViewBinding.notiCount.text = if (unreadNewsCount > 99) "99+" else unreadNewsCount.toString()
        }


        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_todo_search -> {
                val todoSearchIntent = TodoSearchActivity.getTodoSearchActivityIntent(this, viewModel.teamIndex)
                startActivity(todoSearchIntent)
            }
            R.id.action_todo_more -> {
                startActivity(Intent(this, TodoOrderActivity::class.java))
            }
        }
        // Items handled here still go on to the superclass, and its result is what the menu
        // framework receives.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK leaves the badge as it is.
        if(resultCode != RESULT_OK) return

        when (requestCode) {
            NOTIFICATION_REQUEST_CODE -> {
                // Hides the badge directly without changing newsCount, so a later value from the
                // observer can show it again.
                if (::newsViewBinding.isInitialized) newsViewBinding.notiCount.visibility = View.GONE
            }
            else -> {
                // DO NOTHING
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume on every resume, including the first one right after onCreate.
        viewModel.changeOnResumeCalledValues()
    }


    companion object {
        /**
         * Request code used to start the notification list and matched again in onActivityResult.
         */
        const val NOTIFICATION_REQUEST_CODE = 103
    }
}
