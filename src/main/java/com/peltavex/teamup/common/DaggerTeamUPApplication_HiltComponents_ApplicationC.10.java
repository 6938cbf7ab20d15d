package com.peltavex.teamup.common;
import androidx.lifecycle.ViewModelProvider;
import com.google.common.collect.ImmutableSet;
import com.peltavex.teamup.checkPrivacy.CheckPrivacy;
import com.peltavex.teamup.contacttracing.ContactTracingActivity;
import com.peltavex.teamup.contacttracing.ContactTracingActivity_MembersInjector;
import com.peltavex.teamup.domain.CreateUriToSaveFile;
import com.peltavex.teamup.domain.ShowBookmarkAlertIfPossible;
import com.peltavex.teamup.domain.ShowPeople;
import com.peltavex.teamup.domain.SortChatUserList;
import com.peltavex.teamup.domain.mapper.VoteMapper;
import com.peltavex.teamup.permission.CheckExternalStoragePermission;
import com.peltavex.teamup.ui.PermissionActivity;
import com.peltavex.teamup.ui.PermissionActivity_MembersInjector;
import com.peltavex.teamup.ui.bookmark.BookmarkEditActivity;
import com.peltavex.teamup.ui.bookmark.BookmarkEditActivity_MembersInjector;
import com.peltavex.teamup.ui.bookmark.BookmarkPathFinderActivity;
import com.peltavex.teamup.ui.bookmark.BookmarkPathFinderActivity_MembersInjector;
import com.peltavex.teamup.ui.chat.ChatActivity;
import com.peltavex.teamup.ui.chat.ChatActivity_MembersInjector;
import com.peltavex.teamup.ui.chat.kick.ChatKickActivity;
import com.peltavex.teamup.ui.chat.kick.ChatKickActivity_MembersInjector;
import com.peltavex.teamup.ui.chat.preview.ChatSearchPreviewActivity;
import com.peltavex.teamup.ui.chat.preview.ChatSearchPreviewActivity_MembersInjector;
import com.peltavex.teamup.ui.chat.rename.ChatRenameActivity;
import com.peltavex.teamup.ui.chat.rename.ChatRenameActivity_MembersInjector;
import com.peltavex.teamup.ui.explorer.LocalFileExplorerActivity;
import com.peltavex.teamup.ui.explorer.LocalFileExplorerActivity_MembersInjector;
import com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity;
import com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity_MembersInjector;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.feed.FeedActivity_MembersInjector;
import com.peltavex.teamup.ui.feed.reply.EditReplyActivity;
import com.peltavex.teamup.ui.feed.reply.EditReplyActivity_MembersInjector;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupActivity;
import com.peltavex.teamup.ui.schedule.calendar.ScheduleMainActivity;
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailActivity;
import com.peltavex.teamup.ui.schedule.post.PostScheduleActivity;
import com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEditActivity;
import com.peltavex.teamup.ui.schedule.search.ScheduleSearchActivity;
import com.peltavex.teamup.ui.search.chat.SearchChatActivity;
import com.peltavex.teamup.ui.search.feed.SearchFeedActivity;
import com.peltavex.teamup.ui.search.message.SearchMessageActivity;
import com.peltavex.teamup.ui.select.feedgroup.SelectFeedGroupActivity;
import com.peltavex.teamup.ui.select.user.SelectUserActivity;
import com.peltavex.teamup.ui.setting.AppSettingActivity;
import com.peltavex.teamup.ui.setting.lock.InsertPasswordActivity;
import com.peltavex.teamup.ui.setting.remind.RemindSettingActivity;
import com.peltavex.teamup.ui.share.ShareActivity;
import com.peltavex.teamup.ui.splash.SplashActivity;
import com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogActivity;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity;
import com.peltavex.teamup.ui.timeline.user.TimeLineUserMainActivity;
import com.peltavex.teamup.ui.todo.box.TodoBoxActivity;
import com.peltavex.teamup.ui.todo.box.search.TodoSearchActivity;
import com.peltavex.teamup.ui.todo.box.sort.TodoOrderActivity;
import com.peltavex.teamup.ui.todo.changelog.TodoChangeLogActivity;
import com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogActivity;
import com.peltavex.teamup.ui.todo.changelog.TodoTextDetailViewActivity;
import com.peltavex.teamup.ui.todo.detail.TodoDetailActivity;
import com.peltavex.teamup.ui.todo.post.PostTodoActivity;
import com.peltavex.teamup.ui.vote.box.VoteBoxActivity;
import com.peltavex.teamup.ui.vote.box.search.VoteBoxSearchActivity;
import com.peltavex.teamup.ui.vote.detail.VoteDetailActivity;
import com.peltavex.teamup.ui.vote.post.PostVoteActivity;
import com.peltavex.teamup.ui.web.WebPageActivity;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import java.util.Set;

