package com.peltavex.teamup.domain.todo.usecase;

import com.peltavex.teamup.domain.todo.repository.TodoRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTodoDetail_Factory implements Factory<GetTodoDetail> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  // Neither provider is called or null-checked here.
  public GetTodoDetail_Factory(Provider<TodoRepository> todoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetTodoDetail get() {
    return newInstance(todoRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetTodoDetail_Factory create(Provider<TodoRepository> todoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetTodoDetail_Factory(todoRepositoryProvider, userRepositoryProvider);
  }

  public static GetTodoDetail newInstance(TodoRepository todoRepository,
      UserRepository userRepository) {
    return new GetTodoDetail(todoRepository, userRepository);
  }
}
