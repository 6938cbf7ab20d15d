/*
 * Builds FeedGroupViewModel instances on request, holding a provider for each of its eight
 * constructor arguments. The providers are injected once; each create call resolves all eight and
 * passes them to the view model's constructor in a fixed order.
 */
package com.peltavex.teamup.ui.feedgroup;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.preference.TeamFoldPreferences;
import com.peltavex.teamup.domain.GetBookmarkFeedGroups;
import com.peltavex.teamup.repository.FeedGroupRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FeedGroupViewModel_AssistedFactory implements ViewModelAssistedFactory<FeedGroupViewModel> {
  private final Provider<FeedGroupRepository> feedGroupRepository;

  private final Provider<EstDatabase> estDatabase;

  private final Provider<TeamFoldPreferences> foldPrefs;

  private final Provider<RestApi> restApi;

  private final Provider<TeamRepository> teamRepository;

  private final Provider<GetBookmarkFeedGroups> getTeamFeedsNew;

  private final Provider<MyProfileRepository> myProfileRepository;

  private final Provider<EventsDispatcher> eventsDispatcher;

  @Inject
  FeedGroupViewModel_AssistedFactory(Provider<FeedGroupRepository> feedGroupRepository,
      Provider<EstDatabase> estDatabase, Provider<TeamFoldPreferences> foldPrefs,
      Provider<RestApi> restApi, Provider<TeamRepository> teamRepository,
      Provider<GetBookmarkFeedGroups> getTeamFeedsNew,
      Provider<MyProfileRepository> myProfileRepository,
      Provider<EventsDispatcher> eventsDispatcher) {
    this.feedGroupRepository = feedGroupRepository;
    this.estDatabase = estDatabase;
    this.foldPrefs = foldPrefs;
    this.restApi = restApi;
    this.teamRepository = teamRepository;
    this.getTeamFeedsNew = getTeamFeedsNew;
    this.myProfileRepository = myProfileRepository;
    this.eventsDispatcher = eventsDispatcher;
  }

  /**
   * Each call yields a new view model.
   */
  @Override
  public FeedGroupViewModel create(SavedStateHandle arg0) {
    // Argument order must match FeedGroupViewModel's constructor; getTeamFeedsNew carries a
    // GetBookmarkFeedGroups, so its position, not its name, decides which parameter receives it.
    return new FeedGroupViewModel(feedGroupRepository.get(), estDatabase.get(), foldPrefs.get(), restApi.get(), teamRepository.get(), getTeamFeedsNew.get(), myProfileRepository.get(), eventsDispatcher.get());
  }
}
