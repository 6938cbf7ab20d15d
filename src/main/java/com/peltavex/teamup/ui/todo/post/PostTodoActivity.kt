package com.peltavex.teamup.ui.todo.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.databinding.ActivityPostTodoBinding
import com.peltavex.teamup.domain.todo.entity.TodoDetail
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.base.setViewString
import com.peltavex.teamup.ui.select.user.SelectUserActivity
import com.peltavex.teamup.ui.todo.data.PostTodoDialogType
import com.peltavex.teamup.ui.todo.data.TodoViewStatus
import com.peltavex.teamup.util.Utility
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class PostTodoActivity : Hilt_PostTodoActivity() {

    // region Field
    private lateinit var binding: ActivityPostTodoBinding

    /**
     * Scoped to this activity and kept across configuration changes, but onCreate still reassigns
     * both flags from the same intent on every recreation.
     */
    private val viewModel: PostTodoAndroidViewModel by viewModels()
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostTodoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // newIntentPostTodo sets no extras, so the type lookup yields null and this is false.
        // isWriter likewise falls back to false.
        viewModel.isEditType = intent.getStringExtra(EXTRA_KEY_TYPE) == EXTRA_KEY_TYPE_EDIT
        viewModel.isWriter = intent.getBooleanExtra(EXTRA_KEY_IS_WRITER, false)

        // Must run after the flags above are set, since initToolbar and initEditView branch on
        // isEditType.
        initToolbar()
        initEditView()
        initListener()
        initObserve()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = if (viewModel.isEditType) {
            getString(R.string.modify_todo_title)
        } else {
            getString(R.string.new_todo_title)
        }
    }

    /**
     * Runs only in edit mode, because takeIf returns null otherwise. If the detail extra is
     * missing, both fields stay blank and the view model receives no original detail.
     */
    private fun initEditView() = intent.takeIf { viewModel.isEditType }?.run {
        val todoDetail = getParcelableExtra<TodoDetail>(EXTRA_KEY_TODO_DETAIL)
        if (todoDetail != null) {
            viewModel.setOriginalTodoDetail(todoDetail)

            binding.todoTitle.setText(todoDetail.title)
            binding.descriptionEdit.setText(todoDetail.describe)
        }
    }

    private fun initListener() = with(binding) {
        statusEdit.setOnClickListener { editStatus() }
        // The view model builds the deadline picker, and it is shown without a fragment tag.
        deadlineEdit.setOnClickListener { viewModel.openDeadlinePicker().show(supportFragmentManager, null) }
        usersEdit.setOnClickListener { editUsers() }
    }

    private fun initObserve() = with(viewModel) {
        todoStatus.observe(this@PostTodoActivity) {
            // Text and colour both come from the same status value, so they always change
            // together.
            binding.statusEdit.setViewString(ViewString.Resource(TodoViewStatus.getStringResId(it)))
            binding.statusEdit.setTextColor(ContextCompat.getColor(this@PostTodoActivity, TodoViewStatus.getColorResId(it)))
        }
        todoDeadline.observe(this@PostTodoActivity) {
            // The deadline is treated as seconds and scaled to milliseconds for Date, so
            // 1700000000 becomes 1700000000000 ms.
            binding.deadlineEdit.run { text = Utility.makeFullTime(Date((it * 1000))) }
        }
        todoUsers.observe(this@PostTodoActivity) { users ->
            binding.usersEdit.run { text = users.joinToString { it.name } }
        }
        dialogEvent.observe(this@PostTodoActivity) {
            showDialog(it)
        }
        // Any action event closes the screen and its value is ignored. finish then reports
        // RESULT_OK.
        actionEvent.observe(this@PostTodoActivity) {
            finish()
        }
    }

    /**
     * Builds one dialog per event. Title-only types are informational and have no buttons of their
     * own.
     */
    private fun showDialog(dialogType: PostTodoDialogType) = with(AlertDialogManager.with(this@PostTodoActivity)) {
        when (dialogType) {
            PostTodoDialogType.EmptyTodoTitle, PostTodoDialogType.TodoDeadline -> {
                setTitle(dialogType.resId)
            }
            PostTodoDialogType.DeletePermission -> {
                setTitle(dialogType.resId)
                // Confirming repeats the save with the current field text but passes false as the
                // third argument, which the menu save leaves at its default.
                setPositive(R.string.dialog_confirm) {
                    val title = binding.todoTitle.text.toString()
                    val desc = binding.descriptionEdit.text.toString()
                    viewModel.createOrUpdateTodo(title, desc, false)
                }
                setNegative(R.string.dialog_cancel) {}
            }
            is PostTodoDialogType.UserMaxCount -> {
                // The resource string is formatted with the limit carried by this dialog type.
                setTitle(getString(dialogType.resId, dialogType.userMaxCount))
            }
        }
        show()
    }

    private fun editStatus() {
        // Labels keep the order of the view model's status list, so a chosen index maps back to
        // that list in editTodoStatus.
        val choiceItems = viewModel.getTodoStatusList().map { ViewString.Resource(it).print(this@PostTodoActivity) }.toTypedArray()
        val currentPosition = viewModel.getCurrentTodoStatusPosition()
        // The choice is held locally and committed only on OK, and only if it differs. Cancel or
        // re-picking the current status leaves the state untouched.
        var selectedPosition = currentPosition
        AlertDialog.Builder(this@PostTodoActivity).run {
            setSingleChoiceItems(choiceItems, currentPosition) { _, which ->
                selectedPosition = which
            }
            setPositiveButton(android.R.string.ok) { _, _ ->
                if (currentPosition != selectedPosition) {
                    viewModel.editTodoStatus(selectedPosition)
                }
            }
            setNegativeButton(android.R.string.cancel, null)
            show()
        }
    }

    private fun editUsers() {
        // The view model is told before the picker opens, so it can prepare the shared member
        // selection.
        viewModel.onEditUsersClicked()
        startActivityForResult(
            SelectUserActivity.getInviteTodoIntent(this, viewModel.teamIndex, SELECT_USER_REPOSITORY_GROUP_KEY),
            REQUEST_INVITE_TODO_USER
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_post_todo, menu)
        if (viewModel.isEditType) {
            // In edit mode the same save action is relabelled as modify. Its behaviour does not
            // change.
            menu?.findItem(R.id.action_post_edit_todo)?.title = getString(R.string.modify)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_post_edit_todo -> {
                val title = binding.todoTitle.text.toString()
                val desc = binding.descriptionEdit.text.toString()
                viewModel.createOrUpdateTodo(title, desc)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun finish() {
        // Every exit, whether up, back or after a save, returns RESULT_OK with the launching
        // intent as data, so the caller cannot tell a save from a cancel by result code.
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored. On success the returned data is not read, and the view
        // model is only told that selection finished.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_INVITE_TODO_USER -> {
                viewModel.onInviteTodoUsersCompleted()
            }
        }
    }

    companion object {
        private const val EXTRA_KEY_TYPE = "Type"
        private const val EXTRA_KEY_TYPE_EDIT = "Edit"
        private const val EXTRA_KEY_IS_WRITER = "IsWriter"
        const val EXTRA_KEY_TODO_DETAIL = "TodoDetail"

        const val SELECT_USER_REPOSITORY_GROUP_KEY = "todo"
        const val REQUEST_INVITE_TODO_USER = 0

        fun newIntentPostTodo(context: Context) = Intent(context, PostTodoActivity::class.java)

        fun newIntentEditTodo(context: Context, todoDetail: TodoDetail, isWriter: Boolean): Intent {
            return Intent(context, PostTodoActivity::class.java).apply {
                putExtra(EXTRA_KEY_TYPE, EXTRA_KEY_TYPE_EDIT)
                putExtra(EXTRA_KEY_TODO_DETAIL, todoDetail)
                putExtra(EXTRA_KEY_IS_WRITER, isWriter)
            }
        }
    }
}
