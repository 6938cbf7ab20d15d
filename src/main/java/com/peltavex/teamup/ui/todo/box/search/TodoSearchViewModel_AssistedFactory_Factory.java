package com.peltavex.teamup.ui.todo.box.search;

import com.peltavex.teamup.domain.todo.usecase.GetTodoList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoSearchViewModel_AssistedFactory_Factory implements Factory<TodoSearchViewModel_AssistedFactory> {
  /**
   * The provider is held unresolved and forwarded as it is, so GetTodoList is fetched only when a
   * view model is created.
   */
  private final Provider<GetTodoList> getTodoListProvider;

  public TodoSearchViewModel_AssistedFactory_Factory(Provider<GetTodoList> getTodoListProvider) {
    this.getTodoListProvider = getTodoListProvider;
  }

  @Override
  public TodoSearchViewModel_AssistedFactory get() {
    // Each call yields a new assisted factory that shares the same provider.
    return newInstance(getTodoListProvider);
  }

  public static TodoSearchViewModel_AssistedFactory_Factory create(
      Provider<GetTodoList> getTodoListProvider) {
    return new TodoSearchViewModel_AssistedFactory_Factory(getTodoListProvider);
  }

  public static TodoSearchViewModel_AssistedFactory newInstance(
      Provider<GetTodoList> getTodoListProvider) {
    return new TodoSearchViewModel_AssistedFactory(getTodoListProvider);
  }
}
