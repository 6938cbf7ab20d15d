package com.peltavex.teamup.domain.todo.repository;

import com.peltavex.teamup.data.todo.TodoDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 할일 리포지토리 의존성 객체
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodoRepository_Factory implements Factory<TodoRepository> {
  private final Provider<TodoDataSource> todoDataSourceProvider;

  public TodoRepository_Factory(Provider<TodoDataSource> todoDataSourceProvider) {
    this.todoDataSourceProvider = todoDataSourceProvider;
  }

  @Override
  public TodoRepository get() {
    return newInstance(todoDataSourceProvider.get());
  }

  public static TodoRepository_Factory create(Provider<TodoDataSource> todoDataSourceProvider) {
    return new TodoRepository_Factory(todoDataSourceProvider);
  }

  // Static, so a caller that already holds a data source can build the repository without a
  // factory.
  public static TodoRepository newInstance(TodoDataSource todoDataSource) {
    return new TodoRepository(todoDataSource);
  }
}
