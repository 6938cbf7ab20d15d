package com.peltavex.teamup.domain.todo.usecase;

import com.peltavex.teamup.domain.todo.repository.TodoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostManualComment_Factory implements Factory<PostManualComment> {
  // Kept as a provider so the repository is looked up on each get() call, not once at
  // construction.
  private final Provider<TodoRepository> todoRepositoryProvider;

  public PostManualComment_Factory(Provider<TodoRepository> todoRepositoryProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  @Override
  public PostManualComment get() {
    return newInstance(todoRepositoryProvider.get());
  }

  public static PostManualComment_Factory create(Provider<TodoRepository> todoRepositoryProvider) {
    return new PostManualComment_Factory(todoRepositoryProvider);
  }

  // Construction path shared by get() and by callers that hold a repository directly.
  public static PostManualComment newInstance(TodoRepository todoRepository) {
    return new PostManualComment(todoRepository);
  }
}
