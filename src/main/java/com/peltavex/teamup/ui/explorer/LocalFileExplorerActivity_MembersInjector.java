package com.peltavex.teamup.ui.explorer;

import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.permission.CheckExternalStoragePermission;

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
public final class LocalFileExplorerActivity_MembersInjector implements MembersInjector<LocalFileExplorerActivity> {
  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  private final Provider<CheckExternalStoragePermission> checkExternalStoragePermissionProvider;

  public LocalFileExplorerActivity_MembersInjector(
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<CheckExternalStoragePermission> checkExternalStoragePermissionProvider) {
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
    this.checkExternalStoragePermissionProvider = checkExternalStoragePermissionProvider;
  }

  public static MembersInjector<LocalFileExplorerActivity> create(
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<CheckExternalStoragePermission> checkExternalStoragePermissionProvider) {
    return new LocalFileExplorerActivity_MembersInjector(checkAndRequestExternalStoragePermissionProvider, checkExternalStoragePermissionProvider);
  }

  @Override
  public void injectMembers(LocalFileExplorerActivity instance) {
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
    injectCheckExternalStoragePermission(instance, checkExternalStoragePermissionProvider.get());
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.explorer.LocalFileExplorerActivity.checkAndRequestExternalStoragePermission")
  public static void injectCheckAndRequestExternalStoragePermission(
      LocalFileExplorerActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.explorer.LocalFileExplorerActivity.checkExternalStoragePermission")
  public static void injectCheckExternalStoragePermission(LocalFileExplorerActivity instance,
      CheckExternalStoragePermission checkExternalStoragePermission) {
    instance.checkExternalStoragePermission = checkExternalStoragePermission;
  }
}
