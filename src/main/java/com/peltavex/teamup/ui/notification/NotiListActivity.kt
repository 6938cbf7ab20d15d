package com.peltavex.teamup.ui.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.R
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.databinding.ActivityNotiBinding
import com.peltavex.teamup.domain.notification.NotiBelongType
import com.peltavex.teamup.ui.holder.notification.BasicNotiListener
import com.peltavex.teamup.ui.notification.data.NotiActionType
import com.peltavex.teamup.ui.profile.UserProfileActivity
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailActivity
import com.peltavex.teamup.ui.todo.detail.TodoDetailActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotiListActivity : Hilt_NotiListActivity(), BasicNotiListener {

    private lateinit var binding: ActivityNotiBinding
    /**
     * Lateinit: initView creates it before initBinding attaches the observers that call addItems
     * and handleAction on it.
     */
    private lateinit var adapter: NotiAdapter

    private val viewModel: NotiListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initView()
        initBinding()

        // Runs last, so the adapter and every observer already exist for anything it posts.
        viewModel.subscribe()
    }

    fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // The up arrow's click arrives in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initView() {
        adapter = NotiAdapter(
            DefaultNotiViewHolderDelegation(notiListener = this))
        binding.recyclerview.adapter = adapter
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.recyclerview.addItemDecoration(decoration)
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The view model gets the last visible row index on every scroll callback. With
                // rows 0 to 19 on screen it receives 19. findLastVisibleItemPosition returns
                // RecyclerView.NO_POSITION (-1) when no row is laid out.
                val layoutManager = binding.recyclerview.layoutManager as LinearLayoutManager
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                viewModel.onScrolled(lastItemPosition)
            }
        })
    }


    private fun initBinding() {
        // The title and the empty-list text arrive as string resource ids, which getString
        // resolves.
        viewModel.toolbarTitle.nonNullObserve(this) {
            supportActionBar?.setTitle(getString(it))
        }
        viewModel.emptyNotificationString.nonNullObserve(this) {
            binding.emptyNoti.setText(getString(it))
        }
        viewModel.newNotiList.nonNullObserve(this) {
            // New items are appended, not swapped in, so the list is only emptied through the
            // ClearAdapter action.
            adapter.addItems(it)
        }
        viewModel.actionEvent.nonNullObserve(this) {
            handleAction(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_notification, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through onBackPressed, so it also sets RESULT_OK.
            android.R.id.home -> onBackPressed()
            R.id.action_noti_more -> {
                showDeleteMenuDialog()
            }
        }
        // The super result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Set before super finishes the activity, on every back press, whether or not anything
        // changed.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_NOTIFICATION_DETAIL) {
            viewModel.refreshList()
        }
    }

    private fun handleAction(action: NotiActionType) {
        when (action) {
            is NotiActionType.MoveToDetail -> {
                startActivityForResult(
                    TodoDetailActivity.newIntent(this, action.todoSeq),
                    REQUEST_CODE_NOTIFICATION_DETAIL)
            }
            is NotiActionType.MoveToScheduleDetail -> {
                startActivityForResult(
                    ScheduleDetailActivity.newIntent(this,
                        action.scheduleSeq,
                        action.startDate), REQUEST_CODE_NOTIFICATION_DETAIL)
            }
            is NotiActionType.ShowProfile -> {
                // Not started for result, so returning from a profile does not refresh the list.
                UserProfileActivity.createActivity(this, action.teamSeq, action.userSeq)
            }
            is NotiActionType.ClearAdapter -> {
                adapter.clearList()
            }
            is NotiActionType.DeleteNotification -> {
                // This and the other position-based edits assume the adapter's rows use the same
                // indexes as the view model's list.
                adapter.deleteItem(action.position)
            }
            is NotiActionType.UpdateBackgroundColor -> {
                adapter.updateItem(action.position)
            }
            is NotiActionType.UpdateNotiItem -> {
                (binding.recyclerview.adapter as NotiAdapter).updateLongClickItem(
                    action.position, action.item)
            }
            is NotiActionType.EmptyNotification -> {
                // The two flags are opposite, so exactly one of the empty text and the list is
                // shown.
                binding.emptyNoti.isVisible = action.isEmpty
                binding.recyclerview.isVisible = !action.isEmpty
            }
        }
    }

    private fun showDeleteMenuDialog() {
        // Each list item starts one kind of delete in the view model. The cancel button has a null
        // listener, so it only closes the dialog.
        AlertDialogManager.with(this)
            .addListItem(R.string.delete_only_read_notice,
                View.OnClickListener { viewModel.deleteReadNotification() })
            .addListItem(R.string.delete_all_notice,
                View.OnClickListener { viewModel.deleteAllNotification() })
            .setPositive(android.R.string.cancel, null)
            .show()
    }

    override fun onNotiClick(position: Int) {
        viewModel.onNotiClick(position)
    }

    override fun onNotiDeleteClick(position: Int) {
        viewModel.onNotiDeleteClick(position)
    }

    override fun onNotiProfileClick(position: Int) {
        viewModel.onNotiProfileClick(position)
    }

    /**
     * The position is ignored; undo only resets the view model's long-click state.
     */
    override fun onLongClickUndo(position: Int) {
        viewModel.initLongClickedItem()
    }

    override fun onLongClickAnimationEnded(position: Int) {
        // The view model is told about the long click only once the row's animation has finished.
        viewModel.onLongClickedItem(position)
    }


    companion object {

        fun getTodoIntent(
            context: Context,
            teamIndex: Long,
        ): Intent {
            val intent = Intent(context, NotiListActivity::class.java)
            intent.putExtra(NOTIFICATION_TEAM, teamIndex)
            // The enum goes in as a Serializable extra under the mode key, next to the team index.
            intent.putExtra(NOTIFICATION_MODE, NotiBelongType.FROM_TODO)
            return intent
        }

        fun getScheduleIntent(
            context: Context,
            teamIndex: Long,
        ): Intent {
            val intent = Intent(context, NotiListActivity::class.java)
            intent.putExtra(NOTIFICATION_TEAM, teamIndex)
            intent.putExtra(NOTIFICATION_MODE, NotiBelongType.FROM_SCHEDULE)
            return intent
        }

        /**
         * Extra keys written by the two intent factories above.
         */
        const val NOTIFICATION_MODE = "mode"
        const val NOTIFICATION_TEAM = "notificationTeam"

        /**
         * The only request code onActivityResult acts on.
         */
        const val REQUEST_CODE_NOTIFICATION_DETAIL = 106
    }
}
