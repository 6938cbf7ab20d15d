package com.peltavex.teamup.ui.todo.box;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.todo.usecase.GetTodoNewsCount;
import com.peltavex.teamup.repository.PositionRepository;
import com.peltavex.teamup.repository.TeamRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TodoViewModel_AssistedFactory implements ViewModelAssistedFactory<TodoViewModel> {
  private final Provider<GetTodoNewsCount> getTodoNewsCount;

  private final Provider<EventsDispatcher> eventsDispatcher;

  private final Provider<PositionRepository> positionRepository;

  private final Provider<TeamRepository> teamRepository;

  @Inject
  TodoViewModel_AssistedFactory(Provider<GetTodoNewsCount> getTodoNewsCount,
      Provider<EventsDispatcher> eventsDispatcher, Provider<PositionRepository> positionRepository,
      Provider<TeamRepository> teamRepository) {
    this.getTodoNewsCount = getTodoNewsCount;
    this.eventsDispatcher = eventsDispatcher;
    this.positionRepository = positionRepository;
    this.teamRepository = teamRepository;
  }

  @Override
  public TodoViewModel create(SavedStateHandle arg0) {
    return new TodoViewModel(getTodoNewsCount.get(), eventsDispatcher.get(), positionRepository.get(), teamRepository.get());
  }
}
