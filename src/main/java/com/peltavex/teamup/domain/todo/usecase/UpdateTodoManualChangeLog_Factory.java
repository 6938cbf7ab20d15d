package com.peltavex.teamup.domain.todo.usecase;

import com.peltavex.teamup.domain.todo.repository.TodoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateTodoManualChangeLog_Factory implements Factory<UpdateTodoManualChangeLog> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  public UpdateTodoManualChangeLog_Factory(Provider<TodoRepository> todoRepositoryProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  @Override
  public UpdateTodoManualChangeLog get() {
    // Each call creates a new use case and calls the provider once, so the provider's own scoping
    // decides whether the repository is shared.
    return newInstance(todoRepositoryProvider.get());
  }

  public static UpdateTodoManualChangeLog_Factory create(
      Provider<TodoRepository> todoRepositoryProvider) {
    return new UpdateTodoManualChangeLog_Factory(todoRepositoryProvider);
  }

  public static UpdateTodoManualChangeLog newInstance(TodoRepository todoRepository) {
    return new UpdateTodoManualChangeLog(todoRepository);
  }
}
