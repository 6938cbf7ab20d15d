package com.peltavex.teamup.domain.todo.usecase;

import com.peltavex.teamup.domain.todo.repository.TodoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateTodo_Factory implements Factory<CreateTodo> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  public CreateTodo_Factory(Provider<TodoRepository> todoRepositoryProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  @Override
  public CreateTodo get() {
    // Every call constructs a new CreateTodo through newInstance, so whether callers share a
    // repository depends only on what the provider returns.
    return newInstance(todoRepositoryProvider.get());
  }

  public static CreateTodo_Factory create(Provider<TodoRepository> todoRepositoryProvider) {
    return new CreateTodo_Factory(todoRepositoryProvider);
  }

  public static CreateTodo newInstance(TodoRepository todoRepository) {
    return new CreateTodo(todoRepository);
  }
}
