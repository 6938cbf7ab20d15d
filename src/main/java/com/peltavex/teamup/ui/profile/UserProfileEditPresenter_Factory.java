/*
 * Builds UserProfileEditPresenter objects from eight providers: an Activity, a Context, three
 * repositories, a PreApplyProfile, a GetUserProfileWithStatusAndMemo and a NotifyStream. get
 * resolves every provider on each call and passes the results to newInstance, which calls the
 * presenter constructor. create is the static way to build the factory. get keeps no result, so
 * whether two presenters share dependencies is decided by the providers.
 */
package com.peltavex.teamup.ui.profile;

import android.app.Activity;
import android.content.Context;

import com.peltavex.teamup.domain.GetUserProfileWithStatusAndMemo;
import com.peltavex.teamup.preapplyprofile.domain.PreApplyProfile;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.repository.UserStatusRepository;
import com.peltavex.teamup.stream.NotifyStream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileEditPresenter_Factory implements Factory<UserProfileEditPresenter> {
  /**
   * One provider per constructor argument, kept in the same order the presenter constructor
   * expects.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<UserStatusRepository> userStatusRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreApplyProfile> preApplyProfileProvider;

  private final Provider<GetUserProfileWithStatusAndMemo> getUserProfileWithStatusAndMemoProvider;

  private final Provider<NotifyStream> notifyStreamProvider;

  /**
   * Only stores the providers; no dependency is requested until get is called.
   */
  public UserProfileEditPresenter_Factory(Provider<Activity> activityProvider,
      Provider<Context> contextProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<UserStatusRepository> userStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreApplyProfile> preApplyProfileProvider,
      Provider<GetUserProfileWithStatusAndMemo> getUserProfileWithStatusAndMemoProvider,
      Provider<NotifyStream> notifyStreamProvider) {
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.userStatusRepositoryProvider = userStatusRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preApplyProfileProvider = preApplyProfileProvider;
    this.getUserProfileWithStatusAndMemoProvider = getUserProfileWithStatusAndMemoProvider;
    this.notifyStreamProvider = notifyStreamProvider;
  }

  /**
   * Calls each provider's get once, left to right in argument order, then builds a new presenter.
   * A failing provider stops construction before the presenter is created.
   */
  @Override
  public UserProfileEditPresenter get() {
    return newInstance(activityProvider.get(), contextProvider.get(), myProfileRepositoryProvider.get(), userStatusRepositoryProvider.get(), userRepositoryProvider.get(), preApplyProfileProvider.get(), getUserProfileWithStatusAndMemoProvider.get(), notifyStreamProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with identical parameter order.
   */
  public static UserProfileEditPresenter_Factory create(Provider<Activity> activityProvider,
      Provider<Context> contextProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<UserStatusRepository> userStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreApplyProfile> preApplyProfileProvider,
      Provider<GetUserProfileWithStatusAndMemo> getUserProfileWithStatusAndMemoProvider,
      Provider<NotifyStream> notifyStreamProvider) {
    return new UserProfileEditPresenter_Factory(activityProvider, contextProvider, myProfileRepositoryProvider, userStatusRepositoryProvider, userRepositoryProvider, preApplyProfileProvider, getUserProfileWithStatusAndMemoProvider, notifyStreamProvider);
  }

  /**
   * Builds the presenter from instances already in hand, bypassing the providers. The argument
   * order mirrors the UserProfileEditPresenter constructor exactly, and Activity and Context are
   * kept as separate arguments.
   */
  public static UserProfileEditPresenter newInstance(Activity activity, Context context,
      MyProfileRepository myProfileRepository, UserStatusRepository userStatusRepository,
      UserRepository userRepository, PreApplyProfile preApplyProfile,
      GetUserProfileWithStatusAndMemo getUserProfileWithStatusAndMemo,
      NotifyStream notifyStream) {
    return new UserProfileEditPresenter(activity, context, myProfileRepository, userStatusRepository, userRepository, preApplyProfile, getUserProfileWithStatusAndMemo, notifyStream);
  }
}
