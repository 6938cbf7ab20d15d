package com.peltavex.teamup.ui.todo.changelog;

import com.peltavex.teamup.domain.todo.usecase.DeleteChangeLog;
import com.peltavex.teamup.domain.todo.usecase.GetTodoChangeLog;
import com.peltavex.teamup.domain.todo.usecase.PostManualComment;
import com.peltavex.teamup.repository.MyProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoChangeLogViewModel_AssistedFactory_Factory implements Factory<TodoChangeLogViewModel_AssistedFactory> {
  private final Provider<GetTodoChangeLog> getTodoChangeLogProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<PostManualComment> postManualCommentProvider;

  private final Provider<DeleteChangeLog> deleteChangeLogProvider;

  /**
   * Keeps the four providers as given; none of them is resolved here.
   */
  public TodoChangeLogViewModel_AssistedFactory_Factory(
      Provider<GetTodoChangeLog> getTodoChangeLogProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<PostManualComment> postManualCommentProvider,
      Provider<DeleteChangeLog> deleteChangeLogProvider) {
    this.getTodoChangeLogProvider = getTodoChangeLogProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.postManualCommentProvider = postManualCommentProvider;
    this.deleteChangeLogProvider = deleteChangeLogProvider;
  }

  @Override
  public TodoChangeLogViewModel_AssistedFactory get() {
    // Each call returns a distinct assisted factory, but all of them share the same four provider
    // objects.
    return newInstance(getTodoChangeLogProvider, myProfileRepositoryProvider, postManualCommentProvider, deleteChangeLogProvider);
  }

  /**
   * Static entry point that does the same work as the constructor.
   */
  public static TodoChangeLogViewModel_AssistedFactory_Factory create(
      Provider<GetTodoChangeLog> getTodoChangeLogProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<PostManualComment> postManualCommentProvider,
      Provider<DeleteChangeLog> deleteChangeLogProvider) {
    return new TodoChangeLogViewModel_AssistedFactory_Factory(getTodoChangeLogProvider, myProfileRepositoryProvider, postManualCommentProvider, deleteChangeLogProvider);
  }

  /**
   * Parameter order matches the assisted factory constructor; the four providers have different
   * type arguments, so passing them in the wrong order fails to compile.
   */
  public static TodoChangeLogViewModel_AssistedFactory newInstance(
      Provider<GetTodoChangeLog> getTodoChangeLog,
      Provider<MyProfileRepository> myProfileRepository,
      Provider<PostManualComment> postManualComment,
      Provider<DeleteChangeLog> deleteChangeLog) {
    return new TodoChangeLogViewModel_AssistedFactory(getTodoChangeLog, myProfileRepository, postManualComment, deleteChangeLog);
  }
}
