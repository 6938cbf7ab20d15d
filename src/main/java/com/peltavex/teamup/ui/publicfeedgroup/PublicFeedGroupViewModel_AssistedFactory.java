/*
 * Creates PublicFeedGroupViewModel from a SavedStateHandle passed in at creation time, plus a
 * repository and an EventsDispatcher taken from injected providers.
 * PublicFeedGroupViewModel_HiltModule files this factory in a map keyed by the ViewModel's class
 * name.
 */
package com.peltavex.teamup.ui.publicfeedgroup;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.common.EventsDispatcher;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublicFeedGroupViewModel_AssistedFactory implements ViewModelAssistedFactory<PublicFeedGroupViewModel> {
  private final Provider<PublicFeedGroupRepositoryImpl> repository;

  private final Provider<EventsDispatcher> eventsDispatcher;

  @Inject
  PublicFeedGroupViewModel_AssistedFactory(Provider<PublicFeedGroupRepositoryImpl> repository,
      Provider<EventsDispatcher> eventsDispatcher) {
    this.repository = repository;
    this.eventsDispatcher = eventsDispatcher;
  }

  @Override
  public PublicFeedGroupViewModel create(SavedStateHandle arg0) {
    // The providers are resolved here, once per ViewModel, rather than when the factory is built,
    // so each ViewModel gets whatever they return at this moment.
    return new PublicFeedGroupViewModel(arg0, repository.get(), eventsDispatcher.get());
  }
}
