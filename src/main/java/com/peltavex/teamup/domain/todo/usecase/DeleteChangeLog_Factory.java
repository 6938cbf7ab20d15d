package com.peltavex.teamup.domain.todo.usecase;

import com.peltavex.teamup.domain.todo.repository.TodoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteChangeLog_Factory implements Factory<DeleteChangeLog> {
  // The provider is held rather than resolved, so the repository is requested only when get()
  // runs, once per call.
  private final Provider<TodoRepository> todoRepositoryProvider;

  public DeleteChangeLog_Factory(Provider<TodoRepository> todoRepositoryProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  @Override
  public DeleteChangeLog get() {
    return newInstance(todoRepositoryProvider.get());
  }

  public static DeleteChangeLog_Factory create(Provider<TodoRepository> todoRepositoryProvider) {
    return new DeleteChangeLog_Factory(todoRepositoryProvider);
  }

  // Direct construction path for callers that already hold a repository; get() also goes through
  // it.
  public static DeleteChangeLog newInstance(TodoRepository todoRepository) {
    return new DeleteChangeLog(todoRepository);
  }
}
