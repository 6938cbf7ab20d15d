/*
 * Builds UserProfilePresenter objects from eight providers: an Activity, the GetUserProfile and
 * CreateRoom actions, an EstDatabase, three repositories and a GetProfileDepartmentName. get
 * resolves every provider on each call and hands the results to newInstance, which invokes the
 * presenter constructor. create is a static alternative to the constructor. No resolved value is
 * kept, so each presenter receives whatever the providers return at that moment.
 */
package com.peltavex.teamup.ui.profile;

import android.app.Activity;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.CreateRoom;
import com.peltavex.teamup.domain.GetProfileDepartmentName;
import com.peltavex.teamup.domain.GetUserProfile;
import com.peltavex.teamup.repository.DynamicOrgRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  /**
   * Each provider supplies one presenter constructor argument; the fields follow that argument
   * order.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  private final Provider<CreateRoom> createRoomProvider;

  private final Provider<EstDatabase> dbProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<GetProfileDepartmentName> getProfileDepartmentNameProvider;

  /**
   * Stores the providers only; no dependency is fetched while the factory is being built.
   */
  public UserProfilePresenter_Factory(Provider<Activity> activityProvider,
      Provider<GetUserProfile> getUserProfileProvider, Provider<CreateRoom> createRoomProvider,
      Provider<EstDatabase> dbProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetProfileDepartmentName> getProfileDepartmentNameProvider) {
    this.activityProvider = activityProvider;
    this.getUserProfileProvider = getUserProfileProvider;
    this.createRoomProvider = createRoomProvider;
    this.dbProvider = dbProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dynamicOrgRepositoryProvider = dynamicOrgRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.getProfileDepartmentNameProvider = getProfileDepartmentNameProvider;
  }

  /**
   * Requests each dependency once, in constructor argument order, and always returns a new
   * presenter. If a provider throws, no presenter is created.
   */
  @Override
  public UserProfilePresenter get() {
    return newInstance(activityProvider.get(), getUserProfileProvider.get(), createRoomProvider.get(), dbProvider.get(), userRepositoryProvider.get(), dynamicOrgRepositoryProvider.get(), myProfileRepositoryProvider.get(), getProfileDepartmentNameProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order, so swapping two
   * same-typed arguments is not possible here.
   */
  public static UserProfilePresenter_Factory create(Provider<Activity> activityProvider,
      Provider<GetUserProfile> getUserProfileProvider, Provider<CreateRoom> createRoomProvider,
      Provider<EstDatabase> dbProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetProfileDepartmentName> getProfileDepartmentNameProvider) {
    return new UserProfilePresenter_Factory(activityProvider, getUserProfileProvider, createRoomProvider, dbProvider, userRepositoryProvider, dynamicOrgRepositoryProvider, myProfileRepositoryProvider, getProfileDepartmentNameProvider);
  }

  /**
   * Creates the presenter directly from supplied instances without touching any provider. The
   * argument order is the UserProfilePresenter constructor's: activity, getUserProfile,
   * createRoom, db, the repositories, then getProfileDepartmentName.
   */
  public static UserProfilePresenter newInstance(Activity activity,
      GetUserProfile getUserProfile, CreateRoom createRoom, EstDatabase db,
      UserRepository userRepository, DynamicOrgRepository dynamicOrgRepository,
      MyProfileRepository myProfileRepository, GetProfileDepartmentName getProfileDepartmentName) {
    return new UserProfilePresenter(activity, getUserProfile, createRoom, db, userRepository, dynamicOrgRepository, myProfileRepository, getProfileDepartmentName);
  }
}
