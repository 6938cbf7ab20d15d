package com.peltavex.teamup.common;

import android.app.Activity;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.peltavex.teamup.contacttracing.ContactTracingActivity;
import com.peltavex.teamup.domain.vote.GetVoteList;
import com.peltavex.teamup.ui.PermissionActivity;
import com.peltavex.teamup.ui.bookmark.BookmarkEditActivity;
import com.peltavex.teamup.ui.bookmark.BookmarkPathFinderActivity;
import com.peltavex.teamup.ui.chat.ChatActivity;
import com.peltavex.teamup.ui.chat.kick.ChatKickActivity;
import com.peltavex.teamup.ui.chat.preview.ChatSearchPreviewActivity;
import com.peltavex.teamup.ui.chat.rename.ChatRenameActivity;
import com.peltavex.teamup.ui.explorer.LocalFileExplorerActivity;
import com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.feed.reply.EditReplyActivity;
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkEditActivity;
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkPathFinderActivity;
import com.peltavex.teamup.ui.feedgroup.create.CreateFeedGroupActivity;
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingExpelMemberActivity;
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingSelectAdminActivity;
import com.peltavex.teamup.ui.filecollection.FileCollectionActivity;
import com.peltavex.teamup.ui.filecollection.FileCollectionModule;
import com.peltavex.teamup.ui.filecollection.SearchCloudActivity;
import com.peltavex.teamup.ui.filecollection.search.SearchFileActivity;
import com.peltavex.teamup.ui.image.ImageDetailViewActivity;
import com.peltavex.teamup.ui.image.folder.ImageFolderActivity;
import com.peltavex.teamup.ui.login.LoginActivity;
import com.peltavex.teamup.ui.main.MainGroupFeedBalloonActivity;
import com.peltavex.teamup.ui.main.MainTeamSwitchBalloonActivity;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity;
import com.peltavex.teamup.ui.note.list.NoteListActivity;
import com.peltavex.teamup.ui.note.post.NotePostActivity;
import com.peltavex.teamup.ui.note.search.NoteSearchActivity;
import com.peltavex.teamup.ui.notification.NotiListActivity;
import com.peltavex.teamup.ui.people.PeopleActivity;
import com.peltavex.teamup.ui.people.PeopleTabActivity;
import com.peltavex.teamup.ui.popupnotice.PopupNoticeActivity;
import com.peltavex.teamup.ui.post.PostFeedActivity;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.profile.UserProfileEditActivity;
import com.peltavex.teamup.ui.vote.box.VoteListFragmentAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.box.VoteListFragmentAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.vote.box.search.VoteSearchAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.box.search.VoteSearchAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.vote.detail.VoteDetailViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.detail.VoteDetailViewModel_AssistedFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.InstanceFactory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the application. Activity-level components are nested inner classes, so each
 * one keeps a reference to this instance and reaches its application-wide providers through
 * DaggerTeamUPApplication_HiltComponents_ApplicationC.this.
 */
