/*
 * Assigns WebPageActivity's four @Inject fields from Dagger providers. The constructor, or create,
 * stores one Provider per dependency; injectMembers asks each provider for an instance and passes
 * it to a static inject method, which writes the package-private field directly. Every
 * injectMembers call asks the providers again, so whether instances are shared depends on how each
 * binding is scoped.
 */
package com.peltavex.teamup.ui.web;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.domain.GetTeamsRefresh;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPageActivity_MembersInjector implements MembersInjector<WebPageActivity> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<GetTeamsRefresh> getTeamsRefreshProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public WebPageActivity_MembersInjector(Provider<RestApi> restApiProvider,
      Provider<GetTeamsRefresh> getTeamsRefreshProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.restApiProvider = restApiProvider;
    this.getTeamsRefreshProvider = getTeamsRefreshProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  /**
   * Static factory that only calls the constructor.
   */
  public static MembersInjector<WebPageActivity> create(Provider<RestApi> restApiProvider,
      Provider<GetTeamsRefresh> getTeamsRefreshProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new WebPageActivity_MembersInjector(restApiProvider, getTeamsRefreshProvider, teamRepositoryProvider, myProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(WebPageActivity instance) {
    // Providers are called in field order; if one throws, the fields after it stay unset.
    injectRestApi(instance, restApiProvider.get());
    injectGetTeamsRefresh(instance, getTeamsRefreshProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
  }

  /**
   * The static setters let other generated code inject a single field without going through the
   * providers; they can do this because the target fields are package-private rather than private.
   */
  public static void injectRestApi(WebPageActivity instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  public static void injectGetTeamsRefresh(WebPageActivity instance,
      GetTeamsRefresh getTeamsRefresh) {
    instance.getTeamsRefresh = getTeamsRefresh;
  }

  public static void injectTeamRepository(WebPageActivity instance, TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectMyProfileRepository(WebPageActivity instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }
}
