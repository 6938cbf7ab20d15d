package com.peltavex.teamup.ui.todo.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.GenericTransitionOptions
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.CircleBitmapImageViewTarget
import com.peltavex.teamup.databinding.ActivityTodoDetailBinding
import com.peltavex.teamup.domain.ShowPeople
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.base.setViewString
import com.peltavex.teamup.ui.main.MainViewActivity
import com.peltavex.teamup.ui.profile.UserProfileActivity
import com.peltavex.teamup.ui.todo.changelog.TodoChangeLogActivity
import com.peltavex.teamup.ui.todo.data.TodoDetailActionType
import com.peltavex.teamup.ui.todo.data.TodoDetailDialogType
import com.peltavex.teamup.ui.todo.post.PostTodoActivity
import com.peltavex.teamup.util.Linkify
import com.peltavex.teamup.util.Utility
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class TodoDetailActivity : Hilt_TodoDetailActivity() {
    /**
     * Assigned first thing in onCreate; every init helper and observer touches it, so they must
     * run after the inflate.
     */
    private lateinit var binding: ActivityTodoDetailBinding

    /**
     * Supplied by Hilt during super.onCreate, so it is usable from any click handler set up
     * afterwards.
     */
    @Inject
    lateinit var showPeople: ShowPeople

    private val viewModel by viewModels<TodoDetailAndroidViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTodoDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        initToolbar()
        initListener()
        initObserve()
        viewModel.todoSeq = intent.getLongExtra(EXTRA_TODO_SEQ, 0L)
        viewModel.getTodoDetail()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.todo)
        }
    }

    private fun initListener() {
        binding.apply {
            headerUserProfileImage.setOnClickListener { startUserProfileActivity() }
            headerUserName.setOnClickListener { startUserProfileActivity() }
            changeLogButton.setOnClickListener { startTodoChangeLogActivity() }
        }
    }

    private fun initObserve() {
        // Runs on every load, including reloads after editing or the change log, so each view is
        // overwritten rather than appended to.
        viewModel.todoViewDetail.observe(this) { detail ->
            binding.apply {
                todoDetail.isVisible = true
                // An empty profile image path loads the bundled default thumbnail directly;
                // otherwise a 400-size thumbnail URL is fetched, with the same default shown while
                // loading and on error.
                if (TextUtils.isEmpty(detail.writer.profileImage)) {
                    Glide.with(this@TodoDetailActivity)
                        .asBitmap()
                        .load(R.drawable.colleague_thumb_default)
                        .centerCrop()
                        .transition(GenericTransitionOptions.with(R.anim.profile_fade_in))
                        .into(CircleBitmapImageViewTarget(this@TodoDetailActivity, headerUserProfileImage))
                } else {
                    Glide.with(this@TodoDetailActivity)
                        .asBitmap()
                        .load(UrlUtil.getProfileThumbUrl(detail.writer.profileImage, 400))
                        .placeholder(R.drawable.colleague_thumb_default)
                        .error(R.drawable.colleague_thumb_default)
                        .centerCrop()
                        .transition(GenericTransitionOptions.with(R.anim.profile_fade_in))
                        .into(CircleBitmapImageViewTarget(this@TodoDetailActivity, headerUserProfileImage))
                }

                headerUserName.text = detail.writer.name
                headerDepartment.text = detail.writer.departmentName
                // created is multiplied by 1000 before going into Date, which takes milliseconds;
                // for example 90 becomes 90000.
                headerTime.text = Utility.makeTime(this@TodoDetailActivity, Date(detail.created * 1000))
                todoTitle.text = detail.title
                statusEdit.setViewString(ViewString.Resource(detail.status))

                statusEdit.setTextColor(ContextCompat.getColor(this@TodoDetailActivity, detail.statusColor))
                deadlineEdit.text = detail.deadline
                // Each assignee is a pair: second holds the display name, joined with the default
                // ", " separator, and first is the id passed on as a Long below.
                usersEdit.text = detail.assignUsers.joinToString {
                    it.second
                }

                usersEdit.setOnClickListener {
                    startShowTodoPeopleActivity(detail.assignUsers.map { it.first.toLong() })
                }

                descriptionEdit.text = detail.describe

                val linkMask = 11
                Linkify.addLinks(binding.descriptionEdit, linkMask)
            }
        }

        viewModel.dialogEvent.observe(this) {
            showDialog(it)
        }

        viewModel.actionEvent.observe(this) {
            when (it) {
                TodoDetailActionType.FinishActivity -> {
                    finish()
                }
                else -> { }
            }
        }
    }

    private fun showDialog(dialogType: TodoDetailDialogType) {
        val dialog = AlertDialogManager.with(this)
        dialog.setTitle(dialogType.resId)

        // Every branch leaves the title from dialogType.resId, and all of them fall through to
        // show(), so UnKnown shows a title-only dialog.
        when (dialogType) {
            TodoDetailDialogType.TodoDelete -> {
                // Confirming only asks the view model to delete; closing the screen waits for a
                // later dialog or action event.
                dialog.setPositive(R.string.dialog_confirm) { viewModel.deleteTodo() }
                    .setNegative(R.string.dialog_cancel) {  }
            }
            TodoDetailDialogType.DeletedTodo,
            TodoDetailDialogType.NoPermission,
            TodoDetailDialogType.DeleteCompleted -> {
                // These dialogs close the screen on any dismissal, and touches outside are
                // disabled so the user must press confirm to reach that point.
                dialog.setPositive(R.string.dialog_confirm) { }
                    .setDismissListener { viewModel.actionEvent.value = TodoDetailActionType.FinishActivity }
                    .setCanceledOnTouchOutside(false)
            }
            TodoDetailDialogType.UnKnown -> { }
        }
        dialog.show()
    }

    private fun startShowTodoPeopleActivity(assignUsers: List<Long>) {
        showPeople.showTodoPeople(this, viewModel.teamSeq, assignUsers)
    }

    private fun startUserProfileActivity() {
        UserProfileActivity.createActivity(this, viewModel.teamSeq, viewModel.writerIndex)
    }

    private fun startEditTodoActivity() {
        // If the detail has not loaded yet, the menu item does nothing instead of opening an empty
        // editor.
        val intent = viewModel.todoDetail?.let {
            PostTodoActivity.newIntentEditTodo(this, it, viewModel.isWriter)
        } ?: return
        startActivityForResult(intent, REQUEST_POST_TODO)
    }

    private fun startTodoChangeLogActivity() {
        val intent = TodoChangeLogActivity.getTodoChangeLogActivityIntent(this, viewModel.teamSeq, viewModel.todoSeq)
        startActivityForResult(intent, REQUEST_CHANGE_LOG)
    }

    /**
     * Both the home button and the FinishActivity event come through here. When the application
     * reports exactly one running activity, MainViewActivity is started first so leaving does not
     * close the app; otherwise the caller gets RESULT_OK.
     */
    override fun finish() {
        if (TeamUPApplication.getInstance().runningActivityCount() == 1) {
            startActivity(Intent(this, MainViewActivity::class.java))
        } else {
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_todo_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.todo_delete -> {
                viewModel.dialogEvent.value = TodoDetailDialogType.TodoDelete
                true
            }

            R.id.todo_modify -> {
                startEditTodoActivity()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result code, such as a cancelled edit, leaves the shown detail as it is.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // After a successful edit the detail is fetched again so the screen shows the
                // saved values.
                REQUEST_POST_TODO -> {
                    viewModel.getTodoDetail()
                }

                REQUEST_CHANGE_LOG -> {
                    viewModel.getTodoDetail()
                }
                else -> { }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with unsubscribe in onPause, so the view model is subscribed only while the
        // screen is in the foreground.
        viewModel.subscribe()
    }

    override fun onPause() {
        viewModel.unsubscribe()
        super.onPause()
    }

    companion object {
        private const val EXTRA_TODO_SEQ = "todo_seq"

        private const val REQUEST_POST_TODO = 100
        private const val REQUEST_CHANGE_LOG = 200

        /**
         * newIntent and newPushIntent build the same intent, an explicit target plus the to-do
         * sequence extra.
         */
        fun newIntent(context: Context, todoSeq: Long): Intent {
            val intent = Intent(context, TodoDetailActivity::class.java)
            intent.putExtra(EXTRA_TODO_SEQ, todoSeq)
            return intent
        }

        fun newPushIntent(context: Context, todoSeq: Long): Intent {
            return Intent(context, TodoDetailActivity::class.java).apply {
                putExtra(EXTRA_TODO_SEQ, todoSeq)
            }
        }
    }
}
