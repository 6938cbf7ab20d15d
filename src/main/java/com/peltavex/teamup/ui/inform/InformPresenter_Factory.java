/*
 * Builds InformPresenter objects for Dagger by holding one Provider per constructor dependency and
 * resolving them only when a presenter is asked for. create wraps a set of providers into a
 * factory, get pulls a value from every provider and passes them to newInstance, and newInstance
 * calls the presenter constructor directly. The factory keeps no presenter of its own, so whether
 * two get calls share a dependency depends only on what each Provider returns.
 */
package com.peltavex.teamup.ui.inform;

import androidx.fragment.app.Fragment;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.inform.GetNewsItems;
import com.peltavex.teamup.domain.inform.GetRecentNewsItems;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformPresenter_Factory implements Factory<InformPresenter> {
  /**
   * The seven provider fields are set once in the constructor and read only in get; their order
   * matches the parameter order of the InformPresenter constructor.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<GetNewsItems> getNewsItemsProvider;

  private final Provider<GetRecentNewsItems> getRecentNewsItemsProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  public InformPresenter_Factory(Provider<Fragment> fragmentProvider,
      Provider<RestApi> restApiProvider, Provider<GetNewsItems> getNewsItemsProvider,
      Provider<GetRecentNewsItems> getRecentNewsItemsProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    this.fragmentProvider = fragmentProvider;
    this.restApiProvider = restApiProvider;
    this.getNewsItemsProvider = getNewsItemsProvider;
    this.getRecentNewsItemsProvider = getRecentNewsItemsProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
  }

  @Override
  public InformPresenter get() {
    // Each provider is queried once per call, in constructor-parameter order, so the presenter
    // receives whatever each provider hands out at that moment; a failure in any provider aborts
    // the call before the presenter is built.
    return newInstance(fragmentProvider.get(), restApiProvider.get(), getNewsItemsProvider.get(), getRecentNewsItemsProvider.get(), teamRepositoryProvider.get(), myProfileRepositoryProvider.get(), eventsDispatcherProvider.get());
  }

  public static InformPresenter_Factory create(Provider<Fragment> fragmentProvider,
      Provider<RestApi> restApiProvider, Provider<GetNewsItems> getNewsItemsProvider,
      Provider<GetRecentNewsItems> getRecentNewsItemsProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider) {
    // Static counterpart of the constructor, taking the same seven providers in the same order.
    return new InformPresenter_Factory(fragmentProvider, restApiProvider, getNewsItemsProvider, getRecentNewsItemsProvider, teamRepositoryProvider, myProfileRepositoryProvider, eventsDispatcherProvider);
  }

  public static InformPresenter newInstance(Fragment fragment, RestApi restApi,
      GetNewsItems getNewsItems, GetRecentNewsItems getRecentNewsItems,
      TeamRepository teamRepository, MyProfileRepository myProfileRepository,
      EventsDispatcher eventsDispatcher) {
    // Takes ready values instead of providers, so a caller that already holds every dependency can
    // build a presenter without going through any Provider.
    return new InformPresenter(fragment, restApi, getNewsItems, getRecentNewsItems, teamRepository, myProfileRepository, eventsDispatcher);
  }
}
