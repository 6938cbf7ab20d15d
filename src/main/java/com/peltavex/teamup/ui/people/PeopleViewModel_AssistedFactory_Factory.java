/*
 * Supplies PeopleViewModel_AssistedFactory objects to the dependency graph by passing its three
 * providers through unresolved. The assisted factory calls get on them only when a ViewModel is
 * created. create wraps the providers in this factory, and get builds a new assisted factory on
 * every call through newInstance.
 */
package com.peltavex.teamup.ui.people;

import com.peltavex.teamup.domain.QueryGroupPeople;
import com.peltavex.teamup.domain.QueryPeople;
import com.peltavex.teamup.ui.people.common.PeopleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeopleViewModel_AssistedFactory_Factory implements Factory<PeopleViewModel_AssistedFactory> {
  private final Provider<PeopleRepository> peopleRepositoryProvider;

  private final Provider<QueryGroupPeople> queryGroupPeopleProvider;

  private final Provider<QueryPeople> queryPeopleProvider;

  public PeopleViewModel_AssistedFactory_Factory(Provider<PeopleRepository> peopleRepositoryProvider,
      Provider<QueryGroupPeople> queryGroupPeopleProvider,
      Provider<QueryPeople> queryPeopleProvider) {
    this.peopleRepositoryProvider = peopleRepositoryProvider;
    this.queryGroupPeopleProvider = queryGroupPeopleProvider;
    this.queryPeopleProvider = queryPeopleProvider;
  }

  /**
   * Passes the providers themselves rather than their values, because the assisted factory's
   * constructor declares Provider parameters and resolves them later.
   */
  @Override
  public PeopleViewModel_AssistedFactory get() {
    return newInstance(peopleRepositoryProvider, queryGroupPeopleProvider, queryPeopleProvider);
  }

  /**
   * Static construction route, so callers can build this factory from its three providers without
   * calling the constructor.
   */
  public static PeopleViewModel_AssistedFactory_Factory create(
      Provider<PeopleRepository> peopleRepositoryProvider,
      Provider<QueryGroupPeople> queryGroupPeopleProvider,
      Provider<QueryPeople> queryPeopleProvider) {
    return new PeopleViewModel_AssistedFactory_Factory(peopleRepositoryProvider, queryGroupPeopleProvider, queryPeopleProvider);
  }

  /**
   * Builds the assisted factory directly from providers, without creating this factory object
   * first.
   */
  public static PeopleViewModel_AssistedFactory newInstance(
      Provider<PeopleRepository> peopleRepository, Provider<QueryGroupPeople> queryGroupPeople,
      Provider<QueryPeople> queryPeople) {
    return new PeopleViewModel_AssistedFactory(peopleRepository, queryGroupPeople, queryPeople);
  }
}
