package com.peltavex.teamup.ui.todo.changelog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.peltavex.teamup.R
import com.peltavex.teamup.databinding.ActivityTodoTextDetailViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TodoTextDetailViewActivity : Hilt_TodoTextDetailViewActivity() {

    private lateinit var binding: ActivityTodoTextDetailViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTodoTextDetailViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.show_contents)
        }

        // If the extra is missing, `getStringExtra` returns null, and the text view shows nothing.
        val description = intent.getStringExtra(TODO_DESCRIPTION)
        binding.todoChangedDescription.text = description
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val TODO_DESCRIPTION = "todoDescription"

        /**
         * This builder is the only code shown that sets the description extra, so starting this
         * screen by other means leaves the view empty.
         */
        fun getTodoTextDetailViewIntent(context: Context, content: String) =
            Intent(context, TodoTextDetailViewActivity::class.java).apply {
                putExtra(TODO_DESCRIPTION, content)
            }
    }
}
