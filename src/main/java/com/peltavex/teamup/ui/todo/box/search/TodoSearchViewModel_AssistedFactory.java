package com.peltavex.teamup.ui.todo.box.search;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.todo.usecase.GetTodoList;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TodoSearchViewModel_AssistedFactory implements ViewModelAssistedFactory<TodoSearchViewModel> {
  private final Provider<GetTodoList> getTodoList;

  @Inject
  TodoSearchViewModel_AssistedFactory(Provider<GetTodoList> getTodoList) {
    this.getTodoList = getTodoList;
  }

  @Override
  public TodoSearchViewModel create(SavedStateHandle arg0) {
    // The use case is fetched from its provider on each call, and arg0 goes through untouched as
    // the view model's saved state.
    return new TodoSearchViewModel(getTodoList.get(), arg0);
  }
}
