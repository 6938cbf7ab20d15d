/*
 * Builds a TeamSwitchDialogViewModel from a SavedStateHandle supplied at creation time plus five
 * dependencies drawn from stored providers. The providers themselves are kept rather than their
 * values, so every create call fetches from them again and passes the results to the view model
 * constructor, handle first.
 */
package com.peltavex.teamup.ui.teamswitch;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.GetSwitchTeams;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamNewsRepository;
import com.peltavex.teamup.repository.TeamRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TeamSwitchDialogViewModel_AssistedFactory implements ViewModelAssistedFactory<TeamSwitchDialogViewModel> {
  private final Provider<GetSwitchTeams> getSwitchTeams;

  private final Provider<TeamRepository> teamRepository;

  private final Provider<MyProfileRepository> myProfileRepository;

  private final Provider<TeamNewsRepository> teamNewsRepository;

  private final Provider<EventsDispatcher> eventsDispatcher;

  @Inject
  TeamSwitchDialogViewModel_AssistedFactory(Provider<GetSwitchTeams> getSwitchTeams,
      Provider<TeamRepository> teamRepository, Provider<MyProfileRepository> myProfileRepository,
      Provider<TeamNewsRepository> teamNewsRepository,
      Provider<EventsDispatcher> eventsDispatcher) {
    this.getSwitchTeams = getSwitchTeams;
    this.teamRepository = teamRepository;
    this.myProfileRepository = myProfileRepository;
    this.teamNewsRepository = teamNewsRepository;
    this.eventsDispatcher = eventsDispatcher;
  }

  @Override
  public TeamSwitchDialogViewModel create(SavedStateHandle savedStateHandle) {
    // Each call builds a new view model, and the handle passed in is the only per-call input.
    return new TeamSwitchDialogViewModel(savedStateHandle, getSwitchTeams.get(), teamRepository.get(), myProfileRepository.get(), teamNewsRepository.get(), eventsDispatcher.get());
  }
}
