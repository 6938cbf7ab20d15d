package com.peltavex.teamup.domain.todo.usecase;

import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.todo.repository.TodoRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTodoList_Factory implements Factory<GetTodoList> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EstSharedPreference> sharedPrefProvider;

  public GetTodoList_Factory(Provider<TodoRepository> todoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EstSharedPreference> sharedPrefProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public GetTodoList get() {
    return newInstance(todoRepositoryProvider.get(), userRepositoryProvider.get(), sharedPrefProvider.get());
  }

  public static GetTodoList_Factory create(Provider<TodoRepository> todoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EstSharedPreference> sharedPrefProvider) {
    return new GetTodoList_Factory(todoRepositoryProvider, userRepositoryProvider, sharedPrefProvider);
  }

  // Parameter order must stay aligned with the GetTodoList constructor, since all three values are
  // passed straight through.
  public static GetTodoList newInstance(TodoRepository todoRepository,
      UserRepository userRepository, EstSharedPreference sharedPref) {
    return new GetTodoList(todoRepository, userRepository, sharedPref);
  }
}
