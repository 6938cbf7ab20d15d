/*
 * Fills the four dependency fields of a SplashActivity from providers stored at construction. The
 * constructor or create keeps the providers; injectMembers then asks each one for a value and
 * passes it to a matching static setter that assigns the activity's field directly. Because the
 * setters write the fields straight from this package, those fields on SplashActivity must stay
 * non-private and non-final. Nothing here checks for null, so whatever a provider returns, null
 * included, is stored as is.
 */
package com.peltavex.teamup.ui.splash;

import com.peltavex.teamup.domain.InsertTeamsTreeIfHaveNeverUpdated;
import com.peltavex.teamup.domain.push.SetPushToken;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Held as providers, not values, so one injector can serve any number of activities and fetch
   * fresh values at each injection.
   */
  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SetPushToken> setPushTokenProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<InsertTeamsTreeIfHaveNeverUpdated> insertTeamsTreeIfHaveNeverUpdatedProvider;

  public SplashActivity_MembersInjector(Provider<UpdateManager> updateManagerProvider,
      Provider<SetPushToken> setPushTokenProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<InsertTeamsTreeIfHaveNeverUpdated> insertTeamsTreeIfHaveNeverUpdatedProvider) {
    this.updateManagerProvider = updateManagerProvider;
    this.setPushTokenProvider = setPushTokenProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.insertTeamsTreeIfHaveNeverUpdatedProvider = insertTeamsTreeIfHaveNeverUpdatedProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector, so callers depend on that interface rather
   * than this class.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<UpdateManager> updateManagerProvider, Provider<SetPushToken> setPushTokenProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<InsertTeamsTreeIfHaveNeverUpdated> insertTeamsTreeIfHaveNeverUpdatedProvider) {
    return new SplashActivity_MembersInjector(updateManagerProvider, setPushTokenProvider, myProfileRepositoryProvider, insertTeamsTreeIfHaveNeverUpdatedProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The get calls run in the order written. If one throws, fields set on earlier lines stay set
    // and later ones stay untouched, leaving the activity half injected.
    injectUpdateManager(instance, updateManagerProvider.get());
    injectSetPushToken(instance, setPushTokenProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectInsertTeamsTreeIfHaveNeverUpdated(instance, insertTeamsTreeIfHaveNeverUpdatedProvider.get());
  }

  /**
   * Static, so a caller that already holds an UpdateManager can set this one field without a
   * provider and without touching the other three.
   */
  public static void injectUpdateManager(SplashActivity instance, UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }

  public static void injectSetPushToken(SplashActivity instance, SetPushToken setPushToken) {
    instance.setPushToken = setPushToken;
  }

  public static void injectMyProfileRepository(SplashActivity instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectInsertTeamsTreeIfHaveNeverUpdated(SplashActivity instance,
      InsertTeamsTreeIfHaveNeverUpdated insertTeamsTreeIfHaveNeverUpdated) {
    instance.insertTeamsTreeIfHaveNeverUpdated = insertTeamsTreeIfHaveNeverUpdated;
  }
}