/**
 * Application-level component. Every repository, the REST client, the database, shared preferences
 * and the events dispatcher reached below through
 * DaggerTeamUPApplication_HiltComponents_ApplicationC.this comes from getters on this object, so
 * all activity components nested in it draw those members from one source.
 */
public final class DaggerTeamUPApplication_HiltComponents_ApplicationC extends TeamUPApplication_HiltComponents.ApplicationC {
  /**
   * Declared as a non-static inner class so that its nested activity component can call the
   * enclosing application component's getters through the qualified this.
   */
  private final class ActivityRetainedCImpl extends TeamUPApplication_HiltComponents.ActivityRetainedC {
    /**
     * Activity-level component. Each injectXxx override receives an activity that has already been
     * constructed and assigns its members. An override with an empty body means this component
     * sets nothing on that activity type.
     */
    private final class ActivityCImpl extends TeamUPApplication_HiltComponents.ActivityC {
      /**
       * Nothing is assigned to this activity. The override still has to exist because the parent
       * component type declares it.
       */
      @Override
      public void injectPublicFeedGroupActivity(PublicFeedGroupActivity publicFeedGroupActivity) {}

      @Override
      public void injectScheduleMainActivity(ScheduleMainActivity scheduleMainActivity) {}

      /**
       * Each non-empty override only forwards to the private helper with the 2 suffix. That helper
       * assigns the fields and returns the same instance, and the return value is dropped here.
       */
      @Override
      public void injectScheduleDetailActivity(ScheduleDetailActivity scheduleDetailActivity) {
        injectScheduleDetailActivity2(scheduleDetailActivity);
      }

      @Override
      public void injectPostScheduleActivity(PostScheduleActivity postScheduleActivity) {}

      @Override
      public void injectScheduleRepeatEditActivity(
          ScheduleRepeatEditActivity scheduleRepeatEditActivity) {}

      @Override
      public void injectScheduleSearchActivity(ScheduleSearchActivity scheduleSearchActivity) {}

      @Override
      public void injectSearchChatActivity(SearchChatActivity searchChatActivity) {
        injectSearchChatActivity2(searchChatActivity);
      }

      @Override
      public void injectSearchFeedActivity(SearchFeedActivity searchFeedActivity) {
        injectSearchFeedActivity2(searchFeedActivity);
      }

      @Override
      public void injectSearchMessageActivity(SearchMessageActivity searchMessageActivity) {
        injectSearchMessageActivity2(searchMessageActivity);
      }

      @Override
      public void injectSelectFeedGroupActivity(SelectFeedGroupActivity selectFeedGroupActivity) {}

      @Override
      public void injectSelectUserActivity(SelectUserActivity selectUserActivity) {}

      @Override
      public void injectAppSettingActivity(AppSettingActivity appSettingActivity) {
        injectAppSettingActivity2(appSettingActivity);
      }

      @Override
      public void injectInsertPasswordActivity(InsertPasswordActivity insertPasswordActivity) {
        injectInsertPasswordActivity2(insertPasswordActivity);
      }

