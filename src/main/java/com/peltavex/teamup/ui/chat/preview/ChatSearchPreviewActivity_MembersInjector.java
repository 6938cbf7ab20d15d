/*
 * Fills seven dependency fields of a ChatSearchPreviewActivity from Dagger Provider objects. The
 * create factory, or the constructor it forwards to, stores one Provider per dependency.
 * injectMembers then calls get() on each Provider and passes the result to the matching static
 * inject method, which assigns the activity's field directly. Because the fields are written from
 * this class, the activity must declare them with at least package visibility in this package, not
 * private.
 */
package com.peltavex.teamup.ui.chat.preview;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.fileinterceptor.OpenFileInterceptorImpl;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSearchPreviewActivity_MembersInjector implements MembersInjector<ChatSearchPreviewActivity> {
  /**
   * Providers are kept instead of resolved values, so every injectMembers call asks for values
   * again; whether get() hands back a shared or a new object depends on how that dependency is
   * bound, not on this class.
   */
  private final Provider<RestApi> restApiProvider;

  private final Provider<EstDatabase> mDatabaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<OpenFileInterceptorImpl> openFileInterceptorProvider;

  private final Provider<CopyFileToCloud> copyFileToCloudProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  /**
   * Stores the seven Providers without calling them, so nothing is resolved until injectMembers
   * runs.
   */
  public ChatSearchPreviewActivity_MembersInjector(
      Provider<RestApi> restApiProvider, Provider<EstDatabase> mDatabaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<OpenFileInterceptorImpl> openFileInterceptorProvider,
      Provider<CopyFileToCloud> copyFileToCloudProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.restApiProvider = restApiProvider;
    this.mDatabaseProvider = mDatabaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.openFileInterceptorProvider = openFileInterceptorProvider;
    this.copyFileToCloudProvider = copyFileToCloudProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  /**
   * Only forwards to the constructor; the argument order here must match the constructor's,
   * because several parameters could be swapped unnoticed only where their types agree, and here
   * every type differs, so a mismatch fails to compile.
   */
  public static MembersInjector<ChatSearchPreviewActivity> create(
      Provider<RestApi> restApiProvider, Provider<EstDatabase> mDatabaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<OpenFileInterceptorImpl> openFileInterceptorProvider,
      Provider<CopyFileToCloud> copyFileToCloudProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new ChatSearchPreviewActivity_MembersInjector(restApiProvider, mDatabaseProvider, userRepositoryProvider, myProfileRepositoryProvider, openFileInterceptorProvider, copyFileToCloudProvider, checkAndRequestExternalStoragePermissionProvider);
  }

  @Override
  public void injectMembers(ChatSearchPreviewActivity instance) {
    // Each Provider is queried exactly once per call, in field order; the setters do not depend on
    // one another, so the order carries no meaning beyond consistency.
    injectRestApi(instance, restApiProvider.get());
    injectMDatabase(instance, mDatabaseProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectOpenFileInterceptor(instance, openFileInterceptorProvider.get());
    injectCopyFileToCloud(instance, copyFileToCloudProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  /**
   * Public and static so one field can be set on an existing activity without building an
   * injector; the value is assigned as given with no null check, so passing null leaves the field
   * null.
   */
  public static void injectRestApi(ChatSearchPreviewActivity instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  public static void injectMDatabase(ChatSearchPreviewActivity instance, EstDatabase mDatabase) {
    instance.mDatabase = mDatabase;
  }

  public static void injectUserRepository(ChatSearchPreviewActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectMyProfileRepository(ChatSearchPreviewActivity instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectOpenFileInterceptor(ChatSearchPreviewActivity instance,
      OpenFileInterceptorImpl openFileInterceptor) {
    instance.openFileInterceptor = openFileInterceptor;
  }

  public static void injectCopyFileToCloud(ChatSearchPreviewActivity instance,
      CopyFileToCloud copyFileToCloud) {
    instance.copyFileToCloud = copyFileToCloud;
  }

  /**
   * Same direct assignment as the other setters; it is the last one injectMembers calls.
   */
  public static void injectCheckAndRequestExternalStoragePermission(
      ChatSearchPreviewActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
