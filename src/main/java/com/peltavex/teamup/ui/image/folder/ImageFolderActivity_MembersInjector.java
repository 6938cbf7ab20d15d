/*
 * Fills the single injected field of ImageFolderActivity, the external-storage permission checker.
 * The provider passed to the constructor or to create is kept and read on each injectMembers call.
 * The value it returns is written straight into the activity by the static helper. Other code that
 * already holds a checker can call that helper directly. Because get() is called on every
 * injection, whether activities share one checker depends on how the provider is scoped.
 */
package com.peltavex.teamup.ui.image.folder;

import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;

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
public final class ImageFolderActivity_MembersInjector implements MembersInjector<ImageFolderActivity> {
  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  public ImageFolderActivity_MembersInjector(
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  public static MembersInjector<ImageFolderActivity> create(
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new ImageFolderActivity_MembersInjector(checkAndRequestExternalStoragePermissionProvider);
  }

  @Override
  public void injectMembers(ImageFolderActivity instance) {
    // One provider lookup per injected activity instance.
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.image.folder.ImageFolderActivity.checkAndRequestExternalStoragePermission")
  public static void injectCheckAndRequestExternalStoragePermission(ImageFolderActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    // Plain field assignment, so the target field must be visible to this class; the annotation
    // above names that field.
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
