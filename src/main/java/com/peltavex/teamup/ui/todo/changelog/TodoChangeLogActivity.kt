package com.peltavex.teamup.ui.todo.changelog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.databinding.ActivityTodoChangeLogBinding
import com.peltavex.teamup.ui.profile.UserProfileActivity
import com.peltavex.teamup.ui.todo.data.TodoChangeLogActionType
import com.peltavex.teamup.ui.todo.data.TodoChangeLogDialogType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TodoChangeLogActivity : Hilt_TodoChangeLogActivity() {

    private lateinit var binding: ActivityTodoChangeLogBinding
    private lateinit var adapter: TodoChangeLogAdapter
    private val viewModel by viewModels<TodoChangeLogViewModel>()

    companion object {
        const val TODO_SEQUENCE = "todoSeq"
        const val REQUEST_CODE_MODIFY_CHANGELOG = 105

        fun getTodoChangeLogActivityIntent(context: Context, team: Long, todoSeq: Long) =
            Intent(context, TodoChangeLogActivity::class.java).apply {
                putExtra("todoTabTeam", team)
                putExtra(TODO_SEQUENCE, todoSeq)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTodoChangeLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Giving the binding the view model and a lifecycle owner lets layout expressions observe
        // the view model's LiveData.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // initView must run before initObserve, because the observers call methods on the adapter
        // that initView creates.
        initToolbar()
        initView()
        initObserve()
    }

    fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.todo_chang_log_title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow goes through onBackPressed, so it sets the same result as the
        // hardware back button.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // RESULT_OK is set on every back exit, whether or not anything in the log changed.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    private fun initView() {
        // The first lambda handles taps on a user profile and the second handles the more button;
        // both pass the row position to the view model.
        adapter = TodoChangeLogAdapter({
            viewModel.onUserProfileClick(it)
        }, {
            viewModel.onMoreButtonClick(it)
        })

        binding.todoChangelogRecyclerview.adapter = adapter
        val itemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)

        binding.todoChangelogRecyclerview.addItemDecoration(itemDecoration)
        binding.todoChangelogRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // This reports the first visible row on every scroll; RecyclerView returns
                // NO_POSITION (-1) when no row is visible.
                val currentPosition = (binding.todoChangelogRecyclerview.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                viewModel.onScrolled(currentPosition)
            }
        })

        binding.todoChangelogInsertEdit.addTextChangedListener(textWatcher)
        // The button stays disabled until textWatcher sees non-blank text.
        binding.todoChangelogPostBtn.isEnabled = false
        binding.todoChangelogPostBtn.setOnClickListener {
            viewModel.postManualComment()
        }
    }

    private fun initObserve() {
        viewModel.newLogList.nonNullObserve(this) {
            // Each emission is appended to what the adapter already holds; only a ClearAdapter
            // action empties the list.
            adapter.addItem(it)
        }

        viewModel.actionEvent.nonNullObserve(this) {
            handleAction(it)
        }

        viewModel.dialogEvent.nonNullObserve(this) {
            handleDialog(it)
        }
    }

    private fun handleAction(type: TodoChangeLogActionType) {
        when (type) {
            is TodoChangeLogActionType.ClearAdapter -> {
                adapter.clearList()
            }
            is TodoChangeLogActionType.ScrollToBottom -> {
                // count - 1 is the last index, so a count of 20 scrolls to position 19.
                binding.todoChangelogRecyclerview.scrollToPosition(type.count - 1)
            }
            is TodoChangeLogActionType.ShowProfile -> {
                UserProfileActivity.createActivity(this, viewModel.teamIndex, type.userSeq)
            }
            is TodoChangeLogActionType.ShowDescription -> {
                val intent =
                    TodoTextDetailViewActivity.getTodoTextDetailViewIntent(this, type.changedDesc)
                startActivity(intent)
            }
            is TodoChangeLogActionType.ShowModifyActivity -> {
                type.modifyManualItem.run {
                    val intent = TodoModifyChangeLogActivity.getTodoModifyChangeLogIntent(
                        this@TodoChangeLogActivity,
                        todoSeq,
                        changeLogSeq,
                        detailManual
                    )
                    // The edited result comes back through onActivityResult under this request
                    // code.
                    startActivityForResult(intent, REQUEST_CODE_MODIFY_CHANGELOG)
                }
            }
            is TodoChangeLogActionType.DeleteManualComment -> {
                adapter.deleteItem(type.position)
            }
            is TodoChangeLogActionType.UpdateManualComment -> {
                adapter.updateManualComment(type.changedItem.first, type.changedItem.second)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_MODIFY_CHANGELOG) {
            val changedComment = data?.getStringExtra("todoChangedComment")
            // data?. yields null only when data is null; if the extra is missing, getLongExtra
            // returns 0L, so the view model would receive sequence 0.
            val changeLogSeq = data?.getLongExtra("todoChangeSeq", 0L)

            // The view model is updated only when the result carried both the comment text and an
            // intent.
            if (changedComment != null && changeLogSeq != null) {
                viewModel.updateManualComment(changeLogSeq, changedComment)
            }
        }
    }

    private fun handleDialog(type: TodoChangeLogDialogType) {
        // Each dialog event gets its own builder, so items and buttons from one dialog do not
        // carry into the next.
        val dialog = AlertDialogManager.with(this)

        when (type) {
            is TodoChangeLogDialogType.DeleteMenuDialog -> {
                dialog
                        .addListItem(R.string.modify) {
                            viewModel.openModifyChangeLogActivity(type.position)
                        }
                        .addListItem(R.string.delete) {
                            // Choosing delete does not delete anything. It posts
                            // DeleteManualDialog back to dialogEvent, which calls handleDialog
                            // again to ask for confirmation.
                            viewModel.dialogEvent.value = TodoChangeLogDialogType.DeleteManualDialog(type.position)
                        }
                        .setPositive(android.R.string.cancel, null)
                        .show()
            }

            is TodoChangeLogDialogType.DeleteManualDialog -> {
                dialog
                        .setTitle(R.string.dialog_delete_manual_comment)
                        .setPositive(android.R.string.ok) {
                            // Only the OK button deletes, and it uses the position carried over
                            // from the menu dialog.
                            viewModel.deleteChangeLog(type.position)
                        }
                        .setNegative(android.R.string.cancel, null)
                        .show()
            }
        }
    }

    /**
     * This property is created along with the activity, but it only touches binding when the text
     * changes, which happens after onCreate has assigned binding.
     */
    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Trimming keeps the button off for whitespace-only input, such as "   ".
            binding.todoChangelogPostBtn.isEnabled = s.trim().isNotEmpty()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // ignore
        }

        override fun afterTextChanged(s: Editable) {
            // ignore
        }
    }
}
