/*
 * Fills nine package-visible fields of FileCollectionActivity from Dagger providers. injectMembers
 * resolves each provider once, in a fixed order, and writes the value into its field through a
 * static helper. The helpers write one field each and can also be called on their own. The fields
 * are assigned directly, so they must stay non-private and in this package.
 */
package com.peltavex.teamup.ui.filecollection;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.FlatMapInjectRoomInfo;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.filecollection.adapter.CloudAdapter;
import com.peltavex.teamup.ui.filecollection.adapter.FileCollectionMenuAdapter;
import com.peltavex.teamup.ui.filecollection.adapter.TeamFileAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileCollectionActivity_MembersInjector implements MembersInjector<FileCollectionActivity> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<FlatMapInjectRoomInfo> flatMapInjectRoomInfoProvider;

  private final Provider<EstDatabase> estDatabaseProvider;

  private final Provider<TeamFilePresenter> teamFilePresenterProvider;

  private final Provider<CloudPresenter> cloudPresenterProvider;

  private final Provider<TeamFileAdapter> teamFileAdapterProvider;

  private final Provider<FileCollectionMenuAdapter> menuAdapterProvider;

  private final Provider<CloudAdapter> cloudAdapterProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  // Holds the providers without calling them; values are produced only when injectMembers runs.
  public FileCollectionActivity_MembersInjector(Provider<TeamRepository> teamRepositoryProvider,
      Provider<FlatMapInjectRoomInfo> flatMapInjectRoomInfoProvider,
      Provider<EstDatabase> estDatabaseProvider,
      Provider<TeamFilePresenter> teamFilePresenterProvider,
      Provider<CloudPresenter> cloudPresenterProvider,
      Provider<TeamFileAdapter> teamFileAdapterProvider,
      Provider<FileCollectionMenuAdapter> menuAdapterProvider,
      Provider<CloudAdapter> cloudAdapterProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.flatMapInjectRoomInfoProvider = flatMapInjectRoomInfoProvider;
    this.estDatabaseProvider = estDatabaseProvider;
    this.teamFilePresenterProvider = teamFilePresenterProvider;
    this.cloudPresenterProvider = cloudPresenterProvider;
    this.teamFileAdapterProvider = teamFileAdapterProvider;
    this.menuAdapterProvider = menuAdapterProvider;
    this.cloudAdapterProvider = cloudAdapterProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  // Static factory equal to the constructor, taking the same nine providers in the same order.
  public static MembersInjector<FileCollectionActivity> create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<FlatMapInjectRoomInfo> flatMapInjectRoomInfoProvider,
      Provider<EstDatabase> estDatabaseProvider,
      Provider<TeamFilePresenter> teamFilePresenterProvider,
      Provider<CloudPresenter> cloudPresenterProvider,
      Provider<TeamFileAdapter> teamFileAdapterProvider,
      Provider<FileCollectionMenuAdapter> menuAdapterProvider,
      Provider<CloudAdapter> cloudAdapterProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new FileCollectionActivity_MembersInjector(teamRepositoryProvider, flatMapInjectRoomInfoProvider, estDatabaseProvider, teamFilePresenterProvider, cloudPresenterProvider, teamFileAdapterProvider, menuAdapterProvider, cloudAdapterProvider, checkAndRequestExternalStoragePermissionProvider);
  }

  @Override
  public void injectMembers(FileCollectionActivity instance) {
    // The value is passed straight to the field, and no check is made for a null result from the
    // provider.
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectFlatMapInjectRoomInfo(instance, flatMapInjectRoomInfoProvider.get());
    injectEstDatabase(instance, estDatabaseProvider.get());
    injectTeamFilePresenter(instance, teamFilePresenterProvider.get());
    injectCloudPresenter(instance, cloudPresenterProvider.get());
    injectTeamFileAdapter(instance, teamFileAdapterProvider.get());
    injectMenuAdapter(instance, menuAdapterProvider.get());
    injectCloudAdapter(instance, cloudAdapterProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  // Writes only the teamRepository field; the other helpers follow the same pattern, each for its
  // own field.
  public static void injectTeamRepository(FileCollectionActivity instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectFlatMapInjectRoomInfo(FileCollectionActivity instance,
      FlatMapInjectRoomInfo flatMapInjectRoomInfo) {
    instance.flatMapInjectRoomInfo = flatMapInjectRoomInfo;
  }

  public static void injectEstDatabase(FileCollectionActivity instance, EstDatabase estDatabase) {
    instance.estDatabase = estDatabase;
  }

  public static void injectTeamFilePresenter(FileCollectionActivity instance,
      TeamFilePresenter teamFilePresenter) {
    instance.teamFilePresenter = teamFilePresenter;
  }

  // Overwrites any presenter already in the field, so calling this again on the same activity
  // replaces the earlier instance.
  public static void injectCloudPresenter(FileCollectionActivity instance,
      CloudPresenter cloudPresenter) {
    instance.cloudPresenter = cloudPresenter;
  }

  public static void injectTeamFileAdapter(FileCollectionActivity instance,
      TeamFileAdapter teamFileAdapter) {
    instance.teamFileAdapter = teamFileAdapter;
  }

  public static void injectMenuAdapter(FileCollectionActivity instance,
      FileCollectionMenuAdapter menuAdapter) {
    instance.menuAdapter = menuAdapter;
  }

  public static void injectCloudAdapter(FileCollectionActivity instance,
      CloudAdapter cloudAdapter) {
    instance.cloudAdapter = cloudAdapter;
  }

  // Same direct field write as the other helpers; the name matches the field, so renaming the
  // field means changing this method too.
  public static void injectCheckAndRequestExternalStoragePermission(
      FileCollectionActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
