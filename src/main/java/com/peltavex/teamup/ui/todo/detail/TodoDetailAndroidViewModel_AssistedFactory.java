package com.peltavex.teamup.ui.todo.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.todo.TodoEventMapper;
import com.peltavex.teamup.domain.todo.usecase.DeleteTodo;
import com.peltavex.teamup.domain.todo.usecase.GetTodoDetail;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TodoDetailAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<TodoDetailAndroidViewModel> {
  private final Provider<EstDatabase> estDatabase;

  private final Provider<GetTodoDetail> getTodoDetail;

  private final Provider<DeleteTodo> deleteTodo;

  private final Provider<TodoEventMapper> eventMapper;

  private final Provider<EventsDispatcher> eventsDispatcher;

  /**
   * Providers are kept rather than resolved here, so no dependency is fetched until create runs.
   */
  @Inject
  TodoDetailAndroidViewModel_AssistedFactory(Provider<EstDatabase> estDatabase,
      Provider<GetTodoDetail> getTodoDetail, Provider<DeleteTodo> deleteTodo,
      Provider<TodoEventMapper> eventMapper, Provider<EventsDispatcher> eventsDispatcher) {
    this.estDatabase = estDatabase;
    this.getTodoDetail = getTodoDetail;
    this.deleteTodo = deleteTodo;
    this.eventMapper = eventMapper;
    this.eventsDispatcher = eventsDispatcher;
  }

  @Override
  public TodoDetailAndroidViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle is not forwarded; every call asks all five providers again, so two view
    // models share an object only if a provider returns the same one.
    return new TodoDetailAndroidViewModel(estDatabase.get(), getTodoDetail.get(), deleteTodo.get(), eventMapper.get(), eventsDispatcher.get());
  }
}
