/*
 * Fills SearchFeedActivity's four @Inject fields from their providers. create and the constructor
 * only store the providers. injectMembers then asks each provider for an instance and hands it to
 * a static setter, which writes the activity's package-private field directly.
 */
package com.peltavex.teamup.ui.search.feed;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.domain.GetFeedSimpleByFeedInfo;
import com.peltavex.teamup.domain.GetFeedSimplesByFeedInfoList;
import com.peltavex.teamup.repository.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFeedActivity_MembersInjector implements MembersInjector<SearchFeedActivity> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider;

  private final Provider<GetFeedSimpleByFeedInfo> getFeedSimpleByFeedInfoProvider;

  public SearchFeedActivity_MembersInjector(Provider<RestApi> restApiProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider,
      Provider<GetFeedSimpleByFeedInfo> getFeedSimpleByFeedInfoProvider) {
    this.restApiProvider = restApiProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.getFeedSimplesByFeedInfoListProvider = getFeedSimplesByFeedInfoListProvider;
    this.getFeedSimpleByFeedInfoProvider = getFeedSimpleByFeedInfoProvider;
  }

  public static MembersInjector<SearchFeedActivity> create(Provider<RestApi> restApiProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider,
      Provider<GetFeedSimpleByFeedInfo> getFeedSimpleByFeedInfoProvider) {
    return new SearchFeedActivity_MembersInjector(restApiProvider, feedRepositoryProvider, getFeedSimplesByFeedInfoListProvider, getFeedSimpleByFeedInfoProvider);
  }

  @Override
  public void injectMembers(SearchFeedActivity instance) {
    injectRestApi(instance, restApiProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectGetFeedSimplesByFeedInfoList(instance, getFeedSimplesByFeedInfoListProvider.get());
    injectGetFeedSimpleByFeedInfo(instance, getFeedSimpleByFeedInfoProvider.get());
  }

  /**
   * Each static setter writes one field without needing a provider, which is how injectMembers
   * uses it once the provider has been resolved.
   */
  public static void injectRestApi(SearchFeedActivity instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  public static void injectFeedRepository(SearchFeedActivity instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectGetFeedSimplesByFeedInfoList(SearchFeedActivity instance,
      GetFeedSimplesByFeedInfoList getFeedSimplesByFeedInfoList) {
    instance.getFeedSimplesByFeedInfoList = getFeedSimplesByFeedInfoList;
  }

  public static void injectGetFeedSimpleByFeedInfo(SearchFeedActivity instance,
      GetFeedSimpleByFeedInfo getFeedSimpleByFeedInfo) {
    instance.getFeedSimpleByFeedInfo = getFeedSimpleByFeedInfo;
  }
}
