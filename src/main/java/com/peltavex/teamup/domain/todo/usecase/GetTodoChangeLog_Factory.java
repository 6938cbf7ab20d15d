package com.peltavex.teamup.domain.todo.usecase;

import com.peltavex.teamup.domain.todo.repository.TodoRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTodoChangeLog_Factory implements Factory<GetTodoChangeLog> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetTodoChangeLog_Factory(Provider<TodoRepository> todoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetTodoChangeLog get() {
    return newInstance(todoRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetTodoChangeLog_Factory create(Provider<TodoRepository> todoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetTodoChangeLog_Factory(todoRepositoryProvider, userRepositoryProvider);
  }

  public static GetTodoChangeLog newInstance(TodoRepository todoRepository,
      UserRepository userRepository) {
    return new GetTodoChangeLog(todoRepository, userRepository);
  }
}
