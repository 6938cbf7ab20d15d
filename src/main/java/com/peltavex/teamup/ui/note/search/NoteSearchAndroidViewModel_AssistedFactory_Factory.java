/*
 * Supplies NoteSearchAndroidViewModel_AssistedFactory to the Dagger graph: an instance stores the
 * two providers it is given, and get builds a new assisted factory from them on each call. The
 * static create and newInstance let callers build this factory or the assisted factory directly,
 * without first holding an instance.
 */
package com.peltavex.teamup.ui.note.search;

import com.peltavex.teamup.domain.GetTeams;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteSearchAndroidViewModel_AssistedFactory_Factory implements Factory<NoteSearchAndroidViewModel_AssistedFactory> {
  private final Provider<GetTeams> getTeamsProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public NoteSearchAndroidViewModel_AssistedFactory_Factory(Provider<GetTeams> getTeamsProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.getTeamsProvider = getTeamsProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public NoteSearchAndroidViewModel_AssistedFactory get() {
    // Passes the providers themselves rather than their values, so nothing is resolved until the
    // assisted factory's create runs.
    return newInstance(getTeamsProvider, teamRepositoryProvider);
  }

  public static NoteSearchAndroidViewModel_AssistedFactory_Factory create(
      Provider<GetTeams> getTeamsProvider, Provider<TeamRepository> teamRepositoryProvider) {
    return new NoteSearchAndroidViewModel_AssistedFactory_Factory(getTeamsProvider, teamRepositoryProvider);
  }

  public static NoteSearchAndroidViewModel_AssistedFactory newInstance(
      Provider<GetTeams> getTeamsProvider, Provider<TeamRepository> teamRepositoryProvider) {
    return new NoteSearchAndroidViewModel_AssistedFactory(getTeamsProvider, teamRepositoryProvider);
  }
}
