package com.peltavex.teamup.ui.todo.changelog;

import com.peltavex.teamup.domain.todo.usecase.UpdateTodoManualChangeLog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoModifyChangeLogViewModel_AssistedFactory_Factory implements Factory<TodoModifyChangeLogViewModel_AssistedFactory> {
  private final Provider<UpdateTodoManualChangeLog> updateTodoManualChangeLogProvider;

  public TodoModifyChangeLogViewModel_AssistedFactory_Factory(
      Provider<UpdateTodoManualChangeLog> updateTodoManualChangeLogProvider) {
    this.updateTodoManualChangeLogProvider = updateTodoManualChangeLogProvider;
  }

  @Override
  public TodoModifyChangeLogViewModel_AssistedFactory get() {
    // The provider is passed on unresolved, so the use case is fetched only when a view model is
    // created.
    return newInstance(updateTodoManualChangeLogProvider);
  }

  public static TodoModifyChangeLogViewModel_AssistedFactory_Factory create(
      Provider<UpdateTodoManualChangeLog> updateTodoManualChangeLogProvider) {
    return new TodoModifyChangeLogViewModel_AssistedFactory_Factory(updateTodoManualChangeLogProvider);
  }

  /**
   * Static path that skips this wrapper, for callers that already hold the provider.
   */
  public static TodoModifyChangeLogViewModel_AssistedFactory newInstance(
      Provider<UpdateTodoManualChangeLog> updateTodoManualChangeLog) {
    return new TodoModifyChangeLogViewModel_AssistedFactory(updateTodoManualChangeLog);
  }
}
