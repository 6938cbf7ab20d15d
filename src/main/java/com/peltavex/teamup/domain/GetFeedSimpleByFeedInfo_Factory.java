/*
 * Builds GetFeedSimpleByFeedInfo instances, whose only dependency is a
 * GetFeedSimplesByFeedInfoList rather than a repository. The provider stays unresolved until
 * get(), which passes its value through newInstance.
 */
package com.peltavex.teamup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedSimpleByFeedInfo_Factory implements Factory<GetFeedSimpleByFeedInfo> {
  private final Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider;

  public GetFeedSimpleByFeedInfo_Factory(
      Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider) {
    this.getFeedSimplesByFeedInfoListProvider = getFeedSimplesByFeedInfoListProvider;
  }

  @Override
  public GetFeedSimpleByFeedInfo get() {
    // GetFeedSimplesByFeedInfoList_Factory is itself a Provider of that type, so it can be the
    // provider stored here, chaining the two factories.
    return newInstance(getFeedSimplesByFeedInfoListProvider.get());
  }

  public static GetFeedSimpleByFeedInfo_Factory create(
      Provider<GetFeedSimplesByFeedInfoList> getFeedSimplesByFeedInfoListProvider) {
    return new GetFeedSimpleByFeedInfo_Factory(getFeedSimplesByFeedInfoListProvider);
  }

  public static GetFeedSimpleByFeedInfo newInstance(
      GetFeedSimplesByFeedInfoList getFeedSimplesByFeedInfoList) {
    return new GetFeedSimpleByFeedInfo(getFeedSimplesByFeedInfoList);
  }
}