      @Override
      public void injectRemindSettingActivity(RemindSettingActivity remindSettingActivity) {}

      @Override
      public void injectShareActivity(ShareActivity shareActivity) {
        injectShareActivity2(shareActivity);
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
        injectSplashActivity2(splashActivity);
      }

      @Override
      public void injectTeamSwitchDialogActivity(TeamSwitchDialogActivity teamSwitchDialogActivity) {}

      @Override
      public void injectTimeLineGroupMainActivity(
          TimeLineGroupMainActivity timeLineGroupMainActivity) {
        injectTimeLineGroupMainActivity2(timeLineGroupMainActivity);
      }

      @Override
      public void injectTimeLineUserMainActivity(TimeLineUserMainActivity timeLineUserMainActivity) {
        injectTimeLineUserMainActivity2(timeLineUserMainActivity);
      }

      @Override
      public void injectTodoBoxActivity(TodoBoxActivity todoBoxActivity) {}

      @Override
      public void injectTodoSearchActivity(TodoSearchActivity todoSearchActivity) {}

      @Override
      public void injectTodoOrderActivity(TodoOrderActivity todoOrderActivity) {}

      @Override
      public void injectTodoChangeLogActivity(TodoChangeLogActivity todoChangeLogActivity) {}

      @Override
      public void injectTodoModifyChangeLogActivity(
          TodoModifyChangeLogActivity todoModifyChangeLogActivity) {}

      @Override
      public void injectTodoTextDetailViewActivity(
          TodoTextDetailViewActivity todoTextDetailViewActivity) {}

      @Override
      public void injectTodoDetailActivity(TodoDetailActivity todoDetailActivity) {
        injectTodoDetailActivity2(todoDetailActivity);
      }

      @Override
      public void injectPostTodoActivity(PostTodoActivity postTodoActivity) {}

      @Override
      public void injectVoteBoxActivity(VoteBoxActivity voteBoxActivity) {
        injectVoteBoxActivity2(voteBoxActivity);
      }

      @Override
      public void injectVoteBoxSearchActivity(VoteBoxSearchActivity voteBoxSearchActivity) {
        injectVoteBoxSearchActivity2(voteBoxSearchActivity);
      }

      @Override
      public void injectVoteDetailActivity(VoteDetailActivity voteDetailActivity) {
        injectVoteDetailActivity2(voteDetailActivity);
      }

      @Override
      public void injectPostVoteActivity(PostVoteActivity postVoteActivity) {
        injectPostVoteActivity2(postVoteActivity);
      }

      @Override
      public void injectWebPageActivity(WebPageActivity webPageActivity) {
        injectWebPageActivity2(webPageActivity);
      }

      /**
       * The returned set always holds exactly one factory, the one from getProvideFactory().
       * Because it is an ImmutableSet, callers cannot add to it, so any further activity factory
       * has to be included here.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return ImmutableSet.of(getProvideFactory());
      }

      /**
       * Returns a new builder on every call, so no builder state is shared between callers.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * As with fragments, each call gets its own builder instance.
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Assigns the three members ChatKickActivity needs and returns the same instance unchanged.
       */
      private ChatKickActivity injectChatKickActivity2(ChatKickActivity instance) {
        ChatKickActivity_MembersInjector.injectRoomRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        ChatKickActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        ChatKickActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        return instance;
      }

