package com.peltavex.teamup.ui.todo.detail;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.todo.TodoEventMapper;
import com.peltavex.teamup.domain.todo.usecase.DeleteTodo;
import com.peltavex.teamup.domain.todo.usecase.GetTodoDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoDetailAndroidViewModel_AssistedFactory_Factory implements Factory<TodoDetailAndroidViewModel_AssistedFactory> {
  private final Provider<EstDatabase> estDatabaseProvider;

  private final Provider<GetTodoDetail> getTodoDetailProvider;

  private final Provider<DeleteTodo> deleteTodoProvider;

  private final Provider<TodoEventMapper> eventMapperProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  /**
   * Parameter order matches the factory's constructor, which newInstance relies on when it
   * forwards them by position.
   */
  public TodoDetailAndroidViewModel_AssistedFactory_Factory(
      Provider<EstDatabase> estDatabaseProvider, Provider<GetTodoDetail> getTodoDetailProvider,
      Provider<DeleteTodo> deleteTodoProvider, Provider<TodoEventMapper> eventMapperProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.estDatabaseProvider = estDatabaseProvider;
    this.getTodoDetailProvider = getTodoDetailProvider;
    this.deleteTodoProvider = deleteTodoProvider;
    this.eventMapperProvider = eventMapperProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  @Override
  public TodoDetailAndroidViewModel_AssistedFactory get() {
    // Each get call builds a separate factory, though all of them share these five provider
    // objects.
    return newInstance(estDatabaseProvider, getTodoDetailProvider, deleteTodoProvider, eventMapperProvider, eventsDispatcherProvider);
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static TodoDetailAndroidViewModel_AssistedFactory_Factory create(
      Provider<EstDatabase> estDatabaseProvider, Provider<GetTodoDetail> getTodoDetailProvider,
      Provider<DeleteTodo> deleteTodoProvider, Provider<TodoEventMapper> eventMapperProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    return new TodoDetailAndroidViewModel_AssistedFactory_Factory(estDatabaseProvider, getTodoDetailProvider, deleteTodoProvider, eventMapperProvider, eventsDispatcherProvider);
  }

  /**
   * Callable without an instance of this class when the caller already holds the five providers.
   */
  public static TodoDetailAndroidViewModel_AssistedFactory newInstance(
      Provider<EstDatabase> estDatabase, Provider<GetTodoDetail> getTodoDetail,
      Provider<DeleteTodo> deleteTodo, Provider<TodoEventMapper> eventMapper,
      Provider<EventsDispatcher> eventsDispatcher) {
    return new TodoDetailAndroidViewModel_AssistedFactory(estDatabase, getTodoDetail, deleteTodo, eventMapper, eventsDispatcher);
  }
}
