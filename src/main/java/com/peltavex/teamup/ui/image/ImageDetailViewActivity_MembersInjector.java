/*
 * Performs Dagger field injection for ImageDetailViewActivity. It holds one Provider per
 * dependency, and injectMembers takes an instance from each provider and writes it into the
 * matching activity field through a static helper. The helpers are public and static, so a single
 * field can also be set on its own. The activity fields must be visible within this package,
 * because they are assigned directly.
 */
package com.peltavex.teamup.ui.image;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.fileinterceptor.OpenFileInterceptorImpl;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageDetailViewActivity_MembersInjector implements MembersInjector<ImageDetailViewActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again; whether that
   * yields a fresh object depends on how each binding is scoped.
   */
  private final Provider<RestApi> restApiProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<OpenFileInterceptorImpl> openFileInterceptorProvider;

  private final Provider<CopyFileToCloud> copyFileToCloudProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  /**
   * Stores the seven providers without calling them; no dependency is obtained until injectMembers
   * runs.
   */
  public ImageDetailViewActivity_MembersInjector(Provider<RestApi> restApiProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<OpenFileInterceptorImpl> openFileInterceptorProvider,
      Provider<CopyFileToCloud> copyFileToCloudProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.restApiProvider = restApiProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.openFileInterceptorProvider = openFileInterceptorProvider;
    this.copyFileToCloudProvider = copyFileToCloudProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  /**
   * A factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ImageDetailViewActivity> create(
      Provider<RestApi> restApiProvider, Provider<RoomRepository> roomRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<OpenFileInterceptorImpl> openFileInterceptorProvider,
      Provider<CopyFileToCloud> copyFileToCloudProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new ImageDetailViewActivity_MembersInjector(restApiProvider, roomRepositoryProvider, teamRepositoryProvider, myProfileRepositoryProvider, openFileInterceptorProvider, copyFileToCloudProvider, checkAndRequestExternalStoragePermissionProvider);
  }

  /**
   * This must run before the activity uses any of these fields; until then, each field still holds
   * its initial value.
   */
  @Override
  public void injectMembers(ImageDetailViewActivity instance) {
    // Fields are set in declaration order, and no assignment depends on another. If a provider
    // throws, the fields after it stay unassigned.
    injectRestApi(instance, restApiProvider.get());
    injectRoomRepository(instance, roomRepositoryProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectOpenFileInterceptor(instance, openFileInterceptorProvider.get());
    injectCopyFileToCloud(instance, copyFileToCloudProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  /**
   * Overwrites the field unconditionally, with whatever value is passed.
   */
  public static void injectRestApi(ImageDetailViewActivity instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  public static void injectRoomRepository(ImageDetailViewActivity instance,
      RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectTeamRepository(ImageDetailViewActivity instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectMyProfileRepository(ImageDetailViewActivity instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectOpenFileInterceptor(ImageDetailViewActivity instance,
      OpenFileInterceptorImpl openFileInterceptor) {
    instance.openFileInterceptor = openFileInterceptor;
  }

  public static void injectCopyFileToCloud(ImageDetailViewActivity instance,
      CopyFileToCloud copyFileToCloud) {
    instance.copyFileToCloud = copyFileToCloud;
  }

  public static void injectCheckAndRequestExternalStoragePermission(
      ImageDetailViewActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
