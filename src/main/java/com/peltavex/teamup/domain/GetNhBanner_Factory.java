/*
 * Builds GetNhBanner instances, which need an Android Context together with ConfigRepository and
 * MyProfileRepository. The three providers stay unresolved in fields until get(), where each
 * yields its value. newInstance then passes them to the GetNhBanner constructor in context,
 * config, profile order.
 */
package com.peltavex.teamup.domain;

import android.content.Context;

import com.peltavex.teamup.repository.ConfigRepository;
import com.peltavex.teamup.repository.MyProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNhBanner_Factory implements Factory<GetNhBanner> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public GetNhBanner_Factory(Provider<Context> contextProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  @Override
  public GetNhBanner get() {
    // The Context is obtained from its provider on every call; which Context that is depends on
    // how that provider is bound.
    return newInstance(contextProvider.get(), configRepositoryProvider.get(), myProfileRepositoryProvider.get());
  }

  public static GetNhBanner_Factory create(Provider<Context> contextProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new GetNhBanner_Factory(contextProvider, configRepositoryProvider, myProfileRepositoryProvider);
  }

  /**
   * Lets a caller supply the Context and both repositories directly, bypassing the providers.
   */
  public static GetNhBanner newInstance(Context context, ConfigRepository configRepository,
      MyProfileRepository myProfileRepository) {
    return new GetNhBanner(context, configRepository, myProfileRepository);
  }
}
