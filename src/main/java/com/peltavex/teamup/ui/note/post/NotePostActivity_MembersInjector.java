/*
 * Fills four fields of a NotePostActivity from providers held since construction. injectMembers
 * asks each provider for a value, in a fixed order, and passes it to a static setter that writes
 * straight into the activity's field. The static setters can also be called directly with values
 * already in hand. The fields must be reachable from this package, since the setters assign them
 * directly.
 */
package com.peltavex.teamup.ui.note.post;

import com.peltavex.teamup.domain.GetPostTags;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.vote.FakeVoteRepository;
import com.peltavex.teamup.ui.select.user.SelectUserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotePostActivity_MembersInjector implements MembersInjector<NotePostActivity> {
  // Providers are kept rather than values, so each injectMembers call gets fresh or shared
  // instances as each provider decides.
  private final Provider<GetPostTags> getPostTagsProvider;

  private final Provider<SelectUserRepository> selectUserRepositoryProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  private final Provider<FakeVoteRepository> voteRepositoryProvider;

  public NotePostActivity_MembersInjector(Provider<GetPostTags> getPostTagsProvider,
      Provider<SelectUserRepository> selectUserRepositoryProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<FakeVoteRepository> voteRepositoryProvider) {
    this.getPostTagsProvider = getPostTagsProvider;
    this.selectUserRepositoryProvider = selectUserRepositoryProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
    this.voteRepositoryProvider = voteRepositoryProvider;
  }

  // Static entry point that only wraps the constructor and returns the MembersInjector interface
  // type.
  public static MembersInjector<NotePostActivity> create(
      Provider<GetPostTags> getPostTagsProvider,
      Provider<SelectUserRepository> selectUserRepositoryProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<FakeVoteRepository> voteRepositoryProvider) {
    return new NotePostActivity_MembersInjector(getPostTagsProvider, selectUserRepositoryProvider, checkAndRequestExternalStoragePermissionProvider, voteRepositoryProvider);
  }

  // Each get() runs at injection time, so a provider that throws leaves the fields set before it
  // filled and those after it untouched.
  @Override
  public void injectMembers(NotePostActivity instance) {
    injectGetPostTags(instance, getPostTagsProvider.get());
    injectSelectUserRepository(instance, selectUserRepositoryProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
    injectVoteRepository(instance, voteRepositoryProvider.get());
  }

  // Assigns with no null check, so passing null leaves the field null.
  public static void injectGetPostTags(NotePostActivity instance, GetPostTags getPostTags) {
    instance.getPostTags = getPostTags;
  }

  public static void injectSelectUserRepository(NotePostActivity instance,
      SelectUserRepository selectUserRepository) {
    instance.selectUserRepository = selectUserRepository;
  }

  public static void injectCheckAndRequestExternalStoragePermission(NotePostActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }

  public static void injectVoteRepository(NotePostActivity instance,
      FakeVoteRepository voteRepository) {
    instance.voteRepository = voteRepository;
  }
}
