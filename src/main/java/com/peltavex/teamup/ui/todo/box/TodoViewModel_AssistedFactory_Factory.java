package com.peltavex.teamup.ui.todo.box;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.todo.usecase.GetTodoNewsCount;
import com.peltavex.teamup.repository.PositionRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoViewModel_AssistedFactory_Factory implements Factory<TodoViewModel_AssistedFactory> {
  /**
   * These are kept as providers rather than values and forwarded as they are, so no dependency is
   * resolved while the assisted factory is being built.
   */
  private final Provider<GetTodoNewsCount> getTodoNewsCountProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  private final Provider<PositionRepository> positionRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public TodoViewModel_AssistedFactory_Factory(Provider<GetTodoNewsCount> getTodoNewsCountProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<PositionRepository> positionRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.getTodoNewsCountProvider = getTodoNewsCountProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
    this.positionRepositoryProvider = positionRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public TodoViewModel_AssistedFactory get() {
    // The argument order must match the assisted factory's constructor: news count, dispatcher,
    // position, then team.
    return newInstance(getTodoNewsCountProvider, eventsDispatcherProvider, positionRepositoryProvider, teamRepositoryProvider);
  }

  public static TodoViewModel_AssistedFactory_Factory create(
      Provider<GetTodoNewsCount> getTodoNewsCountProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<PositionRepository> positionRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new TodoViewModel_AssistedFactory_Factory(getTodoNewsCountProvider, eventsDispatcherProvider, positionRepositoryProvider, teamRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold the providers and need no Factory object.
   */
  public static TodoViewModel_AssistedFactory newInstance(
      Provider<GetTodoNewsCount> getTodoNewsCountProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<PositionRepository> positionRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new TodoViewModel_AssistedFactory(getTodoNewsCountProvider, eventsDispatcherProvider, positionRepositoryProvider, teamRepositoryProvider);
  }
}
