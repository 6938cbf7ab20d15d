package com.peltavex.teamup.ui.todo.box;

import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.todo.usecase.GetTodoList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoListFragmentViewModel_AssistedFactory_Factory implements Factory<TodoListFragmentViewModel_AssistedFactory> {
  private final Provider<GetTodoList> getTodoListProvider;

  private final Provider<EstSharedPreference> sharedPreferenceProvider;

  public TodoListFragmentViewModel_AssistedFactory_Factory(
      Provider<GetTodoList> getTodoListProvider,
      Provider<EstSharedPreference> sharedPreferenceProvider) {
    this.getTodoListProvider = getTodoListProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public TodoListFragmentViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call, and hands over the providers themselves
    // without resolving them.
    return newInstance(getTodoListProvider, sharedPreferenceProvider);
  }

  public static TodoListFragmentViewModel_AssistedFactory_Factory create(
      Provider<GetTodoList> getTodoListProvider,
      Provider<EstSharedPreference> sharedPreferenceProvider) {
    return new TodoListFragmentViewModel_AssistedFactory_Factory(getTodoListProvider, sharedPreferenceProvider);
  }

  /**
   * Static, so a component can build the assisted factory without holding a Factory instance.
   */
  public static TodoListFragmentViewModel_AssistedFactory newInstance(
      Provider<GetTodoList> getTodoListProvider,
      Provider<EstSharedPreference> sharedPreferenceProvider) {
    return new TodoListFragmentViewModel_AssistedFactory(getTodoListProvider, sharedPreferenceProvider);
  }
}
