package com.peltavex.teamup.domain.todo.usecase;

import com.peltavex.teamup.domain.todo.repository.TodoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteTodo_Factory implements Factory<DeleteTodo> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  public DeleteTodo_Factory(Provider<TodoRepository> todoRepositoryProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  @Override
  public DeleteTodo get() {
    return newInstance(todoRepositoryProvider.get());
  }

  // Static equivalent of the constructor; the provider is stored as given and not called until
  // get().
  public static DeleteTodo_Factory create(Provider<TodoRepository> todoRepositoryProvider) {
    return new DeleteTodo_Factory(todoRepositoryProvider);
  }

  // Used by get(), and usable on its own when a repository is already at hand.
  public static DeleteTodo newInstance(TodoRepository todoRepository) {
    return new DeleteTodo(todoRepository);
  }
}
