package com.peltavex.teamup.common;

import android.app.Activity;
import com.peltavex.teamup.data.chat.ChatHintDataSourceImpl;
import com.peltavex.teamup.data.model.schedule.ScheduleEventMapper;
import com.peltavex.teamup.data.model.todo.TodoEventMapper;
import com.peltavex.teamup.data.preference.ConfigPreferences_Factory;
import com.peltavex.teamup.domain.CreateFeedGroup;
import com.peltavex.teamup.domain.DownloadFileFromRemote;
import com.peltavex.teamup.domain.GetFeedGroupBookmarksForEdit;
import com.peltavex.teamup.domain.GetFeedGroupSettingExpelMemberItems;
import com.peltavex.teamup.domain.GetFeedGroupSettingSelectAdminItems;
import com.peltavex.teamup.domain.GetPcStatus;
import com.peltavex.teamup.domain.GetSwitchTeams;
import com.peltavex.teamup.domain.GetTagFeeds;
import com.peltavex.teamup.domain.GetTagUsers;
import com.peltavex.teamup.domain.GetTeamsRefresh;
import com.peltavex.teamup.domain.GetUserBookmarks;
import com.peltavex.teamup.domain.GetVoteNewsCount;
import com.peltavex.teamup.domain.PostMessage;
import com.peltavex.teamup.domain.QueryGroupPeople;
import com.peltavex.teamup.domain.QueryPeople;
import com.peltavex.teamup.domain.SearchFileOnRemote;
import com.peltavex.teamup.domain.TrashFilesOnCloud;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.domain.login.RegisterToken;
import com.peltavex.teamup.domain.mapper.VoteEventMapper;
import com.peltavex.teamup.domain.mapper.VoteMapper;
import com.peltavex.teamup.domain.note.GetSentNotes;
import com.peltavex.teamup.domain.note.PostNote;
import com.peltavex.teamup.domain.note.RetrieveNote;
import com.peltavex.teamup.domain.note.SearchNote;
import com.peltavex.teamup.domain.notification.usecase.UpdateNotiStatus;
import com.peltavex.teamup.domain.schedule.usecase.SearchSchedule;
import com.peltavex.teamup.domain.schedule.usecase.UpdateSchedule;
import com.peltavex.teamup.domain.todo.usecase.GetTodoChangeLog;
import com.peltavex.teamup.domain.todo.usecase.GetTodoDetail;
import com.peltavex.teamup.domain.todo.usecase.GetTodoList;
import com.peltavex.teamup.domain.todo.usecase.GetTodoNewsCount;
import com.peltavex.teamup.domain.todo.usecase.PostManualComment;
import com.peltavex.teamup.domain.todo.usecase.UpdateTodo;
import com.peltavex.teamup.domain.todo.usecase.UpdateTodoManualChangeLog;
import com.peltavex.teamup.domain.vote.GetVoteDetail;
import com.peltavex.teamup.domain.vote.GetVoteList;
import com.peltavex.teamup.fileinterceptor.OpenFileInterceptorImpl;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.permission.CheckExternalStoragePermission;
import com.peltavex.teamup.repository.FeedGroupRepository;
import com.peltavex.teamup.repository.PositionRepository;
import com.peltavex.teamup.repository.UserBookmarkRepository;
import com.peltavex.teamup.repository.note.NoteRepository;
import com.peltavex.teamup.ui.chat.viewmodel.ChatMapper;
import com.peltavex.teamup.ui.filecollection.FileCollectionModule;
import com.peltavex.teamup.ui.filecollection.search.SearchFileViewModel_AssistedFactory;
import com.peltavex.teamup.ui.login.LoginAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.detail.NoteDetailAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.list.NoteListAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.list.receive.NoteInboxAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.list.send.NoteSentAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.post.NotePostAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.post.files.NotePostFileAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.post.invite.cc.NotePostInviteCcAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.post.invite.receiver.NotePostInviteReceiverAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.post.restore.NoteContentRestoreHelper;
import com.peltavex.teamup.ui.note.post.restore.NotePostRestoreAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.post.vote.NotePostVoteAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.search.NoteSearchAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.search.sent.NoteSearchSentViewModel_AssistedFactory;
import com.peltavex.teamup.ui.notification.NotiListViewModel_AssistedFactory;
import com.peltavex.teamup.ui.people.PeopleTabViewModel_AssistedFactory;
import com.peltavex.teamup.ui.people.PeopleViewModel_AssistedFactory;
import com.peltavex.teamup.ui.people.common.PeopleRepository;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupRepositoryImpl;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.calendar.ScheduleMainAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.post.PostScheduleAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEditAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.search.ScheduleSearchAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.select.user.SelectUserViewModel_AssistedFactory;
import com.peltavex.teamup.ui.setting.blocknotice.PushSettingViewModel_AssistedFactory;
import com.peltavex.teamup.ui.setting.remind.RemindSettingViewModel_AssistedFactory;
import com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.box.TodoListFragmentViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.box.TodoViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.box.search.TodoSearchViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.box.sort.TodoOrderViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.changelog.TodoChangeLogViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.detail.TodoDetailAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.post.PostTodoAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.userlist.UserViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.box.VoteBoxAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.box.VoteListFragmentAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.box.search.VoteSearchAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.detail.VoteDetailViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.post.PostVoteViewModel_AssistedFactory;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * Root component. The activity-level getters below take their repositories, REST API and database
 * from here through DaggerTeamUPApplication_HiltComponents_ApplicationC.this.
 */
