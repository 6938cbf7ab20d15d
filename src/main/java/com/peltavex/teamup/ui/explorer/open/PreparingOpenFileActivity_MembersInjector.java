/*
 * Fills the five @Inject fields of PreparingOpenFileActivity from Dagger Providers. The
 * constructor, or the static create, stores one Provider per dependency. injectMembers then calls
 * get() on each Provider in a fixed order and hands the result to a static setter that assigns the
 * field directly. Because the setters write the fields by name, those fields must stay visible
 * within the package. Each call to injectMembers asks every Provider again rather than reusing
 * earlier values.
 */
package com.peltavex.teamup.ui.explorer.open;

import com.peltavex.teamup.domain.CreateUriToSaveFile;
import com.peltavex.teamup.domain.DownloadFileFromRemote;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.permission.CheckExternalStoragePermission;
import com.peltavex.teamup.repository.MyProfileRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreparingOpenFileActivity_MembersInjector implements MembersInjector<PreparingOpenFileActivity> {
  // One Provider per injected field. Whether get() returns a new or shared instance depends on the
  // scope bound for that type.
  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<DownloadFileFromRemote> downloadFileFromRemoteProvider;

  private final Provider<CreateUriToSaveFile> createUriToSaveFileProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  private final Provider<CheckExternalStoragePermission> checkExternalStoragePermissionProvider;

  // Arguments follow the injection order here, which differs from the field declaration order in
  // the activity, so callers must match positions carefully.
  public PreparingOpenFileActivity_MembersInjector(
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<DownloadFileFromRemote> downloadFileFromRemoteProvider,
      Provider<CreateUriToSaveFile> createUriToSaveFileProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<CheckExternalStoragePermission> checkExternalStoragePermissionProvider) {
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.downloadFileFromRemoteProvider = downloadFileFromRemoteProvider;
    this.createUriToSaveFileProvider = createUriToSaveFileProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
    this.checkExternalStoragePermissionProvider = checkExternalStoragePermissionProvider;
  }

  // Static factory that only forwards the five Providers to the constructor.
  public static MembersInjector<PreparingOpenFileActivity> create(
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<DownloadFileFromRemote> downloadFileFromRemoteProvider,
      Provider<CreateUriToSaveFile> createUriToSaveFileProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<CheckExternalStoragePermission> checkExternalStoragePermissionProvider) {
    return new PreparingOpenFileActivity_MembersInjector(myProfileRepositoryProvider, downloadFileFromRemoteProvider, createUriToSaveFileProvider, checkAndRequestExternalStoragePermissionProvider, checkExternalStoragePermissionProvider);
  }

  // Each dependency is resolved just before its field is assigned, so a Provider that throws
  // leaves the later fields unset.
  @Override
  public void injectMembers(PreparingOpenFileActivity instance) {
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectDownloadFileFromRemote(instance, downloadFileFromRemoteProvider.get());
    injectCreateUriToSaveFile(instance, createUriToSaveFileProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
    injectCheckExternalStoragePermission(instance, checkExternalStoragePermissionProvider.get());
  }

  // The annotation records the fully qualified field this setter targets; it and the assignment
  // must match the field's name in the activity.
  @InjectedFieldSignature("com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity.myProfileRepository")
  public static void injectMyProfileRepository(PreparingOpenFileActivity instance,
      MyProfileRepository myProfileRepository) {
    // Plain assignment with no null check, so a null from the Provider is stored as is.
    instance.myProfileRepository = myProfileRepository;
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity.downloadFileFromRemote")
  public static void injectDownloadFileFromRemote(PreparingOpenFileActivity instance,
      DownloadFileFromRemote downloadFileFromRemote) {
    instance.downloadFileFromRemote = downloadFileFromRemote;
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity.createUriToSaveFile")
  public static void injectCreateUriToSaveFile(PreparingOpenFileActivity instance,
      CreateUriToSaveFile createUriToSaveFile) {
    instance.createUriToSaveFile = createUriToSaveFile;
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity.checkAndRequestExternalStoragePermission")
  public static void injectCheckAndRequestExternalStoragePermission(
      PreparingOpenFileActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity.checkExternalStoragePermission")
  public static void injectCheckExternalStoragePermission(PreparingOpenFileActivity instance,
      CheckExternalStoragePermission checkExternalStoragePermission) {
    instance.checkExternalStoragePermission = checkExternalStoragePermission;
  }
}
