/*
 * Builds PeopleTabViewModel instances for the Hilt ViewModel factory. It pairs the
 * SavedStateHandle supplied for each ViewModel with a repository and two query objects taken from
 * injected providers. Because it holds providers rather than instances, those dependencies are
 * resolved only when a ViewModel is actually created.
 */
package com.peltavex.teamup.ui.people;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.QueryGroupPeople;
import com.peltavex.teamup.domain.QueryPeople;
import com.peltavex.teamup.ui.people.common.PeopleRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PeopleTabViewModel_AssistedFactory implements ViewModelAssistedFactory<PeopleTabViewModel> {
  private final Provider<PeopleRepository> peopleRepository;

  private final Provider<QueryGroupPeople> queryGroupPeople;

  private final Provider<QueryPeople> queryPeople;

  @Inject
  PeopleTabViewModel_AssistedFactory(Provider<PeopleRepository> peopleRepository,
      Provider<QueryGroupPeople> queryGroupPeople, Provider<QueryPeople> queryPeople) {
    this.peopleRepository = peopleRepository;
    this.queryGroupPeople = queryGroupPeople;
    this.queryPeople = queryPeople;
  }

  /**
   * Each call asks every provider again, so whether two ViewModels share a repository or query
   * object depends on how those types are bound. The handle goes first to match the constructor's
   * parameter order.
   */
  @Override
  public PeopleTabViewModel create(SavedStateHandle arg0) {
    return new PeopleTabViewModel(arg0, peopleRepository.get(), queryGroupPeople.get(), queryPeople.get());
  }
}