public final class DaggerTeamUPApplication_HiltComponents_ApplicationC extends TeamUPApplication_HiltComponents.ApplicationC {

  /**
   * Sits between the application component and the per-Activity component. Per Hilt's scoping,
   * what it holds survives configuration changes, which ActivityCImpl does not.
   */
  private final class ActivityRetainedCImpl extends TeamUPApplication_HiltComponents.ActivityRetainedC {

    /**
     * One ActivityCImpl exists per Activity handed to its constructor. In Hilt it lives only as
     * long as that Activity, while the enclosing ActivityRetainedCImpl outlives configuration
     * changes. It is an inner class, so it reaches the application-wide getters through
     * DaggerTeamUPApplication_HiltComponents_ApplicationC.this. None of the private getters below
     * keeps its result: every call constructs new objects.
     */
    private final class ActivityCImpl extends TeamUPApplication_HiltComponents.ActivityC {

      /**
       * Final, so every later use sees the same module instance that was passed to the
       * constructor.
       */
      private final FileCollectionModule fileCollectionModule;

      /**
       * Null until assigned, as with every Provider field below. It is volatile so that a provider
       * stored by one thread is seen fully built by any other thread that reads the field.
       */
      private volatile Provider<LoginAndroidViewModel_AssistedFactory> loginAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<PushSettingViewModel_AssistedFactory> pushSettingViewModel_AssistedFactoryProvider;

      private volatile Provider<RemindSettingViewModel_AssistedFactory> remindSettingViewModel_AssistedFactoryProvider;

      private volatile Provider<PeopleTabViewModel_AssistedFactory> peopleTabViewModel_AssistedFactoryProvider;

      private volatile Provider<PeopleViewModel_AssistedFactory> peopleViewModel_AssistedFactoryProvider;

      private volatile Provider<QueryPeople> queryPeopleProvider;

      private volatile Provider<QueryGroupPeople> queryGroupPeopleProvider;

      private volatile Provider<UpdateNotiStatus> updateNotiStatusProvider;

      private volatile Provider<NotiListViewModel_AssistedFactory> notiListViewModel_AssistedFactoryProvider;

      private volatile Provider<GetUserBookmarks> getUserBookmarksProvider;

      private volatile Provider<TodoViewModel_AssistedFactory> todoViewModel_AssistedFactoryProvider;

      private volatile Provider<TodoListFragmentViewModel_AssistedFactory> todoListFragmentViewModel_AssistedFactoryProvider;

      private volatile Provider<GetTodoNewsCount> getTodoNewsCountProvider;

      private volatile Provider<GetTodoList> getTodoListProvider;

      private volatile Provider<PostTodoAndroidViewModel_AssistedFactory> postTodoAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<TodoSearchViewModel_AssistedFactory> todoSearchViewModel_AssistedFactoryProvider;

      private volatile Provider<TodoDetailAndroidViewModel_AssistedFactory> todoDetailAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<GetTodoDetail> getTodoDetailProvider;

      private volatile Provider<TodoModifyChangeLogViewModel_AssistedFactory> todoModifyChangeLogViewModel_AssistedFactoryProvider;

      private volatile Provider<UpdateTodoManualChangeLog> updateTodoManualChangeLogProvider;

      private volatile Provider<TodoChangeLogViewModel_AssistedFactory> todoChangeLogViewModel_AssistedFactoryProvider;

      private volatile Provider<GetTodoChangeLog> getTodoChangeLogProvider;

      private volatile Provider<PostManualComment> postManualCommentProvider;

      private volatile Provider<UpdateTodo> updateTodoProvider;

      private volatile Provider<TodoOrderViewModel_AssistedFactory> todoOrderViewModel_AssistedFactoryProvider;

      private volatile Provider<ScheduleMainAndroidViewModel_AssistedFactory> scheduleMainAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<ScheduleSearchAndroidViewModel_AssistedFactory> scheduleSearchAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<SearchNote> searchNoteProvider;

