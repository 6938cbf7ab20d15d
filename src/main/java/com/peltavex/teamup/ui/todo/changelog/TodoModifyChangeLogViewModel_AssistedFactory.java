package com.peltavex.teamup.ui.todo.changelog;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.todo.usecase.UpdateTodoManualChangeLog;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TodoModifyChangeLogViewModel_AssistedFactory implements ViewModelAssistedFactory<TodoModifyChangeLogViewModel> {
  private final Provider<UpdateTodoManualChangeLog> updateTodoManualChangeLog;

  @Inject
  TodoModifyChangeLogViewModel_AssistedFactory(
      Provider<UpdateTodoManualChangeLog> updateTodoManualChangeLog) {
    this.updateTodoManualChangeLog = updateTodoManualChangeLog;
  }

  @Override
  public TodoModifyChangeLogViewModel create(SavedStateHandle arg0) {
    // Unlike the order view model, this one receives the SavedStateHandle as its second
    // constructor argument.
    return new TodoModifyChangeLogViewModel(updateTodoManualChangeLog.get(), arg0);
  }
}
