/*
 * Dagger members injector for the expel-member activity. It holds one Provider per @Inject field,
 * and injectMembers takes one instance from each provider and writes it straight into the
 * activity's matching field. Each static inject method sets a single field, so fields can be
 * injected one at a time, and create is a plain factory over the three providers.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.domain.GetFeedGroupSettingExpelMemberItems;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedGroupSettingExpelMemberActivity_MembersInjector implements MembersInjector<FeedGroupSettingExpelMemberActivity> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<GetFeedGroupSettingExpelMemberItems> getFeedGroupSettingExpelMemberItemsProvider;

  private final Provider<RestApi> restApiProvider;

  public FeedGroupSettingExpelMemberActivity_MembersInjector(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<GetFeedGroupSettingExpelMemberItems> getFeedGroupSettingExpelMemberItemsProvider,
      Provider<RestApi> restApiProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.getFeedGroupSettingExpelMemberItemsProvider = getFeedGroupSettingExpelMemberItemsProvider;
    this.restApiProvider = restApiProvider;
  }

  public static MembersInjector<FeedGroupSettingExpelMemberActivity> create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<GetFeedGroupSettingExpelMemberItems> getFeedGroupSettingExpelMemberItemsProvider,
      Provider<RestApi> restApiProvider) {
    return new FeedGroupSettingExpelMemberActivity_MembersInjector(teamRepositoryProvider, getFeedGroupSettingExpelMemberItemsProvider, restApiProvider);
  }

  @Override
  public void injectMembers(FeedGroupSettingExpelMemberActivity instance) {
    // get() is called on each provider for every injectMembers call; whether that returns a shared
    // or a fresh instance depends on how the binding is scoped.
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectGetFeedGroupSettingExpelMemberItems(instance, getFeedGroupSettingExpelMemberItemsProvider.get());
    injectRestApi(instance, restApiProvider.get());
  }

  public static void injectTeamRepository(FeedGroupSettingExpelMemberActivity instance,
      TeamRepository teamRepository) {
    // This is a direct field write, which is why the activity's @Inject fields cannot be private.
    instance.teamRepository = teamRepository;
  }

  public static void injectGetFeedGroupSettingExpelMemberItems(
      FeedGroupSettingExpelMemberActivity instance,
      GetFeedGroupSettingExpelMemberItems getFeedGroupSettingExpelMemberItems) {
    instance.getFeedGroupSettingExpelMemberItems = getFeedGroupSettingExpelMemberItems;
  }

  public static void injectRestApi(FeedGroupSettingExpelMemberActivity instance, RestApi restApi) {
    instance.restApi = restApi;
  }
}
