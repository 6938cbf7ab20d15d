/*
 * Creates NoteSearchAndroidViewModel instances from providers for GetTeams and TeamRepository,
 * resolving both only when create runs; the SavedStateHandle argument goes unused.
 */
package com.peltavex.teamup.ui.note.search;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.GetTeams;
import com.peltavex.teamup.repository.TeamRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NoteSearchAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<NoteSearchAndroidViewModel> {
  private final Provider<GetTeams> getTeams;

  private final Provider<TeamRepository> teamRepository;

  @Inject
  NoteSearchAndroidViewModel_AssistedFactory(
      Provider<GetTeams> getTeams, Provider<TeamRepository> teamRepository) {
    this.getTeams = getTeams;
    this.teamRepository = teamRepository;
  }

  @Override
  public NoteSearchAndroidViewModel create(SavedStateHandle arg0) {
    // Each call asks both providers again, so the scoping of the bound types decides whether view
    // models share instances.
    return new NoteSearchAndroidViewModel(getTeams.get(), teamRepository.get());
  }
}
