/*
 * Creates LoginAndroidViewModel instances on demand for the Hilt lifecycle ViewModel support. It
 * stores providers rather than values, so every create call resolves the activity, the token use
 * cases, the data loader and the preference store afresh. The class itself is built through its
 * Inject-annotated constructor.
 */
package com.peltavex.teamup.ui.login;

import android.app.Activity;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetTeamUpData;
import com.peltavex.teamup.domain.login.GetLoginToken;
import com.peltavex.teamup.domain.login.GetOTPToken;
import com.peltavex.teamup.domain.login.RegisterToken;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginAndroidViewModel> {
  private final Provider<Activity> activity;

  private final Provider<GetLoginToken> getLoginToken;

  private final Provider<GetOTPToken> getOTPToken;

  private final Provider<RegisterToken> registerToken;

  private final Provider<GetTeamUpData> getTeamUpData;

  private final Provider<EstSharedPreference> estSharedPreference;

  @Inject
  LoginAndroidViewModel_AssistedFactory(Provider<Activity> activity,
      Provider<GetLoginToken> getLoginToken, Provider<GetOTPToken> getOTPToken,
      Provider<RegisterToken> registerToken, Provider<GetTeamUpData> getTeamUpData,
      Provider<EstSharedPreference> estSharedPreference) {
    this.activity = activity;
    this.getLoginToken = getLoginToken;
    this.getOTPToken = getOTPToken;
    this.registerToken = registerToken;
    this.getTeamUpData = getTeamUpData;
    this.estSharedPreference = estSharedPreference;
  }

  @Override
  public LoginAndroidViewModel create(SavedStateHandle arg0) {
    // Each of the six providers is read once here, in the order the view model constructor
    // expects.
    return new LoginAndroidViewModel(activity.get(), getLoginToken.get(), getOTPToken.get(), registerToken.get(), getTeamUpData.get(), estSharedPreference.get());
  }
}
