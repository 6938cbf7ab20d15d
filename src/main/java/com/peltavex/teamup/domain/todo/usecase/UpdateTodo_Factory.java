package com.peltavex.teamup.domain.todo.usecase;

import com.peltavex.teamup.domain.todo.repository.TodoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateTodo_Factory implements Factory<UpdateTodo> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  // Only stores the provider; nothing is resolved or validated until get() is called.
  public UpdateTodo_Factory(Provider<TodoRepository> todoRepositoryProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  @Override
  public UpdateTodo get() {
    return newInstance(todoRepositoryProvider.get());
  }

  public static UpdateTodo_Factory create(Provider<TodoRepository> todoRepositoryProvider) {
    return new UpdateTodo_Factory(todoRepositoryProvider);
  }

  public static UpdateTodo newInstance(TodoRepository todoRepository) {
    return new UpdateTodo(todoRepository);
  }
}
