package com.peltavex.teamup.ui.todo.box

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.common.extensions.nonNullObserve
import com.peltavex.teamup.databinding.FragmentTodoListBinding
import com.peltavex.teamup.repository.PositionRepository
import com.peltavex.teamup.ui.todo.data.TodoListActionType
import com.peltavex.teamup.ui.todo.data.TodoListStatus
import com.peltavex.teamup.ui.todo.detail.TodoDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TodoListFragment : Hilt_TodoListFragment() {

    /** Init Variable */
    @Inject
    lateinit var positionRepository: PositionRepository

    /** Binding */
    private lateinit var binding: FragmentTodoListBinding

    /** ViewModel */
    private val activityViewModel : TodoViewModel by activityViewModels()
    private val viewModel : TodoListFragmentViewModel by viewModels()

    /** Adapter */
    private lateinit var adapter: TodoListAdapter

    /** LifeCycle Functions */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTodoListBinding.inflate(inflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initBinding()
    }

    /** Init Functions */
    private fun initRecyclerView() {
        // Item clicks are handed to the view model instead of starting the detail screen here.
        adapter = TodoListAdapter {
            viewModel.moveToDetail(it)
        }
        binding.taskListRecyclerView.adapter = adapter
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.taskListRecyclerView.addItemDecoration(decoration)
        binding.taskListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast throws if the list's layout manager is not a LinearLayoutManager. The
                // last visible index is passed on every scroll, in either direction.
                val layoutManager = binding.taskListRecyclerView.layoutManager as LinearLayoutManager
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                viewModel.onScrolled(lastItemPosition)
            }
        })
    }
    private fun initBinding() {
        // Each emission is added to the adapter rather than replacing its content; in this file
        // only a ClearAdapter action empties it.
        viewModel.newTodoList.nonNullObserve(viewLifecycleOwner) {
            adapter.addItem(it)
        }
        viewModel.loadCondition.nonNullObserve(viewLifecycleOwner) {
            // A false value is ignored; only true starts a load.
            if(it) viewModel.loadTodoRecent()
        }
        viewModel.actionEvent.nonNullObserve(viewLifecycleOwner) {
            handleAction(it)
        }
        // Tab selection changes are passed through so the view model learns which tab page is
        // current.
        positionRepository.currentPosition.nonNullObserve(viewLifecycleOwner) {
            viewModel.changedTabPosition(it)
        }
        activityViewModel.onResumeCalled.nonNullObserve(viewLifecycleOwner) {
            viewModel.calledOnResume()
        }
    }

    private fun handleAction(action : TodoListActionType) {
        when (action) {
            TodoListActionType.ClearAdapter -> adapter.clearTodoList()
            is TodoListActionType.EmptyTodoList -> {
                // Exactly one of the empty placeholder and the list is visible: isEmpty true shows
                // the placeholder and hides the list.
                binding.emptyTodoBox.isVisible = action.isEmpty
                binding.taskListRecyclerView.isVisible = !action.isEmpty
            }
            is TodoListActionType.MoveToDetail -> startActivity(TodoDetailActivity.newIntent(requireActivity(), action.todoSeq))
        }
    }

    /** Companion Object */
    companion object {
        const val TODO_TAB_TYPE = "todoTabType"
        const val TODO_TAB_POSITION = "todoTabPosition"
        const val TODO_TEAM = "todoTabTeam"
        fun makeNewInstance(tabType : TodoListStatus, position : Int, teamIndex : Long) : TodoListFragment {
            return TodoListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TODO_TAB_TYPE, tabType)
                    putInt(TODO_TAB_POSITION, position)
                    putLong(TODO_TEAM, teamIndex)
                }
            }
        }
    }
}
