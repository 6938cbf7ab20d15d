package com.peltavex.teamup.ui.todo.box.sort

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.RadioButton

import androidx.activity.viewModels

import com.peltavex.teamup.R
import com.peltavex.teamup.databinding.ActivityTodoOrderLayoutBinding
import com.peltavex.teamup.extensions.nonNullObserve
import com.peltavex.teamup.ui.todo.data.TodoViewOrderBy
import com.peltavex.teamup.ui.todo.data.TodoViewSort

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TodoOrderActivity : Hilt_TodoOrderActivity() {

    private lateinit var binding: ActivityTodoOrderLayoutBinding

    private val viewModel by viewModels<TodoOrderViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTodoOrderLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        initBinding()
    }

    fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.todo_order_setting)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Only saves here; the activity finishes later, through the returnResult observer.
                saveOrderData()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Saving runs before super finishes the screen, so the result it sets is still delivered.
        saveOrderData()
        super.onBackPressed()
    }

    private fun saveOrderData() {
        val sortType = binding.taskSortRadioGroup.checkedRadioButtonId
        val sortWay = binding.taskSortWayRadioGroup.checkedRadioButtonId
        val sortTypeBtn = binding.taskSortRadioGroup.findViewById<RadioButton>(sortType)
        val sortWayBtn = binding.taskSortWayRadioGroup.findViewById<RadioButton>(sortWay)
        val sort = TodoViewSort.values()[binding.taskSortRadioGroup.indexOfChild(sortTypeBtn)]
        val orderBy = TodoViewOrderBy.values()[binding.taskSortWayRadioGroup.indexOfChild(sortWayBtn)]
        viewModel.saveOrderData(sort, orderBy)
    }

    private fun initBinding() {
        viewModel.currentSortType.nonNullObserve(this@TodoOrderActivity) { (sort, orderBy) ->
            checkSortRadioBtn(sort)
            checkSortWayRadioBtn(orderBy)
        }

        // finish runs on every emission; the result is RESULT_OK only when the value is true.
        viewModel.returnResult.observe(this) {
            if (it) {
                setResult(Activity.RESULT_OK)
            }

            finish()
        }
    }

    private fun checkSortRadioBtn(sort: TodoViewSort) {
        binding.taskSortRadioGroup.apply {
            // Any other sort value leaves the group's current selection as it is.
            when (sort) {
                TodoViewSort.TODO -> check(R.id.task_sort_name_radio_button)
                TodoViewSort.DEADLINE -> check(R.id.task_sort_endTime_radio_button)
                TodoViewSort.UPDATED -> check(R.id.task_sort_modifiedTime_radio_button)
                else -> {
                }
            }
        }
    }

    private fun checkSortWayRadioBtn(orderBy: TodoViewOrderBy) {
        binding.taskSortWayRadioGroup.apply {
            when (orderBy) {
                TodoViewOrderBy.ASC -> check(R.id.task_sort_way_asc_radio_button)
                TodoViewOrderBy.DESC -> check(R.id.task_sort_way_dsc_radio_button)
            }
        }
    }
}
