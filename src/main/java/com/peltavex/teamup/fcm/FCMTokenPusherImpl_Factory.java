/*
 * Creates FCMTokenPusherImpl objects from providers of a RestApi, FCMPreferences, TokenPreferences
 * and a Context. The providers are stored as given. get resolves all four on each call and passes
 * them to newInstance, which calls the FCMTokenPusherImpl constructor in the order rest API, FCM
 * preferences, token preferences, context. That order must stay aligned with the constructor's
 * parameters.
 */
package com.peltavex.teamup.fcm;

import android.content.Context;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.preference.TokenPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FCMTokenPusherImpl_Factory implements Factory<FCMTokenPusherImpl> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<FCMPreferences> fcmPrefProvider;

  private final Provider<TokenPreferences> authPrefProvider;

  private final Provider<Context> contextProvider;

  public FCMTokenPusherImpl_Factory(Provider<RestApi> restApiProvider,
      Provider<FCMPreferences> fcmPrefProvider, Provider<TokenPreferences> authPrefProvider,
      Provider<Context> contextProvider) {
    this.restApiProvider = restApiProvider;
    this.fcmPrefProvider = fcmPrefProvider;
    this.authPrefProvider = authPrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FCMTokenPusherImpl get() {
    // Every call resolves all four providers and returns a new FCMTokenPusherImpl. Any sharing of,
    // for example, FCMPreferences comes from the provider's scope, not from this factory.
    return newInstance(restApiProvider.get(), fcmPrefProvider.get(), authPrefProvider.get(), contextProvider.get());
  }

  public static FCMTokenPusherImpl_Factory create(Provider<RestApi> restApiProvider,
      Provider<FCMPreferences> fcmPrefProvider, Provider<TokenPreferences> authPrefProvider,
      Provider<Context> contextProvider) {
    return new FCMTokenPusherImpl_Factory(restApiProvider, fcmPrefProvider, authPrefProvider, contextProvider);
  }

  /**
   * Lets a caller build the pusher from concrete objects, skipping the providers.
   */
  public static FCMTokenPusherImpl newInstance(RestApi restApi, FCMPreferences fcmPref,
      TokenPreferences authPref, Context context) {
    return new FCMTokenPusherImpl(restApi, fcmPref, authPref, context);
  }
}
