/*
 * Dagger factory one level up: it produces the LoginAndroidViewModel_AssistedFactory itself, not a
 * view model. Its get passes the Provider objects through unresolved, so no dependency is built
 * when the assisted factory is made; resolution waits until that assisted factory's create runs.
 * create and newInstance are static entry points that build this factory or the assisted factory
 * from the same six providers.
 */
package com.peltavex.teamup.ui.login;

import android.app.Activity;

import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetTeamUpData;
import com.peltavex.teamup.domain.login.GetLoginToken;
import com.peltavex.teamup.domain.login.GetOTPToken;
import com.peltavex.teamup.domain.login.RegisterToken;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginAndroidViewModel_AssistedFactory_Factory implements Factory<LoginAndroidViewModel_AssistedFactory> {
  private final Provider<Activity> activityProvider;

  private final Provider<GetLoginToken> getLoginTokenProvider;

  private final Provider<GetOTPToken> getOTPTokenProvider;

  private final Provider<RegisterToken> registerTokenProvider;

  private final Provider<GetTeamUpData> getTeamUpDataProvider;

  private final Provider<EstSharedPreference> estSharedPreferenceProvider;

  public LoginAndroidViewModel_AssistedFactory_Factory(Provider<Activity> activityProvider,
      Provider<GetLoginToken> getLoginTokenProvider, Provider<GetOTPToken> getOTPTokenProvider,
      Provider<RegisterToken> registerTokenProvider, Provider<GetTeamUpData> getTeamUpDataProvider,
      Provider<EstSharedPreference> estSharedPreferenceProvider) {
    this.activityProvider = activityProvider;
    this.getLoginTokenProvider = getLoginTokenProvider;
    this.getOTPTokenProvider = getOTPTokenProvider;
    this.registerTokenProvider = registerTokenProvider;
    this.getTeamUpDataProvider = getTeamUpDataProvider;
    this.estSharedPreferenceProvider = estSharedPreferenceProvider;
  }

  @Override
  public LoginAndroidViewModel_AssistedFactory get() {
    // Providers are handed over as they are, with no get call, because the assisted factory stores
    // providers; resolving them here would build every dependency, the Activity included, too
    // early and would not match the parameter types of newInstance.
    return newInstance(activityProvider, getLoginTokenProvider, getOTPTokenProvider, registerTokenProvider, getTeamUpDataProvider, estSharedPreferenceProvider);
  }

  public static LoginAndroidViewModel_AssistedFactory_Factory create(
      Provider<Activity> activityProvider, Provider<GetLoginToken> getLoginTokenProvider,
      Provider<GetOTPToken> getOTPTokenProvider, Provider<RegisterToken> registerTokenProvider,
      Provider<GetTeamUpData> getTeamUpDataProvider,
      Provider<EstSharedPreference> estSharedPreferenceProvider) {
    return new LoginAndroidViewModel_AssistedFactory_Factory(activityProvider, getLoginTokenProvider, getOTPTokenProvider, registerTokenProvider, getTeamUpDataProvider, estSharedPreferenceProvider);
  }

  public static LoginAndroidViewModel_AssistedFactory newInstance(Provider<Activity> activity,
      Provider<GetLoginToken> getLoginToken, Provider<GetOTPToken> getOTPToken,
      Provider<RegisterToken> registerToken, Provider<GetTeamUpData> getTeamUpData,
      Provider<EstSharedPreference> estSharedPreference) {
    // Uses the package-level constructor of the assisted factory, which is why this class sits in
    // the same package.
    return new LoginAndroidViewModel_AssistedFactory(activity, getLoginToken, getOTPToken, registerToken, getTeamUpData, estSharedPreference);
  }
}
