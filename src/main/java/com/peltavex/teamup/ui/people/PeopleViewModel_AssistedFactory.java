/*
 * Builds PeopleViewModel instances for the Hilt ViewModel factory, using a repository and two
 * query objects taken from injected providers. Because it holds providers rather than instances,
 * those dependencies are resolved only when create runs.
 */
package com.peltavex.teamup.ui.people;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.domain.QueryGroupPeople;
import com.peltavex.teamup.domain.QueryPeople;
import com.peltavex.teamup.ui.people.common.PeopleRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PeopleViewModel_AssistedFactory implements ViewModelAssistedFactory<PeopleViewModel> {
  private final Provider<PeopleRepository> peopleRepository;

  private final Provider<QueryGroupPeople> queryGroupPeople;

  private final Provider<QueryPeople> queryPeople;

  @Inject
  PeopleViewModel_AssistedFactory(Provider<PeopleRepository> peopleRepository,
      Provider<QueryGroupPeople> queryGroupPeople, Provider<QueryPeople> queryPeople) {
    this.peopleRepository = peopleRepository;
    this.queryGroupPeople = queryGroupPeople;
    this.queryPeople = queryPeople;
  }

  /**
   * The SavedStateHandle is accepted to fit the interface but is not passed on, because
   * PeopleViewModel is constructed with only the three dependencies. Each call asks every provider
   * again.
   */
  @Override
  public PeopleViewModel create(SavedStateHandle arg0) {
    return new PeopleViewModel(peopleRepository.get(), queryGroupPeople.get(), queryPeople.get());
  }
}