      private volatile Provider<GetSentNotes> getSentNotesProvider;

      private volatile Provider<SearchFileViewModel_AssistedFactory> searchFileViewModel_AssistedFactoryProvider;

      private volatile Provider<TeamSwitchDialogViewModel_AssistedFactory> teamSwitchDialogViewModel_AssistedFactoryProvider;

      private volatile Provider<GetSwitchTeams> getSwitchTeamsProvider;

      private volatile Provider<GetTeamsRefresh> getTeamsRefreshProvider;

      private volatile Provider<NoteListAndroidViewModel_AssistedFactory> noteListAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<GetVoteNewsCount> getVoteNewsCountProvider;

      private volatile Provider<UserViewModel_AssistedFactory> userViewModel_AssistedFactoryProvider;

      private volatile Provider<VoteDetailViewModel_AssistedFactory> voteDetailViewModel_AssistedFactoryProvider;

      private volatile Provider<GetVoteDetail> getVoteDetailProvider;

      private volatile Provider<NoteSentAndroidViewModel_AssistedFactory> noteSentAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<VoteSearchAndroidViewModel_AssistedFactory> voteSearchAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<VoteListFragmentAndroidViewModel_AssistedFactory> voteListFragmentAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<GetVoteList> getVoteListProvider;

      private volatile Provider<PostScheduleAndroidViewModel_AssistedFactory> postScheduleAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<PublicFeedGroupViewModel_AssistedFactory> publicFeedGroupViewModel_AssistedFactoryProvider;

      private volatile Provider<PublicFeedGroupRepositoryImpl> publicFeedGroupRepositoryImplProvider;

      private volatile Provider<PositionRepository> positionRepositoryProvider;

      private volatile Provider<SelectUserViewModel_AssistedFactory> selectUserViewModel_AssistedFactoryProvider;

      private volatile Provider<RegisterToken> registerTokenProvider;

      private volatile Provider<ScheduleDetailAndroidViewModel_AssistedFactory> scheduleDetailAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<NoteSearchAndroidViewModel_AssistedFactory> noteSearchAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<ScheduleEventMapper> scheduleEventMapperProvider;

      private volatile Provider<SearchSchedule> searchScheduleProvider;

      private volatile Provider<PostVoteViewModel_AssistedFactory> postVoteViewModel_AssistedFactoryProvider;

      private volatile Provider<VoteEventMapper> voteEventMapperProvider;

      private volatile Provider<VoteMapper> voteMapperProvider;

      private volatile Provider<PostNote> postNoteProvider;

      private volatile Provider<NotePostInviteReceiverAndroidViewModel_AssistedFactory> notePostInviteReceiverAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<SearchFileOnRemote> searchFileOnRemoteProvider;

      private volatile Provider<NoteSearchSentViewModel_AssistedFactory> noteSearchSentViewModel_AssistedFactoryProvider;

      private volatile Provider<NotePostInviteCcAndroidViewModel_AssistedFactory> notePostInviteCcAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<NoteContentRestoreHelper> noteContentRestoreHelperProvider;

      private volatile Provider<NoteRepository> noteRepositoryProvider;

      private volatile Provider<RetrieveNote> retrieveNoteProvider;

      private volatile Provider<NotePostAndroidViewModel_AssistedFactory> notePostAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<NotePostRestoreAndroidViewModel_AssistedFactory> notePostRestoreAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<NotePostVoteAndroidViewModel_AssistedFactory> notePostVoteAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<NotePostFileAndroidViewModel_AssistedFactory> notePostFileAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<NoteSearchInboxViewModel_AssistedFactory> noteSearchInboxViewModel_AssistedFactoryProvider;

      private volatile Provider<NoteInboxAndroidViewModel_AssistedFactory> noteInboxAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<NoteDetailAndroidViewModel_AssistedFactory> noteDetailAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<UserBookmarkRepository> userBookmarkRepositoryProvider;

      private volatile Provider<PeopleRepository> peopleRepositoryProvider;

      private volatile Provider<TodoEventMapper> todoEventMapperProvider;

      private volatile Provider<UpdateSchedule> updateScheduleProvider;

      private volatile Provider<ScheduleRepeatEditAndroidViewModel_AssistedFactory> scheduleRepeatEditAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<TrashFilesOnCloud> trashFilesOnCloudProvider;

      private volatile Provider<VoteBoxAndroidViewModel_AssistedFactory> voteBoxAndroidViewModel_AssistedFactoryProvider;

      /**
       * Starts as a fresh MemoizedSentinel rather than null, so a value stored later, even null,
       * stays distinct from "not computed yet". The same holds for the four fields below. Being
       * volatile, a value written by one thread is seen by others without locking.
       */
      private volatile Object teamFileAdapter = new MemoizedSentinel();

