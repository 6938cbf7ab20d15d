/*
 * Fills a TeamUPApplication object's dependency fields from twelve providers that are stored when
 * the injector is built. injectMembers calls get() on five of them right away and stores the
 * results. It hands the other seven over as Provider objects, which the application resolves
 * later. Each static inject method makes a single field assignment and can also be called on its
 * own. The fields are written directly, so they must stay non-private, and injectMembers must run
 * before the application reads any of them.
 */
package com.peltavex.teamup.common;

import android.app.Application;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.preference.TeamFoldPreferences;
import com.peltavex.teamup.data.preference.TokenPreferences;
import com.peltavex.teamup.domain.CheckCurrentAppVersion;
import com.peltavex.teamup.domain.CheckServer;
import com.peltavex.teamup.exit.Exit;
import com.peltavex.teamup.fcm.FCMTokenPusherImpl;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.TeamNewsRepository;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds one final provider per injected field, so after construction a single injector can fill
 * any number of application objects.
 */
public final class TeamUPApplication_MembersInjector implements MembersInjector<TeamUPApplication> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<TokenPreferences> tokenPreferencesProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<TeamFoldPreferences> teamFoldPreferencesProvider;

  /**
   * Resolved once in injectMembers into a single ESTActivityLifecycleCallbacks object.
   */
  private final Provider<ESTActivityLifecycleCallbacks> mainActivityLifeCycleCallbacksProvider;

  /**
   * Supplies the whole set at once; the application keeps whichever set the one get() call in
   * injectMembers returned.
   */
  private final Provider<Set<Application.ActivityLifecycleCallbacks>> subActivityLifecycleCallbacksSetProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<CheckServer> checkServerProvider;

  private final Provider<Exit> exitProvider;

  private final Provider<FCMTokenPusherImpl> fcmTokenPusherProvider;

  private final Provider<TeamNewsRepository> teamNewsRepositoryProvider;

  private final Provider<CheckCurrentAppVersion> checkCurrentAppVersionProvider;

  /**
   * Takes the providers in the same order as create; all twelve have distinct types, so a
   * misordered call fails to compile rather than injecting the wrong object.
   */
  public TeamUPApplication_MembersInjector(Provider<RestApi> restApiProvider,
      Provider<TokenPreferences> tokenPreferencesProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<TeamFoldPreferences> teamFoldPreferencesProvider,
      Provider<ESTActivityLifecycleCallbacks> mainActivityLifeCycleCallbacksProvider,
      Provider<Set<Application.ActivityLifecycleCallbacks>> subActivityLifecycleCallbacksSetProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<CheckServer> checkServerProvider, Provider<Exit> exitProvider,
      Provider<FCMTokenPusherImpl> fcmTokenPusherProvider,
      Provider<TeamNewsRepository> teamNewsRepositoryProvider,
      Provider<CheckCurrentAppVersion> checkCurrentAppVersionProvider) {
    this.restApiProvider = restApiProvider;
    this.tokenPreferencesProvider = tokenPreferencesProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.teamFoldPreferencesProvider = teamFoldPreferencesProvider;
    this.mainActivityLifeCycleCallbacksProvider = mainActivityLifeCycleCallbacksProvider;
    this.subActivityLifecycleCallbacksSetProvider = subActivityLifecycleCallbacksSetProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.checkServerProvider = checkServerProvider;
    this.exitProvider = exitProvider;
    this.fcmTokenPusherProvider = fcmTokenPusherProvider;
    this.teamNewsRepositoryProvider = teamNewsRepositoryProvider;
    this.checkCurrentAppVersionProvider = checkCurrentAppVersionProvider;
  }

  /**
   * Static entry point that only forwards to the constructor; each call builds a new injector.
   */
  public static MembersInjector<TeamUPApplication> create(Provider<RestApi> restApiProvider,
      Provider<TokenPreferences> tokenPreferencesProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<TeamFoldPreferences> teamFoldPreferencesProvider,
      Provider<ESTActivityLifecycleCallbacks> mainActivityLifeCycleCallbacksProvider,
      Provider<Set<Application.ActivityLifecycleCallbacks>> subActivityLifecycleCallbacksSetProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<CheckServer> checkServerProvider, Provider<Exit> exitProvider,
      Provider<FCMTokenPusherImpl> fcmTokenPusherProvider,
      Provider<TeamNewsRepository> teamNewsRepositoryProvider,
      Provider<CheckCurrentAppVersion> checkCurrentAppVersionProvider) {
    return new TeamUPApplication_MembersInjector(restApiProvider, tokenPreferencesProvider, roomRepositoryProvider, teamFoldPreferencesProvider, mainActivityLifeCycleCallbacksProvider, subActivityLifecycleCallbacksSetProvider, myProfileRepositoryProvider, checkServerProvider, exitProvider, fcmTokenPusherProvider, teamNewsRepositoryProvider, checkCurrentAppVersionProvider);
  }

  /**
   * Assigns fields in a fixed order; if get() throws for one of the eagerly resolved fields, the
   * exception surfaces here and every later field stays unset.
   */
  @Override
  public void injectMembers(TeamUPApplication instance) {
    // Passes the provider itself, so each RestApi lookup happens when the application calls get(),
    // not here.
    injectRestApiProvider(instance, restApiProvider);
    // From here through the lifecycle-callback set, get() is called once now and the resolved
    // object is stored.
    injectTokenPreferences(instance, tokenPreferencesProvider.get());
    injectRoomRepository(instance, roomRepositoryProvider.get());
    injectTeamFoldPreferences(instance, teamFoldPreferencesProvider.get());
    injectMainActivityLifeCycleCallbacks(instance, mainActivityLifeCycleCallbacksProvider.get());
    injectSubActivityLifecycleCallbacksSet(instance, subActivityLifecycleCallbacksSetProvider.get());
    // From here on, providers are stored unresolved, deferring creation of these objects until the
    // application asks for them.
    injectMyProfileRepository(instance, myProfileRepositoryProvider);
    injectCheckServerProvider(instance, checkServerProvider);
    injectExit(instance, exitProvider);
    injectFcmTokenPusher(instance, fcmTokenPusherProvider);
    injectTeamNewsRepository(instance, teamNewsRepositoryProvider);
    injectCheckCurrentAppVersion(instance, checkCurrentAppVersionProvider);
  }

  /**
   * Each static inject method below writes exactly one field and does not check for null, so a
   * null argument is stored as is.
   */
  public static void injectRestApiProvider(TeamUPApplication instance,
      Provider<RestApi> restApiProvider) {
    instance.restApiProvider = restApiProvider;
  }

  public static void injectTokenPreferences(TeamUPApplication instance,
      TokenPreferences tokenPreferences) {
    instance.tokenPreferences = tokenPreferences;
  }

  public static void injectRoomRepository(TeamUPApplication instance,
      RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectTeamFoldPreferences(TeamUPApplication instance,
      TeamFoldPreferences teamFoldPreferences) {
    instance.teamFoldPreferences = teamFoldPreferences;
  }

  public static void injectMainActivityLifeCycleCallbacks(TeamUPApplication instance,
      ESTActivityLifecycleCallbacks mainActivityLifeCycleCallbacks) {
    instance.mainActivityLifeCycleCallbacks = mainActivityLifeCycleCallbacks;
  }

  public static void injectSubActivityLifecycleCallbacksSet(TeamUPApplication instance,
      Set<Application.ActivityLifecycleCallbacks> subActivityLifecycleCallbacksSet) {
    instance.subActivityLifecycleCallbacksSet = subActivityLifecycleCallbacksSet;
  }

  /**
   * Despite the field name, this stores a Provider, so application code must call get() to obtain
   * the repository.
   */
  public static void injectMyProfileRepository(TeamUPApplication instance,
      Provider<MyProfileRepository> myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectCheckServerProvider(TeamUPApplication instance,
      Provider<CheckServer> checkServerProvider) {
    instance.checkServerProvider = checkServerProvider;
  }

  /**
   * Like the three methods after it, stores a Provider rather than a resolved object.
   */
  public static void injectExit(TeamUPApplication instance, Provider<Exit> exit) {
    instance.exit = exit;
  }

  public static void injectFcmTokenPusher(TeamUPApplication instance,
      Provider<FCMTokenPusherImpl> fcmTokenPusher) {
    instance.fcmTokenPusher = fcmTokenPusher;
  }

  public static void injectTeamNewsRepository(TeamUPApplication instance,
      Provider<TeamNewsRepository> teamNewsRepository) {
    instance.teamNewsRepository = teamNewsRepository;
  }

  public static void injectCheckCurrentAppVersion(TeamUPApplication instance,
      Provider<CheckCurrentAppVersion> checkCurrentAppVersion) {
    instance.checkCurrentAppVersion = checkCurrentAppVersion;
  }
}