      private ChatSearchPreviewActivity injectChatSearchPreviewActivity2(
          ChatSearchPreviewActivity instance) {
        // The first four members come from the application component. The last three are produced
        // by methods of this activity component.
        ChatSearchPreviewActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        // The field here is named MDatabase, but it receives the same getEstDatabase() result that
        // ChatActivity gets through injectDatabase.
        ChatSearchPreviewActivity_MembersInjector.injectMDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
        ChatSearchPreviewActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        ChatSearchPreviewActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        ChatSearchPreviewActivity_MembersInjector.injectOpenFileInterceptor(instance, getOpenFileInterceptorImpl());
        ChatSearchPreviewActivity_MembersInjector.injectCopyFileToCloud(instance, getCopyFileToCloud());
        ChatSearchPreviewActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      private ChatRenameActivity injectChatRenameActivity2(ChatRenameActivity instance) {
        ChatRenameActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        ChatRenameActivity_MembersInjector.injectRoomRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        // The room-name lookup comes from the application component. ChatActivity is given the
        // result of the same getter.
        ChatRenameActivity_MembersInjector.injectGetRoomName(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetRoomName());
        return instance;
      }

      private LocalFileExplorerActivity injectLocalFileExplorerActivity2(
          LocalFileExplorerActivity instance) {
        // This activity gets two permission helpers. The request variant comes from a component
        // getter, while the check-only variant is constructed below.
        LocalFileExplorerActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        // Constructed with new on every injection, so each activity instance holds its own
        // CheckExternalStoragePermission. The same applies in PreparingOpenFileActivity.
        LocalFileExplorerActivity_MembersInjector.injectCheckExternalStoragePermission(instance, new CheckExternalStoragePermission());
        return instance;
      }

      private PreparingOpenFileActivity injectPreparingOpenFileActivity2(
          PreparingOpenFileActivity instance) {
        PreparingOpenFileActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        PreparingOpenFileActivity_MembersInjector.injectDownloadFileFromRemote(instance, getDownloadFileFromRemote());
        // A fresh CreateUriToSaveFile is created per injection and is not shared with any other
        // screen.
        PreparingOpenFileActivity_MembersInjector.injectCreateUriToSaveFile(instance, new CreateUriToSaveFile());
        PreparingOpenFileActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        PreparingOpenFileActivity_MembersInjector.injectCheckExternalStoragePermission(instance, new CheckExternalStoragePermission());
        return instance;
      }

      /**
       * FeedActivity receives sixteen members. The six repositories, shared preferences and the
       * events dispatcher come from the application component. The tag-user lookup, file
       * interceptor, cloud copy and permission helper come from this activity component. The rest
       * are newly constructed.
       */
      private FeedActivity injectFeedActivity2(FeedActivity instance) {
        FeedActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        FeedActivity_MembersInjector.injectFileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
        FeedActivity_MembersInjector.injectFeedRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        FeedActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        FeedActivity_MembersInjector.injectDepartmentRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository());
        FeedActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        FeedActivity_MembersInjector.injectGetTagUsers(instance, getGetTagUsers());
        // ShowPeople, VoteMapper, ShowBookmarkAlertIfPossible and CheckPrivacy are each
        // constructed here with new. Each FeedActivity instance therefore gets its own copies,
        // unlike the repositories above.
        FeedActivity_MembersInjector.injectShowPeople(instance, new ShowPeople());
        FeedActivity_MembersInjector.injectOpenFileInterceptor(instance, getOpenFileInterceptorImpl());
        FeedActivity_MembersInjector.injectVoteMapper(instance, new VoteMapper());
        FeedActivity_MembersInjector.injectSharedPref(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreference());
        FeedActivity_MembersInjector.injectEventsDispatcher(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
        FeedActivity_MembersInjector.injectShowBookmarkAlertIfPossible(instance, new ShowBookmarkAlertIfPossible());
        FeedActivity_MembersInjector.injectCopyFileToCloud(instance, getCopyFileToCloud());
        FeedActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        FeedActivity_MembersInjector.injectCheckPrivacy(instance, new CheckPrivacy());
        return instance;
      }

      private EditReplyActivity injectEditReplyActivity2(EditReplyActivity instance) {
        EditReplyActivity_MembersInjector.injectFileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
        EditReplyActivity_MembersInjector.injectFeedRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        // The tag-feed and tag-user lookups are both produced by this activity component, the same
        // getters FeedActivity and ChatActivity use.
        EditReplyActivity_MembersInjector.injectGetTagFeeds(instance, getGetTagFeeds());
        EditReplyActivity_MembersInjector.injectGetTagUsers(instance, getGetTagUsers());
        EditReplyActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        // CheckPrivacy is newly constructed here, as in FeedActivity and ChatActivity, so no
        // instance is shared between these screens.
        EditReplyActivity_MembersInjector.injectCheckPrivacy(instance, new CheckPrivacy());
        return instance;
      }

      private BookmarkEditActivity injectBookmarkEditActivity2(BookmarkEditActivity instance) {
        BookmarkEditActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        // The bookmark repository and bookmark lookup come from this activity component, not the
        // application one. BookmarkPathFinderActivity receives the same pair.
        BookmarkEditActivity_MembersInjector.injectUserBookmarkRepository(instance, getUserBookmarkRepository());
        BookmarkEditActivity_MembersInjector.injectGetUserBookmarks(instance, getGetUserBookmarks());
        return instance;
      }

      private BookmarkPathFinderActivity injectBookmarkPathFinderActivity2(
          BookmarkPathFinderActivity instance) {
        BookmarkPathFinderActivity_MembersInjector.injectUserBookmarkRepository(instance, getUserBookmarkRepository());
        BookmarkPathFinderActivity_MembersInjector.injectGetUserBookmarks(instance, getGetUserBookmarks());
        return instance;
      }

      /**
       * Only the storage-permission helper is assigned. Nothing else on this activity is touched
       * by the component.
       */
      private PermissionActivity injectPermissionActivity2(PermissionActivity instance) {
        PermissionActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      private ContactTracingActivity injectContactTracingActivity2(
          ContactTracingActivity instance) {
        // Only the profile repository is assigned, taken from the application component.
        ContactTracingActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        return instance;
      }

      /**
       * ChatActivity receives twenty-two members, the most of any activity here. Those read
       * through the qualified this come from the application component. Those from unqualified
       * getters come from this activity component. SortChatUserList and CheckPrivacy are
       * constructed with new.
       */
      private ChatActivity injectChatActivity2(ChatActivity instance) {
        ChatActivity_MembersInjector.injectRoomRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        ChatActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        ChatActivity_MembersInjector.injectDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
        ChatActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        ChatActivity_MembersInjector.injectFileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
        ChatActivity_MembersInjector.injectFeedRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        ChatActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        // The status repository comes from the application component. The status lookup on the
        // next line is produced by this activity component.
        ChatActivity_MembersInjector.injectPcStatusRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getPcStatusRepository());
        ChatActivity_MembersInjector.injectGetPcStatus(instance, getGetPcStatus());
        ChatActivity_MembersInjector.injectGetTagFeeds(instance, getGetTagFeeds());
        ChatActivity_MembersInjector.injectGetRoomName(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetRoomName());
        // Constructed with new, so each ChatActivity instance sorts with its own SortChatUserList.
        ChatActivity_MembersInjector.injectSortChatUserList(instance, new SortChatUserList());
        ChatActivity_MembersInjector.injectSharedPref(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreference());
        ChatActivity_MembersInjector.injectOpenFileInterceptor(instance, getOpenFileInterceptorImpl());
        // The chat mapper and the post-message helper below come from this activity component's
        // getters.
        ChatActivity_MembersInjector.injectChatMapper(instance, getChatMapper());
        ChatActivity_MembersInjector.injectFakeVoteRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFakeVoteRepository());
        ChatActivity_MembersInjector.injectPostMessage(instance, getPostMessage());
        ChatActivity_MembersInjector.injectEventsDispatcher(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
        ChatActivity_MembersInjector.injectCopyFileToCloud(instance, getCopyFileToCloud());
        ChatActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        // The hint data source is produced by this activity component, so it is not drawn from the
        // application-level getters used for the repositories.
        ChatActivity_MembersInjector.injectChatHintDataSource(instance, getChatHintDataSourceImpl());
        ChatActivity_MembersInjector.injectCheckPrivacy(instance, new CheckPrivacy());
        return instance;
      }
    }
  }
}
