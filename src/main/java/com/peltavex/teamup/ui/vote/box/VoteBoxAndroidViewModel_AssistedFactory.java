/*
 * Builds VoteBoxAndroidViewModel instances on request and holds one provider for each of its four
 * constructor dependencies. create asks every provider for an instance at the moment of the call
 * and passes them in constructor order: event mapper, news count, team repository, events
 * dispatcher.
 */
package com.peltavex.teamup.ui.vote.box;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.GetVoteNewsCount;
import com.peltavex.teamup.domain.mapper.VoteEventMapper;
import com.peltavex.teamup.repository.TeamRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VoteBoxAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<VoteBoxAndroidViewModel> {
  private final Provider<VoteEventMapper> eventMapper;

  private final Provider<GetVoteNewsCount> getVoteNewsCount;

  private final Provider<TeamRepository> teamRepository;

  private final Provider<EventsDispatcher> eventsDispatcher;

  /**
   * The constructor takes providers rather than instances, so no dependency is resolved until
   * create is called.
   */
  @Inject
  VoteBoxAndroidViewModel_AssistedFactory(Provider<VoteEventMapper> eventMapper,
      Provider<GetVoteNewsCount> getVoteNewsCount, Provider<TeamRepository> teamRepository,
      Provider<EventsDispatcher> eventsDispatcher) {
    this.eventMapper = eventMapper;
    this.getVoteNewsCount = getVoteNewsCount;
    this.teamRepository = teamRepository;
    this.eventsDispatcher = eventsDispatcher;
  }

  @Override
  public VoteBoxAndroidViewModel create(SavedStateHandle arg0) {
    // Each call builds a new view model with freshly requested dependencies. The argument order
    // must match the view model constructor.
    return new VoteBoxAndroidViewModel(eventMapper.get(), getVoteNewsCount.get(), teamRepository.get(), eventsDispatcher.get());
  }
}