public final class DaggerTeamUPApplication_HiltComponents_ApplicationC
    extends TeamUPApplication_HiltComponents.ApplicationC {
  /**
   * Supplies the Application instance that getProvideFactory hands to the ViewModel factory.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Component for activity-retained state. It holds no members of its own here and only encloses
   * the per-activity component.
   */
  private final class ActivityRetainedCImpl extends TeamUPApplication_HiltComponents.ActivityRetainedC {
    /**
     * Per-activity component. Each instance is bound to one Activity and caches the providers it
     * builds, so they are shared only within that activity.
     */
    private final class ActivityCImpl extends TeamUPApplication_HiltComponents.ActivityC {
      /**
       * Set once in initialize. It wraps the same Activity that the activity field holds.
       */
      private Provider<Activity> activityProvider;

      /**
       * Starts out null and is filled on first use by the getter below. The volatile keyword lets
       * a reference written by one thread be seen by the others.
       */
      private volatile Provider<VoteDetailViewModel_AssistedFactory> voteDetailViewModel_AssistedFactoryProvider;

      private volatile Provider<GetVoteList> getVoteListProvider;

      private volatile Provider<VoteListFragmentAndroidViewModel_AssistedFactory> voteListFragmentAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<VoteSearchAndroidViewModel_AssistedFactory> voteSearchAndroidViewModel_AssistedFactoryProvider;

      private final Activity activity;

      /**
       * Builds a new factory on every call. It takes providers, not instances, so none of the
       * database or repository dependencies are resolved here. Mixed in are application-level
       * providers, reached through the outer component, and activity-level ones. The argument
       * order must match the parameter order of newInstance.
       */
      private VoteDetailViewModel_AssistedFactory getVoteDetailViewModel_AssistedFactory(
          ) {
        return VoteDetailViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabaseProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepositoryProvider(), getGetVoteDetailProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRemoteVoteRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepositoryProvider(), getVoteEventMapperProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
      }

      private Provider<VoteDetailViewModel_AssistedFactory> getVoteDetailViewModel_AssistedFactoryProvider(
          ) {
        // The volatile field is read only once, into a local. This way the null check and the
        // return value always refer to the same reference.
        Object local = voteDetailViewModel_AssistedFactoryProvider;
        // The check and the set are not locked. Two threads may each create a SwitchingProvider
        // here, and the last write wins. Callers must not count on getting the same provider
        // object every time.
        if (local == null) {
          local = new SwitchingProvider<>(103);
          voteDetailViewModel_AssistedFactoryProvider = (Provider<VoteDetailViewModel_AssistedFactory>) local;
        }
        return (Provider<VoteDetailViewModel_AssistedFactory>) local;
      }

      private GetVoteList getGetVoteList() {
        // Has no scope, so every call builds a new GetVoteList around the remote vote repository.
        return new GetVoteList(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRemoteVoteRepository());
      }

      /**
       * Caches the same way as the getter above. The list and search factories both receive this
       * provider object, so they share one cache entry.
       */
      private Provider<GetVoteList> getGetVoteListProvider() {
        Object local = getVoteListProvider;
        if (local == null) {
          local = new SwitchingProvider<>(106);
          getVoteListProvider = (Provider<GetVoteList>) local;
        }
        return (Provider<GetVoteList>) local;
      }

      private VoteListFragmentAndroidViewModel_AssistedFactory getVoteListFragmentAndroidViewModel_AssistedFactory(
          ) {
        // Passes the provider rather than a GetVoteList, so no GetVoteList is built until the
        // factory asks for one.
        return VoteListFragmentAndroidViewModel_AssistedFactory_Factory.newInstance(getGetVoteListProvider());
      }

      private Provider<VoteListFragmentAndroidViewModel_AssistedFactory> getVoteListFragmentAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = voteListFragmentAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(105);
          voteListFragmentAndroidViewModel_AssistedFactoryProvider = (Provider<VoteListFragmentAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<VoteListFragmentAndroidViewModel_AssistedFactory>) local;
      }

      private VoteSearchAndroidViewModel_AssistedFactory getVoteSearchAndroidViewModel_AssistedFactory(
          ) {
        return VoteSearchAndroidViewModel_AssistedFactory_Factory.newInstance(getGetVoteListProvider());
      }

      private Provider<VoteSearchAndroidViewModel_AssistedFactory> getVoteSearchAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = voteSearchAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(107);
          voteSearchAndroidViewModel_AssistedFactoryProvider = (Provider<VoteSearchAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<VoteSearchAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Maps fully qualified ViewModel class names to providers of their assisted factories. A key
       * is a plain string, so if a ViewModel class is renamed or moved without its key being
       * updated here, lookups for it stop matching. The 43 passed to builderWithExpectedSize is
       * only a presizing hint and equals the number of entries below. Guava's ImmutableMap builder
       * throws on a duplicate key at build(). Adding the same class name twice fails on every
       * call, not just the first. The raw (Provider) casts let each specific provider type go into
       * the wildcard-typed map. The map is rebuilt on each call. Its values are the cached lazy
       * providers, so building the map creates no factories.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        return ImmutableMap.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>builderWithExpectedSize(43).put("com.peltavex.teamup.ui.feedgroup.FeedGroupViewModel", ((Provider) getFeedGroupViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.login.LoginAndroidViewModel", ((Provider) getLoginAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.detail.NoteDetailAndroidViewModel", ((Provider) getNoteDetailAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.list.receive.NoteInboxAndroidViewModel", ((Provider) getNoteInboxAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.list.NoteListAndroidViewModel", ((Provider) getNoteListAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.post.NotePostAndroidViewModel", ((Provider) getNotePostAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.post.files.NotePostFileAndroidViewModel", ((Provider) getNotePostFileAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.post.invite.cc.NotePostInviteCcAndroidViewModel", ((Provider) getNotePostInviteCcAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.post.invite.receiver.NotePostInviteReceiverAndroidViewModel", ((Provider) getNotePostInviteReceiverAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.post.restore.NotePostRestoreAndroidViewModel", ((Provider) getNotePostRestoreAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.post.vote.NotePostVoteAndroidViewModel", ((Provider) getNotePostVoteAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.search.NoteSearchAndroidViewModel", ((Provider) getNoteSearchAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxViewModel", ((Provider) getNoteSearchInboxViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.search.sent.NoteSearchSentViewModel", ((Provider) getNoteSearchSentViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.list.send.NoteSentAndroidViewModel", ((Provider) getNoteSentAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.notification.NotiListViewModel", ((Provider) getNotiListViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.people.PeopleTabViewModel", ((Provider) getPeopleTabViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.people.PeopleViewModel", ((Provider) getPeopleViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.schedule.post.PostScheduleAndroidViewModel", ((Provider) getPostScheduleAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.post.PostTodoAndroidViewModel", ((Provider) getPostTodoAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.vote.post.PostVoteViewModel", ((Provider) getPostVoteViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupViewModel", ((Provider) getPublicFeedGroupViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.setting.blocknotice.PushSettingViewModel", ((Provider) getPushSettingViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.setting.remind.RemindSettingViewModel", ((Provider) getRemindSettingViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.schedule.detail.ScheduleDetailAndroidViewModel", ((Provider) getScheduleDetailAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.schedule.calendar.ScheduleMainAndroidViewModel", ((Provider) getScheduleMainAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEditAndroidViewModel", ((Provider) getScheduleRepeatEditAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.schedule.search.ScheduleSearchAndroidViewModel", ((Provider) getScheduleSearchAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.filecollection.search.SearchFileViewModel", ((Provider) getSearchFileViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.select.user.SelectUserViewModel", ((Provider) getSelectUserViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogViewModel", ((Provider) getTeamSwitchDialogViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.changelog.TodoChangeLogViewModel", ((Provider) getTodoChangeLogViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.detail.TodoDetailAndroidViewModel", ((Provider) getTodoDetailAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.box.TodoListFragmentViewModel", ((Provider) getTodoListFragmentViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogViewModel", ((Provider) getTodoModifyChangeLogViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.box.sort.TodoOrderViewModel", ((Provider) getTodoOrderViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.box.search.TodoSearchViewModel", ((Provider) getTodoSearchViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.box.TodoViewModel", ((Provider) getTodoViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.userlist.UserViewModel", ((Provider) getUserViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.vote.box.VoteBoxAndroidViewModel", ((Provider) getVoteBoxAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.vote.detail.VoteDetailViewModel", ((Provider) getVoteDetailViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.vote.box.VoteListFragmentAndroidViewModel", ((Provider) getVoteListFragmentAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.vote.box.search.VoteSearchAndroidViewModel", ((Provider) getVoteSearchAndroidViewModel_AssistedFactoryProvider())).build();
      }

      /**
       * Creates a new ViewModelProvider.Factory on every call. It combines this activity, the
       * Application from applicationContextModule, and a freshly built map of assisted factories.
       */
      private ViewModelProvider.Factory getProvideFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      /**
       * Runs once per component before any injection. It wraps the activity so the activity can be
       * handed out as a Provider.
       */
      private void initialize(final FileCollectionModule fileCollectionModule,
          final Activity activityParam) {
        this.activityProvider = InstanceFactory.create(activityParam);
      }

      /**
       * Each public inject method hands off to a private method of the same name with a 2 suffix,
       * which sets that activity's members.
       */
      @Override
      public void injectContactTracingActivity(ContactTracingActivity contactTracingActivity) {
        injectContactTracingActivity2(contactTracingActivity);
      }

      @Override
      public void injectPermissionActivity(PermissionActivity permissionActivity) {
        injectPermissionActivity2(permissionActivity);
      }

      @Override
      public void injectBookmarkEditActivity(BookmarkEditActivity bookmarkEditActivity) {
        injectBookmarkEditActivity2(bookmarkEditActivity);
      }

      @Override
      public void injectBookmarkPathFinderActivity(
          BookmarkPathFinderActivity bookmarkPathFinderActivity) {
        injectBookmarkPathFinderActivity2(bookmarkPathFinderActivity);
      }

      @Override
      public void injectChatActivity(ChatActivity chatActivity) {
        injectChatActivity2(chatActivity);
      }

      @Override
      public void injectChatKickActivity(ChatKickActivity chatKickActivity) {
        injectChatKickActivity2(chatKickActivity);
      }

      @Override
      public void injectChatSearchPreviewActivity(
          ChatSearchPreviewActivity chatSearchPreviewActivity) {
        injectChatSearchPreviewActivity2(chatSearchPreviewActivity);
      }

      @Override
      public void injectChatRenameActivity(ChatRenameActivity chatRenameActivity) {
        injectChatRenameActivity2(chatRenameActivity);
      }

      @Override
      public void injectLocalFileExplorerActivity(
          LocalFileExplorerActivity localFileExplorerActivity) {
        injectLocalFileExplorerActivity2(localFileExplorerActivity);
      }

      @Override
      public void injectPreparingOpenFileActivity(
          PreparingOpenFileActivity preparingOpenFileActivity) {
        injectPreparingOpenFileActivity2(preparingOpenFileActivity);
      }

      @Override
      public void injectFeedActivity(FeedActivity feedActivity) {
        injectFeedActivity2(feedActivity);
      }

      @Override
      public void injectEditReplyActivity(EditReplyActivity editReplyActivity) {
        injectEditReplyActivity2(editReplyActivity);
      }

      @Override
      public void injectFeedGroupBookmarkEditActivity(
          FeedGroupBookmarkEditActivity feedGroupBookmarkEditActivity) {
        injectFeedGroupBookmarkEditActivity2(feedGroupBookmarkEditActivity);
      }

      @Override
      public void injectFeedGroupBookmarkPathFinderActivity(
          FeedGroupBookmarkPathFinderActivity feedGroupBookmarkPathFinderActivity) {
        injectFeedGroupBookmarkPathFinderActivity2(feedGroupBookmarkPathFinderActivity);
      }

      @Override
      public void injectCreateFeedGroupActivity(
          CreateFeedGroupActivity createFeedGroupActivity) {
        injectCreateFeedGroupActivity2(createFeedGroupActivity);
      }

      @Override
      public void injectFeedGroupSettingExpelMemberActivity(
          FeedGroupSettingExpelMemberActivity feedGroupSettingExpelMemberActivity) {
        injectFeedGroupSettingExpelMemberActivity2(feedGroupSettingExpelMemberActivity);
      }

      @Override
      public void injectFeedGroupSettingSelectAdminActivity(
          FeedGroupSettingSelectAdminActivity feedGroupSettingSelectAdminActivity) {
        injectFeedGroupSettingSelectAdminActivity2(feedGroupSettingSelectAdminActivity);
      }

      @Override
      public void injectFileCollectionActivity(
          FileCollectionActivity fileCollectionActivity) {
        injectFileCollectionActivity2(fileCollectionActivity);
      }

      @Override
      public void injectSearchCloudActivity(SearchCloudActivity searchCloudActivity) {
        injectSearchCloudActivity2(searchCloudActivity);
      }

      @Override
      public void injectSearchFileActivity(SearchFileActivity searchFileActivity) {
        injectSearchFileActivity2(searchFileActivity);
      }

      @Override
      public void injectImageDetailViewActivity(
          ImageDetailViewActivity imageDetailViewActivity) {
        injectImageDetailViewActivity2(imageDetailViewActivity);
      }

      @Override
      public void injectImageFolderActivity(ImageFolderActivity imageFolderActivity) {
        injectImageFolderActivity2(imageFolderActivity);
      }

      @Override
      public void injectLoginActivity(LoginActivity loginActivity) {
        injectLoginActivity2(loginActivity);
      }

      @Override
      public void injectMainGroupFeedBalloonActivity(
          MainGroupFeedBalloonActivity mainGroupFeedBalloonActivity) {
        injectMainGroupFeedBalloonActivity2(mainGroupFeedBalloonActivity);
      }

      @Override
      public void injectMainTeamSwitchBalloonActivity(
          MainTeamSwitchBalloonActivity mainTeamSwitchBalloonActivity) {
        injectMainTeamSwitchBalloonActivity2(mainTeamSwitchBalloonActivity);
      }

      @Override
      public void injectMainViewActivity(MainViewActivity mainViewActivity) {
        injectMainViewActivity2(mainViewActivity);
      }

      @Override
      public void injectNoteDetailActivity(NoteDetailActivity noteDetailActivity) {
        injectNoteDetailActivity2(noteDetailActivity);
      }

      /**
       * Does nothing. NoteListActivity gets no members from this component.
       */
      @Override
      public void injectNoteListActivity(NoteListActivity noteListActivity) {
      }

      @Override
      public void injectNotePostActivity(NotePostActivity notePostActivity) {
        injectNotePostActivity2(notePostActivity);
      }

      /**
       * Does nothing. NoteSearchActivity gets no members from this component.
       */
      @Override
      public void injectNoteSearchActivity(NoteSearchActivity noteSearchActivity) {
      }

      /**
       * Does nothing. NotiListActivity gets no members from this component.
       */
      @Override
      public void injectNotiListActivity(NotiListActivity notiListActivity) {
      }

      /**
       * Does nothing. PeopleActivity gets no members from this component.
       */
      @Override
      public void injectPeopleActivity(PeopleActivity peopleActivity) {
      }

      /**
       * Does nothing. PeopleTabActivity gets no members from this component.
       */
      @Override
      public void injectPeopleTabActivity(PeopleTabActivity peopleTabActivity) {
      }

      @Override
      public void injectPopupNoticeActivity(PopupNoticeActivity popupNoticeActivity) {
        injectPopupNoticeActivity2(popupNoticeActivity);
      }

      @Override
      public void injectPostFeedActivity(PostFeedActivity postFeedActivity) {
        injectPostFeedActivity2(postFeedActivity);
      }

      @Override
      public void injectUserProfileActivity(UserProfileActivity userProfileActivity) {
        injectUserProfileActivity2(userProfileActivity);
      }

      @Override
      public void injectUserProfileEditActivity(
          UserProfileEditActivity userProfileEditActivity) {
        injectUserProfileEditActivity2(userProfileEditActivity);
      }
    }
  }
}
