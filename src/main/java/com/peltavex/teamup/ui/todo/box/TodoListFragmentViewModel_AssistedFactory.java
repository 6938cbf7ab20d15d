package com.peltavex.teamup.ui.todo.box;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.todo.usecase.GetTodoList;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TodoListFragmentViewModel_AssistedFactory implements ViewModelAssistedFactory<TodoListFragmentViewModel> {
  private final Provider<GetTodoList> getTodoList;

  private final Provider<EstSharedPreference> sharedPreference;

  @Inject
  TodoListFragmentViewModel_AssistedFactory(Provider<GetTodoList> getTodoList,
      Provider<EstSharedPreference> sharedPreference) {
    this.getTodoList = getTodoList;
    this.sharedPreference = sharedPreference;
  }

  @Override
  public TodoListFragmentViewModel create(SavedStateHandle arg0) {
    // The providers are resolved here at creation time, not in the constructor. Each view model
    // therefore gets whatever instance the bindings' scopes yield at that moment, and arg0 is
    // passed through unchanged.
    return new TodoListFragmentViewModel(getTodoList.get(), sharedPreference.get(), arg0);
  }
}
