/*
 * Lets the user edit the text of one manual change-log entry and returns the edit to the screen
 * that opened it. A caller starts this screen with the intent from the companion builder. The view
 * model reads that intent's values. The layout is bound to the view model. The toolbar save action
 * asks the view model to persist the text. When the view model publishes the saved pair on
 * `result`, the observer packs it into a result intent, reports RESULT_OK and closes.
 */
package com.peltavex.teamup.ui.todo.changelog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.peltavex.teamup.R
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.databinding.ActivityTodoModifyChangeLogBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TodoModifyChangeLogActivity : Hilt_TodoModifyChangeLogActivity() {

    /**
     * Comes from the activity's view-model store, so the same instance and edited text survive
     * configuration changes.
     */
    private val viewModel: TodoModifyChangeLogViewModel by viewModels()

    private lateinit var binding: ActivityTodoModifyChangeLogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTodoModifyChangeLogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when the
        // view model's values change.
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.modify_change_log)
        }

        initObserve()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_modify_change_log, menu)
        // The returned value comes from the superclass, with the save action already added to the
        // menu.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // Saving runs asynchronously, so the screen closes later, from the `result` observer,
            // and not here.
            R.id.action_modify_change_log -> viewModel.modifyComment()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initObserve() {
        // The Pair is destructured as (change-log sequence, saved comment), matching what the view
        // model publishes after a successful update.
        viewModel.result.nonNullObserve(this) { (changeLogSeq, changedComment) ->
            Intent().apply {
                putExtra(TODO_CHANGE_SEQUENCE, changeLogSeq)
                putExtra(TODO_CHANGED_COMMENT, changedComment)
            }.also {
                // The result is set before `finish()`, so the caller receives it when this
                // activity closes.
                setResult(RESULT_OK, it)
                finish()
            }
        }
    }

    companion object {
        /**
         * Only the view model reads this key, to seed the editable text.
         */
        const val TODO_ORIGINAL_COMMENT = "todoOriginalComment"

        const val TODO_CHANGE_SEQUENCE = "todoChangeSeq"
        const val TODO_CHANGED_COMMENT = "todoChangedComment"

        fun getTodoModifyChangeLogIntent(context: Context, todoSeq: Long, changeLogSeq: Long, manualComment: String) =
            Intent(context, TodoModifyChangeLogActivity::class.java).apply {
                putExtra("todoSeq", todoSeq)
                putExtra(TODO_CHANGE_SEQUENCE, changeLogSeq)
                putExtra(TODO_ORIGINAL_COMMENT, manualComment)
            }
    }
}
