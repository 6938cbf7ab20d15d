/*
 * Fills five fields of a CreateFeedGroupActivity from Dagger providers: the create use case, the
 * database, the profile repository, the user-selection repository and the storage-permission
 * helper. create or the constructor keeps the providers. injectMembers then fetches one value from
 * each, in declaration order, and passes it to a static setter that assigns the activity field
 * directly. Each setter can be called on its own to replace one dependency without touching the
 * others.
 */
package com.peltavex.teamup.ui.feedgroup.create;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.domain.CreateFeedGroup;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.ui.select.user.SelectUserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateFeedGroupActivity_MembersInjector implements MembersInjector<CreateFeedGroupActivity> {
  private final Provider<CreateFeedGroup> createFeedGroupProvider;

  // The m prefix belongs to the activity's field name mDatabase, which is why the matching setter
  // is called injectMDatabase.
  private final Provider<EstDatabase> mDatabaseProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<SelectUserRepository> selectUserRepositoryProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  public CreateFeedGroupActivity_MembersInjector(Provider<CreateFeedGroup> createFeedGroupProvider,
      Provider<EstDatabase> mDatabaseProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<SelectUserRepository> selectUserRepositoryProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    this.createFeedGroupProvider = createFeedGroupProvider;
    this.mDatabaseProvider = mDatabaseProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.selectUserRepositoryProvider = selectUserRepositoryProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
  }

  public static MembersInjector<CreateFeedGroupActivity> create(
      Provider<CreateFeedGroup> createFeedGroupProvider, Provider<EstDatabase> mDatabaseProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<SelectUserRepository> selectUserRepositoryProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider) {
    return new CreateFeedGroupActivity_MembersInjector(createFeedGroupProvider, mDatabaseProvider, myProfileRepositoryProvider, selectUserRepositoryProvider, checkAndRequestExternalStoragePermissionProvider);
  }

  @Override
  public void injectMembers(CreateFeedGroupActivity instance) {
    // The gets run top to bottom. If any provider throws, the fields before it are already
    // assigned and the ones after it keep their previous values. Each call asks every provider
    // again, so repeated injection may hand out new instances, depending on their bindings.
    injectCreateFeedGroup(instance, createFeedGroupProvider.get());
    injectMDatabase(instance, mDatabaseProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectSelectUserRepository(instance, selectUserRepositoryProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
  }

  public static void injectCreateFeedGroup(CreateFeedGroupActivity instance,
      CreateFeedGroup createFeedGroup) {
    instance.createFeedGroup = createFeedGroup;
  }

  // Writes the field directly, so mDatabase must be package-visible in the activity, and null is
  // stored without a check.
  public static void injectMDatabase(CreateFeedGroupActivity instance, EstDatabase mDatabase) {
    instance.mDatabase = mDatabase;
  }

  public static void injectMyProfileRepository(CreateFeedGroupActivity instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectSelectUserRepository(CreateFeedGroupActivity instance,
      SelectUserRepository selectUserRepository) {
    instance.selectUserRepository = selectUserRepository;
  }

  // Like the other setters, this only assigns the field; it does not invoke the permission helper
  // or request anything.
  public static void injectCheckAndRequestExternalStoragePermission(
      CreateFeedGroupActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }
}