      private volatile Object fileCollectionMenuAdapter = new MemoizedSentinel();

      private volatile Object cloudAdapter = new MemoizedSentinel();

      private volatile Object positionRepository = new MemoizedSentinel();

      private volatile Object searchKeywordRepository = new MemoizedSentinel();

      /**
       * The Activity this component was built for. getChatMapper hands it on, so mappers from here
       * get this Activity, not the application.
       */
      private final Activity activity;

      /**
       * Both fields are assigned before initialize runs, so anything initialize reaches can
       * already read activity and fileCollectionModule. Moving the assignments after the call
       * would leave them null during initialization.
       */
      private ActivityCImpl(FileCollectionModule fileCollectionModule, Activity activityParam) {
        this.activity = activityParam;
        this.fileCollectionModule = fileCollectionModule;

        initialize(fileCollectionModule, activityParam);

      }

      /**
       * Builds the plain storage check first and wraps it in the check-and-request variant. Both
       * are new per call, so nothing held in either instance is shared between callers.
       */
      private CheckAndRequestExternalStoragePermission getCheckAndRequestExternalStoragePermission(
          ) {
        return new CheckAndRequestExternalStoragePermission(new CheckExternalStoragePermission());
      }

      /**
       * A new repository on every call. Callers such as getGetUserBookmarks each get their own
       * instance, and nothing cached here is reused.
       */
      private UserBookmarkRepository getUserBookmarkRepository() {
        return new UserBookmarkRepository(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
      }

      /**
       * Each call yields a GetUserBookmarks with its own new UserBookmarkRepository. Only the
       * department repository comes from the application component.
       */
      private GetUserBookmarks getGetUserBookmarks() {
        return new GetUserBookmarks(getUserBookmarkRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository());
      }

      private GetPcStatus getGetPcStatus() {
        return new GetPcStatus(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getPcStatusRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      private GetTagFeeds getGetTagFeeds() {
        return new GetTagFeeds(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * All three dependencies come from the application component. Only the interceptor object
       * itself is new per call.
       */
      private OpenFileInterceptorImpl getOpenFileInterceptorImpl() {
        return new OpenFileInterceptorImpl(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * Gets this component's Activity rather than an application context, plus its own new
       * VoteMapper. The VoteMapper is not shared with getPostMessage or with voteMapperProvider.
       */
      private ChatMapper getChatMapper() {
        return new ChatMapper(activity, new VoteMapper());
      }

      /**
       * Builds another separate VoteMapper. Two PostMessage instances from two calls never share
       * one.
       */
      private PostMessage getPostMessage() {
        return new PostMessage(new VoteMapper(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
      }

      private CopyFileToCloud getCopyFileToCloud() {
        return new CopyFileToCloud(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * ConfigPreferences_Factory.newInstance() calls the ConfigPreferences constructor directly.
       * Each data source therefore gets its own new ConfigPreferences and not one supplied by a
       * provider.
       */
      private ChatHintDataSourceImpl getChatHintDataSourceImpl() {
        return new ChatHintDataSourceImpl(ConfigPreferences_Factory.newInstance());
      }

      /**
       * New per call. Its only dependency is the application's REST API.
       */
      private DownloadFileFromRemote getDownloadFileFromRemote() {
        return new DownloadFileFromRemote(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
      }

      private GetTagUsers getGetTagUsers() {
        return new GetTagUsers(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * New per call. getGetFeedGroupBookmarksForEdit relies on this, so each bookmarks-for-edit
       * use case gets its own FeedGroupRepository.
       */
      private FeedGroupRepository getFeedGroupRepository() {
        return new FeedGroupRepository(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
      }

      /**
       * Pairs a fresh FeedGroupRepository with the application's team repository.
       */
      private GetFeedGroupBookmarksForEdit getGetFeedGroupBookmarksForEdit() {
        return new GetFeedGroupBookmarksForEdit(getFeedGroupRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
      }

      /**
       * New per call. It takes only the feed repository, unlike the setting lookups below that
       * also need user data.
       */
      private CreateFeedGroup getCreateFeedGroup() {
        return new CreateFeedGroup(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
      }

      private GetFeedGroupSettingExpelMemberItems getGetFeedGroupSettingExpelMemberItems() {
        return new GetFeedGroupSettingExpelMemberItems(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * Unlike the expel-member lookup above, this one also takes the department repository, so it
       * needs four application-level repositories instead of three.
       */
      private GetFeedGroupSettingSelectAdminItems getGetFeedGroupSettingSelectAdminItems() {
        return new GetFeedGroupSettingSelectAdminItems(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

    }
  }
}
