package com.peltavex.teamup.ui.todo.changelog;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.todo.usecase.DeleteChangeLog;
import com.peltavex.teamup.domain.todo.usecase.GetTodoChangeLog;
import com.peltavex.teamup.domain.todo.usecase.PostManualComment;
import com.peltavex.teamup.repository.MyProfileRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TodoChangeLogViewModel_AssistedFactory implements ViewModelAssistedFactory<TodoChangeLogViewModel> {
  private final Provider<GetTodoChangeLog> getTodoChangeLog;

  private final Provider<MyProfileRepository> myProfileRepository;

  private final Provider<PostManualComment> postManualComment;

  private final Provider<DeleteChangeLog> deleteChangeLog;

  /**
   * Stores providers rather than instances, which leaves resolution to each create call.
   */
  @Inject
  TodoChangeLogViewModel_AssistedFactory(Provider<GetTodoChangeLog> getTodoChangeLog,
      Provider<MyProfileRepository> myProfileRepository,
      Provider<PostManualComment> postManualComment, Provider<DeleteChangeLog> deleteChangeLog) {
    this.getTodoChangeLog = getTodoChangeLog;
    this.myProfileRepository = myProfileRepository;
    this.postManualComment = postManualComment;
    this.deleteChangeLog = deleteChangeLog;
  }

  @Override
  public TodoChangeLogViewModel create(SavedStateHandle arg0) {
    // Argument order follows the view model constructor: change-log loader, profile repository,
    // comment poster, change-log deleter, then the saved state handle.
    return new TodoChangeLogViewModel(getTodoChangeLog.get(), myProfileRepository.get(), postManualComment.get(), deleteChangeLog.get(), arg0);
  }
}
