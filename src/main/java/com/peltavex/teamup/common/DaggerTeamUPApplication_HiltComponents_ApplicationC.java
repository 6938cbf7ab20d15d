/*
 * Builds and holds the app's object graph in Hilt's layered components. An application-level
 * component creates shared objects on first request and keeps one of each scoped type. Nested
 * service, retained, activity, fragment and view components build short-lived objects and inject
 * them into Android classes. Scoped getters store their result in volatile fields, each locked
 * separately, while unscoped getters construct a new object on every call. Provider getters hand
 * out cached SwitchingProviders that call those getters only when get() runs. A component must
 * come from Builder, and the inner components reach the application getters through the
 * outer-class reference, so every screen and service receives the same scoped instances.
 */
package com.peltavex.teamup.common;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.retrofit.RestApi_Factory;
import com.peltavex.teamup.api.upload.FileUploadService;
import com.peltavex.teamup.api.upload.FileUploadService_MembersInjector;
import com.peltavex.teamup.checkPrivacy.CheckPrivacy;
import com.peltavex.teamup.checkvotetitle.CheckVoteTitle;
import com.peltavex.teamup.contacttracing.ContactTracingActivity;
import com.peltavex.teamup.contacttracing.ContactTracingActivity_MembersInjector;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.SimpleUserDataSource;
import com.peltavex.teamup.data.chat.ChatHintDataSource;
import com.peltavex.teamup.data.chat.ChatHintDataSourceImpl;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.schedule.ScheduleEventMapper;
import com.peltavex.teamup.data.model.todo.TodoEventMapper;
import com.peltavex.teamup.data.preference.ConfigPreferences;
import com.peltavex.teamup.data.preference.ConfigPreferences_Factory;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.data.preference.EstSharedPreference_Factory;
import com.peltavex.teamup.data.preference.PopupNoticePreferences;
import com.peltavex.teamup.data.preference.TeamFoldPreferences;
import com.peltavex.teamup.data.preference.TeamFoldPreferences_Factory;
import com.peltavex.teamup.data.preference.TokenPreferences;
import com.peltavex.teamup.data.preference.TokenPreferences_Factory;
import com.peltavex.teamup.data.schedule.ScheduleDataSource;
import com.peltavex.teamup.data.schedule.ScheduleRepositoryImpl;
import com.peltavex.teamup.data.schedule.WebScheduleDataSource;
import com.peltavex.teamup.data.todo.TodoDataSource;
import com.peltavex.teamup.data.todo.WebTodoDataSource;
import com.peltavex.teamup.di.TeamUpModule;
import com.peltavex.teamup.di.TeamUpModule_ProvidesLanguageAppliedContextFactory;
import com.peltavex.teamup.di.TeamUpModule_ProvidesResourcesFactory;
import com.peltavex.teamup.domain.CheckCurrentAppVersion;
import com.peltavex.teamup.domain.CheckServer;
import com.peltavex.teamup.domain.CreateCategoryChat;
import com.peltavex.teamup.domain.CreateFeedGroup;
import com.peltavex.teamup.domain.CreateInviteFeedGroup;
import com.peltavex.teamup.domain.CreateInviteRoom;
import com.peltavex.teamup.domain.CreateRoom;
import com.peltavex.teamup.domain.CreateUriToSaveFile;
import com.peltavex.teamup.domain.DeleteRoom;
import com.peltavex.teamup.domain.DeleteTeams;
import com.peltavex.teamup.domain.DownloadFileFromRemote;
import com.peltavex.teamup.domain.EditFeed;
import com.peltavex.teamup.domain.ExitRoom;
import com.peltavex.teamup.domain.FlatMapInjectRoomInfo;
import com.peltavex.teamup.domain.FlatMapInjectRoomItem;
import com.peltavex.teamup.domain.GetAllUsersInDepartmentRecursively;
import com.peltavex.teamup.domain.GetBookmarkFeedGroups;
import com.peltavex.teamup.domain.GetConfig;
import com.peltavex.teamup.domain.GetDeleteRoomConfig;
import com.peltavex.teamup.domain.GetEventEdgeConfig;
import com.peltavex.teamup.domain.GetFeedGroupBookmarksForEdit;
import com.peltavex.teamup.domain.GetFeedGroupSettingExpelMemberItems;
import com.peltavex.teamup.domain.GetFeedGroupSettingMemberListItems;
import com.peltavex.teamup.domain.GetFeedGroupSettingSelectAdminItems;
import com.peltavex.teamup.domain.GetFeedLikedUserDetails;
import com.peltavex.teamup.domain.GetFeedReadAndUnreadUsers;
import com.peltavex.teamup.domain.GetFeedSimpleByFeedInfo;
import com.peltavex.teamup.domain.GetFeedSimplesByFeedInfoList;
import com.peltavex.teamup.domain.GetFeeds;
import com.peltavex.teamup.domain.GetFeedsByGroup;
import com.peltavex.teamup.domain.GetFeedsByUser;
import com.peltavex.teamup.domain.GetNavTeamInfo;
import com.peltavex.teamup.domain.GetNhBanner;
import com.peltavex.teamup.domain.GetOrCreateRoom;
import com.peltavex.teamup.domain.GetPcStatus;
import com.peltavex.teamup.domain.GetPostTags;
import com.peltavex.teamup.domain.GetProfileDepartmentName;
import com.peltavex.teamup.domain.GetRecentFeeds;
import com.peltavex.teamup.domain.GetReplyLikedUserDetails;
import com.peltavex.teamup.domain.GetRoomInfoFromDBorRemote;
import com.peltavex.teamup.domain.GetRoomName;
import com.peltavex.teamup.domain.GetSearchDepartmentFullPath;
import com.peltavex.teamup.domain.GetSwitchTeams;
import com.peltavex.teamup.domain.GetTagFeeds;
import com.peltavex.teamup.domain.GetTagUsers;
import com.peltavex.teamup.domain.GetTeamTree;
import com.peltavex.teamup.domain.GetTeamTreeChange;
import com.peltavex.teamup.domain.GetTeamTreeDepartment;
import com.peltavex.teamup.domain.GetTeamUpData;
import com.peltavex.teamup.domain.GetTeams;
import com.peltavex.teamup.domain.GetTeamsRefresh;
import com.peltavex.teamup.domain.GetUserBookmarks;
import com.peltavex.teamup.domain.GetUserProfile;
import com.peltavex.teamup.domain.GetUserProfileWithStatusAndMemo;
import com.peltavex.teamup.domain.GetVoteNewsCount;
import com.peltavex.teamup.domain.InsertTeamsTreeIfHaveNeverUpdated;
import com.peltavex.teamup.domain.PostFeed;
import com.peltavex.teamup.domain.PostMessage;
import com.peltavex.teamup.domain.QueryGroupPeople;
import com.peltavex.teamup.domain.QueryPeople;
import com.peltavex.teamup.domain.SearchFileOnRemote;
import com.peltavex.teamup.domain.SearchRooms;
import com.peltavex.teamup.domain.ShowBookmarkAlertIfPossible;
import com.peltavex.teamup.domain.ShowPeople;
import com.peltavex.teamup.domain.SortChatUserList;
import com.peltavex.teamup.domain.TrashFilesOnCloud;
import com.peltavex.teamup.domain.UploadFilesOnStash;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.domain.cloud.CopyFileToStash;
import com.peltavex.teamup.domain.inform.GetNewsItems;
import com.peltavex.teamup.domain.inform.GetRecentNewsItems;
import com.peltavex.teamup.domain.login.GetLoginToken;
import com.peltavex.teamup.domain.login.GetOTPToken;
import com.peltavex.teamup.domain.login.RegisterToken;
import com.peltavex.teamup.domain.mapper.VoteEventMapper;
import com.peltavex.teamup.domain.mapper.VoteMapper;
import com.peltavex.teamup.domain.note.DeleteAllNote;
import com.peltavex.teamup.domain.note.DeleteNote;
import com.peltavex.teamup.domain.note.GetInboxNotes;
import com.peltavex.teamup.domain.note.GetNoteDetail;
import com.peltavex.teamup.domain.note.GetNoteUsers;
import com.peltavex.teamup.domain.note.GetSentNotes;
import com.peltavex.teamup.domain.note.PostNote;
import com.peltavex.teamup.domain.note.RetrieveNote;
import com.peltavex.teamup.domain.note.SearchNote;
import com.peltavex.teamup.domain.notification.usecase.DeleteAllNotification;
import com.peltavex.teamup.domain.notification.usecase.DeleteNotification;
import com.peltavex.teamup.domain.notification.usecase.GetNotiList;
import com.peltavex.teamup.domain.notification.usecase.UpdateNotiStatus;
import com.peltavex.teamup.domain.push.SetPushToken;
import com.peltavex.teamup.domain.push.UpdatePushToken;
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository;
import com.peltavex.teamup.domain.schedule.usecase.CreateSchedule;
import com.peltavex.teamup.domain.schedule.usecase.DeleteSchedule;
import com.peltavex.teamup.domain.schedule.usecase.GetHolidayDotList;
import com.peltavex.teamup.domain.schedule.usecase.GetHolidayList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleDetail;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleDotList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleNewsCount;
import com.peltavex.teamup.domain.schedule.usecase.SearchSchedule;
import com.peltavex.teamup.domain.schedule.usecase.UpdateSchedule;
import com.peltavex.teamup.domain.todo.repository.TodoRepository;
import com.peltavex.teamup.domain.todo.usecase.CreateTodo;
import com.peltavex.teamup.domain.todo.usecase.DeleteChangeLog;
import com.peltavex.teamup.domain.todo.usecase.DeleteTodo;
import com.peltavex.teamup.domain.todo.usecase.GetTodoChangeLog;
import com.peltavex.teamup.domain.todo.usecase.GetTodoDetail;
import com.peltavex.teamup.domain.todo.usecase.GetTodoList;
import com.peltavex.teamup.domain.todo.usecase.GetTodoNewsCount;
import com.peltavex.teamup.domain.todo.usecase.PostManualComment;
import com.peltavex.teamup.domain.todo.usecase.UpdateTodo;
import com.peltavex.teamup.domain.todo.usecase.UpdateTodoManualChangeLog;
import com.peltavex.teamup.domain.vote.GetVoteDetail;
import com.peltavex.teamup.domain.vote.GetVoteItemPeople;
import com.peltavex.teamup.domain.vote.GetVoteList;
import com.peltavex.teamup.domain.vote.GetVoteParticipationPeople;
import com.peltavex.teamup.exit.Exit;
import com.peltavex.teamup.fcm.FCMPreferences;
import com.peltavex.teamup.fcm.FCMPreferences_Factory;
import com.peltavex.teamup.fcm.FCMReceiveService;
import com.peltavex.teamup.fcm.FCMReceiveService_MembersInjector;
import com.peltavex.teamup.fcm.FCMTokenPusherImpl;
import com.peltavex.teamup.fileinterceptor.OpenFileInterceptorImpl;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.permission.CheckExternalStoragePermission;
import com.peltavex.teamup.preapplyprofile.domain.PreApplyProfile;
import com.peltavex.teamup.pushclient.PushClient;
import com.peltavex.teamup.repository.ConfigRepository;
import com.peltavex.teamup.repository.DepartmentRepository;
import com.peltavex.teamup.repository.DynamicOrgRepository;
import com.peltavex.teamup.repository.FeedGroupRepository;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.FileRepository_Factory;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.NewsRepository;
import com.peltavex.teamup.repository.NotificationRepository;
import com.peltavex.teamup.repository.NotificationRepository_Factory;
import com.peltavex.teamup.repository.OrganizationRepository;
import com.peltavex.teamup.repository.PcStatusRepository;
import com.peltavex.teamup.repository.PopupNoticeRepository;
import com.peltavex.teamup.repository.PositionRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.RoomRepository_Factory;
import com.peltavex.teamup.repository.SearchKeywordRepository;
import com.peltavex.teamup.repository.SettingRepository;
import com.peltavex.teamup.repository.TeamNewsRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserBookmarkRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.repository.UserStatusRepository;
import com.peltavex.teamup.repository.note.NoteLocalSource;
import com.peltavex.teamup.repository.note.NoteMemoryCache;
import com.peltavex.teamup.repository.note.NoteRepository;
import com.peltavex.teamup.repository.vote.FakeVoteRepository;
import com.peltavex.teamup.repository.vote.RemoteVoteRepository;
import com.peltavex.teamup.sso.StartSSO;
import com.peltavex.teamup.stream.NotifyStream;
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
import com.peltavex.teamup.ui.chat.viewmodel.ChatMapper;
import com.peltavex.teamup.ui.explorer.LocalFileExplorerActivity;
import com.peltavex.teamup.ui.explorer.LocalFileExplorerActivity_MembersInjector;
import com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity;
import com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity_MembersInjector;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.feed.FeedActivity_MembersInjector;
import com.peltavex.teamup.ui.feed.reply.EditReplyActivity;
import com.peltavex.teamup.ui.feed.reply.EditReplyActivity_MembersInjector;
import com.peltavex.teamup.ui.feedgroup.FeedGroupFragment;
import com.peltavex.teamup.ui.feedgroup.FeedGroupFragment_MembersInjector;
import com.peltavex.teamup.ui.feedgroup.FeedGroupTabFragment;
import com.peltavex.teamup.ui.feedgroup.FeedGroupViewModel_AssistedFactory;
import com.peltavex.teamup.ui.feedgroup.FeedGroupViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkEditActivity;
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkEditActivity_MembersInjector;
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkPathFinderActivity;
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkPathFinderActivity_MembersInjector;
import com.peltavex.teamup.ui.feedgroup.create.CreateFeedGroupActivity;
import com.peltavex.teamup.ui.feedgroup.create.CreateFeedGroupActivity_MembersInjector;
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingExpelMemberActivity;
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingExpelMemberActivity_MembersInjector;
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingSelectAdminActivity;
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingSelectAdminActivity_MembersInjector;
import com.peltavex.teamup.ui.filecollection.CloudPresenter;
import com.peltavex.teamup.ui.filecollection.FileCollectionActivity;
import com.peltavex.teamup.ui.filecollection.FileCollectionActivity_MembersInjector;
import com.peltavex.teamup.ui.filecollection.FileCollectionModule;
import com.peltavex.teamup.ui.filecollection.FileCollectionModule_ProvidesIntentJumpParentsFactory;
import com.peltavex.teamup.ui.filecollection.FileCollectionModule_ProvidesIntentModeFactory;
import com.peltavex.teamup.ui.filecollection.SearchCloudActivity;
import com.peltavex.teamup.ui.filecollection.SearchCloudActivity_MembersInjector;
import com.peltavex.teamup.ui.filecollection.TeamFilePresenter;
import com.peltavex.teamup.ui.filecollection.TeamFilePresenter_Factory;
import com.peltavex.teamup.ui.filecollection.adapter.CloudAdapter;
import com.peltavex.teamup.ui.filecollection.adapter.FileCollectionMenuAdapter;
import com.peltavex.teamup.ui.filecollection.adapter.TeamFileAdapter;
import com.peltavex.teamup.ui.filecollection.search.SearchFileActivity;
import com.peltavex.teamup.ui.filecollection.search.SearchFileActivity_MembersInjector;
import com.peltavex.teamup.ui.filecollection.search.SearchFileViewModel_AssistedFactory;
import com.peltavex.teamup.ui.filecollection.search.SearchFileViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.image.ImageDetailViewActivity;
import com.peltavex.teamup.ui.image.ImageDetailViewActivity_MembersInjector;
import com.peltavex.teamup.ui.image.folder.ImageFolderActivity;
import com.peltavex.teamup.ui.image.folder.ImageFolderActivity_MembersInjector;
import com.peltavex.teamup.ui.incoming.CallInformationService;
import com.peltavex.teamup.ui.incoming.CallInformationService_MembersInjector;
import com.peltavex.teamup.ui.inform.InformFragment;
import com.peltavex.teamup.ui.inform.InformFragment_MembersInjector;
import com.peltavex.teamup.ui.inform.InformPresenter;
import com.peltavex.teamup.ui.login.LoginActivity;
import com.peltavex.teamup.ui.login.LoginActivity_MembersInjector;
import com.peltavex.teamup.ui.login.LoginAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.login.LoginAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.main.MainGroupFeedBalloonActivity;
import com.peltavex.teamup.ui.main.MainGroupFeedBalloonActivity_MembersInjector;
import com.peltavex.teamup.ui.main.MainPresenter;
import com.peltavex.teamup.ui.main.MainTeamSwitchBalloonActivity;
import com.peltavex.teamup.ui.main.MainTeamSwitchBalloonActivity_MembersInjector;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.ui.main.MainViewActivity_MembersInjector;
import com.peltavex.teamup.ui.note.common.NotePreference;
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity;
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity_MembersInjector;
import com.peltavex.teamup.ui.note.detail.NoteDetailAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.detail.NoteDetailAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.list.NoteListActivity;
import com.peltavex.teamup.ui.note.list.NoteListAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.list.NoteListAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.list.receive.NoteInboxAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.list.receive.NoteInboxAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.list.receive.NoteInboxListFragment;
import com.peltavex.teamup.ui.note.list.send.NoteSentAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.list.send.NoteSentAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.list.send.NoteSentListFragment;
import com.peltavex.teamup.ui.note.post.NotePostActivity;
import com.peltavex.teamup.ui.note.post.NotePostActivity_MembersInjector;
import com.peltavex.teamup.ui.note.post.NotePostAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.post.NotePostAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.post.files.NotePostFileAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.post.files.NotePostFileAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.post.invite.cc.NotePostInviteCcAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.post.invite.cc.NotePostInviteCcAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.post.invite.receiver.NotePostInviteReceiverAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.post.invite.receiver.NotePostInviteReceiverAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.post.restore.NoteContentRestoreHelper;
import com.peltavex.teamup.ui.note.post.restore.NoteHtmlHelper;
import com.peltavex.teamup.ui.note.post.restore.NotePostRestoreAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.post.restore.NotePostRestoreAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.post.vote.NotePostVoteAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.post.vote.NotePostVoteAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.search.NoteSearchActivity;
import com.peltavex.teamup.ui.note.search.NoteSearchAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.search.NoteSearchAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxFragment;
import com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.search.sent.NoteSearchSentFragment;
import com.peltavex.teamup.ui.note.search.sent.NoteSearchSentViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.search.sent.NoteSearchSentViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.notification.NotiListActivity;
import com.peltavex.teamup.ui.notification.NotiListViewModel_AssistedFactory;
import com.peltavex.teamup.ui.notification.NotiListViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.people.PeopleActivity;
import com.peltavex.teamup.ui.people.PeopleTabActivity;
import com.peltavex.teamup.ui.people.PeopleTabViewModel_AssistedFactory;
import com.peltavex.teamup.ui.people.PeopleTabViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.people.PeopleViewModel_AssistedFactory;
import com.peltavex.teamup.ui.people.PeopleViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.people.common.PeopleFragment;
import com.peltavex.teamup.ui.people.common.PeopleMapper;
import com.peltavex.teamup.ui.people.common.PeopleRepository;
import com.peltavex.teamup.ui.popupnotice.PopupNoticeActivity;
import com.peltavex.teamup.ui.popupnotice.PopupNoticeActivity_MembersInjector;
import com.peltavex.teamup.ui.post.PostFeedActivity;
import com.peltavex.teamup.ui.post.PostFeedActivity_MembersInjector;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.profile.UserProfileActivity_MembersInjector;
import com.peltavex.teamup.ui.profile.UserProfileEditActivity;
import com.peltavex.teamup.ui.profile.UserProfileEditActivity_MembersInjector;
import com.peltavex.teamup.ui.profile.UserProfileEditPresenter;
import com.peltavex.teamup.ui.profile.UserProfilePresenter;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupActivity;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupRepositoryImpl;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupViewModel_AssistedFactory;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.room.RoomFragment;
import com.peltavex.teamup.ui.room.RoomFragment_MembersInjector;
import com.peltavex.teamup.ui.room.RoomPresenter;
import com.peltavex.teamup.ui.schedule.calendar.ScheduleMainActivity;
import com.peltavex.teamup.ui.schedule.calendar.ScheduleMainAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.calendar.ScheduleMainAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailActivity;
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailActivity_MembersInjector;
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.schedule.post.PostScheduleActivity;
import com.peltavex.teamup.ui.schedule.post.PostScheduleAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.post.PostScheduleAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEditActivity;
import com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEditAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEditAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.schedule.search.ScheduleSearchActivity;
import com.peltavex.teamup.ui.schedule.search.ScheduleSearchAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.search.ScheduleSearchAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.search.chat.SearchChatActivity;
import com.peltavex.teamup.ui.search.chat.SearchChatActivity_MembersInjector;
import com.peltavex.teamup.ui.search.feed.SearchFeedActivity;
import com.peltavex.teamup.ui.search.feed.SearchFeedActivity_MembersInjector;
import com.peltavex.teamup.ui.search.message.SearchMessageActivity;
import com.peltavex.teamup.ui.search.message.SearchMessageActivity_MembersInjector;
import com.peltavex.teamup.ui.search.message.SearchMessageAdapter;
import com.peltavex.teamup.ui.select.feedgroup.SelectFeedGroupActivity;
import com.peltavex.teamup.ui.select.user.SelectUserActivity;
import com.peltavex.teamup.ui.select.user.SelectUserFragment;
import com.peltavex.teamup.ui.select.user.SelectUserFragment_MembersInjector;
import com.peltavex.teamup.ui.select.user.SelectUserRepository;
import com.peltavex.teamup.ui.select.user.SelectUserViewModel_AssistedFactory;
import com.peltavex.teamup.ui.select.user.SelectUserViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.setting.AppSettingActivity;
import com.peltavex.teamup.ui.setting.AppSettingActivity_MembersInjector;
import com.peltavex.teamup.ui.setting.CertSettingViewController;
import com.peltavex.teamup.ui.setting.blocknotice.PushSettingViewModel_AssistedFactory;
import com.peltavex.teamup.ui.setting.blocknotice.PushSettingViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.setting.lock.InsertPasswordActivity;
import com.peltavex.teamup.ui.setting.lock.InsertPasswordActivity_MembersInjector;
import com.peltavex.teamup.ui.setting.remind.RemindSettingActivity;
import com.peltavex.teamup.ui.setting.remind.RemindSettingViewModel_AssistedFactory;
import com.peltavex.teamup.ui.setting.remind.RemindSettingViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.share.ShareActivity;
import com.peltavex.teamup.ui.share.ShareActivity_MembersInjector;
import com.peltavex.teamup.ui.share.SharePresenter;
import com.peltavex.teamup.ui.share.SharePresenter_Factory;
import com.peltavex.teamup.ui.share.ShareRoomFragment;
import com.peltavex.teamup.ui.share.ShareRoomFragment_MembersInjector;
import com.peltavex.teamup.ui.splash.SplashActivity;
import com.peltavex.teamup.ui.splash.SplashActivity_MembersInjector;
import com.peltavex.teamup.ui.splash.splash.SplashFragment;
import com.peltavex.teamup.ui.splash.splash.SplashFragment_MembersInjector;
import com.peltavex.teamup.ui.splash.update.UpdateFragment;
import com.peltavex.teamup.ui.splash.update.UpdateFragment_MembersInjector;
import com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogActivity;
import com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogViewModel_AssistedFactory;
import com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.timeline.TimelineFragment;
import com.peltavex.teamup.ui.timeline.TimelineFragment_MembersInjector;
import com.peltavex.teamup.ui.timeline.TimelinePresenter;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity_MembersInjector;
import com.peltavex.teamup.ui.timeline.user.TimeLineUserMainActivity;
import com.peltavex.teamup.ui.timeline.user.TimeLineUserMainActivity_MembersInjector;
import com.peltavex.teamup.ui.todo.box.TodoBoxActivity;
import com.peltavex.teamup.ui.todo.box.TodoListFragment;
import com.peltavex.teamup.ui.todo.box.TodoListFragmentViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.box.TodoListFragmentViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.todo.box.TodoListFragment_MembersInjector;
import com.peltavex.teamup.ui.todo.box.TodoViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.box.TodoViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.todo.box.search.TodoSearchActivity;
import com.peltavex.teamup.ui.todo.box.search.TodoSearchViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.box.search.TodoSearchViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.todo.box.sort.TodoOrderActivity;
import com.peltavex.teamup.ui.todo.box.sort.TodoOrderViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.box.sort.TodoOrderViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.todo.changelog.TodoChangeLogActivity;
import com.peltavex.teamup.ui.todo.changelog.TodoChangeLogViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.changelog.TodoChangeLogViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogActivity;
import com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.todo.changelog.TodoTextDetailViewActivity;
import com.peltavex.teamup.ui.todo.detail.TodoDetailActivity;
import com.peltavex.teamup.ui.todo.detail.TodoDetailActivity_MembersInjector;
import com.peltavex.teamup.ui.todo.detail.TodoDetailAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.detail.TodoDetailAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.todo.post.PostTodoActivity;
import com.peltavex.teamup.ui.todo.post.PostTodoAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.post.PostTodoAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.userlist.UserFragment;
import com.peltavex.teamup.ui.userlist.UserFragment_MembersInjector;
import com.peltavex.teamup.ui.userlist.UserViewModel_AssistedFactory;
import com.peltavex.teamup.ui.userlist.UserViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.vote.box.VoteBoxActivity;
import com.peltavex.teamup.ui.vote.box.VoteBoxActivity_MembersInjector;
import com.peltavex.teamup.ui.vote.box.VoteBoxAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.box.VoteBoxAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.vote.box.VoteListFragment;
import com.peltavex.teamup.ui.vote.box.VoteListFragmentAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.box.VoteListFragmentAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.vote.box.VoteListFragment_MembersInjector;
import com.peltavex.teamup.ui.vote.box.search.VoteBoxSearchActivity;
import com.peltavex.teamup.ui.vote.box.search.VoteBoxSearchActivity_MembersInjector;
import com.peltavex.teamup.ui.vote.box.search.VoteSearchAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.box.search.VoteSearchAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.vote.box.search.VoteSearchFragment;
import com.peltavex.teamup.ui.vote.box.search.VoteSearchFragment_MembersInjector;
import com.peltavex.teamup.ui.vote.detail.VoteDetailActivity;
import com.peltavex.teamup.ui.vote.detail.VoteDetailActivity_MembersInjector;
import com.peltavex.teamup.ui.vote.detail.VoteDetailItemView;
import com.peltavex.teamup.ui.vote.detail.VoteDetailViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.detail.VoteDetailViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.vote.post.PostVoteActivity;
import com.peltavex.teamup.ui.vote.post.PostVoteActivity_MembersInjector;
import com.peltavex.teamup.ui.vote.post.PostVoteViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.post.PostVoteViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.web.WebPageActivity;
import com.peltavex.teamup.ui.web.WebPageActivity_MembersInjector;
import com.peltavex.teamup.util.UpdateManager;
import com.peltavex.teamup.util.file.FileDownloadService;
import com.peltavex.teamup.util.file.FileDownloadService_MembersInjector;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application component. Each private getter either returns a memoized instance or builds a new
 * object per call. Objects memoized here are shared by every service, activity and fragment
 * component created beneath it, because those inner classes call these getters through
 * DaggerTeamUPApplication_HiltComponents_ApplicationC.this instead of keeping copies.
 */
public final class DaggerTeamUPApplication_HiltComponents_ApplicationC extends TeamUPApplication_HiltComponents.ApplicationC {
  /**
   * Null until getCheckCurrentAppVersionProvider first runs, then holds the SwitchingProvider with
   * id 10. Like every Provider field here it is volatile and written without a lock. Two racing
   * threads may each build one, but both wrap the same getter and id, so either returned object
   * yields the same memoized CheckCurrentAppVersion.
   */
  private volatile Provider<CheckCurrentAppVersion> checkCurrentAppVersionProvider;

  /**
   * Id 6. TeamUPApplication receives this provider, so CheckServer is built only when the
   * application calls get().
   */
  private volatile Provider<CheckServer> checkServerProvider;

  /**
   * Id 21. It is handed to the SelectUser and User ViewModel factories, so DynamicOrgRepository
   * and its chain of repositories are built on first use rather than at factory creation.
   */
  private volatile Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider;

  /**
   * Id 11. Every get() returns the one EstDatabase, and creating that database also creates
   * UpdateManager.
   */
  private volatile Provider<EstDatabase> estDatabaseProvider;

  private volatile Provider<EstSharedPreference> estSharedPreferenceProvider;

  /**
   * Id 4. It is passed to most ViewModel factories and to the lifecycle callbacks, and each get()
   * returns the single EventsDispatcher.
   */
  private volatile Provider<EventsDispatcher> eventsDispatcherProvider;

  /**
   * Id 7. Exit has no memoized field, so every get() on this provider constructs a new Exit.
   */
  private volatile Provider<Exit> exitProvider;

  /**
   * Id 8. FCMTokenPusherImpl is unscoped, so each get() builds a new pusher around the shared
   * RestApi, FCMPreferences and TokenPreferences.
   */
  private volatile Provider<FCMTokenPusherImpl> fCMTokenPusherImplProvider;

  /**
   * Id 20. It resolves to the single FeedRepository and is used by the select-user factory.
   */
  private volatile Provider<FeedRepository> feedRepositoryProvider;

  /**
   * Id 18. It resolves to the single FileRepository, whose first creation also builds a
   * CreateCategoryChat and through it RoomRepository.
   */
  private volatile Provider<FileRepository> fileRepositoryProvider;

  /**
   * Id 22. It resolves to the memoized GetSearchDepartmentFullPath for the user and select-user
   * factories.
   */
  private volatile Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPathProvider;

  /**
   * Id 3. GetTeamTreeChange is unscoped, so each get() returns a new use case over the shared
   * TeamRepository.
   */
  private volatile Provider<GetTeamTreeChange> getTeamTreeChangeProvider;

  /**
   * Id 14. It resolves to the memoized GetTeamUpData and is used only by the login ViewModel
   * factory.
   */
  private volatile Provider<GetTeamUpData> getTeamUpDataProvider;

  /**
   * Id 2. GetTeams is unscoped, so each get() returns a new instance.
   */
  private volatile Provider<GetTeams> getTeamsProvider;

  /**
   * Id 5. It resolves to the single MyProfileRepository and reaches the application and many
   * ViewModel factories.
   */
  private volatile Provider<MyProfileRepository> myProfileRepositoryProvider;

  /**
   * Id 23. Resources are not memoized, so each get() asks TeamUpModule for them again.
   */
  private volatile Provider<Resources> providesResourcesProvider;

  /**
   * Id 24. It resolves to the single RemoteVoteRepository for the vote detail factory.
   */
  private volatile Provider<RemoteVoteRepository> remoteVoteRepositoryProvider;

  /**
   * Id 0. It is handed to TeamUPApplication and the feed group factory and resolves to the single
   * RestApi.
   */
  private volatile Provider<RestApi> restApiProvider;

  /**
   * Id 17. It resolves to the single RoomRepository.
   */
  private volatile Provider<RoomRepository> roomRepositoryProvider;

  /**
   * Id 15. It resolves to the single SelectUserRepository, the same instance that
   * CreateFeedGroupActivity and NotePostActivity receive directly.
   */
  private volatile Provider<SelectUserRepository> selectUserRepositoryProvider;

  /**
   * Id 16. It resolves to the single SettingRepository for the remind-setting factory.
   */
  private volatile Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Id 12. It resolves to the single TeamFoldPreferences.
   */
  private volatile Provider<TeamFoldPreferences> teamFoldPreferencesProvider;

  /**
   * Id 9. It resolves to the single TeamNewsRepository.
   */
  private volatile Provider<TeamNewsRepository> teamNewsRepositoryProvider;

  /**
   * Id 13. It resolves to the single TeamRepository, which more classes in this graph depend on
   * than any other repository.
   */
  private volatile Provider<TeamRepository> teamRepositoryProvider;

  /**
   * Id 19. It resolves to the single UserRepository.
   */
  private volatile Provider<UserRepository> userRepositoryProvider;

  /**
   * Holds a MemoizedSentinel until getRestApi stores the RestApi. The sentinel object also serves
   * as the lock for that first creation, so each scoped binding locks on its own object. Once
   * replaced, the field never holds a sentinel again, which lets later reads skip locking
   * entirely.
   */
  private volatile Object restApi = new MemoizedSentinel();

  /**
   * Memoized TokenPreferences, shared by the application, the login token use cases and every
   * FCMTokenPusherImpl.
   */
  private volatile Object tokenPreferences = new MemoizedSentinel();

  /**
   * Memoized UpdateManager. If nothing asked for it earlier, it is created as a side effect of the
   * first EstDatabase request.
   */
  private volatile Object updateManager = new MemoizedSentinel();

  /**
   * Memoized EstDatabase. Besides RestApi, nothing else here is passed to as many repositories,
   * presenters and use cases.
   */
  private volatile Object estDatabase = new MemoizedSentinel();

  private volatile Object estSharedPreference = new MemoizedSentinel();

  /**
   * Memoized SimpleUserDataSource. UserRepository is its only consumer in this graph.
   */
  private volatile Object simpleUserDataSource = new MemoizedSentinel();

  private volatile Object userRepository = new MemoizedSentinel();

  private volatile Object teamRepository = new MemoizedSentinel();

  private volatile Object myProfileRepository = new MemoizedSentinel();

  private volatile Object pcStatusRepository = new MemoizedSentinel();

  private volatile Object roomRepository = new MemoizedSentinel();

  private volatile Object teamFoldPreferences = new MemoizedSentinel();

  /**
   * Memoized EventsDispatcher. EventHandler, EventReceiveService, several activities and
   * fragments, and provider id 4 all receive this one object.
   */
  private volatile Object eventsDispatcher = new MemoizedSentinel();

  /**
   * Memoized SubActivityLifecycleCallbacks, later wrapped in a one-element set for the
   * application.
   */
  private volatile Object subActivityLifecycleCallbacks = new MemoizedSentinel();

  private volatile Object checkServer = new MemoizedSentinel();

  private volatile Object fCMPreferences = new MemoizedSentinel();

  private volatile Object teamNewsRepository = new MemoizedSentinel();

  private volatile Object checkCurrentAppVersion = new MemoizedSentinel();

  private volatile Object departmentRepository = new MemoizedSentinel();

  private volatile Object fileRepository = new MemoizedSentinel();

  private volatile Object feedRepository = new MemoizedSentinel();

  /**
   * Memoized FakeVoteRepository. ChatActivity and NotePostActivity both receive this same
   * instance.
   */
  private volatile Object fakeVoteRepository = new MemoizedSentinel();

  private volatile Object selectUserRepository = new MemoizedSentinel();

  private volatile Object configRepository = new MemoizedSentinel();

  private volatile Object popupNoticePreferences = new MemoizedSentinel();

  private volatile Object popupNoticeRepository = new MemoizedSentinel();

  private volatile Object notifyStream = new MemoizedSentinel();

  private volatile Object organizationRepository = new MemoizedSentinel();

  private volatile Object dynamicOrgRepository = new MemoizedSentinel();

  private volatile Object userStatusRepository = new MemoizedSentinel();

  private volatile Object settingRepository = new MemoizedSentinel();

  /**
   * Memoized even though it is a use case. SplashActivity receives the same instance on every
   * injection for this component's lifetime.
   */
  private volatile Object insertTeamsTreeIfHaveNeverUpdated = new MemoizedSentinel();

  /**
   * Declared with the ChatHintDataSource interface but filled with a ChatHintDataSourceImpl. Only
   * GetEventEdgeConfig reads it.
   */
  private volatile Object chatHintDataSource = new MemoizedSentinel();

  private volatile Object getTeamUpData = new MemoizedSentinel();

  private volatile Object todoDataSource = new MemoizedSentinel();

  /**
   * Declared with the ScheduleDataSource type and filled with a WebScheduleDataSource. Only
   * ScheduleRepositoryImpl reads it.
   */
  private volatile Object scheduleDataSource = new MemoizedSentinel();

  /**
   * Holds a ScheduleRepositoryImpl under the ScheduleRepository type. The schedule use cases and
   * the notification use cases in the activity component all share it.
   */
  private volatile Object scheduleRepository = new MemoizedSentinel();

  private volatile Object remoteVoteRepository = new MemoizedSentinel();

  private volatile Object getSearchDepartmentFullPath = new MemoizedSentinel();

  private volatile Object newsRepository = new MemoizedSentinel();

  private volatile Object getRoomInfoFromDBorRemote = new MemoizedSentinel();

  /**
   * Memoized NotificationRepository. It has the widest constructor in this component and is built
   * only when EventHandler is first needed.
   */
  private volatile Object notificationRepository = new MemoizedSentinel();

  /**
   * Memoized EventHandler, stored only after members injection. EventReceiveService and
   * FCMReceiveService get this same instance.
   */
  private volatile Object eventHandler = new MemoizedSentinel();

  /**
   * Supplies the application Context and Application. Builder rejects a missing module, so this
   * field is never null.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Supplies the language-applied Context and Resources. Builder substitutes a new TeamUpModule
   * when none was given.
   */
  private final TeamUpModule teamUpModule;

  /**
   * Private, so instances come only from Builder.build, which has already validated both modules.
   * The constructor just stores them and creates nothing, leaving every binding to be built on
   * first request.
   */
  private DaggerTeamUPApplication_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam,
      TeamUpModule teamUpModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.teamUpModule = teamUpModuleParam;
  }

  /**
   * Entry point for creating this component: call applicationContextModule(...), optionally
   * teamUpModule(...), then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  // Singletons below use double-checked locking on a MemoizedSentinel placeholder.
  private RestApi getRestApi() {
    // The first read takes no lock. If the field already holds a RestApi rather than a
    // MemoizedSentinel, the method returns at once, so steady-state calls cost one volatile read.
    Object local = restApi;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      // Locks on the sentinel object rather than on this component, so threads creating different
      // singletons do not block each other. A second thread arriving here waits until the first
      // has stored its instance.
      synchronized (local) {
        // Reads again under the lock because another thread may have finished creation between the
        // unlocked read and taking the lock. Without this re-check, two RestApi objects could be
        // built.
        local1 = restApi;
        if (local1 instanceof MemoizedSentinel) {
          // Builds the RestApi from the application Context and a new PushClient. This is the only
          // place this component creates a PushClient, so the RestApi singleton holds the only
          // one.
          local1 = RestApi_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), new PushClient());
          // reentrantCheck stores the new instance when the field still holds the sentinel. If a
          // recursive call on this thread had already stored a different RestApi, it throws
          // IllegalStateException instead of keeping two.
          restApi = DoubleCheck.reentrantCheck(restApi, local1);
        }
      }
      // Covers both outcomes of the locked section: the instance just built, or the one another
      // thread stored first.
      local = local1;
    }
    return (RestApi) local;
  }

  /**
   * Returns the cached SwitchingProvider with id 0, building it on first use. Calling get() on it
   * runs getRestApi, so holders of the provider defer creating the network client until they need
   * it.
   */
  private Provider<RestApi> getRestApiProvider() {
    Object local = restApiProvider;
    if (local == null) {
      local = new SwitchingProvider<>(0);
      restApiProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Same locked first-use creation as getRestApi. TokenPreferences needs only the application
   * Context, so its creation pulls in no other binding.
   */
  private TokenPreferences getTokenPreferences() {
    Object local = tokenPreferences;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = tokenPreferences;
        if (local1 instanceof MemoizedSentinel) {
          local1 = TokenPreferences_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          tokenPreferences = DoubleCheck.reentrantCheck(tokenPreferences, local1);
        }
      }
      local = local1;
    }
    return (TokenPreferences) local;
  }

  /**
   * getEstDatabase calls this while still holding the estDatabase lock. A first database request
   * therefore takes two locks in a fixed order: estDatabase first, then updateManager.
   */
  private UpdateManager getUpdateManager() {
    Object local = updateManager;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = updateManager;
        if (local1 instanceof MemoizedSentinel) {
          local1 = new UpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          updateManager = DoubleCheck.reentrantCheck(updateManager, local1);
        }
      }
      local = local1;
    }
    return (UpdateManager) local;
  }

  /**
   * The database constructor receives getUpdateManager(), so UpdateManager always exists once
   * EstDatabase does, even if no screen asked for it.
   */
  private EstDatabase getEstDatabase() {
    Object local = estDatabase;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = estDatabase;
        if (local1 instanceof MemoizedSentinel) {
          local1 = new EstDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getUpdateManager());
          estDatabase = DoubleCheck.reentrantCheck(estDatabase, local1);
        }
      }
      local = local1;
    }
    return (EstDatabase) local;
  }

  /**
   * Memoized EstSharedPreference from the application Context. Many activities reach it directly,
   * and the ViewModel factories and lifecycle callbacks reach it through provider id 1.
   */
  private EstSharedPreference getEstSharedPreference() {
    Object local = estSharedPreference;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = estSharedPreference;
        if (local1 instanceof MemoizedSentinel) {
          local1 = EstSharedPreference_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          estSharedPreference = DoubleCheck.reentrantCheck(estSharedPreference, local1);
        }
      }
      local = local1;
    }
    return (EstSharedPreference) local;
  }

  /**
   * Not memoized: each call asks TeamUpModule for a language-applied Context derived from the
   * application Context. UserRepository and every FlatMapInjectRoomInfo therefore get whatever
   * that module returns at the moment they are created.
   */
  private Context getNamedContext() {
    return TeamUpModule_ProvidesLanguageAppliedContextFactory.providesLanguageAppliedContext(teamUpModule,
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * SimpleUserDataSource takes no dependencies. It is memoized so that the single UserRepository
   * and any later reader share it.
   */
  private SimpleUserDataSource getSimpleUserDataSource() {
    Object local = simpleUserDataSource;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = simpleUserDataSource;
        if (local1 instanceof MemoizedSentinel) {
          local1 = new SimpleUserDataSource();
          simpleUserDataSource = DoubleCheck.reentrantCheck(simpleUserDataSource, local1);
        }
      }
      local = local1;
    }
    return (SimpleUserDataSource) local;
  }

  /**
   * Arguments are evaluated left to right while the userRepository lock is held: named Context,
   * then RestApi, EstDatabase and SimpleUserDataSource, each taking its own lock if not yet built.
   * A first UserRepository request can therefore create up to three other singletons plus
   * UpdateManager.
   */
  private UserRepository getUserRepository() {
    Object local = userRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = userRepository;
        if (local1 instanceof MemoizedSentinel) {
          local1 = new UserRepository(getNamedContext(), getRestApi(), getEstDatabase(), getSimpleUserDataSource());
          userRepository = DoubleCheck.reentrantCheck(userRepository, local1);
        }
      }
      local = local1;
    }
    return (UserRepository) local;
  }

  /**
   * TeamRepository needs RestApi, EstDatabase and EstSharedPreference. MyProfileRepository,
   * TeamNewsRepository and RoomRepository all depend on it, so application injection usually
   * creates it early.
   */
  private TeamRepository getTeamRepository() {
    Object local = teamRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = teamRepository;
        if (local1 instanceof MemoizedSentinel) {
          local1 = new TeamRepository(getRestApi(), getEstDatabase(), getEstSharedPreference());
          teamRepository = DoubleCheck.reentrantCheck(teamRepository, local1);
        }
      }
      local = local1;
    }
    return (TeamRepository) local;
  }

  /**
   * MyProfileRepository wraps the single TeamRepository. Being memoized, it is the same instance
   * for services, activities, fragments and provider id 5.
   */
  private MyProfileRepository getMyProfileRepository() {
    Object local = myProfileRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = myProfileRepository;
        if (local1 instanceof MemoizedSentinel) {
          local1 = new MyProfileRepository(getTeamRepository());
          myProfileRepository = DoubleCheck.reentrantCheck(myProfileRepository, local1);
        }
      }
      local = local1;
    }
    return (MyProfileRepository) local;
  }

  /**
   * Memoized PcStatusRepository over RestApi and EstDatabase. It is shared by RoomRepository,
   * OrganizationRepository, FlatMapInjectRoomInfo, GetPcStatus, GetUserProfile and ChatActivity.
   */
  private PcStatusRepository getPcStatusRepository() {
    Object local = pcStatusRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = pcStatusRepository;
        if (local1 instanceof MemoizedSentinel) {
          local1 = new PcStatusRepository(getRestApi(), getEstDatabase());
          pcStatusRepository = DoubleCheck.reentrantCheck(pcStatusRepository, local1);
        }
      }
      local = local1;
    }
    return (PcStatusRepository) local;
  }

  /**
   * Not memoized: each call builds a new FlatMapInjectRoomInfo from five dependencies, one of them
   * a fresh language-applied Context. RoomRepository keeps the one built at its own creation,
   * while FileCollectionActivity, TeamFilePresenter and SearchMessageAdapter each get a separate
   * one.
   */
  private FlatMapInjectRoomInfo getFlatMapInjectRoomInfo() {
    return new FlatMapInjectRoomInfo(getNamedContext(), getEstDatabase(), getUserRepository(),
        getMyProfileRepository(), getPcStatusRepository());
  }

  /**
   * Unscoped: each call wraps the shared UserRepository in a new GetRoomName, so RoomRepository,
   * ChatActivity and ChatRenameActivity hold different GetRoomName objects.
   */
  private GetRoomName getGetRoomName() {
    return new GetRoomName(getUserRepository());
  }

  /**
   * RoomRepository's constructor takes eight arguments, two of them (FlatMapInjectRoomInfo and
   * GetRoomName) new objects built just for it. TeamUPApplication receives the repository
   * directly, not through a provider, so application injection pays for this whole dependency
   * chain.
   */
  private RoomRepository getRoomRepository() {
    Object local = roomRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = roomRepository;
        if (local1 instanceof MemoizedSentinel) {
          local1 = RoomRepository_Factory.newInstance(getEstDatabase(), getEstSharedPreference(),
              getRestApi(), getFlatMapInjectRoomInfo(), getTeamRepository(), getMyProfileRepository(),
              getPcStatusRepository(), getGetRoomName());
          roomRepository = DoubleCheck.reentrantCheck(roomRepository, local1);
        }
      }
      local = local1;
    }
    return (RoomRepository) local;
  }

  /**
   * Memoized TeamFoldPreferences from the application Context. TeamUPApplication, the feed group
   * bookmark screens and FeedGroupFragment all receive this one object.
   */
  private TeamFoldPreferences getTeamFoldPreferences() {
    Object local = teamFoldPreferences;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = teamFoldPreferences;
        if (local1 instanceof MemoizedSentinel) {
          local1 = TeamFoldPreferences_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          teamFoldPreferences = DoubleCheck.reentrantCheck(teamFoldPreferences, local1);
        }
      }
      local = local1;
    }
    return (TeamFoldPreferences) local;
  }

  /**
   * Lazily creates the id 1 provider. The lifecycle callbacks receive this provider rather than
   * the preference, so EstSharedPreference is built only when they call get().
   */
  private Provider<EstSharedPreference> getEstSharedPreferenceProvider() {
    Object local = estSharedPreferenceProvider;
    if (local == null) {
      local = new SwitchingProvider<>(1);
      estSharedPreferenceProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Unscoped GetTeams over the shared TeamRepository. InsertTeamsTreeIfHaveNeverUpdated,
   * GetTeamUpData and EventReceiveService each end up holding their own instance.
   */
  private GetTeams getGetTeams() {
    return new GetTeams(getTeamRepository());
  }

  /**
   * Id 2 provider. GetTeams is unscoped, so each get() yields a separate use-case object.
   */
  private Provider<GetTeams> getGetTeamsProvider() {
    Object local = getTeamsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(2);
      getTeamsProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Unscoped GetTeamTreeChange. Provider id 3 and EventReceiveService each construct fresh ones.
   */
  private GetTeamTreeChange getGetTeamTreeChange() {
    return new GetTeamTreeChange(getTeamRepository());
  }

  private Provider<GetTeamTreeChange> getGetTeamTreeChangeProvider() {
    Object local = getTeamTreeChangeProvider;
    if (local == null) {
      local = new SwitchingProvider<>(3);
      getTeamTreeChangeProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Memoized EventsDispatcher built from RestApi and EstDatabase. getEventHandler later injects
   * this same instance into EventHandler.
   */
  private EventsDispatcher getEventsDispatcher() {
    Object local = eventsDispatcher;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = eventsDispatcher;
        if (local1 instanceof MemoizedSentinel) {
          local1 = new EventsDispatcher(getRestApi(), getEstDatabase());
          eventsDispatcher = DoubleCheck.reentrantCheck(eventsDispatcher, local1);
        }
      }
      local = local1;
    }
    return (EventsDispatcher) local;
  }

  /**
   * Id 4 provider, handed to the lifecycle callbacks and most ViewModel factories, which resolve
   * it lazily.
   */
  private Provider<EventsDispatcher> getEventsDispatcherProvider() {
    Object local = eventsDispatcherProvider;
    if (local == null) {
      local = new SwitchingProvider<>(4);
      eventsDispatcherProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Not memoized: each call creates a new ESTActivityLifecycleCallbacks and fills its four
   * provider fields before returning it. Only injectTeamUPApplication2 calls this, so each
   * application injection gets exactly one.
   */
  private ESTActivityLifecycleCallbacks getESTActivityLifecycleCallbacks() {
    return injectESTActivityLifecycleCallbacks(ESTActivityLifecycleCallbacks_Factory.newInstance());
  }

  /**
   * Memoized SubActivityLifecycleCallbacks with no dependencies.
   */
  private SubActivityLifecycleCallbacks getSubActivityLifecycleCallbacks() {
    Object local = subActivityLifecycleCallbacks;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = subActivityLifecycleCallbacks;
        if (local1 instanceof MemoizedSentinel) {
          local1 = new SubActivityLifecycleCallbacks();
          subActivityLifecycleCallbacks = DoubleCheck.reentrantCheck(subActivityLifecycleCallbacks, local1);
        }
      }
      local = local1;
    }
    return (SubActivityLifecycleCallbacks) local;
  }

  /**
   * Wraps the single SubActivityLifecycleCallbacks in a one-element ImmutableSet.
   * TeamUPApplication receives the set, so each further callback object would need to be added as
   * an element here.
   */
  private Set<Application.ActivityLifecycleCallbacks> getSetOfActivityLifecycleCallbacks() {
    return ImmutableSet.of(getSubActivityLifecycleCallbacks());
  }

  /**
   * Id 5 provider. TeamUPApplication and many ViewModel factories receive it instead of the
   * repository itself.
   */
  private Provider<MyProfileRepository> getMyProfileRepositoryProvider() {
    Object local = myProfileRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(5);
      myProfileRepositoryProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Memoized CheckServer over RestApi. Every GetLoginToken built by an activity component wraps
   * this same instance.
   */
  private CheckServer getCheckServer() {
    Object local = checkServer;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = checkServer;
        if (local1 instanceof MemoizedSentinel) {
          local1 = new CheckServer(getRestApi());
          checkServer = DoubleCheck.reentrantCheck(checkServer, local1);
        }
      }
      local = local1;
    }
    return (CheckServer) local;
  }

  /**
   * Id 6 provider for TeamUPApplication.
   */
  private Provider<CheckServer> getCheckServerProvider() {
    Object local = checkServerProvider;
    if (local == null) {
      local = new SwitchingProvider<>(6);
      checkServerProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Id 7 provider. There is no Exit getter or field, so SwitchingProvider constructs a new Exit on
   * every get().
   */
  private Provider<Exit> getExitProvider() {
    Object local = exitProvider;
    if (local == null) {
      local = new SwitchingProvider<>(7);
      exitProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Memoized FCMPreferences built by its factory with no arguments. It is shared by
   * SettingRepository, every FCMTokenPusherImpl and FCMReceiveService.
   */
  private FCMPreferences getFCMPreferences() {
    Object local = fCMPreferences;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = fCMPreferences;
        if (local1 instanceof MemoizedSentinel) {
          local1 = FCMPreferences_Factory.newInstance();
          fCMPreferences = DoubleCheck.reentrantCheck(fCMPreferences, local1);
        }
      }
      local = local1;
    }
    return (FCMPreferences) local;
  }

  /**
   * Unscoped: each call builds a new FCMTokenPusherImpl over the shared RestApi, FCMPreferences
   * and TokenPreferences plus the application Context. LoginActivity, SetPushToken,
   * UpdatePushToken and provider id 8 each get a separate pusher.
   */
  private FCMTokenPusherImpl getFCMTokenPusherImpl() {
    return new FCMTokenPusherImpl(getRestApi(), getFCMPreferences(), getTokenPreferences(),
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Id 8 provider, handed to TeamUPApplication as its FCM token pusher.
   */
  private Provider<FCMTokenPusherImpl> getFCMTokenPusherImplProvider() {
    Object local = fCMTokenPusherImplProvider;
    if (local == null) {
      local = new SwitchingProvider<>(8);
      fCMTokenPusherImplProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Memoized TeamNewsRepository over RestApi and TeamRepository. MainPresenter, GetSwitchTeams,
   * TimeLineGroupMainActivity and the team switch factory share it.
   */
  private TeamNewsRepository getTeamNewsRepository() {
    Object local = teamNewsRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = teamNewsRepository;
        if (local1 instanceof MemoizedSentinel) {
          local1 = new TeamNewsRepository(getRestApi(), getTeamRepository());
          teamNewsRepository = DoubleCheck.reentrantCheck(teamNewsRepository, local1);
        }
      }
      local = local1;
    }
    return (TeamNewsRepository) local;
  }

  /**
   * Id 9 provider for TeamUPApplication and the team switch dialog factory.
   */
  private Provider<TeamNewsRepository> getTeamNewsRepositoryProvider() {
    Object local = teamNewsRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(9);
      teamNewsRepositoryProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Memoized CheckCurrentAppVersion from the application Context. InsertPasswordActivity and
   * MainPresenter get the same instance.
   */
  private CheckCurrentAppVersion getCheckCurrentAppVersion() {
    Object local = checkCurrentAppVersion;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = checkCurrentAppVersion;
        if (local1 instanceof MemoizedSentinel) {
          local1 = new CheckCurrentAppVersion(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          checkCurrentAppVersion = DoubleCheck.reentrantCheck(checkCurrentAppVersion, local1);
        }
      }
      local = local1;
    }
    return (CheckCurrentAppVersion) local;
  }

  /**
   * Id 10 provider. It follows the same create-once pattern but uses a typed local instead of
   * Object.
   */
  private Provider<CheckCurrentAppVersion> getCheckCurrentAppVersionProvider() {
    Provider<CheckCurrentAppVersion> provider = checkCurrentAppVersionProvider;
    if (provider == null) {
      provider = new SwitchingProvider<CheckCurrentAppVersion>(10);
      checkCurrentAppVersionProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Memoized DepartmentRepository over EstDatabase. Unlike getRestApi, this variant reuses one
   * local and returns from inside the synchronized block; either way the caller gets the instance
   * held in the field.
   */
  private DepartmentRepository getDepartmentRepository() {
    Object local = departmentRepository;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel just read. If another thread finished first, the re-read below
      // sees that thread's instance and skips construction.
      synchronized (local) {
        local = departmentRepository;
        if (local instanceof MemoizedSentinel) {
          local = new DepartmentRepository(getEstDatabase());
          departmentRepository = DoubleCheck.reentrantCheck(departmentRepository, local);
        }
        return (DepartmentRepository) local;
      }
    }
    return (DepartmentRepository) local;
  }

  /**
   * Id 11 provider, passed to ViewModel factories that need the database lazily.
   */
  private Provider<EstDatabase> getEstDatabaseProvider() {
    Provider<EstDatabase> provider = estDatabaseProvider;
    if (provider == null) {
      provider = new SwitchingProvider<EstDatabase>(11);
      estDatabaseProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Unscoped CreateCategoryChat. Only FileRepository's creation calls it, so the single
   * FileRepository holds the only instance.
   */
  private CreateCategoryChat getCreateCategoryChat() {
    return new CreateCategoryChat(getGetRoomName(), getEstDatabase(), getRoomRepository());
  }

  /**
   * The first FileRepository creation pulls RestApi, EstDatabase, MyProfileRepository, a new
   * CreateCategoryChat and the application Context. CreateCategoryChat needs RoomRepository, so
   * this chain can also build RoomRepository and everything it depends on.
   */
  private FileRepository getFileRepository() {
    Object local = fileRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = fileRepository;
        if (local instanceof MemoizedSentinel) {
          local = FileRepository_Factory.newInstance(
              getRestApi(),
              getEstDatabase(),
              getMyProfileRepository(),
              getCreateCategoryChat(),
              ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          fileRepository = DoubleCheck.reentrantCheck(fileRepository, local);
        }
        return (FileRepository) local;
      }
    }
    return (FileRepository) local;
  }

  /**
   * Memoized FeedRepository over RestApi and MyProfileRepository. The feed use cases in the
   * activity and fragment components all wrap this one repository.
   */
  private FeedRepository getFeedRepository() {
    Object local = feedRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = feedRepository;
        if (local instanceof MemoizedSentinel) {
          local = new FeedRepository(getRestApi(), getMyProfileRepository());
          feedRepository = DoubleCheck.reentrantCheck(feedRepository, local);
        }
        return (FeedRepository) local;
      }
    }
    return (FeedRepository) local;
  }

  /**
   * Memoized FakeVoteRepository with no dependencies.
   */
  private FakeVoteRepository getFakeVoteRepository() {
    Object local = fakeVoteRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = fakeVoteRepository;
        if (local instanceof MemoizedSentinel) {
          local = new FakeVoteRepository();
          fakeVoteRepository = DoubleCheck.reentrantCheck(fakeVoteRepository, local);
        }
        return (FakeVoteRepository) local;
      }
    }
    return (FakeVoteRepository) local;
  }

  /**
   * Memoized SelectUserRepository with no dependencies, shared directly and through provider id
   * 15.
   */
  private SelectUserRepository getSelectUserRepository() {
    Object local = selectUserRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = selectUserRepository;
        if (local instanceof MemoizedSentinel) {
          local = new SelectUserRepository();
          selectUserRepository = DoubleCheck.reentrantCheck(selectUserRepository, local);
        }
        return (SelectUserRepository) local;
      }
    }
    return (SelectUserRepository) local;
  }

  /**
   * Memoized ConfigRepository over RestApi. Every GetConfig and GetNhBanner built by an activity
   * wraps this instance.
   */
  private ConfigRepository getConfigRepository() {
    Object local = configRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = configRepository;
        if (local instanceof MemoizedSentinel) {
          local = new ConfigRepository(getRestApi());
          configRepository = DoubleCheck.reentrantCheck(configRepository, local);
        }
        return (ConfigRepository) local;
      }
    }
    return (ConfigRepository) local;
  }

  /**
   * Memoized PopupNoticePreferences from the application Context. PopupNoticeRepository is its
   * only consumer.
   */
  private PopupNoticePreferences getPopupNoticePreferences() {
    Object local = popupNoticePreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = popupNoticePreferences;
        if (local instanceof MemoizedSentinel) {
          local = new PopupNoticePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          popupNoticePreferences = DoubleCheck.reentrantCheck(popupNoticePreferences, local);
        }
        return (PopupNoticePreferences) local;
      }
    }
    return (PopupNoticePreferences) local;
  }

  /**
   * Memoized PopupNoticeRepository. MainPresenter and PopupNoticeActivity share it.
   */
  private PopupNoticeRepository getPopupNoticeRepository() {
    Object local = popupNoticeRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = popupNoticeRepository;
        if (local instanceof MemoizedSentinel) {
          local = new PopupNoticeRepository(getPopupNoticePreferences());
          popupNoticeRepository = DoubleCheck.reentrantCheck(popupNoticeRepository, local);
        }
        return (PopupNoticeRepository) local;
      }
    }
    return (PopupNoticeRepository) local;
  }

  /**
   * Memoized NotifyStream with no dependencies. MainPresenter, UserProfileEditPresenter and
   * TimeLineGroupMainActivity receive this same instance.
   */
  private NotifyStream getNotifyStream() {
    Object local = notifyStream;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = notifyStream;
        if (local instanceof MemoizedSentinel) {
          local = new NotifyStream();
          notifyStream = DoubleCheck.reentrantCheck(notifyStream, local);
        }
        return (NotifyStream) local;
      }
    }
    return (NotifyStream) local;
  }

  /**
   * Memoized OrganizationRepository. Its first creation also resolves PcStatusRepository.
   */
  private OrganizationRepository getOrganizationRepository() {
    Object local = organizationRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = organizationRepository;
        if (local instanceof MemoizedSentinel) {
          local = new OrganizationRepository(getEstDatabase(), getRestApi(), getPcStatusRepository());
          organizationRepository = DoubleCheck.reentrantCheck(organizationRepository, local);
        }
        return (OrganizationRepository) local;
      }
    }
    return (OrganizationRepository) local;
  }

  /**
   * Memoized DynamicOrgRepository. Its five arguments include OrganizationRepository and
   * UserRepository, so its first creation may build both of those chains while the
   * dynamicOrgRepository lock is held.
   */
  private DynamicOrgRepository getDynamicOrgRepository() {
    Object local = dynamicOrgRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dynamicOrgRepository;
        if (local instanceof MemoizedSentinel) {
          local = new DynamicOrgRepository(getEstDatabase(), getRestApi(), getOrganizationRepository(), getUserRepository(), getMyProfileRepository());
          dynamicOrgRepository = DoubleCheck.reentrantCheck(dynamicOrgRepository, local);
        }
        return (DynamicOrgRepository) local;
      }
    }
    return (DynamicOrgRepository) local;
  }

  /**
   * Memoized UserStatusRepository over RestApi, shared by the profile edit activity and its
   * presenter.
   */
  private UserStatusRepository getUserStatusRepository() {
    Object local = userStatusRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userStatusRepository;
        if (local instanceof MemoizedSentinel) {
          local = new UserStatusRepository(getRestApi());
          userStatusRepository = DoubleCheck.reentrantCheck(userStatusRepository, local);
        }
        return (UserStatusRepository) local;
      }
    }
    return (UserStatusRepository) local;
  }

  /**
   * Memoized SettingRepository over RestApi, EstSharedPreference and FCMPreferences.
   * AppSettingActivity, SetPushToken, UpdatePushToken and provider id 16 share it.
   */
  private SettingRepository getSettingRepository() {
    Object local = settingRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = settingRepository;
        if (local instanceof MemoizedSentinel) {
          local = new SettingRepository(getRestApi(), getEstSharedPreference(), getFCMPreferences());
          settingRepository = DoubleCheck.reentrantCheck(settingRepository, local);
        }
        return (SettingRepository) local;
      }
    }
    return (SettingRepository) local;
  }

  /**
   * Unscoped GetTeamTree. InsertTeamsTreeIfHaveNeverUpdated, GetTeamUpData and EventReceiveService
   * each get a separate one.
   */
  private GetTeamTree getGetTeamTree() {
    return new GetTeamTree(getTeamRepository());
  }

  /**
   * Memoized even though it is a use case, so the GetTeamTree and GetTeams built at its first
   * creation are kept for this component's lifetime.
   */
  private InsertTeamsTreeIfHaveNeverUpdated getInsertTeamsTreeIfHaveNeverUpdated() {
    Object local = insertTeamsTreeIfHaveNeverUpdated;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = insertTeamsTreeIfHaveNeverUpdated;
        if (local instanceof MemoizedSentinel) {
          local = new InsertTeamsTreeIfHaveNeverUpdated(getEstDatabase(), getGetTeamTree(), getGetTeams());
          insertTeamsTreeIfHaveNeverUpdated = DoubleCheck.reentrantCheck(insertTeamsTreeIfHaveNeverUpdated, local);
        }
        return (InsertTeamsTreeIfHaveNeverUpdated) local;
      }
    }
    return (InsertTeamsTreeIfHaveNeverUpdated) local;
  }

  /**
   * Id 12 provider for the feed group ViewModel factory.
   */
  private Provider<TeamFoldPreferences> getTeamFoldPreferencesProvider() {
    Provider<TeamFoldPreferences> provider = teamFoldPreferencesProvider;
    if (provider == null) {
      provider = new SwitchingProvider<TeamFoldPreferences>(12);
      teamFoldPreferencesProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Id 13 provider. It is passed to most list and post ViewModel factories.
   */
  private Provider<TeamRepository> getTeamRepositoryProvider() {
    Provider<TeamRepository> provider = teamRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<TeamRepository>(13);
      teamRepositoryProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Unscoped DeleteTeams. Only GetTeamUpData's creation uses it.
   */
  private DeleteTeams getDeleteTeams() {
    return new DeleteTeams(getTeamRepository());
  }

  /**
   * Unscoped: wraps a new ConfigPreferences from its factory. Only getChatHintDataSource calls
   * this application-level version.
   */
  private ChatHintDataSourceImpl getChatHintDataSourceImpl() {
    return new ChatHintDataSourceImpl(ConfigPreferences_Factory.newInstance());
  }

  /**
   * Memoizes the result of getChatHintDataSourceImpl under the interface type. The impl method
   * itself makes a new object per call, so the single instance comes from the memoization here.
   */
  private ChatHintDataSource getChatHintDataSource() {
    Object local = chatHintDataSource;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = chatHintDataSource;
        if (local instanceof MemoizedSentinel) {
          local = getChatHintDataSourceImpl();
          chatHintDataSource = DoubleCheck.reentrantCheck(chatHintDataSource, local);
        }
        return (ChatHintDataSource) local;
      }
    }
    return (ChatHintDataSource) local;
  }

  /**
   * Unscoped GetEventEdgeConfig. It receives a new ConfigPreferences but the memoized
   * ChatHintDataSource, and only GetTeamUpData's creation calls it.
   */
  private GetEventEdgeConfig getGetEventEdgeConfig() {
    return new GetEventEdgeConfig(getRestApi(), ConfigPreferences_Factory.newInstance(), getChatHintDataSource());
  }

  /**
   * Memoized GetTeamUpData. Its first creation builds new GetTeams, DeleteTeams, GetTeamTree and
   * GetEventEdgeConfig objects, all kept inside this one instance.
   */
  private GetTeamUpData getGetTeamUpData() {
    Object local = getTeamUpData;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = getTeamUpData;
        if (local instanceof MemoizedSentinel) {
          local = new GetTeamUpData(getMyProfileRepository(), getGetTeams(), getDeleteTeams(), getGetTeamTree(), getGetEventEdgeConfig());
          getTeamUpData = DoubleCheck.reentrantCheck(getTeamUpData, local);
        }
        return (GetTeamUpData) local;
      }
    }
    return (GetTeamUpData) local;
  }

  /**
   * Id 14 provider, used only by the login ViewModel factory.
   */
  private Provider<GetTeamUpData> getGetTeamUpDataProvider() {
    Provider<GetTeamUpData> provider = getTeamUpDataProvider;
    if (provider == null) {
      provider = new SwitchingProvider<GetTeamUpData>(14);
      getTeamUpDataProvider = provider;
    }
    return (Provider) provider;
  }

  private Provider<SelectUserRepository> getSelectUserRepositoryProvider() {
    Provider<SelectUserRepository> provider = selectUserRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<SelectUserRepository>(15);
      selectUserRepositoryProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Unscoped WebTodoDataSource over RestApi. getTodoDataSource memoizes the first one it builds.
   */
  private WebTodoDataSource getWebTodoDataSource() {
    return new WebTodoDataSource(getRestApi());
  }

  private TodoDataSource getTodoDataSource() {
    Object local = todoDataSource;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = todoDataSource;
        if (local instanceof MemoizedSentinel) {
          local = getWebTodoDataSource();
          todoDataSource = DoubleCheck.reentrantCheck(todoDataSource, local);
        }
        return (TodoDataSource) local;
      }
    }
    return (TodoDataSource) local;
  }

  /**
   * Unscoped WebScheduleDataSource over RestApi. getScheduleDataSource memoizes the first one it
   * builds.
   */
  private WebScheduleDataSource getWebScheduleDataSource() {
    return new WebScheduleDataSource(getRestApi());
  }

  /**
   * Binds ScheduleDataSource to WebScheduleDataSource and keeps one instance for the schedule
   * repository.
   */
  private ScheduleDataSource getScheduleDataSource() {
    Object local = scheduleDataSource;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = scheduleDataSource;
        if (local instanceof MemoizedSentinel) {
          local = getWebScheduleDataSource();
          scheduleDataSource = DoubleCheck.reentrantCheck(scheduleDataSource, local);
        }
        return (ScheduleDataSource) local;
      }
    }
    return (ScheduleDataSource) local;
  }

  /**
   * Unscoped ScheduleRepositoryImpl over the memoized ScheduleDataSource and UserRepository.
   * getScheduleRepository keeps the first result.
   */
  private ScheduleRepositoryImpl getScheduleRepositoryImpl() {
    return new ScheduleRepositoryImpl(getScheduleDataSource(), getUserRepository());
  }

  /**
   * Binds ScheduleRepository to ScheduleRepositoryImpl and memoizes it. Every schedule and
   * notification use case receives this object.
   */
  private ScheduleRepository getScheduleRepository() {
    Object local = scheduleRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = scheduleRepository;
        if (local instanceof MemoizedSentinel) {
          local = getScheduleRepositoryImpl();
          scheduleRepository = DoubleCheck.reentrantCheck(scheduleRepository, local);
        }
        return (ScheduleRepository) local;
      }
    }
    return (ScheduleRepository) local;
  }

  /**
   * Memoized RemoteVoteRepository over RestApi. The activity vote use cases and provider id 24
   * share it.
   */
  private RemoteVoteRepository getRemoteVoteRepository() {
    Object local = remoteVoteRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = remoteVoteRepository;
        if (local instanceof MemoizedSentinel) {
          local = new RemoteVoteRepository(getRestApi());
          remoteVoteRepository = DoubleCheck.reentrantCheck(remoteVoteRepository, local);
        }
        return (RemoteVoteRepository) local;
      }
    }
    return (RemoteVoteRepository) local;
  }

  /**
   * Id 16 provider for the remind-setting factory.
   */
  private Provider<SettingRepository> getSettingRepositoryProvider() {
    Provider<SettingRepository> provider = settingRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<SettingRepository>(16);
      settingRepositoryProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Id 17 provider for the search-file and vote detail factories.
   */
  private Provider<RoomRepository> getRoomRepositoryProvider() {
    Provider<RoomRepository> provider = roomRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<RoomRepository>(17);
      roomRepositoryProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Id 18 provider for the search-file and vote detail factories.
   */
  private Provider<FileRepository> getFileRepositoryProvider() {
    Provider<FileRepository> provider = fileRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<FileRepository>(18);
      fileRepositoryProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Id 19 provider for the select-user and user factories.
   */
  private Provider<UserRepository> getUserRepositoryProvider() {
    Provider<UserRepository> provider = userRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<UserRepository>(19);
      userRepositoryProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Id 20 provider for the select-user factory.
   */
  private Provider<FeedRepository> getFeedRepositoryProvider() {
    Provider<FeedRepository> provider = feedRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<FeedRepository>(20);
      feedRepositoryProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Id 21 provider for the select-user and user factories.
   */
  private Provider<DynamicOrgRepository> getDynamicOrgRepositoryProvider() {
    Provider<DynamicOrgRepository> provider = dynamicOrgRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<DynamicOrgRepository>(21);
      dynamicOrgRepositoryProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Memoized GetSearchDepartmentFullPath over EstDatabase.
   */
  private GetSearchDepartmentFullPath getGetSearchDepartmentFullPath() {
    Object local = getSearchDepartmentFullPath;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = getSearchDepartmentFullPath;
        if (local instanceof MemoizedSentinel) {
          local = new GetSearchDepartmentFullPath(getEstDatabase());
          getSearchDepartmentFullPath = DoubleCheck.reentrantCheck(getSearchDepartmentFullPath, local);
        }
        return (GetSearchDepartmentFullPath) local;
      }
    }
    return (GetSearchDepartmentFullPath) local;
  }

  /**
   * Id 22 provider for the select-user and user factories.
   */
  private Provider<GetSearchDepartmentFullPath> getGetSearchDepartmentFullPathProvider() {
    Provider<GetSearchDepartmentFullPath> provider = getSearchDepartmentFullPathProvider;
    if (provider == null) {
      provider = new SwitchingProvider<GetSearchDepartmentFullPath>(22);
      getSearchDepartmentFullPathProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Not memoized: asks TeamUpModule for Resources from the application Context on every call.
   */
  private Resources getResources() {
    return TeamUpModule_ProvidesResourcesFactory.providesResources(teamUpModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Id 23 provider. Only the user ViewModel factory receives it.
   */
  private Provider<Resources> getResourcesProvider() {
    Provider<Resources> provider = providesResourcesProvider;
    if (provider == null) {
      provider = new SwitchingProvider<Resources>(23);
      providesResourcesProvider = provider;
    }
    return (Provider) provider;
  }

  /**
   * Id 24 provider. It casts to Provider<RemoteVoteRepository> explicitly, which has the same
   * effect as the raw casts in the other provider getters.
   */
  private Provider<RemoteVoteRepository> getRemoteVoteRepositoryProvider() {
    Object local = remoteVoteRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(24);
      remoteVoteRepositoryProvider = (Provider<RemoteVoteRepository>) local;
    }
    return (Provider<RemoteVoteRepository>) local;
  }

  /**
   * Memoized NewsRepository over RestApi and EstDatabase, used by the news use cases of fragment
   * components.
   */
  private NewsRepository getNewsRepository() {
    Object local = newsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = newsRepository;
        if (local instanceof MemoizedSentinel) {
          local = new NewsRepository(getRestApi(), getEstDatabase());
          newsRepository = DoubleCheck.reentrantCheck(newsRepository, local);
        }
      }
    }
    return (NewsRepository) local;
  }

  /**
   * Unscoped NotePreference from the application Context. Only NotificationRepository's creation
   * calls it.
   */
  private NotePreference getNotePreference() {
    return new NotePreference(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Memoized GetRoomInfoFromDBorRemote over EstDatabase and RoomRepository. NotificationRepository
   * is its only user.
   */
  private GetRoomInfoFromDBorRemote getGetRoomInfoFromDBorRemote() {
    Object local = getRoomInfoFromDBorRemote;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = getRoomInfoFromDBorRemote;
        if (local instanceof MemoizedSentinel) {
          local = new GetRoomInfoFromDBorRemote(getEstDatabase(), getRoomRepository());
          getRoomInfoFromDBorRemote = DoubleCheck.reentrantCheck(getRoomInfoFromDBorRemote, local);
        }
      }
    }
    return (GetRoomInfoFromDBorRemote) local;
  }

  /**
   * Ten positional arguments go to NotificationRepository_Factory.newInstance in the order that
   * method declares. A first call may build most of the application graph, including
   * RoomRepository, SettingRepository, UserRepository and TeamRepository, while this lock is held.
   */
  private NotificationRepository getNotificationRepository() {
    Object local = notificationRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = notificationRepository;
        if (local instanceof MemoizedSentinel) {
          local = NotificationRepository_Factory.newInstance(getEstDatabase(), getEstSharedPreference(), getRestApi(), getSettingRepository(), getRoomRepository(), getMyProfileRepository(), getNotePreference(), getGetRoomInfoFromDBorRemote(), getUserRepository(), getTeamRepository());
          notificationRepository = DoubleCheck.reentrantCheck(notificationRepository, local);
        }
      }
    }
    return (NotificationRepository) local;
  }

  /**
   * Builds EventHandler through its factory, then members-injects MyProfileRepository and
   * EventsDispatcher before storing it. Other threads reading the field therefore see the object
   * only after both fields are set.
   */
  private EventHandler getEventHandler() {
    Object local = eventHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventHandler;
        if (local instanceof MemoizedSentinel) {
          local = injectEventHandler(EventHandler_Factory.newInstance(getNotificationRepository(), getEstDatabase()));
          eventHandler = DoubleCheck.reentrantCheck(eventHandler, local);
        }
      }
    }
    return (EventHandler) local;
  }

  /**
   * Called once the application object exists. It delegates to the private method that fills every
   * injected member of TeamUPApplication.
   */
  @Override
  public void injectTeamUPApplication(TeamUPApplication teamUPApplication) {
    injectTeamUPApplication2(teamUPApplication);
  }

  /**
   * Each call returns a new builder, and each build() makes a new ActivityRetainedCImpl. That
   * object holds no fields, so it only hands out activity builders.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * Each call returns a new ServiceCBuilder, so a separate service component is created for every
   * injected service.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Injects only providers, never instances. The callbacks therefore defer building
   * EstSharedPreference, GetTeams, GetTeamTreeChange and EventsDispatcher until they call get().
   */
  private ESTActivityLifecycleCallbacks injectESTActivityLifecycleCallbacks(
      ESTActivityLifecycleCallbacks instance) {
    ESTActivityLifecycleCallbacks_MembersInjector.inject_estSharedPreference(instance, getEstSharedPreferenceProvider());
    ESTActivityLifecycleCallbacks_MembersInjector.inject_getTeams(instance, getGetTeamsProvider());
    ESTActivityLifecycleCallbacks_MembersInjector.inject_getTeamTreeChange(instance, getGetTeamTreeChangeProvider());
    ESTActivityLifecycleCallbacks_MembersInjector.inject_eventsDispatcher(instance, getEventsDispatcherProvider());
    return instance;
  }

  /**
   * The order of these calls sets creation order at startup. Members given providers (RestApi,
   * MyProfileRepository, CheckServer, Exit, FCM pusher, TeamNewsRepository,
   * CheckCurrentAppVersion) cost nothing now. TokenPreferences, RoomRepository,
   * TeamFoldPreferences and both lifecycle callback objects are built right here.
   */
  private TeamUPApplication injectTeamUPApplication2(TeamUPApplication instance) {
    TeamUPApplication_MembersInjector.injectRestApiProvider(instance, getRestApiProvider());
    TeamUPApplication_MembersInjector.injectTokenPreferences(instance, getTokenPreferences());
    // RoomRepository is the first concrete repository built here. Its creation pulls RestApi,
    // EstDatabase with UpdateManager, EstSharedPreference, TeamRepository, MyProfileRepository,
    // PcStatusRepository and UserRepository.
    TeamUPApplication_MembersInjector.injectRoomRepository(instance, getRoomRepository());
    TeamUPApplication_MembersInjector.injectTeamFoldPreferences(instance, getTeamFoldPreferences());
    TeamUPApplication_MembersInjector.injectMainActivityLifeCycleCallbacks(instance, getESTActivityLifecycleCallbacks());
    TeamUPApplication_MembersInjector.injectSubActivityLifecycleCallbacksSet(instance, getSetOfActivityLifecycleCallbacks());
    TeamUPApplication_MembersInjector.injectMyProfileRepository(instance, getMyProfileRepositoryProvider());
    TeamUPApplication_MembersInjector.injectCheckServerProvider(instance, getCheckServerProvider());
    TeamUPApplication_MembersInjector.injectExit(instance, getExitProvider());
    TeamUPApplication_MembersInjector.injectFcmTokenPusher(instance, getFCMTokenPusherImplProvider());
    TeamUPApplication_MembersInjector.injectTeamNewsRepository(instance, getTeamNewsRepositoryProvider());
    TeamUPApplication_MembersInjector.injectCheckCurrentAppVersion(instance, getCheckCurrentAppVersionProvider());
    return instance;
  }

  private EventHandler injectEventHandler(EventHandler instance) {
    EventHandler_MembersInjector.injectMyProfileRepository(instance, getMyProfileRepository());
    EventHandler_MembersInjector.injectEventsDispatcher(instance, getEventsDispatcher());
    return instance;
  }

  // Resolves a binding by its numeric id.
  private final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Set by the get...Provider method that created this instance. It must match one of the case
     * labels below, or get() throws AssertionError.
     */
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    /**
     * Each call re-enters the matching getter, so memoized bindings return the stored singleton
     * and unscoped ones return a new object. The cast to T is unchecked, so which type an id
     * yields is fixed only by which getter creates that id.
     */
    @Override
    public T get() {
      switch (id) {
        // Ids 0 to 24 are numbered in the order their provider getters appear above. A new binding
        // needs an unused id here plus a provider getter that passes that same id.
        case 0:
        return (T) getRestApi();

        case 1:
        return (T) getEstSharedPreference();

        // GetTeams and GetTeamTreeChange (ids 2 and 3) are unscoped, so these cases build a new
        // use case on each call.
        case 2:
        return (T) getGetTeams();

        case 3:
        return (T) getGetTeamTreeChange();

        case 4:
        return (T) getEventsDispatcher();

        case 5:
        return (T) getMyProfileRepository();

        case 6:
        return (T) getCheckServer();

        // There is no getter or memoized field behind this case, so a new Exit is created every
        // time.
        case 7: // com.peltavex.teamup.exit.Exit
        return (T) new Exit();

        // Unscoped pusher: each get() yields a new FCMTokenPusherImpl.
        case 8:
        return (T) getFCMTokenPusherImpl();

        case 9:
        return (T) getTeamNewsRepository();

        case 10:
        return (T) getCheckCurrentAppVersion();

        case 11:
        return (T) getEstDatabase();

        case 12:
        return (T) getTeamFoldPreferences();

        case 13:
        return (T) getTeamRepository();

        case 14:
        return (T) getGetTeamUpData();

        case 15:
        return (T) getSelectUserRepository();

        case 16:
        return (T) getSettingRepository();

        case 17:
        return (T) getRoomRepository();

        case 18:
        return (T) getFileRepository();

        case 19:
        return (T) getUserRepository();

        case 20:
        return (T) getFeedRepository();

        case 21:
        return (T) getDynamicOrgRepository();

        case 22:
        return (T) getGetSearchDepartmentFullPath();

        // Resources are recomputed from TeamUpModule on every get().
        case 23:
        return (T) getResources();

        case 24: // com.peltavex.teamup.repository.vote.RemoteVoteRepository
        return (T) getRemoteVoteRepository();

        // Any id outside 0 to 24 ends here. For example, new SwitchingProvider<>(25).get() throws
        // AssertionError(25).
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Collects the Service being injected and builds a ServiceCImpl. Calling build() without
   * service(...) fails.
   */
  private final class ServiceCBuilder implements TeamUPApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull throws NullPointerException on a null argument, so the field is either unset
      // or non-null.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TeamUPApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Service-level component with no state of its own. It resolves shared objects from the
   * application component and creates only three unscoped use cases itself.
   */
  private final class ServiceCImpl extends TeamUPApplication_HiltComponents.ServiceC {
    /**
     * The Service argument is not stored, because nothing in this component depends on it.
     */
    private ServiceCImpl(Service service) {

    }

    /**
     * Unscoped GetTeamsRefresh over the application's TeamRepository and EstDatabase, new on each
     * EventReceiveService injection.
     */
    private GetTeamsRefresh getGetTeamsRefresh() {
      return new GetTeamsRefresh(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
    }

    /**
     * Unscoped UpdatePushToken that pairs the shared SettingRepository with a freshly built
     * FCMTokenPusherImpl.
     */
    private UpdatePushToken getUpdatePushToken() {
      return new UpdatePushToken(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSettingRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFCMTokenPusherImpl());
    }

    /**
     * Unscoped DownloadFileFromRemote over the shared RestApi, used only by FileDownloadService.
     */
    private DownloadFileFromRemote getDownloadFileFromRemote() {
      return new DownloadFileFromRemote(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
    }

    /**
     * Called from FileUploadService; it delegates to the private injector below.
     */
    @Override
    public void injectFileUploadService(FileUploadService service) {
      injectFileUploadService2(service);
    }

    /**
     * Called from EventReceiveService; the private injector fills ten members.
     */
    @Override
    public void injectEventReceiveService(EventReceiveService eventReceiveService) {
      injectEventReceiveService2(eventReceiveService);
    }

    @Override
    public void injectGetConfigService(GetConfigService getConfigService) {
      injectGetConfigService2(getConfigService);
    }

    /**
     * Called from FCMReceiveService; the private injector fills four members.
     */
    @Override
    public void injectFCMReceiveService(FCMReceiveService fmcReceiveService) {
      injectFCMReceiveService2(fmcReceiveService);
    }

    @Override
    public void injectCallInformationService(CallInformationService service) {
      injectCallInformationService2(service);
    }

    @Override
    public void injectFileDownloadService(FileDownloadService fileDownloadService) {
      injectFileDownloadService2(fileDownloadService);
    }

    /**
     * FileUploadService receives the shared FileRepository. If nothing built FileRepository
     * earlier, this injection builds it and its whole dependency chain.
     */
    private FileUploadService injectFileUploadService2(FileUploadService instance) {
      FileUploadService_MembersInjector.injectFileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
      return instance;
    }

    /**
     * Fills ten members. EventHandler, TeamRepository, MyProfileRepository, EstDatabase and
     * EventsDispatcher are shared singletons. GetTeams, GetTeamTree, GetTeamTreeChange,
     * GetTeamsRefresh and ConfigPreferences are new objects for this service only.
     */
    private EventReceiveService injectEventReceiveService2(EventReceiveService instance) {
      // getEventHandler first builds NotificationRepository, so this single line can create a
      // large part of the application graph.
      EventReceiveService_MembersInjector.injectEventHandler(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventHandler());
      EventReceiveService_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
      EventReceiveService_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      EventReceiveService_MembersInjector.injectGetTeams(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetTeams());
      EventReceiveService_MembersInjector.injectGetTeamTree(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetTeamTree());
      EventReceiveService_MembersInjector.injectGetTeamTreeChange(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetTeamTreeChange());
      EventReceiveService_MembersInjector.injectGetTeamsRefresh(instance, getGetTeamsRefresh());
      EventReceiveService_MembersInjector.injectMDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
      EventReceiveService_MembersInjector.injectEventsDispatcher(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
      EventReceiveService_MembersInjector.injectMConfigPref(instance, ConfigPreferences_Factory.newInstance());
      return instance;
    }

    /**
     * The only member is a new ConfigPreferences from its factory.
     */
    private GetConfigService injectGetConfigService2(GetConfigService instance) {
      GetConfigService_MembersInjector.injectPreferences(instance, ConfigPreferences_Factory.newInstance());
      return instance;
    }

    /**
     * FCMReceiveService shares EventHandler, RoomRepository and FCMPreferences with the rest of
     * the app. It gets its own UpdatePushToken, which holds its own FCMTokenPusherImpl.
     */
    private FCMReceiveService injectFCMReceiveService2(FCMReceiveService instance) {
      FCMReceiveService_MembersInjector.injectEventHandler(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventHandler());
      FCMReceiveService_MembersInjector.injectRoomRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
      FCMReceiveService_MembersInjector.injectUpdatePushToken(instance, getUpdatePushToken());
      FCMReceiveService_MembersInjector.injectFcmPreferences(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFCMPreferences());
      return instance;
    }

    /**
     * CallInformationService needs only the shared UserRepository.
     */
    private CallInformationService injectCallInformationService2(CallInformationService instance) {
      CallInformationService_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      return instance;
    }

    /**
     * FileDownloadService gets the shared MyProfileRepository, a new DownloadFileFromRemote and a
     * new CreateUriToSaveFile.
     */
    private FileDownloadService injectFileDownloadService2(FileDownloadService instance) {
      FileDownloadService_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      FileDownloadService_MembersInjector.injectDownloadFileFromRemote(instance, getDownloadFileFromRemote());
      FileDownloadService_MembersInjector.injectCreateUriToSaveFile(instance, new CreateUriToSaveFile());
      return instance;
    }
  }

  /**
   * Retained component between the application and each activity. It keeps no fields and only
   * produces activity builders.
   */
  private final class ActivityRetainedCImpl extends TeamUPApplication_HiltComponents.ActivityRetainedC {
    /**
     * New builder per call. Each activity component built from it gets its own memoized adapters
     * and repositories.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Per-activity component. Five bindings are memoized in fields here (three adapters,
     * PositionRepository, SearchKeywordRepository) and live as long as this object. Everything
     * else is either unscoped and built per request, or borrowed from the application component
     * through the outer-class reference.
     */
    private final class ActivityCImpl extends TeamUPApplication_HiltComponents.ActivityC {
      /**
       * Wraps this Activity in an InstanceFactory. It is set once in initialize and passed only to
       * the login ViewModel factory.
       */
      private Provider<Activity> activityProvider;

      /**
       * Id 50; each get() makes a new CheckVoteTitle.
       */
      private volatile Provider<CheckVoteTitle> checkVoteTitleProvider;

      /**
       * Id 45; each get() makes a new ConfigPreferences through its factory.
       */
      private volatile Provider<ConfigPreferences> configPreferencesProvider;

      /**
       * Id 11; each get() builds a new CopyFileToCloud over the shared FileRepository and
       * MyProfileRepository.
       */
      private volatile Provider<CopyFileToCloud> copyFileToCloudProvider;

      /**
       * Id 75; new CreateInviteFeedGroup per get().
       */
      private volatile Provider<CreateInviteFeedGroup> createInviteFeedGroupProvider;

      /**
       * Id 74; new CreateInviteRoom per get().
       */
      private volatile Provider<CreateInviteRoom> createInviteRoomProvider;

      /**
       * Id 73; new CreateRoom per get(), shared as a provider by the select-user and user
       * factories.
       */
      private volatile Provider<CreateRoom> createRoomProvider;

      /**
       * Id 43; new CreateSchedule per get().
       */
      private volatile Provider<CreateSchedule> createScheduleProvider;

      private volatile Provider<CreateTodo> createTodoProvider;

      /**
       * Id 14; shared by the note inbox and note sent factories.
       */
      private volatile Provider<DeleteAllNote> deleteAllNoteProvider;

      /**
       * Id 35; new DeleteAllNotification per get().
       */
      private volatile Provider<DeleteAllNotification> deleteAllNotificationProvider;

      /**
       * Id 82; new DeleteChangeLog per get().
       */
      private volatile Provider<DeleteChangeLog> deleteChangeLogProvider;

      /**
       * Id 9; new DeleteNote per get(), with its own NoteRepository.
       */
      private volatile Provider<DeleteNote> deleteNoteProvider;

      /**
       * Id 36; new DeleteNotification per get().
       */
      private volatile Provider<DeleteNotification> deleteNotificationProvider;

      /**
       * Id 58; new DeleteSchedule per get().
       */
      private volatile Provider<DeleteSchedule> deleteScheduleProvider;

      /**
       * Id 85; new DeleteTodo per get().
       */
      private volatile Provider<DeleteTodo> deleteTodoProvider;

      /**
       * Id 1 in this component's own numbering; new FeedGroupRepository per get().
       */
      private volatile Provider<FeedGroupRepository> feedGroupRepositoryProvider;

      /**
       * Id 0; resolves to a new FeedGroupViewModel factory.
       */
      private volatile Provider<FeedGroupViewModel_AssistedFactory> feedGroupViewModel_AssistedFactoryProvider;

      /**
       * Id 72; new GetAllUsersInDepartmentRecursively per get().
       */
      private volatile Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursivelyProvider;

      /**
       * Id 2; new GetBookmarkFeedGroups per get().
       */
      private volatile Provider<GetBookmarkFeedGroups> getBookmarkFeedGroupsProvider;

      /**
       * Id 61; new GetHolidayDotList per get().
       */
      private volatile Provider<GetHolidayDotList> getHolidayDotListProvider;

      /**
       * Id 63; new GetHolidayList per get().
       */
      private volatile Provider<GetHolidayList> getHolidayListProvider;

      /**
       * Id 13; new GetInboxNotes per get().
       */
      private volatile Provider<GetInboxNotes> getInboxNotesProvider;

      /**
       * Id 4; new GetLoginToken per get().
       */
      private volatile Provider<GetLoginToken> getLoginTokenProvider;

      /**
       * Id 97; new GetNhBanner per get().
       */
      private volatile Provider<GetNhBanner> getNhBannerProvider;

      /**
       * Id 8; shared by the note detail and note restore factories.
       */
      private volatile Provider<GetNoteDetail> getNoteDetailProvider;

      /**
       * Id 33; new GetNotiList per get().
       */
      private volatile Provider<GetNotiList> getNotiListProvider;

      /**
       * Id 5; each get() makes a new GetOTPToken with no dependencies.
       */
      private volatile Provider<GetOTPToken> getOTPTokenProvider;

      /**
       * Id 57; new GetScheduleDetail per get().
       */
      private volatile Provider<GetScheduleDetail> getScheduleDetailProvider;

      /**
       * Id 60; new GetScheduleDotList per get().
       */
      private volatile Provider<GetScheduleDotList> getScheduleDotListProvider;

      /**
       * Id 62; new GetScheduleList per get().
       */
      private volatile Provider<GetScheduleList> getScheduleListProvider;

      /**
       * Id 64; new GetScheduleNewsCount per get().
       */
      private volatile Provider<GetScheduleNewsCount> getScheduleNewsCountProvider;

      /**
       * New FileCollectionModule supplied by ActivityCBuilder. It reads file-collection values
       * from this activity each time one of the getNamed methods runs.
       */
      private final FileCollectionModule fileCollectionModule;

      /**
       * Id 3; resolves to a new login ViewModel factory.
       */
      private volatile Provider<LoginAndroidViewModel_AssistedFactory> loginAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 53; push setting factory with no dependencies.
       */
      private volatile Provider<PushSettingViewModel_AssistedFactory> pushSettingViewModel_AssistedFactoryProvider;

      /**
       * Id 54; remind-setting factory over the SettingRepository provider.
       */
      private volatile Provider<RemindSettingViewModel_AssistedFactory> remindSettingViewModel_AssistedFactoryProvider;

      /**
       * Id 37; people tab factory.
       */
      private volatile Provider<PeopleTabViewModel_AssistedFactory> peopleTabViewModel_AssistedFactoryProvider;

      /**
       * Id 41; people factory.
       */
      private volatile Provider<PeopleViewModel_AssistedFactory> peopleViewModel_AssistedFactoryProvider;

      /**
       * Id 40; new QueryPeople per get().
       */
      private volatile Provider<QueryPeople> queryPeopleProvider;

      /**
       * Id 39; new QueryGroupPeople per get().
       */
      private volatile Provider<QueryGroupPeople> queryGroupPeopleProvider;

      /**
       * Id 34; new UpdateNotiStatus per get().
       */
      private volatile Provider<UpdateNotiStatus> updateNotiStatusProvider;

      /**
       * Id 32; notification list factory.
       */
      private volatile Provider<NotiListViewModel_AssistedFactory> notiListViewModel_AssistedFactoryProvider;

      /**
       * Id 98; new GetUserBookmarks per get().
       */
      private volatile Provider<GetUserBookmarks> getUserBookmarksProvider;

      private volatile Provider<TodoViewModel_AssistedFactory> todoViewModel_AssistedFactoryProvider;

      private volatile Provider<TodoListFragmentViewModel_AssistedFactory> todoListFragmentViewModel_AssistedFactoryProvider;

      /**
       * Id 94; new GetTodoNewsCount per get().
       */
      private volatile Provider<GetTodoNewsCount> getTodoNewsCountProvider;

      private volatile Provider<GetTodoList> getTodoListProvider;

      private volatile Provider<PostTodoAndroidViewModel_AssistedFactory> postTodoAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<TodoSearchViewModel_AssistedFactory> todoSearchViewModel_AssistedFactoryProvider;

      private volatile Provider<TodoDetailAndroidViewModel_AssistedFactory> todoDetailAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 84; new GetTodoDetail per get().
       */
      private volatile Provider<GetTodoDetail> getTodoDetailProvider;

      private volatile Provider<TodoModifyChangeLogViewModel_AssistedFactory> todoModifyChangeLogViewModel_AssistedFactoryProvider;

      /**
       * Id 90; new UpdateTodoManualChangeLog per get().
       */
      private volatile Provider<UpdateTodoManualChangeLog> updateTodoManualChangeLogProvider;

      private volatile Provider<TodoChangeLogViewModel_AssistedFactory> todoChangeLogViewModel_AssistedFactoryProvider;

      /**
       * Id 80; new GetTodoChangeLog per get().
       */
      private volatile Provider<GetTodoChangeLog> getTodoChangeLogProvider;

      /**
       * Id 81; new PostManualComment per get().
       */
      private volatile Provider<PostManualComment> postManualCommentProvider;

      /**
       * Id 48; new UpdateTodo per get().
       */
      private volatile Provider<UpdateTodo> updateTodoProvider;

      private volatile Provider<TodoOrderViewModel_AssistedFactory> todoOrderViewModel_AssistedFactoryProvider;

      /**
       * Id 59; schedule main factory.
       */
      private volatile Provider<ScheduleMainAndroidViewModel_AssistedFactory> scheduleMainAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 66; schedule search factory.
       */
      private volatile Provider<ScheduleSearchAndroidViewModel_AssistedFactory> scheduleSearchAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 28; shared by the note search inbox and sent factories.
       */
      private volatile Provider<SearchNote> searchNoteProvider;

      /**
       * Id 31; new GetSentNotes per get().
       */
      private volatile Provider<GetSentNotes> getSentNotesProvider;

      /**
       * Id 68; search-file factory.
       */
      private volatile Provider<SearchFileViewModel_AssistedFactory> searchFileViewModel_AssistedFactoryProvider;

      /**
       * Id 77; team switch dialog factory.
       */
      private volatile Provider<TeamSwitchDialogViewModel_AssistedFactory> teamSwitchDialogViewModel_AssistedFactoryProvider;

      /**
       * Id 78; new GetSwitchTeams per get().
       */
      private volatile Provider<GetSwitchTeams> getSwitchTeamsProvider;

      /**
       * Id 76; new GetTeamsRefresh per get().
       */
      private volatile Provider<GetTeamsRefresh> getTeamsRefreshProvider;

      /**
       * Id 15; note list factory.
       */
      private volatile Provider<NoteListAndroidViewModel_AssistedFactory> noteListAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 102; new GetVoteNewsCount per get().
       */
      private volatile Provider<GetVoteNewsCount> getVoteNewsCountProvider;

      /**
       * Id 96; user list factory.
       */
      private volatile Provider<UserViewModel_AssistedFactory> userViewModel_AssistedFactoryProvider;

      /**
       * Id 103; vote detail factory.
       */
      private volatile Provider<VoteDetailViewModel_AssistedFactory> voteDetailViewModel_AssistedFactoryProvider;

      /**
       * Id 104; new GetVoteDetail per get().
       */
      private volatile Provider<GetVoteDetail> getVoteDetailProvider;

      /**
       * Id 30; note sent factory.
       */
      private volatile Provider<NoteSentAndroidViewModel_AssistedFactory> noteSentAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 107; vote search factory.
       */
      private volatile Provider<VoteSearchAndroidViewModel_AssistedFactory> voteSearchAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 105; vote list fragment factory.
       */
      private volatile Provider<VoteListFragmentAndroidViewModel_AssistedFactory> voteListFragmentAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 106; shared by the vote list and vote search factories.
       */
      private volatile Provider<GetVoteList> getVoteListProvider;

      /**
       * Id 42; post-schedule factory.
       */
      private volatile Provider<PostScheduleAndroidViewModel_AssistedFactory> postScheduleAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 51; public feed group factory.
       */
      private volatile Provider<PublicFeedGroupViewModel_AssistedFactory> publicFeedGroupViewModel_AssistedFactoryProvider;

      /**
       * Id 52; new PublicFeedGroupRepositoryImpl per get().
       */
      private volatile Provider<PublicFeedGroupRepositoryImpl> publicFeedGroupRepositoryImplProvider;

      /**
       * Id 95. Unlike most of these providers, it resolves to this activity's memoized
       * PositionRepository.
       */
      private volatile Provider<PositionRepository> positionRepositoryProvider;

      /**
       * Id 71; select-user factory.
       */
      private volatile Provider<SelectUserViewModel_AssistedFactory> selectUserViewModel_AssistedFactoryProvider;

      /**
       * Id 6; new RegisterToken per get().
       */
      private volatile Provider<RegisterToken> registerTokenProvider;

      /**
       * Id 55; schedule detail factory.
       */
      private volatile Provider<ScheduleDetailAndroidViewModel_AssistedFactory> scheduleDetailAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 26; note search factory.
       */
      private volatile Provider<NoteSearchAndroidViewModel_AssistedFactory> noteSearchAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 56; new ScheduleEventMapper per get().
       */
      private volatile Provider<ScheduleEventMapper> scheduleEventMapperProvider;

      /**
       * Id 67; new SearchSchedule per get().
       */
      private volatile Provider<SearchSchedule> searchScheduleProvider;

      /**
       * Id 49; post-vote factory.
       */
      private volatile Provider<PostVoteViewModel_AssistedFactory> postVoteViewModel_AssistedFactoryProvider;

      /**
       * Id 101; new VoteEventMapper per get().
       */
      private volatile Provider<VoteEventMapper> voteEventMapperProvider;

      /**
       * Id 25; new VoteMapper per get().
       */
      private volatile Provider<VoteMapper> voteMapperProvider;

      /**
       * Id 18; new PostNote per get().
       */
      private volatile Provider<PostNote> postNoteProvider;

      /**
       * Id 21; note invite receiver factory.
       */
      private volatile Provider<NotePostInviteReceiverAndroidViewModel_AssistedFactory> notePostInviteReceiverAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 69; new SearchFileOnRemote per get().
       */
      private volatile Provider<SearchFileOnRemote> searchFileOnRemoteProvider;

      /**
       * Id 29; note search sent factory.
       */
      private volatile Provider<NoteSearchSentViewModel_AssistedFactory> noteSearchSentViewModel_AssistedFactoryProvider;

      /**
       * Id 20; note invite cc factory.
       */
      private volatile Provider<NotePostInviteCcAndroidViewModel_AssistedFactory> notePostInviteCcAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 23; new NoteContentRestoreHelper per get().
       */
      private volatile Provider<NoteContentRestoreHelper> noteContentRestoreHelperProvider;

      /**
       * Id 16; new NoteRepository per get().
       */
      private volatile Provider<NoteRepository> noteRepositoryProvider;

      /**
       * Id 10; new RetrieveNote per get().
       */
      private volatile Provider<RetrieveNote> retrieveNoteProvider;

      /**
       * Id 17; note post factory.
       */
      private volatile Provider<NotePostAndroidViewModel_AssistedFactory> notePostAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 22; note restore factory.
       */
      private volatile Provider<NotePostRestoreAndroidViewModel_AssistedFactory> notePostRestoreAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 24; note vote factory.
       */
      private volatile Provider<NotePostVoteAndroidViewModel_AssistedFactory> notePostVoteAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 19; note file factory.
       */
      private volatile Provider<NotePostFileAndroidViewModel_AssistedFactory> notePostFileAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 27; note search inbox factory.
       */
      private volatile Provider<NoteSearchInboxViewModel_AssistedFactory> noteSearchInboxViewModel_AssistedFactoryProvider;

      /**
       * Id 12; note inbox factory.
       */
      private volatile Provider<NoteInboxAndroidViewModel_AssistedFactory> noteInboxAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 7; note detail factory.
       */
      private volatile Provider<NoteDetailAndroidViewModel_AssistedFactory> noteDetailAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 99; new UserBookmarkRepository per get().
       */
      private volatile Provider<UserBookmarkRepository> userBookmarkRepositoryProvider;

      /**
       * Id 38; new PeopleRepository per get().
       */
      private volatile Provider<PeopleRepository> peopleRepositoryProvider;

      private volatile Provider<TodoEventMapper> todoEventMapperProvider;

      /**
       * Id 44; new UpdateSchedule per get().
       */
      private volatile Provider<UpdateSchedule> updateScheduleProvider;

      /**
       * Id 65; schedule repeat edit factory with no dependencies.
       */
      private volatile Provider<ScheduleRepeatEditAndroidViewModel_AssistedFactory> scheduleRepeatEditAndroidViewModel_AssistedFactoryProvider;

      /**
       * Id 70; new TrashFilesOnCloud per get().
       */
      private volatile Provider<TrashFilesOnCloud> trashFilesOnCloudProvider;

      /**
       * Id 100; vote box factory.
       */
      private volatile Provider<VoteBoxAndroidViewModel_AssistedFactory> voteBoxAndroidViewModel_AssistedFactoryProvider;

      /**
       * Memoized per activity component. The same TeamFileAdapter goes to FileCollectionActivity
       * and to the TeamFilePresenter built for it, so both work with one adapter.
       */
      private volatile Object teamFileAdapter = new MemoizedSentinel();

      /**
       * Per-activity FileCollectionMenuAdapter, shared by TeamFilePresenter, CloudPresenter and
       * FileCollectionActivity.
       */
      private volatile Object fileCollectionMenuAdapter = new MemoizedSentinel();

      /**
       * Per-activity CloudAdapter, shared by CloudPresenter and FileCollectionActivity.
       */
      private volatile Object cloudAdapter = new MemoizedSentinel();

      /**
       * Per-activity PositionRepository. The host activity, the fragments built under it and
       * provider id 95 all see the same instance within one activity.
       */
      private volatile Object positionRepository = new MemoizedSentinel();

      /**
       * Per-activity SearchKeywordRepository, shared by VoteBoxSearchActivity and any
       * VoteSearchFragment built under it.
       */
      private volatile Object searchKeywordRepository = new MemoizedSentinel();

      /**
       * The Activity this component was built for. It is passed to presenters, adapters and
       * helpers that need an Activity context.
       */
      private final Activity activity;

      /**
       * Stores the module and activity before initialize runs, so activityProvider is set before
       * any getter can be called.
       */
      private ActivityCImpl(FileCollectionModule fileCollectionModule, Activity activityParam) {
        this.activity = activityParam;
        this.fileCollectionModule = fileCollectionModule;

        initialize(fileCollectionModule, activityParam);

      }

      /**
       * Unscoped: each call creates a new CheckAndRequestExternalStoragePermission wrapping a new
       * CheckExternalStoragePermission, so every injected activity and SplashFragment gets its own
       * pair.
       */
      private CheckAndRequestExternalStoragePermission getCheckAndRequestExternalStoragePermission(
          ) {
        return new CheckAndRequestExternalStoragePermission(new CheckExternalStoragePermission());
      }

      /**
       * Unscoped UserBookmarkRepository over RestApi. BookmarkEditActivity receives one from here
       * and a different one inside its GetUserBookmarks, because each call builds anew.
       */
      private UserBookmarkRepository getUserBookmarkRepository() {
        return new UserBookmarkRepository(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
      }

      /**
       * Unscoped; pairs a new UserBookmarkRepository with the shared DepartmentRepository.
       */
      private GetUserBookmarks getGetUserBookmarks() {
        return new GetUserBookmarks(getUserBookmarkRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository());
      }

      /**
       * Unscoped GetPcStatus over the shared PcStatusRepository and UserRepository, used by
       * ChatActivity.
       */
      private GetPcStatus getGetPcStatus() {
        return new GetPcStatus(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getPcStatusRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Unscoped GetTagFeeds. ChatActivity, EditReplyActivity, PostFeedActivity and each
       * GetPostTags get separate instances.
       */
      private GetTagFeeds getGetTagFeeds() {
        return new GetTagFeeds(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Unscoped OpenFileInterceptorImpl. ChatActivity, ChatSearchPreviewActivity, FeedActivity,
       * ImageDetailViewActivity and NoteDetailActivity each get their own.
       */
      private OpenFileInterceptorImpl getOpenFileInterceptorImpl() {
        return new OpenFileInterceptorImpl(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * Unscoped ChatMapper bound to this activity and a new VoteMapper.
       */
      private ChatMapper getChatMapper() {
        return new ChatMapper(activity, new VoteMapper());
      }

      /**
       * Unscoped PostMessage with its own VoteMapper plus the shared FileRepository and RestApi.
       */
      private PostMessage getPostMessage() {
        return new PostMessage(new VoteMapper(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
      }

      /**
       * Unscoped CopyFileToCloud. Provider id 11 also routes here, so ViewModel factories receive
       * fresh instances too.
       */
      private CopyFileToCloud getCopyFileToCloud() {
        return new CopyFileToCloud(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * Activity-level counterpart of the application method: a new ChatHintDataSourceImpl over a
       * new ConfigPreferences. ChatActivity is injected with this fresh object, not with the
       * application's memoized ChatHintDataSource.
       */
      private ChatHintDataSourceImpl getChatHintDataSourceImpl() {
        return new ChatHintDataSourceImpl(ConfigPreferences_Factory.newInstance());
      }

      /**
       * Same construction as the service-level method; here it is used by
       * PreparingOpenFileActivity.
       */
      private DownloadFileFromRemote getDownloadFileFromRemote() {
        return new DownloadFileFromRemote(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
      }

      /**
       * Unscoped GetTagUsers over the shared FeedRepository and UserRepository.
       */
      private GetTagUsers getGetTagUsers() {
        return new GetTagUsers(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Unscoped FeedGroupRepository. Each caller, and each get() on provider id 1, receives a
       * separate repository over the shared RestApi and EstDatabase.
       */
      private FeedGroupRepository getFeedGroupRepository() {
        return new FeedGroupRepository(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
      }

      /**
       * Unscoped. Its FeedGroupRepository is a new one, distinct from the repository injected
       * beside it into the bookmark screens.
       */
      private GetFeedGroupBookmarksForEdit getGetFeedGroupBookmarksForEdit() {
        return new GetFeedGroupBookmarksForEdit(getFeedGroupRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
      }

      /**
       * Unscoped CreateFeedGroup over the shared FeedRepository.
       */
      private CreateFeedGroup getCreateFeedGroup() {
        return new CreateFeedGroup(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
      }

      /**
       * Unscoped; it combines three shared repositories for the expel-member screen.
       */
      private GetFeedGroupSettingExpelMemberItems getGetFeedGroupSettingExpelMemberItems() {
        return new GetFeedGroupSettingExpelMemberItems(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * Unscoped; it combines four shared repositories for the select-admin screen.
       */
      private GetFeedGroupSettingSelectAdminItems getGetFeedGroupSettingSelectAdminItems() {
        return new GetFeedGroupSettingSelectAdminItems(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * Locked first-use creation scoped to this activity component. Another activity gets its own
       * adapter, because it has its own ActivityCImpl.
       */
      private TeamFileAdapter getTeamFileAdapter() {
        Object local = teamFileAdapter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = teamFileAdapter;
            if (local instanceof MemoizedSentinel) {
              local = new TeamFileAdapter();
              teamFileAdapter = DoubleCheck.reentrantCheck(teamFileAdapter, local);
            }
          }
        }
        return (TeamFileAdapter) local;
      }

      /**
       * Same per-activity pattern; TeamFilePresenter, CloudPresenter and the activity share the
       * result.
       */
      private FileCollectionMenuAdapter getFileCollectionMenuAdapter() {
        Object local = fileCollectionMenuAdapter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = fileCollectionMenuAdapter;
            if (local instanceof MemoizedSentinel) {
              local = new FileCollectionMenuAdapter();
              fileCollectionMenuAdapter = DoubleCheck.reentrantCheck(fileCollectionMenuAdapter, local);
            }
          }
        }
        return (FileCollectionMenuAdapter) local;
      }

      /**
       * Unscoped FlatMapInjectRoomItem over a new GetRoomName.
       */
      private FlatMapInjectRoomItem getFlatMapInjectRoomItem() {
        return new FlatMapInjectRoomItem(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetRoomName());
      }

      /**
       * Reads the feed group from this activity through the module on each call. TeamFilePresenter
       * keeps whatever it returns at construction.
       */
      private FeedGroupInfo getNamedFeedGroupInfo() {
        return fileCollectionModule.providesIntentFeedGroup(activity);
      }

      /**
       * Reads the room from this activity through the module on each call.
       */
      private RoomInfo getNamedRoomInfo() {
        return fileCollectionModule.providesIntentRoom(activity);
      }

      /**
       * Mode read from the activity through the module's factory. Both presenters call this, so
       * each reads it independently.
       */
      private FileCollectionActivity.Mode getNamedMode() {
        return FileCollectionModule_ProvidesIntentModeFactory.providesIntentMode(fileCollectionModule, activity);
      }

      /**
       * Fourteen positional arguments. The adapters passed here are the activity's memoized ones,
       * so the presenter and FileCollectionActivity drive the same adapter objects, while
       * FlatMapInjectRoomInfo and FlatMapInjectRoomItem are new.
       */
      private TeamFilePresenter getTeamFilePresenter() {
        return TeamFilePresenter_Factory.newInstance(activity, getTeamFileAdapter(), getFileCollectionMenuAdapter(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFlatMapInjectRoomInfo(), getFlatMapInjectRoomItem(), getCopyFileToCloud(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), getNamedFeedGroupInfo(), getNamedRoomInfo(), getNamedMode(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetRoomName(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
      }

      /**
       * Same per-activity pattern, shared by CloudPresenter and FileCollectionActivity.
       */
      private CloudAdapter getCloudAdapter() {
        Object local = cloudAdapter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = cloudAdapter;
            if (local instanceof MemoizedSentinel) {
              local = new CloudAdapter();
              cloudAdapter = DoubleCheck.reentrantCheck(cloudAdapter, local);
            }
          }
        }
        return (CloudAdapter) local;
      }

      /**
       * Folder to jump to, read from the activity by the module.
       */
      private FileInfo getNamedFileInfo() {
        return fileCollectionModule.providesIntentJumpFolder(activity);
      }

      /**
       * Parent folders for the jump, an ArrayDeque read from the activity by the module's factory.
       */
      private ArrayDeque<FileInfo> getNamedArrayDequeOfFileInfo() {
        return FileCollectionModule_ProvidesIntentJumpParentsFactory.providesIntentJumpParents(fileCollectionModule, activity);
      }

      /**
       * Unscoped; built once per FileCollectionActivity injection with the activity's memoized
       * menu and cloud adapters.
       */
      private CloudPresenter getCloudPresenter() {
        return new CloudPresenter(getNamedMode(), activity, getFileCollectionMenuAdapter(), getCloudAdapter(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), getNamedFileInfo(), getNamedArrayDequeOfFileInfo());
      }

      /**
       * Unscoped FileDownloadChecker over a new permission-check pair.
       */
      private FileDownloadChecker getFileDownloadChecker() {
        return new FileDownloadChecker(getCheckAndRequestExternalStoragePermission());
      }

      /**
       * Unscoped GetConfig over the shared ConfigRepository.
       */
      private GetConfig getGetConfig() {
        return new GetConfig(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getConfigRepository());
      }

      /**
       * Unscoped GetNavTeamInfo over the shared TeamRepository, RestApi and MyProfileRepository.
       */
      private GetNavTeamInfo getGetNavTeamInfo() {
        return new GetNavTeamInfo(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * Fourteen arguments. Besides shared singletons, the presenter receives a new StartSSO,
       * GetConfig and GetNavTeamInfo created only for it.
       */
      private MainPresenter getMainPresenter() {
        return new MainPresenter(activity, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), new StartSSO(), getGetConfig(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getPopupNoticeRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreference(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamNewsRepository(), getGetNavTeamInfo(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getCheckCurrentAppVersion(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getNotifyStream());
      }

      /**
       * Unscoped. Its GetTagFeeds is a separate instance, not one shared with anything injected
       * directly.
       */
      private GetPostTags getGetPostTags() {
        return new GetPostTags(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository(), getGetTagFeeds());
      }

      /**
       * Unscoped; it combines four shared repositories for the feed group member list.
       */
      private GetFeedGroupSettingMemberListItems getGetFeedGroupSettingMemberListItems() {
        return new GetFeedGroupSettingMemberListItems(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * Unscoped PostFeed with its own VoteMapper and CheckPrivacy.
       */
      private PostFeed getPostFeed() {
        return new PostFeed(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository(), new VoteMapper(), new CheckPrivacy());
      }

      /**
       * Unscoped EditFeed with its own CheckPrivacy.
       */
      private EditFeed getEditFeed() {
        return new EditFeed(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), new CheckPrivacy());
      }

      /**
       * Unscoped GetUserProfile over the shared department, user and PC status repositories.
       */
      private GetUserProfile getGetUserProfile() {
        return new GetUserProfile(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getPcStatusRepository());
      }

      /**
       * Unscoped CreateRoom over the shared RoomRepository. Provider id 73 and several injectors
       * each create their own.
       */
      private CreateRoom getCreateRoom() {
        return new CreateRoom(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
      }

      /**
       * Unscoped; reads EstDatabase and DynamicOrgRepository.
       */
      private GetProfileDepartmentName getGetProfileDepartmentName() {
        return new GetProfileDepartmentName(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDynamicOrgRepository());
      }

      /**
       * UserProfileActivity's own injector calls getGetUserProfile and getCreateRoom again, so the
       * presenter and the activity hold different GetUserProfile and CreateRoom objects.
       */
      private UserProfilePresenter getUserProfilePresenter() {
        return new UserProfilePresenter(activity, getGetUserProfile(), getCreateRoom(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDynamicOrgRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), getGetProfileDepartmentName());
      }

      /**
       * Builds its own GetProfileDepartmentName, separate from the one inside
       * UserProfilePresenter.
       */
      private GetUserProfileWithStatusAndMemo getGetUserProfileWithStatusAndMemo() {
        return new GetUserProfileWithStatusAndMemo(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserStatusRepository(), getGetProfileDepartmentName());
      }

      /**
       * Receives both the Activity and the application Context, plus a new PreApplyProfile.
       */
      private UserProfileEditPresenter getUserProfileEditPresenter() {
        return new UserProfileEditPresenter(activity, ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.applicationContextModule), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserStatusRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), new PreApplyProfile(), getGetUserProfileWithStatusAndMemo(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getNotifyStream());
      }

      /**
       * Unscoped; SearchFeedActivity, TimeLine activities and TimelineFragment each get a separate
       * instance.
       */
      private GetFeedSimplesByFeedInfoList getGetFeedSimplesByFeedInfoList() {
        return new GetFeedSimplesByFeedInfoList(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository());
      }

      /**
       * Wraps a new GetFeedSimplesByFeedInfoList, so SearchFeedActivity ends up holding two
       * different list objects.
       */
      private GetFeedSimpleByFeedInfo getGetFeedSimpleByFeedInfo() {
        return new GetFeedSimpleByFeedInfo(getGetFeedSimplesByFeedInfoList());
      }

      /**
       * Unscoped SearchRooms, built only inside SearchMessageAdapter.
       */
      private SearchRooms getSearchRooms() {
        return new SearchRooms(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Unscoped adapter bound to this activity, with new FlatMapInjectRoomInfo,
       * FlatMapInjectRoomItem and SearchRooms.
       */
      private SearchMessageAdapter getSearchMessageAdapter() {
        return new SearchMessageAdapter(activity, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFlatMapInjectRoomInfo(), getFlatMapInjectRoomItem(), getSearchRooms());
      }

      /**
       * Unscoped controller bound to this activity.
       */
      private CertSettingViewController getCertSettingViewController() {
        return new CertSettingViewController(activity);
      }

      /**
       * Unscoped SharePresenter with a new CreateRoom.
       */
      private SharePresenter getSharePresenter() {
        return SharePresenter_Factory.newInstance(activity, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), getCreateRoom(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
      }

      /**
       * Unscoped SetPushToken. Its FCMTokenPusherImpl is new, while SettingRepository is shared.
       */
      private SetPushToken getSetPushToken() {
        return new SetPushToken(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSettingRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFCMTokenPusherImpl());
      }

      /**
       * Unscoped GetFeedsByGroup over the shared FeedRepository.
       */
      private GetFeedsByGroup getGetFeedsByGroup() {
        return new GetFeedsByGroup(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
      }

      /**
       * Unscoped GetFeedsByUser over the shared FeedRepository.
       */
      private GetFeedsByUser getGetFeedsByUser() {
        return new GetFeedsByUser(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
      }

      /**
       * Per-activity PositionRepository, also reached through provider id 95.
       */
      private PositionRepository getPositionRepository() {
        Object local = positionRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = positionRepository;
            if (local instanceof MemoizedSentinel) {
              local = new PositionRepository();
              positionRepository = DoubleCheck.reentrantCheck(positionRepository, local);
            }
          }
        }
        return (PositionRepository) local;
      }

      /**
       * Per-activity SearchKeywordRepository.
       */
      private SearchKeywordRepository getSearchKeywordRepository() {
        Object local = searchKeywordRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = searchKeywordRepository;
            if (local instanceof MemoizedSentinel) {
              local = new SearchKeywordRepository();
              searchKeywordRepository = DoubleCheck.reentrantCheck(searchKeywordRepository, local);
            }
          }
        }
        return (SearchKeywordRepository) local;
      }

      /**
       * Same construction as the service-level method. WebPageActivity uses it directly, and
       * provider id 76 routes here.
       */
      private GetTeamsRefresh getGetTeamsRefresh() {
        return new GetTeamsRefresh(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
      }

      /**
       * Id 1 in this component's own SwitchingProvider, a different class from the application's.
       * Here id 1 means FeedGroupRepository, not EstSharedPreference.
       */
      private Provider<FeedGroupRepository> getFeedGroupRepositoryProvider() {
        Object local = feedGroupRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          feedGroupRepositoryProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Unscoped; pairs a new FeedGroupRepository with the shared TeamRepository.
       */
      private GetBookmarkFeedGroups getGetBookmarkFeedGroups() {
        return new GetBookmarkFeedGroups(getFeedGroupRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
      }

      /**
       * Id 2 provider.
       */
      private Provider<GetBookmarkFeedGroups> getGetBookmarkFeedGroupsProvider() {
        Object local = getBookmarkFeedGroupsProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          getBookmarkFeedGroupsProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * All eight arguments are providers, so creating the factory builds only the provider
       * objects. Repositories are built when those providers' get() runs.
       */
      private FeedGroupViewModel_AssistedFactory getFeedGroupViewModel_AssistedFactory() {
        return FeedGroupViewModel_AssistedFactory_Factory.newInstance(getFeedGroupRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabaseProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamFoldPreferencesProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApiProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider(), getGetBookmarkFeedGroupsProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
      }

      /**
       * Id 0 provider; the map key for FeedGroupViewModel points here.
       */
      private Provider<FeedGroupViewModel_AssistedFactory> getFeedGroupViewModel_AssistedFactoryProvider() {
        Object local = feedGroupViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          feedGroupViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Unscoped GetLoginToken over the shared TokenPreferences and CheckServer.
       */
      private GetLoginToken getGetLoginToken() {
        return new GetLoginToken(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTokenPreferences(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getCheckServer());
      }

      /**
       * Id 4 provider.
       */
      private Provider<GetLoginToken> getGetLoginTokenProvider() {
        Object local = getLoginTokenProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          getLoginTokenProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Id 5 provider; GetOTPToken has no getter, so the switch constructs it directly.
       */
      private Provider<GetOTPToken> getGetOTPTokenProvider() {
        Object local = getOTPTokenProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          getOTPTokenProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Unscoped RegisterToken over the shared TokenPreferences.
       */
      private RegisterToken getRegisterToken() {
        return new RegisterToken(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTokenPreferences());
      }

      /**
       * Id 6 provider.
       */
      private Provider<RegisterToken> getRegisterTokenProvider() {
        Object local = registerTokenProvider;
        if (local == null) {
          local = new SwitchingProvider<RegisterToken>(6);
          registerTokenProvider = (Provider<RegisterToken>) local;
        }
        return (Provider<RegisterToken>) local;
      }

      /**
       * The only factory here that receives activityProvider, the InstanceFactory for this
       * activity, so the login ViewModel can get the Activity lazily.
       */
      private LoginAndroidViewModel_AssistedFactory getLoginAndroidViewModel_AssistedFactory() {
        return LoginAndroidViewModel_AssistedFactory_Factory.newInstance(
            activityProvider,
            getGetLoginTokenProvider(),
            getGetOTPTokenProvider(),
            getRegisterTokenProvider(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetTeamUpDataProvider(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreferenceProvider());
      }

      /**
       * Id 3 provider; the map key for LoginAndroidViewModel points here.
       */
      private Provider<LoginAndroidViewModel_AssistedFactory> getLoginAndroidViewModel_AssistedFactoryProvider() {
        Object local = loginAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<LoginAndroidViewModel_AssistedFactory>(3);
          loginAndroidViewModel_AssistedFactoryProvider = (Provider<LoginAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<LoginAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped: a new NoteLocalSource over a new NoteMemoryCache on each call.
       */
      private NoteLocalSource getNoteLocalSource() {
        return new NoteLocalSource(new NoteMemoryCache());
      }

      /**
       * Unscoped NoteRepository. Every note use case built here gets its own repository, and
       * therefore its own NoteMemoryCache object.
       */
      private NoteRepository getNoteRepository() {
        return new NoteRepository(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(),
            getNoteLocalSource());
      }

      /**
       * Unscoped; combines a new NoteRepository with the shared UserRepository and EstDatabase.
       */
      private GetNoteDetail getGetNoteDetail() {
        return new GetNoteDetail(getNoteRepository(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
      }

      /**
       * Id 8 provider, shared by the note detail and restore factories.
       */
      private Provider<GetNoteDetail> getGetNoteDetailProvider() {
        Object local = getNoteDetailProvider;
        if (local == null) {
          local = new SwitchingProvider<GetNoteDetail>(8);
          getNoteDetailProvider = (Provider<GetNoteDetail>) local;
        }
        return (Provider<GetNoteDetail>) local;
      }

      /**
       * Unscoped DeleteNote with its own NoteRepository.
       */
      private DeleteNote getDeleteNote() {
        return new DeleteNote(getNoteRepository());
      }

      /**
       * Id 9 provider.
       */
      private Provider<DeleteNote> getDeleteNoteProvider() {
        Object local = deleteNoteProvider;
        if (local == null) {
          local = new SwitchingProvider<DeleteNote>(9);
          deleteNoteProvider = (Provider<DeleteNote>) local;
        }
        return (Provider<DeleteNote>) local;
      }

      /**
       * Unscoped RetrieveNote with its own NoteRepository.
       */
      private RetrieveNote getRetrieveNote() {
        return new RetrieveNote(getNoteRepository());
      }

      /**
       * Id 10 provider.
       */
      private Provider<RetrieveNote> getRetrieveNoteProvider() {
        Object local = retrieveNoteProvider;
        if (local == null) {
          local = new SwitchingProvider<RetrieveNote>(10);
          retrieveNoteProvider = (Provider<RetrieveNote>) local;
        }
        return (Provider<RetrieveNote>) local;
      }

      /**
       * Id 11 provider, shared by the note detail and search-file factories.
       */
      private Provider<CopyFileToCloud> getCopyFileToCloudProvider() {
        Object local = copyFileToCloudProvider;
        if (local == null) {
          local = new SwitchingProvider<CopyFileToCloud>(11);
          copyFileToCloudProvider = (Provider<CopyFileToCloud>) local;
        }
        return (Provider<CopyFileToCloud>) local;
      }

      /**
       * Five providers; the note use cases are built only when the ViewModel calls get().
       */
      private NoteDetailAndroidViewModel_AssistedFactory getNoteDetailAndroidViewModel_AssistedFactory() {
        return NoteDetailAndroidViewModel_AssistedFactory_Factory.newInstance(
            getGetNoteDetailProvider(),
            getDeleteNoteProvider(),
            getRetrieveNoteProvider(),
            getCopyFileToCloudProvider(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabaseProvider());
      }

      /**
       * Id 7 provider.
       */
      private Provider<NoteDetailAndroidViewModel_AssistedFactory> getNoteDetailAndroidViewModel_AssistedFactoryProvider() {
        Object local = noteDetailAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<NoteDetailAndroidViewModel_AssistedFactory>(7);
          noteDetailAndroidViewModel_AssistedFactoryProvider = (Provider<NoteDetailAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<NoteDetailAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped GetInboxNotes with its own NoteRepository.
       */
      private GetInboxNotes getGetInboxNotes() {
        return new GetInboxNotes(getNoteRepository(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Id 13 provider.
       */
      private Provider<GetInboxNotes> getGetInboxNotesProvider() {
        Object local = getInboxNotesProvider;
        if (local == null) {
          local = new SwitchingProvider<GetInboxNotes>(13);
          getInboxNotesProvider = (Provider<GetInboxNotes>) local;
        }
        return (Provider<GetInboxNotes>) local;
      }

      /**
       * Unscoped DeleteAllNote with its own NoteRepository.
       */
      private DeleteAllNote getDeleteAllNote() {
        return new DeleteAllNote(getNoteRepository());
      }

      /**
       * Id 14 provider, reused by the inbox and sent factories.
       */
      private Provider<DeleteAllNote> getDeleteAllNoteProvider() {
        Object local = deleteAllNoteProvider;
        if (local == null) {
          local = new SwitchingProvider<DeleteAllNote>(14);
          deleteAllNoteProvider = (Provider<DeleteAllNote>) local;
        }
        return (Provider<DeleteAllNote>) local;
      }

      /**
       * Takes the inbox, delete-all and dispatcher providers.
       */
      private NoteInboxAndroidViewModel_AssistedFactory getNoteInboxAndroidViewModel_AssistedFactory() {
        return NoteInboxAndroidViewModel_AssistedFactory_Factory.newInstance(
            getGetInboxNotesProvider(),
            getDeleteAllNoteProvider(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
      }

      /**
       * Id 12 provider.
       */
      private Provider<NoteInboxAndroidViewModel_AssistedFactory> getNoteInboxAndroidViewModel_AssistedFactoryProvider() {
        Object local = noteInboxAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<NoteInboxAndroidViewModel_AssistedFactory>(12);
          noteInboxAndroidViewModel_AssistedFactoryProvider = (Provider<NoteInboxAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<NoteInboxAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Id 16 provider; each get() yields a new NoteRepository.
       */
      private Provider<NoteRepository> getNoteRepositoryProvider() {
        Object local = noteRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<NoteRepository>(16);
          noteRepositoryProvider = (Provider<NoteRepository>) local;
        }
        return (Provider<NoteRepository>) local;
      }

      /**
       * Takes the note repository, team repository and dispatcher providers.
       */
      private NoteListAndroidViewModel_AssistedFactory getNoteListAndroidViewModel_AssistedFactory() {
        return NoteListAndroidViewModel_AssistedFactory_Factory.newInstance(
            getNoteRepositoryProvider(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
      }

      /**
       * Id 15 provider.
       */
      private Provider<NoteListAndroidViewModel_AssistedFactory> getNoteListAndroidViewModel_AssistedFactoryProvider() {
        Object local = noteListAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<NoteListAndroidViewModel_AssistedFactory>(15);
          noteListAndroidViewModel_AssistedFactoryProvider = (Provider<NoteListAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<NoteListAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped UploadFilesOnStash over the shared FileRepository.
       */
      private UploadFilesOnStash getUploadFilesOnStash() {
        return new UploadFilesOnStash(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
      }

      /**
       * Unscoped CopyFileToStash over the shared FileRepository and MyProfileRepository.
       */
      private CopyFileToStash getCopyFileToStash() {
        return new CopyFileToStash(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * Eight arguments: its own NoteRepository, UploadFilesOnStash, CopyFileToStash, VoteMapper,
       * ConfigPreferences and CheckPrivacy, plus the shared MyProfileRepository and
       * FileRepository. FileRepository is reached three times, twice through the stash use cases.
       */
      private PostNote getPostNote() {
        return new PostNote(
            getNoteRepository(),
            getUploadFilesOnStash(),
            getCopyFileToStash(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository(),
            new VoteMapper(),
            ConfigPreferences_Factory.newInstance(),
            new CheckPrivacy());
      }

      /**
       * Id 18 provider.
       */
      private Provider<PostNote> getPostNoteProvider() {
        Object local = postNoteProvider;
        if (local == null) {
          local = new SwitchingProvider<PostNote>(18);
          postNoteProvider = (Provider<PostNote>) local;
        }
        return (Provider<PostNote>) local;
      }

      /**
       * Takes only the PostNote provider.
       */
      private NotePostAndroidViewModel_AssistedFactory getNotePostAndroidViewModel_AssistedFactory() {
        return NotePostAndroidViewModel_AssistedFactory_Factory.newInstance(getPostNoteProvider());
      }

      /**
       * Id 17 provider.
       */
      private Provider<NotePostAndroidViewModel_AssistedFactory> getNotePostAndroidViewModel_AssistedFactoryProvider() {
        Object local = notePostAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<NotePostAndroidViewModel_AssistedFactory>(17);
          notePostAndroidViewModel_AssistedFactoryProvider = (Provider<NotePostAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<NotePostAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Takes only the MyProfileRepository provider.
       */
      private NotePostFileAndroidViewModel_AssistedFactory getNotePostFileAndroidViewModel_AssistedFactory() {
        return NotePostFileAndroidViewModel_AssistedFactory_Factory.newInstance(
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider());
      }

      /**
       * Id 19 provider.
       */
      private Provider<NotePostFileAndroidViewModel_AssistedFactory> getNotePostFileAndroidViewModel_AssistedFactoryProvider() {
        Object local = notePostFileAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<NotePostFileAndroidViewModel_AssistedFactory>(19);
          notePostFileAndroidViewModel_AssistedFactoryProvider = (Provider<NotePostFileAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<NotePostFileAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Takes only the SelectUserRepository provider.
       */
      private NotePostInviteCcAndroidViewModel_AssistedFactory getNotePostInviteCcAndroidViewModel_AssistedFactory() {
        return NotePostInviteCcAndroidViewModel_AssistedFactory_Factory.newInstance(
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSelectUserRepositoryProvider());
      }

      /**
       * Id 20 provider.
       */
      private Provider<NotePostInviteCcAndroidViewModel_AssistedFactory> getNotePostInviteCcAndroidViewModel_AssistedFactoryProvider() {
        Object local = notePostInviteCcAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<NotePostInviteCcAndroidViewModel_AssistedFactory>(20);
          notePostInviteCcAndroidViewModel_AssistedFactoryProvider = (Provider<NotePostInviteCcAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<NotePostInviteCcAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Same single dependency as the cc factory, so both resolve to the one SelectUserRepository.
       */
      private NotePostInviteReceiverAndroidViewModel_AssistedFactory getNotePostInviteReceiverAndroidViewModel_AssistedFactory() {
        return NotePostInviteReceiverAndroidViewModel_AssistedFactory_Factory.newInstance(
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSelectUserRepositoryProvider());
      }

      /**
       * Id 21 provider.
       */
      private Provider<NotePostInviteReceiverAndroidViewModel_AssistedFactory> getNotePostInviteReceiverAndroidViewModel_AssistedFactoryProvider() {
        Object local = notePostInviteReceiverAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<NotePostInviteReceiverAndroidViewModel_AssistedFactory>(21);
          notePostInviteReceiverAndroidViewModel_AssistedFactoryProvider = (Provider<NotePostInviteReceiverAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<NotePostInviteReceiverAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped GetNoteUsers over the shared UserRepository and DepartmentRepository.
       */
      private GetNoteUsers getGetNoteUsers() {
        return new GetNoteUsers(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository());
      }

      /**
       * Unscoped NoteHtmlHelper bound to this activity.
       */
      private NoteHtmlHelper getNoteHtmlHelper() {
        return new NoteHtmlHelper(activity);
      }

      /**
       * Unscoped helper combining new GetNoteUsers and NoteHtmlHelper objects with this activity.
       */
      private NoteContentRestoreHelper getNoteContentRestoreHelper() {
        return new NoteContentRestoreHelper(getGetNoteUsers(), getNoteHtmlHelper(), activity);
      }

      /**
       * Id 23 provider.
       */
      private Provider<NoteContentRestoreHelper> getNoteContentRestoreHelperProvider() {
        Object local = noteContentRestoreHelperProvider;
        if (local == null) {
          local = new SwitchingProvider<NoteContentRestoreHelper>(23);
          noteContentRestoreHelperProvider = (Provider<NoteContentRestoreHelper>) local;
        }
        return (Provider<NoteContentRestoreHelper>) local;
      }

      /**
       * Reuses the id 8 provider that the note detail factory also holds.
       */
      private NotePostRestoreAndroidViewModel_AssistedFactory getNotePostRestoreAndroidViewModel_AssistedFactory() {
        return NotePostRestoreAndroidViewModel_AssistedFactory_Factory.newInstance(
            getGetNoteDetailProvider(),
            getNoteContentRestoreHelperProvider(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider());
      }

      /**
       * Id 22 provider.
       */
      private Provider<NotePostRestoreAndroidViewModel_AssistedFactory> getNotePostRestoreAndroidViewModel_AssistedFactoryProvider() {
        Object local = notePostRestoreAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<NotePostRestoreAndroidViewModel_AssistedFactory>(22);
          notePostRestoreAndroidViewModel_AssistedFactoryProvider = (Provider<NotePostRestoreAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<NotePostRestoreAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Id 25 provider; each get() yields a new VoteMapper.
       */
      private Provider<VoteMapper> getVoteMapperProvider() {
        Object local = voteMapperProvider;
        if (local == null) {
          local = new SwitchingProvider<VoteMapper>(25);
          voteMapperProvider = (Provider<VoteMapper>) local;
        }
        return (Provider<VoteMapper>) local;
      }

      /**
       * Takes only the VoteMapper provider.
       */
      private NotePostVoteAndroidViewModel_AssistedFactory getNotePostVoteAndroidViewModel_AssistedFactory() {
        return NotePostVoteAndroidViewModel_AssistedFactory_Factory.newInstance(getVoteMapperProvider());
      }

      /**
       * Id 24 provider.
       */
      private Provider<NotePostVoteAndroidViewModel_AssistedFactory> getNotePostVoteAndroidViewModel_AssistedFactoryProvider() {
        Object local = notePostVoteAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<NotePostVoteAndroidViewModel_AssistedFactory>(24);
          notePostVoteAndroidViewModel_AssistedFactoryProvider = (Provider<NotePostVoteAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<NotePostVoteAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Takes the application's GetTeams and TeamRepository providers.
       */
      private NoteSearchAndroidViewModel_AssistedFactory getNoteSearchAndroidViewModel_AssistedFactory() {
        return NoteSearchAndroidViewModel_AssistedFactory_Factory.newInstance(
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetTeamsProvider(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider());
      }

      /**
       * Id 26 provider.
       */
      private Provider<NoteSearchAndroidViewModel_AssistedFactory> getNoteSearchAndroidViewModel_AssistedFactoryProvider() {
        Object local = noteSearchAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<NoteSearchAndroidViewModel_AssistedFactory>(26);
          noteSearchAndroidViewModel_AssistedFactoryProvider = (Provider<NoteSearchAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<NoteSearchAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped SearchNote with its own NoteRepository.
       */
      private SearchNote getSearchNote() {
        return new SearchNote(getNoteRepository(),
            DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Id 28 provider, shared by the search inbox and search sent factories.
       */
      private Provider<SearchNote> getSearchNoteProvider() {
        Object local = searchNoteProvider;
        if (local == null) {
          local = new SwitchingProvider<SearchNote>(28);
          searchNoteProvider = (Provider<SearchNote>) local;
        }
        return (Provider<SearchNote>) local;
      }

      /**
       * Takes only the SearchNote provider.
       */
      private NoteSearchInboxViewModel_AssistedFactory getNoteSearchInboxViewModel_AssistedFactory() {
        return NoteSearchInboxViewModel_AssistedFactory_Factory.newInstance(getSearchNoteProvider());
      }

      /**
       * Id 27 provider.
       */
      private Provider<NoteSearchInboxViewModel_AssistedFactory> getNoteSearchInboxViewModel_AssistedFactoryProvider() {
        Object localProvider = noteSearchInboxViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(27);
          noteSearchInboxViewModel_AssistedFactoryProvider = (Provider<NoteSearchInboxViewModel_AssistedFactory>) localProvider;
        }
        return (Provider<NoteSearchInboxViewModel_AssistedFactory>) localProvider;
      }

      /**
       * Same single dependency as the inbox search factory.
       */
      private NoteSearchSentViewModel_AssistedFactory getNoteSearchSentViewModel_AssistedFactory() {
        return NoteSearchSentViewModel_AssistedFactory_Factory.newInstance(getSearchNoteProvider());
      }

      /**
       * Id 29 provider.
       */
      private Provider<NoteSearchSentViewModel_AssistedFactory> getNoteSearchSentViewModel_AssistedFactoryProvider() {
        Object localProvider = noteSearchSentViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(29);
          noteSearchSentViewModel_AssistedFactoryProvider = (Provider<NoteSearchSentViewModel_AssistedFactory>) localProvider;
        }
        return (Provider<NoteSearchSentViewModel_AssistedFactory>) localProvider;
      }

      /**
       * Unscoped GetSentNotes with its own NoteRepository.
       */
      private GetSentNotes getGetSentNotes() {
        return new GetSentNotes(getNoteRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Id 31 provider.
       */
      private Provider<GetSentNotes> getGetSentNotesProvider() {
        Object localProvider = getSentNotesProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(31);
          getSentNotesProvider = (Provider<GetSentNotes>) localProvider;
        }
        return (Provider<GetSentNotes>) localProvider;
      }

      /**
       * Mirrors the inbox factory with sent notes instead of inbox notes.
       */
      private NoteSentAndroidViewModel_AssistedFactory getNoteSentAndroidViewModel_AssistedFactory(
      ) {
        return NoteSentAndroidViewModel_AssistedFactory_Factory.newInstance(getGetSentNotesProvider(), getDeleteAllNoteProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
      }

      /**
       * Id 30 provider.
       */
      private Provider<NoteSentAndroidViewModel_AssistedFactory> getNoteSentAndroidViewModel_AssistedFactoryProvider(
      ) {
        Object localProvider = noteSentAndroidViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(30);
          noteSentAndroidViewModel_AssistedFactoryProvider = (Provider<NoteSentAndroidViewModel_AssistedFactory>) localProvider;
        }
        return (Provider<NoteSentAndroidViewModel_AssistedFactory>) localProvider;
      }

      private TodoRepository getTodoRepository() {
        return new TodoRepository(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTodoDataSource());
      }

      private GetNotiList getGetNotiList() {
        return new GetNotiList(getTodoRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Id 33 provider.
       */
      private Provider<GetNotiList> getGetNotiListProvider() {
        Object localProvider = getNotiListProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(33);
          getNotiListProvider = (Provider<GetNotiList>) localProvider;
        }
        return (Provider<GetNotiList>) localProvider;
      }

      private UpdateNotiStatus getUpdateNotiStatus() {
        return new UpdateNotiStatus(getTodoRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      /**
       * Id 34 provider.
       */
      private Provider<UpdateNotiStatus> getUpdateNotiStatusProvider() {
        Object localProvider = updateNotiStatusProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(34);
          updateNotiStatusProvider = (Provider<UpdateNotiStatus>) localProvider;
        }
        return (Provider<UpdateNotiStatus>) localProvider;
      }

      private DeleteAllNotification getDeleteAllNotification() {
        return new DeleteAllNotification(getTodoRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      /**
       * Id 35 provider.
       */
      private Provider<DeleteAllNotification> getDeleteAllNotificationProvider() {
        Object localProvider = deleteAllNotificationProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(35);
          deleteAllNotificationProvider = (Provider<DeleteAllNotification>) localProvider;
        }
        return (Provider<DeleteAllNotification>) localProvider;
      }

      private DeleteNotification getDeleteNotification() {
        return new DeleteNotification(getTodoRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      /**
       * Id 36 provider.
       */
      private Provider<DeleteNotification> getDeleteNotificationProvider() {
        Object localProvider = deleteNotificationProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(36);
          deleteNotificationProvider = (Provider<DeleteNotification>) localProvider;
        }
        return (Provider<DeleteNotification>) localProvider;
      }

      /**
       * Four providers covering listing, status update and both delete paths.
       */
      private NotiListViewModel_AssistedFactory getNotiListViewModel_AssistedFactory() {
        return NotiListViewModel_AssistedFactory_Factory.newInstance(getGetNotiListProvider(), getUpdateNotiStatusProvider(), getDeleteAllNotificationProvider(), getDeleteNotificationProvider());
      }

      /**
       * Id 32 provider.
       */
      private Provider<NotiListViewModel_AssistedFactory> getNotiListViewModel_AssistedFactoryProvider(
      ) {
        Object localProvider = notiListViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(32);
          notiListViewModel_AssistedFactoryProvider = (Provider<NotiListViewModel_AssistedFactory>) localProvider;
        }
        return (Provider<NotiListViewModel_AssistedFactory>) localProvider;
      }

      /**
       * Unscoped; combines feed, user and department repositories.
       */
      private GetFeedLikedUserDetails getGetFeedLikedUserDetails() {
        return new GetFeedLikedUserDetails(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository());
      }

      /**
       * Unscoped; combines the feed and user repositories.
       */
      private GetReplyLikedUserDetails getGetReplyLikedUserDetails() {
        return new GetReplyLikedUserDetails(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Unscoped; combines the feed and user repositories.
       */
      private GetFeedReadAndUnreadUsers getGetFeedReadAndUnreadUsers() {
        return new GetFeedReadAndUnreadUsers(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Unscoped and bound to this activity as well as the shared vote and user repositories.
       */
      private GetVoteParticipationPeople getGetVoteParticipationPeople() {
        return new GetVoteParticipationPeople(activity,DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRemoteVoteRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Unscoped; combines the vote, user and team repositories.
       */
      private GetVoteItemPeople getGetVoteItemPeople() {
        return new GetVoteItemPeople(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRemoteVoteRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
      }

      /**
       * Unscoped PeopleMapper with the application Context, not the Activity.
       */
      private PeopleMapper getPeopleMapper() {
        return new PeopleMapper(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.applicationContextModule),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
      }

      /**
       * Nine arguments. Each call builds its own GetNoteDetail, which builds its own
       * NoteRepository, so every PeopleRepository also creates a note repository.
       */
      private PeopleRepository getPeopleRepository() {
        return new PeopleRepository(getGetFeedLikedUserDetails(),getGetReplyLikedUserDetails(),getGetFeedGroupSettingMemberListItems(),getGetFeedReadAndUnreadUsers(),getGetNoteDetail(),getGetVoteParticipationPeople(),getGetVoteItemPeople(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(),getPeopleMapper());
      }

      /**
       * Id 38 provider.
       */
      private Provider<PeopleRepository> getPeopleRepositoryProvider() {
        Object localProvider = peopleRepositoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(38);
          peopleRepositoryProvider = (Provider<PeopleRepository>) localProvider;
        }
        return (Provider<PeopleRepository>) localProvider;
      }

      /**
       * Id 39 provider.
       */
      private Provider<QueryGroupPeople> getQueryGroupPeopleProvider() {
        Object localProvider = queryGroupPeopleProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(39);
          queryGroupPeopleProvider = (Provider<QueryGroupPeople>) localProvider;
        }
        return (Provider<QueryGroupPeople>) localProvider;
      }

      /**
       * Id 40 provider.
       */
      private Provider<QueryPeople> getQueryPeopleProvider() {
        Object localProvider = queryPeopleProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(40);
          queryPeopleProvider = (Provider<QueryPeople>) localProvider;
        }
        return (Provider<QueryPeople>) localProvider;
      }

      /**
       * Takes the same three providers as the people factory. Those provider objects are cached,
       * so both factories share them, though each get() still builds a new PeopleRepository.
       */
      private PeopleTabViewModel_AssistedFactory getPeopleTabViewModel_AssistedFactory() {
        return PeopleTabViewModel_AssistedFactory_Factory.newInstance(getPeopleRepositoryProvider(), getQueryGroupPeopleProvider(), getQueryPeopleProvider());
      }

      /**
       * Id 37 provider.
       */
      private Provider<PeopleTabViewModel_AssistedFactory> getPeopleTabViewModel_AssistedFactoryProvider(
      ) {
        Object localProvider = peopleTabViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(37);
          peopleTabViewModel_AssistedFactoryProvider = (Provider<PeopleTabViewModel_AssistedFactory>) localProvider;
        }
        return (Provider<PeopleTabViewModel_AssistedFactory>) localProvider;
      }

      /**
       * Same three providers as the people tab factory.
       */
      private PeopleViewModel_AssistedFactory getPeopleViewModel_AssistedFactory() {
        return PeopleViewModel_AssistedFactory_Factory.newInstance(getPeopleRepositoryProvider(), getQueryGroupPeopleProvider(), getQueryPeopleProvider());
      }

      /**
       * Id 41 provider.
       */
      private Provider<PeopleViewModel_AssistedFactory> getPeopleViewModel_AssistedFactoryProvider(
      ) {
        Object localProvider = peopleViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(41);
          peopleViewModel_AssistedFactoryProvider = (Provider<PeopleViewModel_AssistedFactory>) localProvider;
        }
        return (Provider<PeopleViewModel_AssistedFactory>) localProvider;
      }

      /**
       * Unscoped CreateSchedule over the shared ScheduleRepository.
       */
      private CreateSchedule getCreateSchedule() {
        return new CreateSchedule(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      /**
       * Id 43 provider.
       */
      private Provider<CreateSchedule> getCreateScheduleProvider() {
        Object localProvider = createScheduleProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(43);
          createScheduleProvider = (Provider<CreateSchedule>) localProvider;
        }
        return (Provider<CreateSchedule>) localProvider;
      }

      /**
       * Unscoped UpdateSchedule over the shared ScheduleRepository.
       */
      private UpdateSchedule getUpdateSchedule() {
        return new UpdateSchedule(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      /**
       * Id 44 provider.
       */
      private Provider<UpdateSchedule> getUpdateScheduleProvider() {
        Object localProvider = updateScheduleProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(44);
          updateScheduleProvider = (Provider<UpdateSchedule>) localProvider;
        }
        return (Provider<UpdateSchedule>) localProvider;
      }

      /**
       * Id 45 provider; each get() makes a new ConfigPreferences.
       */
      private Provider<ConfigPreferences> getConfigPreferencesProvider() {
        Object localProvider = configPreferencesProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(45);
          configPreferencesProvider = (Provider<ConfigPreferences>) localProvider;
        }
        return (Provider<ConfigPreferences>) localProvider;
      }

      /**
       * Takes the select-user, create, update and ConfigPreferences providers.
       */
      private PostScheduleAndroidViewModel_AssistedFactory getPostScheduleAndroidViewModel_AssistedFactory(
      ) {
        return PostScheduleAndroidViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSelectUserRepositoryProvider(), getCreateScheduleProvider(), getUpdateScheduleProvider(), getConfigPreferencesProvider());
      }

      /**
       * Id 42 provider.
       */
      private Provider<PostScheduleAndroidViewModel_AssistedFactory> getPostScheduleAndroidViewModel_AssistedFactoryProvider(
      ) {
        Object localProvider = postScheduleAndroidViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(42);
          postScheduleAndroidViewModel_AssistedFactoryProvider = (Provider<PostScheduleAndroidViewModel_AssistedFactory>) localProvider;
        }
        return (Provider<PostScheduleAndroidViewModel_AssistedFactory>) localProvider;
      }

      private CreateTodo getCreateTodo() {
        return new CreateTodo(getTodoRepository());
      }

      /**
       * Id 47 provider.
       */
      private Provider<CreateTodo> getCreateTodoProvider() {
        Object localProvider = createTodoProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(47);
          createTodoProvider = (Provider<CreateTodo>) localProvider;
        }
        return (Provider<CreateTodo>) localProvider;
      }

      private UpdateTodo getUpdateTodo() {
        return new UpdateTodo(getTodoRepository());
      }

      /**
       * Id 48 provider.
       */
      private Provider<UpdateTodo> getUpdateTodoProvider() {
        Object localProvider = updateTodoProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(48);
          updateTodoProvider = (Provider<UpdateTodo>) localProvider;
        }
        return (Provider<UpdateTodo>) localProvider;
      }

      /**
       * Six providers mixing application bindings (team, database, select-user) and activity ones
       * (ConfigPreferences, create, update).
       */
      private PostTodoAndroidViewModel_AssistedFactory getPostTodoAndroidViewModel_AssistedFactory(
      ) {
        return PostTodoAndroidViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabaseProvider(), getConfigPreferencesProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSelectUserRepositoryProvider(), getCreateTodoProvider(), getUpdateTodoProvider());
      }

      /**
       * Id 46 provider.
       */
      private Provider<PostTodoAndroidViewModel_AssistedFactory> getPostTodoAndroidViewModel_AssistedFactoryProvider(
      ) {
        Object localProvider = postTodoAndroidViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(46);
          postTodoAndroidViewModel_AssistedFactoryProvider = (Provider<PostTodoAndroidViewModel_AssistedFactory>) localProvider;
        }
        return (Provider<PostTodoAndroidViewModel_AssistedFactory>) localProvider;
      }

      /**
       * Id 50 provider.
       */
      private Provider<CheckVoteTitle> getCheckVoteTitleProvider() {
        Object localProvider = checkVoteTitleProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(50);
          checkVoteTitleProvider = (Provider<CheckVoteTitle>) localProvider;
        }
        return (Provider<CheckVoteTitle>) localProvider;
      }

      /**
       * Takes the database provider and the CheckVoteTitle provider.
       */
      private PostVoteViewModel_AssistedFactory getPostVoteViewModel_AssistedFactory() {
        return PostVoteViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabaseProvider(), getCheckVoteTitleProvider());
      }

      /**
       * Id 49 provider.
       */
      private Provider<PostVoteViewModel_AssistedFactory> getPostVoteViewModel_AssistedFactoryProvider(
      ) {
        Object localProvider = postVoteViewModel_AssistedFactoryProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(49);
          postVoteViewModel_AssistedFactoryProvider = (Provider<PostVoteViewModel_AssistedFactory>) localProvider;
        }
        return (Provider<PostVoteViewModel_AssistedFactory>) localProvider;
      }

      /**
       * Unscoped PublicFeedGroupRepositoryImpl over RestApi.
       */
      private PublicFeedGroupRepositoryImpl getPublicFeedGroupRepositoryImpl() {
        return new PublicFeedGroupRepositoryImpl(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
      }

      /**
       * Id 52 provider.
       */
      private Provider<PublicFeedGroupRepositoryImpl> getPublicFeedGroupRepositoryImplProvider() {
        Object localProvider = publicFeedGroupRepositoryImplProvider;
        if (localProvider == null) {
          localProvider = new SwitchingProvider<>(52);
          publicFeedGroupRepositoryImplProvider = (Provider<PublicFeedGroupRepositoryImpl>) localProvider;
        }
        return (Provider<PublicFeedGroupRepositoryImpl>) localProvider;
      }

      /**
       * Takes the public feed group repository provider and the dispatcher provider.
       */
      private PublicFeedGroupViewModel_AssistedFactory getPublicFeedGroupViewModel_AssistedFactory(
      ) {
        return PublicFeedGroupViewModel_AssistedFactory_Factory.newInstance(getPublicFeedGroupRepositoryImplProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
      }

      /**
       * Twelve providers. Seven come from the application component and five from this activity
       * (department users, room creation, two invites, teams refresh); none is resolved until the
       * ViewModel calls get().
       */
      private SelectUserViewModel_AssistedFactory getSelectUserViewModel_AssistedFactory() {
        return SelectUserViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDynamicOrgRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider(), getGetAllUsersInDepartmentRecursivelyProvider(), getCreateRoomProvider(), getCreateInviteRoomProvider(), getCreateInviteFeedGroupProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSelectUserRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetSearchDepartmentFullPathProvider(), getGetTeamsRefreshProvider());
      }

      /**
       * Id 71 provider.
       */
      private Provider<SelectUserViewModel_AssistedFactory> getSelectUserViewModel_AssistedFactoryProvider(
          ) {
        Object local = selectUserViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(71);
          selectUserViewModel_AssistedFactoryProvider = (Provider<SelectUserViewModel_AssistedFactory>) local;
        }
        return (Provider<SelectUserViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped; reads EstDatabase and UserRepository.
       */
      private GetAllUsersInDepartmentRecursively getGetAllUsersInDepartmentRecursively() {
        return new GetAllUsersInDepartmentRecursively(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Id 72 provider, shared by the select-user and user factories.
       */
      private Provider<GetAllUsersInDepartmentRecursively> getGetAllUsersInDepartmentRecursivelyProvider(
          ) {
        Object local = getAllUsersInDepartmentRecursivelyProvider;
        if (local == null) {
          local = new SwitchingProvider<>(72);
          getAllUsersInDepartmentRecursivelyProvider = (Provider<GetAllUsersInDepartmentRecursively>) local;
        }
        return (Provider<GetAllUsersInDepartmentRecursively>) local;
      }

      /**
       * Id 73 provider, shared by the select-user and user factories.
       */
      private Provider<CreateRoom> getCreateRoomProvider() {
        Object local = createRoomProvider;
        if (local == null) {
          local = new SwitchingProvider<>(73);
          createRoomProvider = (Provider<CreateRoom>) local;
        }
        return (Provider<CreateRoom>) local;
      }

      /**
       * Unscoped CreateInviteRoom over the shared RoomRepository.
       */
      private CreateInviteRoom getCreateInviteRoom() {
        return new CreateInviteRoom(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
      }

      /**
       * Id 74 provider.
       */
      private Provider<CreateInviteRoom> getCreateInviteRoomProvider() {
        Object local = createInviteRoomProvider;
        if (local == null) {
          local = new SwitchingProvider<>(74);
          createInviteRoomProvider = (Provider<CreateInviteRoom>) local;
        }
        return (Provider<CreateInviteRoom>) local;
      }

      /**
       * Unscoped CreateInviteFeedGroup over the shared FeedRepository.
       */
      private CreateInviteFeedGroup getCreateInviteFeedGroup() {
        return new CreateInviteFeedGroup(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
      }

      /**
       * Id 75 provider.
       */
      private Provider<CreateInviteFeedGroup> getCreateInviteFeedGroupProvider() {
        Object local = createInviteFeedGroupProvider;
        if (local == null) {
          local = new SwitchingProvider<>(75);
          createInviteFeedGroupProvider = (Provider<CreateInviteFeedGroup>) local;
        }
        return (Provider<CreateInviteFeedGroup>) local;
      }

      /**
       * Id 76 provider, shared by the select-user and user factories.
       */
      private Provider<GetTeamsRefresh> getGetTeamsRefreshProvider() {
        Object local = getTeamsRefreshProvider;
        if (local == null) {
          local = new SwitchingProvider<>(76);
          getTeamsRefreshProvider = (Provider<GetTeamsRefresh>) local;
        }
        return (Provider<GetTeamsRefresh>) local;
      }

      /**
       * Id 51 provider.
       */
      private Provider<PublicFeedGroupViewModel_AssistedFactory> getPublicFeedGroupViewModel_AssistedFactoryProvider(
          ) {
        Object local = publicFeedGroupViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(51);
          publicFeedGroupViewModel_AssistedFactoryProvider = (Provider<PublicFeedGroupViewModel_AssistedFactory>) local;
        }
        return (Provider<PublicFeedGroupViewModel_AssistedFactory>) local;
      }

      /**
       * Id 53 provider; the factory it yields takes no dependencies.
       */
      private Provider<PushSettingViewModel_AssistedFactory> getPushSettingViewModel_AssistedFactoryProvider(
          ) {
        Object local = pushSettingViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(53);
          pushSettingViewModel_AssistedFactoryProvider = (Provider<PushSettingViewModel_AssistedFactory>) local;
        }
        return (Provider<PushSettingViewModel_AssistedFactory>) local;
      }

      /**
       * Takes only the SettingRepository provider.
       */
      private RemindSettingViewModel_AssistedFactory getRemindSettingViewModel_AssistedFactory() {
        return RemindSettingViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSettingRepositoryProvider());
      }

      /**
       * Id 54 provider.
       */
      private Provider<RemindSettingViewModel_AssistedFactory> getRemindSettingViewModel_AssistedFactoryProvider(
          ) {
        Object local = remindSettingViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(54);
          remindSettingViewModel_AssistedFactoryProvider = (Provider<RemindSettingViewModel_AssistedFactory>) local;
        }
        return (Provider<RemindSettingViewModel_AssistedFactory>) local;
      }

      /**
       * Id 56 provider; each get() yields a new ScheduleEventMapper.
       */
      private Provider<ScheduleEventMapper> getScheduleEventMapperProvider() {
        Object local = scheduleEventMapperProvider;
        if (local == null) {
          local = new SwitchingProvider<>(56);
          scheduleEventMapperProvider = (Provider<ScheduleEventMapper>) local;
        }
        return (Provider<ScheduleEventMapper>) local;
      }

      /**
       * Unscoped GetScheduleDetail over the shared ScheduleRepository.
       */
      private GetScheduleDetail getGetScheduleDetail() {
        return new GetScheduleDetail(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      /**
       * Id 57 provider.
       */
      private Provider<GetScheduleDetail> getGetScheduleDetailProvider() {
        Object local = getScheduleDetailProvider;
        if (local == null) {
          local = new SwitchingProvider<>(57);
          getScheduleDetailProvider = (Provider<GetScheduleDetail>) local;
        }
        return (Provider<GetScheduleDetail>) local;
      }

      /**
       * Unscoped DeleteSchedule over the shared ScheduleRepository.
       */
      private DeleteSchedule getDeleteSchedule() {
        return new DeleteSchedule(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      /**
       * Id 58 provider.
       */
      private Provider<DeleteSchedule> getDeleteScheduleProvider() {
        Object local = deleteScheduleProvider;
        if (local == null) {
          local = new SwitchingProvider<>(58);
          deleteScheduleProvider = (Provider<DeleteSchedule>) local;
        }
        return (Provider<DeleteSchedule>) local;
      }

      /**
       * Five providers; the mapper and both use cases are built on demand.
       */
      private ScheduleDetailAndroidViewModel_AssistedFactory getScheduleDetailAndroidViewModel_AssistedFactory(
          ) {
        return ScheduleDetailAndroidViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider(), getScheduleEventMapperProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider(), getGetScheduleDetailProvider(), getDeleteScheduleProvider());
      }

      /**
       * Id 55 provider.
       */
      private Provider<ScheduleDetailAndroidViewModel_AssistedFactory> getScheduleDetailAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = scheduleDetailAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(55);
          scheduleDetailAndroidViewModel_AssistedFactoryProvider = (Provider<ScheduleDetailAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<ScheduleDetailAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped; over the shared ScheduleRepository.
       */
      private GetScheduleDotList getGetScheduleDotList() {
        return new GetScheduleDotList(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      /**
       * Id 60 provider.
       */
      private Provider<GetScheduleDotList> getGetScheduleDotListProvider() {
        Object local = getScheduleDotListProvider;
        if (local == null) {
          local = new SwitchingProvider<>(60);
          getScheduleDotListProvider = (Provider<GetScheduleDotList>) local;
        }
        return (Provider<GetScheduleDotList>) local;
      }

      /**
       * Unscoped; over the shared ScheduleRepository.
       */
      private GetHolidayDotList getGetHolidayDotList() {
        return new GetHolidayDotList(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      /**
       * Id 61 provider.
       */
      private Provider<GetHolidayDotList> getGetHolidayDotListProvider() {
        Object local = getHolidayDotListProvider;
        if (local == null) {
          local = new SwitchingProvider<>(61);
          getHolidayDotListProvider = (Provider<GetHolidayDotList>) local;
        }
        return (Provider<GetHolidayDotList>) local;
      }

      /**
       * Unscoped; over the shared ScheduleRepository.
       */
      private GetScheduleList getGetScheduleList() {
        return new GetScheduleList(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      /**
       * Id 62 provider.
       */
      private Provider<GetScheduleList> getGetScheduleListProvider() {
        Object local = getScheduleListProvider;
        if (local == null) {
          local = new SwitchingProvider<>(62);
          getScheduleListProvider = (Provider<GetScheduleList>) local;
        }
        return (Provider<GetScheduleList>) local;
      }

      /**
       * Unscoped; over the shared ScheduleRepository.
       */
      private GetHolidayList getGetHolidayList() {
        return new GetHolidayList(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      /**
       * Id 63 provider.
       */
      private Provider<GetHolidayList> getGetHolidayListProvider() {
        Object local = getHolidayListProvider;
        if (local == null) {
          local = new SwitchingProvider<>(63);
          getHolidayListProvider = (Provider<GetHolidayList>) local;
        }
        return (Provider<GetHolidayList>) local;
      }

      /**
       * Unscoped; talks to RestApi directly rather than through ScheduleRepository.
       */
      private GetScheduleNewsCount getGetScheduleNewsCount() {
        return new GetScheduleNewsCount(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
      }

      /**
       * Id 64 provider.
       */
      private Provider<GetScheduleNewsCount> getGetScheduleNewsCountProvider() {
        Object local = getScheduleNewsCountProvider;
        if (local == null) {
          local = new SwitchingProvider<>(64);
          getScheduleNewsCountProvider = (Provider<GetScheduleNewsCount>) local;
        }
        return (Provider<GetScheduleNewsCount>) local;
      }

      /**
       * Seven providers: four list and dot use cases, the dispatcher, the news count and
       * TeamRepository.
       */
      private ScheduleMainAndroidViewModel_AssistedFactory getScheduleMainAndroidViewModel_AssistedFactory(
          ) {
        return ScheduleMainAndroidViewModel_AssistedFactory_Factory.newInstance(getGetScheduleDotListProvider(), getGetHolidayDotListProvider(), getGetScheduleListProvider(), getGetHolidayListProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider(), getGetScheduleNewsCountProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider());
      }

      /**
       * Id 59 provider.
       */
      private Provider<ScheduleMainAndroidViewModel_AssistedFactory> getScheduleMainAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = scheduleMainAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(59);
          scheduleMainAndroidViewModel_AssistedFactoryProvider = (Provider<ScheduleMainAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<ScheduleMainAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Id 65 provider; the factory it yields takes no dependencies.
       */
      private Provider<ScheduleRepeatEditAndroidViewModel_AssistedFactory> getScheduleRepeatEditAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = scheduleRepeatEditAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(65);
          scheduleRepeatEditAndroidViewModel_AssistedFactoryProvider = (Provider<ScheduleRepeatEditAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<ScheduleRepeatEditAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped SearchSchedule over the shared ScheduleRepository.
       */
      private SearchSchedule getSearchSchedule() {
        return new SearchSchedule(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      /**
       * Id 67 provider.
       */
      private Provider<SearchSchedule> getSearchScheduleProvider() {
        Object local = searchScheduleProvider;
        if (local == null) {
          local = new SwitchingProvider<>(67);
          searchScheduleProvider = (Provider<SearchSchedule>) local;
        }
        return (Provider<SearchSchedule>) local;
      }

      /**
       * Takes only the SearchSchedule provider.
       */
      private ScheduleSearchAndroidViewModel_AssistedFactory getScheduleSearchAndroidViewModel_AssistedFactory(
          ) {
        return ScheduleSearchAndroidViewModel_AssistedFactory_Factory.newInstance(getSearchScheduleProvider());
      }

      /**
       * Id 66 provider.
       */
      private Provider<ScheduleSearchAndroidViewModel_AssistedFactory> getScheduleSearchAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = scheduleSearchAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(66);
          scheduleSearchAndroidViewModel_AssistedFactoryProvider = (Provider<ScheduleSearchAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<ScheduleSearchAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped; combines the shared FileRepository and UserRepository.
       */
      private SearchFileOnRemote getSearchFileOnRemote() {
        return new SearchFileOnRemote(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Id 69 provider.
       */
      private Provider<SearchFileOnRemote> getSearchFileOnRemoteProvider() {
        Object local = searchFileOnRemoteProvider;
        if (local == null) {
          local = new SwitchingProvider<>(69);
          searchFileOnRemoteProvider = (Provider<SearchFileOnRemote>) local;
        }
        return (Provider<SearchFileOnRemote>) local;
      }

      /**
       * Unscoped TrashFilesOnCloud over the shared FileRepository.
       */
      private TrashFilesOnCloud getTrashFilesOnCloud() {
        return new TrashFilesOnCloud(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
      }

      /**
       * Id 70 provider.
       */
      private Provider<TrashFilesOnCloud> getTrashFilesOnCloudProvider() {
        Object local = trashFilesOnCloudProvider;
        if (local == null) {
          local = new SwitchingProvider<>(70);
          trashFilesOnCloudProvider = (Provider<TrashFilesOnCloud>) local;
        }
        return (Provider<TrashFilesOnCloud>) local;
      }

      /**
       * Seven providers. The copy provider is the same id 11 object the note detail factory holds.
       */
      private SearchFileViewModel_AssistedFactory getSearchFileViewModel_AssistedFactory() {
        return SearchFileViewModel_AssistedFactory_Factory.newInstance(getSearchFileOnRemoteProvider(), getTrashFilesOnCloudProvider(), getCopyFileToCloudProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetTeamsProvider(), getFeedGroupRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepositoryProvider());
      }

      /**
       * Id 68 provider.
       */
      private Provider<SearchFileViewModel_AssistedFactory> getSearchFileViewModel_AssistedFactoryProvider(
          ) {
        Object local = searchFileViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(68);
          searchFileViewModel_AssistedFactoryProvider = (Provider<SearchFileViewModel_AssistedFactory>) local;
        }
        return (Provider<SearchFileViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped; combines RestApi, MyProfileRepository and TeamNewsRepository.
       */
      private GetSwitchTeams getGetSwitchTeams() {
        return new GetSwitchTeams(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamNewsRepository());
      }

      /**
       * Id 78 provider.
       */
      private Provider<GetSwitchTeams> getGetSwitchTeamsProvider() {
        Object local = getSwitchTeamsProvider;
        if (local == null) {
          local = new SwitchingProvider<>(78);
          getSwitchTeamsProvider = (Provider<GetSwitchTeams>) local;
        }
        return (Provider<GetSwitchTeams>) local;
      }

      /**
       * Five providers; TeamNewsRepository is reached both directly and inside each
       * GetSwitchTeams.
       */
      private TeamSwitchDialogViewModel_AssistedFactory getTeamSwitchDialogViewModel_AssistedFactory(
          ) {
        return TeamSwitchDialogViewModel_AssistedFactory_Factory.newInstance(getGetSwitchTeamsProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamNewsRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
      }

      /**
       * Seven providers; RemoteVoteRepository also sits inside each GetVoteDetail.
       */
      private VoteDetailViewModel_AssistedFactory getVoteDetailViewModel_AssistedFactory(
          ) {
        return VoteDetailViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabaseProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepositoryProvider(), getGetVoteDetailProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRemoteVoteRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepositoryProvider(), getVoteEventMapperProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
      }

      /**
       * Id 103 provider. Ids of 100 and above are resolved by get1 in the switch below.
       */
      private Provider<VoteDetailViewModel_AssistedFactory> getVoteDetailViewModel_AssistedFactoryProvider(
          ) {
        Object local = voteDetailViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(103);
          voteDetailViewModel_AssistedFactoryProvider = (Provider<VoteDetailViewModel_AssistedFactory>) local;
        }
        return (Provider<VoteDetailViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped GetVoteList over the shared RemoteVoteRepository.
       */
      private GetVoteList getGetVoteList() {
        return new GetVoteList(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRemoteVoteRepository());
      }

      /**
       * Id 106 provider.
       */
      private Provider<GetVoteList> getGetVoteListProvider() {
        Object local = getVoteListProvider;
        if (local == null) {
          local = new SwitchingProvider<>(106);
          getVoteListProvider = (Provider<GetVoteList>) local;
        }
        return (Provider<GetVoteList>) local;
      }

      /**
       * Takes only the GetVoteList provider.
       */
      private VoteListFragmentAndroidViewModel_AssistedFactory getVoteListFragmentAndroidViewModel_AssistedFactory(
          ) {
        return VoteListFragmentAndroidViewModel_AssistedFactory_Factory.newInstance(getGetVoteListProvider());
      }

      /**
       * Id 105 provider.
       */
      private Provider<VoteListFragmentAndroidViewModel_AssistedFactory> getVoteListFragmentAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = voteListFragmentAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(105);
          voteListFragmentAndroidViewModel_AssistedFactoryProvider = (Provider<VoteListFragmentAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<VoteListFragmentAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Same single dependency as the vote list factory.
       */
      private VoteSearchAndroidViewModel_AssistedFactory getVoteSearchAndroidViewModel_AssistedFactory(
          ) {
        return VoteSearchAndroidViewModel_AssistedFactory_Factory.newInstance(getGetVoteListProvider());
      }

      /**
       * Id 107 provider, the highest id in this component.
       */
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
       * Id 77 provider.
       */
      private Provider<TeamSwitchDialogViewModel_AssistedFactory> getTeamSwitchDialogViewModel_AssistedFactoryProvider(
          ) {
        Object local = teamSwitchDialogViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(77);
          teamSwitchDialogViewModel_AssistedFactoryProvider = (Provider<TeamSwitchDialogViewModel_AssistedFactory>) local;
        }
        return (Provider<TeamSwitchDialogViewModel_AssistedFactory>) local;
      }

      private GetTodoChangeLog getGetTodoChangeLog() {
        return new GetTodoChangeLog(getTodoRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Id 80 provider.
       */
      private Provider<GetTodoChangeLog> getGetTodoChangeLogProvider() {
        Object local = getTodoChangeLogProvider;
        if (local == null) {
          local = new SwitchingProvider<>(80);
          getTodoChangeLogProvider = (Provider<GetTodoChangeLog>) local;
        }
        return (Provider<GetTodoChangeLog>) local;
      }

      private PostManualComment getPostManualComment() {
        return new PostManualComment(getTodoRepository());
      }

      /**
       * Id 81 provider.
       */
      private Provider<PostManualComment> getPostManualCommentProvider() {
        Object local = postManualCommentProvider;
        if (local == null) {
          local = new SwitchingProvider<>(81);
          postManualCommentProvider = (Provider<PostManualComment>) local;
        }
        return (Provider<PostManualComment>) local;
      }

      private DeleteChangeLog getDeleteChangeLog() {
        return new DeleteChangeLog(getTodoRepository());
      }

      /**
       * Id 82 provider.
       */
      private Provider<DeleteChangeLog> getDeleteChangeLogProvider() {
        Object local = deleteChangeLogProvider;
        if (local == null) {
          local = new SwitchingProvider<>(82);
          deleteChangeLogProvider = (Provider<DeleteChangeLog>) local;
        }
        return (Provider<DeleteChangeLog>) local;
      }

      /**
       * Four providers for reading, commenting on and deleting change-log entries, plus
       * MyProfileRepository.
       */
      private TodoChangeLogViewModel_AssistedFactory getTodoChangeLogViewModel_AssistedFactory() {
        return TodoChangeLogViewModel_AssistedFactory_Factory.newInstance(getGetTodoChangeLogProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider(), getPostManualCommentProvider(), getDeleteChangeLogProvider());
      }

      /**
       * Id 79 provider.
       */
      private Provider<TodoChangeLogViewModel_AssistedFactory> getTodoChangeLogViewModel_AssistedFactoryProvider(
          ) {
        Object local = todoChangeLogViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(79);
          todoChangeLogViewModel_AssistedFactoryProvider = (Provider<TodoChangeLogViewModel_AssistedFactory>) local;
        }
        return (Provider<TodoChangeLogViewModel_AssistedFactory>) local;
      }

      private GetTodoDetail getGetTodoDetail() {
        return new GetTodoDetail(getTodoRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Id 84 provider.
       */
      private Provider<GetTodoDetail> getGetTodoDetailProvider() {
        Object local = getTodoDetailProvider;
        if (local == null) {
          local = new SwitchingProvider<>(84);
          getTodoDetailProvider = (Provider<GetTodoDetail>) local;
        }
        return (Provider<GetTodoDetail>) local;
      }

      private DeleteTodo getDeleteTodo() {
        return new DeleteTodo(getTodoRepository());
      }

      /**
       * Id 85 provider.
       */
      private Provider<DeleteTodo> getDeleteTodoProvider() {
        Object local = deleteTodoProvider;
        if (local == null) {
          local = new SwitchingProvider<>(85);
          deleteTodoProvider = (Provider<DeleteTodo>) local;
        }
        return (Provider<DeleteTodo>) local;
      }

      private Provider<TodoEventMapper> getTodoEventMapperProvider() {
        Object local = todoEventMapperProvider;
        if (local == null) {
          local = new SwitchingProvider<>(86);
          todoEventMapperProvider = (Provider<TodoEventMapper>) local;
        }
        return (Provider<TodoEventMapper>) local;
      }

      /**
       * Five providers, including the application database and dispatcher providers.
       */
      private TodoDetailAndroidViewModel_AssistedFactory getTodoDetailAndroidViewModel_AssistedFactory(
          ) {
        return TodoDetailAndroidViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabaseProvider(), getGetTodoDetailProvider(), getDeleteTodoProvider(), getTodoEventMapperProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
      }

      /**
       * Id 83 provider.
       */
      private Provider<TodoDetailAndroidViewModel_AssistedFactory> getTodoDetailAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = todoDetailAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(83);
          todoDetailAndroidViewModel_AssistedFactoryProvider = (Provider<TodoDetailAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<TodoDetailAndroidViewModel_AssistedFactory>) local;
      }

      private GetTodoList getGetTodoList() {
        return new GetTodoList(getTodoRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreference());
      }

      /**
       * Id 88 provider.
       */
      private Provider<GetTodoList> getGetTodoListProvider() {
        Object local = getTodoListProvider;
        if (local == null) {
          local = new SwitchingProvider<>(88);
          getTodoListProvider = (Provider<GetTodoList>) local;
        }
        return (Provider<GetTodoList>) local;
      }

      /**
       * Takes the list use case and the shared-preference provider.
       */
      private TodoListFragmentViewModel_AssistedFactory getTodoListFragmentViewModel_AssistedFactory(
          ) {
        return TodoListFragmentViewModel_AssistedFactory_Factory.newInstance(getGetTodoListProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreferenceProvider());
      }

      /**
       * Id 87 provider.
       */
      private Provider<TodoListFragmentViewModel_AssistedFactory> getTodoListFragmentViewModel_AssistedFactoryProvider(
          ) {
        Object local = todoListFragmentViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(87);
          todoListFragmentViewModel_AssistedFactoryProvider = (Provider<TodoListFragmentViewModel_AssistedFactory>) local;
        }
        return (Provider<TodoListFragmentViewModel_AssistedFactory>) local;
      }

      private UpdateTodoManualChangeLog getUpdateTodoManualChangeLog() {
        return new UpdateTodoManualChangeLog(getTodoRepository());
      }

      /**
       * Id 90 provider.
       */
      private Provider<UpdateTodoManualChangeLog> getUpdateTodoManualChangeLogProvider() {
        Object local = updateTodoManualChangeLogProvider;
        if (local == null) {
          local = new SwitchingProvider<>(90);
          updateTodoManualChangeLogProvider = (Provider<UpdateTodoManualChangeLog>) local;
        }
        return (Provider<UpdateTodoManualChangeLog>) local;
      }

      /**
       * Takes only the manual change-log provider.
       */
      private TodoModifyChangeLogViewModel_AssistedFactory getTodoModifyChangeLogViewModel_AssistedFactory(
          ) {
        return TodoModifyChangeLogViewModel_AssistedFactory_Factory.newInstance(getUpdateTodoManualChangeLogProvider());
      }

      /**
       * Id 89 provider.
       */
      private Provider<TodoModifyChangeLogViewModel_AssistedFactory> getTodoModifyChangeLogViewModel_AssistedFactoryProvider(
          ) {
        Object local = todoModifyChangeLogViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(89);
          todoModifyChangeLogViewModel_AssistedFactoryProvider = (Provider<TodoModifyChangeLogViewModel_AssistedFactory>) local;
        }
        return (Provider<TodoModifyChangeLogViewModel_AssistedFactory>) local;
      }

      /**
       * Takes only the EstSharedPreference provider.
       */
      private TodoOrderViewModel_AssistedFactory getTodoOrderViewModel_AssistedFactory() {
        return TodoOrderViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreferenceProvider());
      }

      /**
       * Id 91 provider.
       */
      private Provider<TodoOrderViewModel_AssistedFactory> getTodoOrderViewModel_AssistedFactoryProvider(
          ) {
        Object local = todoOrderViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(91);
          todoOrderViewModel_AssistedFactoryProvider = (Provider<TodoOrderViewModel_AssistedFactory>) local;
        }
        return (Provider<TodoOrderViewModel_AssistedFactory>) local;
      }

      private TodoSearchViewModel_AssistedFactory getTodoSearchViewModel_AssistedFactory() {
        return TodoSearchViewModel_AssistedFactory_Factory.newInstance(getGetTodoListProvider());
      }

      /**
       * Id 92 provider.
       */
      private Provider<TodoSearchViewModel_AssistedFactory> getTodoSearchViewModel_AssistedFactoryProvider(
          ) {
        Object local = todoSearchViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(92);
          todoSearchViewModel_AssistedFactoryProvider = (Provider<TodoSearchViewModel_AssistedFactory>) local;
        }
        return (Provider<TodoSearchViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped; reads RestApi and TeamRepository.
       */
      private GetTodoNewsCount getGetTodoNewsCount() {
        return new GetTodoNewsCount(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
      }

      /**
       * Id 94 provider.
       */
      private Provider<GetTodoNewsCount> getGetTodoNewsCountProvider() {
        Object local = getTodoNewsCountProvider;
        if (local == null) {
          local = new SwitchingProvider<>(94);
          getTodoNewsCountProvider = (Provider<GetTodoNewsCount>) local;
        }
        return (Provider<GetTodoNewsCount>) local;
      }

      /**
       * Id 95 provider; resolves to this activity's memoized PositionRepository.
       */
      private Provider<PositionRepository> getPositionRepositoryProvider() {
        Object local = positionRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(95);
          positionRepositoryProvider = (Provider<PositionRepository>) local;
        }
        return (Provider<PositionRepository>) local;
      }

      /**
       * Four providers; PositionRepository is the only per-activity memoized one among them.
       */
      private TodoViewModel_AssistedFactory getTodoViewModel_AssistedFactory() {
        return TodoViewModel_AssistedFactory_Factory.newInstance(getGetTodoNewsCountProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider(), getPositionRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider());
      }

      /**
       * Id 93 provider.
       */
      private Provider<TodoViewModel_AssistedFactory> getTodoViewModel_AssistedFactoryProvider() {
        Object local = todoViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(93);
          todoViewModel_AssistedFactoryProvider = (Provider<TodoViewModel_AssistedFactory>) local;
        }
        return (Provider<TodoViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped; uses the application Context, ConfigRepository and MyProfileRepository.
       * RoomPresenter in fragments calls this directly.
       */
      private GetNhBanner getGetNhBanner() {
        return new GetNhBanner(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.applicationContextModule), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getConfigRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * Id 97 provider.
       */
      private Provider<GetNhBanner> getGetNhBannerProvider() {
        Object local = getNhBannerProvider;
        if (local == null) {
          local = new SwitchingProvider<>(97);
          getNhBannerProvider = (Provider<GetNhBanner>) local;
        }
        return (Provider<GetNhBanner>) local;
      }

      /**
       * Id 98 provider.
       */
      private Provider<GetUserBookmarks> getGetUserBookmarksProvider() {
        Object local = getUserBookmarksProvider;
        if (local == null) {
          local = new SwitchingProvider<>(98);
          getUserBookmarksProvider = (Provider<GetUserBookmarks>) local;
        }
        return (Provider<GetUserBookmarks>) local;
      }

      /**
       * Id 99 provider.
       */
      private Provider<UserBookmarkRepository> getUserBookmarkRepositoryProvider() {
        Object local = userBookmarkRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(99);
          userBookmarkRepositoryProvider = (Provider<UserBookmarkRepository>) local;
        }
        return (Provider<UserBookmarkRepository>) local;
      }

      /**
       * Fifteen providers, the most of any factory here, mixing application and activity bindings.
       */
      private UserViewModel_AssistedFactory getUserViewModel_AssistedFactory() {
        return UserViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabaseProvider(), getCreateRoomProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getResourcesProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreferenceProvider(), getGetNhBannerProvider(), getGetUserBookmarksProvider(), getUserBookmarkRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDynamicOrgRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider(), getGetAllUsersInDepartmentRecursivelyProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetSearchDepartmentFullPathProvider(), getGetTeamsRefreshProvider());
      }

      /**
       * Id 96 provider.
       */
      private Provider<UserViewModel_AssistedFactory> getUserViewModel_AssistedFactoryProvider() {
        Object local = userViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(96);
          userViewModel_AssistedFactoryProvider = (Provider<UserViewModel_AssistedFactory>) local;
        }
        return (Provider<UserViewModel_AssistedFactory>) local;
      }

      /**
       * Id 101 provider; each get() yields a new VoteEventMapper.
       */
      private Provider<VoteEventMapper> getVoteEventMapperProvider() {
        Object local = voteEventMapperProvider;
        if (local == null) {
          local = new SwitchingProvider<>(101);
          voteEventMapperProvider = (Provider<VoteEventMapper>) local;
        }
        return (Provider<VoteEventMapper>) local;
      }

      /**
       * Unscoped; talks to RestApi directly.
       */
      private GetVoteNewsCount getGetVoteNewsCount() {
        return new GetVoteNewsCount(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
      }

      /**
       * Id 102 provider.
       */
      private Provider<GetVoteNewsCount> getGetVoteNewsCountProvider() {
        Object local = getVoteNewsCountProvider;
        if (local == null) {
          local = new SwitchingProvider<>(102);
          getVoteNewsCountProvider = (Provider<GetVoteNewsCount>) local;
        }
        return (Provider<GetVoteNewsCount>) local;
      }

      /**
       * Four providers: mapper, news count, TeamRepository and dispatcher.
       */
      private VoteBoxAndroidViewModel_AssistedFactory getVoteBoxAndroidViewModel_AssistedFactory() {
        return VoteBoxAndroidViewModel_AssistedFactory_Factory.newInstance(getVoteEventMapperProvider(), getGetVoteNewsCountProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
      }

      /**
       * Id 100 provider.
       */
      private Provider<VoteBoxAndroidViewModel_AssistedFactory> getVoteBoxAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = voteBoxAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(100);
          voteBoxAndroidViewModel_AssistedFactoryProvider = (Provider<VoteBoxAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<VoteBoxAndroidViewModel_AssistedFactory>) local;
      }

      /**
       * Unscoped; uses the application Context rather than the Activity, plus the shared vote and
       * user repositories.
       */
      private GetVoteDetail getGetVoteDetail() {
        return new GetVoteDetail(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.applicationContextModule), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRemoteVoteRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      /**
       * Id 104 provider.
       */
      private Provider<GetVoteDetail> getGetVoteDetailProvider() {
        Object local = getVoteDetailProvider;
        if (local == null) {
          local = new SwitchingProvider<>(104);
          getVoteDetailProvider = (Provider<GetVoteDetail>) local;
        }
        return (Provider<GetVoteDetail>) local;
      }

      /**
       * Builds a fresh immutable map on every call, keyed by each ViewModel's fully qualified
       * class name. The provider objects inside are cached in fields, so repeated calls produce
       * new maps that hold the same providers.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        // Forty-three entries, matching the expected size. A key that does not match its
        // ViewModel's class name leaves that ViewModel without a factory, and a duplicate key
        // makes build() throw IllegalArgumentException.
        return ImmutableMap.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>builderWithExpectedSize(43).put("com.peltavex.teamup.ui.feedgroup.FeedGroupViewModel", ((Provider) getFeedGroupViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.login.LoginAndroidViewModel", ((Provider) getLoginAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.detail.NoteDetailAndroidViewModel", ((Provider) getNoteDetailAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.list.receive.NoteInboxAndroidViewModel", ((Provider) getNoteInboxAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.list.NoteListAndroidViewModel", ((Provider) getNoteListAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.post.NotePostAndroidViewModel", ((Provider) getNotePostAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.post.files.NotePostFileAndroidViewModel", ((Provider) getNotePostFileAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.post.invite.cc.NotePostInviteCcAndroidViewModel", ((Provider) getNotePostInviteCcAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.post.invite.receiver.NotePostInviteReceiverAndroidViewModel", ((Provider) getNotePostInviteReceiverAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.post.restore.NotePostRestoreAndroidViewModel", ((Provider) getNotePostRestoreAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.post.vote.NotePostVoteAndroidViewModel", ((Provider) getNotePostVoteAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.search.NoteSearchAndroidViewModel", ((Provider) getNoteSearchAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxViewModel", ((Provider) getNoteSearchInboxViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.search.sent.NoteSearchSentViewModel", ((Provider) getNoteSearchSentViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.note.list.send.NoteSentAndroidViewModel", ((Provider) getNoteSentAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.notification.NotiListViewModel", ((Provider) getNotiListViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.people.PeopleTabViewModel", ((Provider) getPeopleTabViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.people.PeopleViewModel", ((Provider) getPeopleViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.schedule.post.PostScheduleAndroidViewModel", ((Provider) getPostScheduleAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.post.PostTodoAndroidViewModel", ((Provider) getPostTodoAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.vote.post.PostVoteViewModel", ((Provider) getPostVoteViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupViewModel", ((Provider) getPublicFeedGroupViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.setting.blocknotice.PushSettingViewModel", ((Provider) getPushSettingViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.setting.remind.RemindSettingViewModel", ((Provider) getRemindSettingViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.schedule.detail.ScheduleDetailAndroidViewModel", ((Provider) getScheduleDetailAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.schedule.calendar.ScheduleMainAndroidViewModel", ((Provider) getScheduleMainAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEditAndroidViewModel", ((Provider) getScheduleRepeatEditAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.schedule.search.ScheduleSearchAndroidViewModel", ((Provider) getScheduleSearchAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.filecollection.search.SearchFileViewModel", ((Provider) getSearchFileViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.select.user.SelectUserViewModel", ((Provider) getSelectUserViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogViewModel", ((Provider) getTeamSwitchDialogViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.changelog.TodoChangeLogViewModel", ((Provider) getTodoChangeLogViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.detail.TodoDetailAndroidViewModel", ((Provider) getTodoDetailAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.box.TodoListFragmentViewModel", ((Provider) getTodoListFragmentViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogViewModel", ((Provider) getTodoModifyChangeLogViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.box.sort.TodoOrderViewModel", ((Provider) getTodoOrderViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.box.search.TodoSearchViewModel", ((Provider) getTodoSearchViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.todo.box.TodoViewModel", ((Provider) getTodoViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.userlist.UserViewModel", ((Provider) getUserViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.vote.box.VoteBoxAndroidViewModel", ((Provider) getVoteBoxAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.vote.detail.VoteDetailViewModel", ((Provider) getVoteDetailViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.vote.box.VoteListFragmentAndroidViewModel", ((Provider) getVoteListFragmentAndroidViewModel_AssistedFactoryProvider())).put("com.peltavex.teamup.ui.vote.box.search.VoteSearchAndroidViewModel", ((Provider) getVoteSearchAndroidViewModel_AssistedFactoryProvider())).build();
      }

      /**
       * Combines this activity, the Application and the assisted-factory map into the androidx
       * ViewModel factory. It is not cached, so each call builds a new factory and a new map.
       */
      private ViewModelProvider.Factory getProvideFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      /**
       * Only records the activity provider. The module parameter is unused here because the
       * constructor already stored it.
       */
      private void initialize(final FileCollectionModule fileCollectionModule,
          final Activity activityParam) {
        this.activityProvider = InstanceFactory.create(activityParam);
      }

      /**
       * Hilt entry point from ContactTracingActivity; delegates to the private injector. Every
       * inject method below follows this public-to-private pattern.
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
       * Empty body: this component injects no fields into NoteListActivity.
       */
      @Override
      public void injectNoteListActivity(NoteListActivity noteListActivity) {
      }

      @Override
      public void injectNotePostActivity(NotePostActivity notePostActivity) {
        injectNotePostActivity2(notePostActivity);
      }

      /**
       * Empty body, as for NoteListActivity.
       */
      @Override
      public void injectNoteSearchActivity(NoteSearchActivity noteSearchActivity) {
      }

      @Override
      public void injectNotiListActivity(NotiListActivity notiListActivity) {
      }

      @Override
      public void injectPeopleActivity(PeopleActivity peopleActivity) {
      }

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

      @Override
      public void injectPublicFeedGroupActivity(PublicFeedGroupActivity publicFeedGroupActivity) {}

      @Override
      public void injectScheduleMainActivity(ScheduleMainActivity scheduleMainActivity) {}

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
       * Wraps the single ViewModel factory in a one-element set. Each call produces a new factory
       * and map.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return ImmutableSet.of(getProvideFactory());
      }

      /**
       * New fragment builder per call; every fragment component shares this activity component's
       * memoized objects.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * New view builder per call.
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * ChatKickActivity gets three shared singletons and nothing new.
       */
      private ChatKickActivity injectChatKickActivity2(ChatKickActivity instance) {
        ChatKickActivity_MembersInjector.injectRoomRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        ChatKickActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        ChatKickActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        return instance;
      }

      /**
       * Four shared singletons plus a new OpenFileInterceptorImpl, CopyFileToCloud and permission
       * checker.
       */
      private ChatSearchPreviewActivity injectChatSearchPreviewActivity2(
          ChatSearchPreviewActivity instance) {
        ChatSearchPreviewActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        ChatSearchPreviewActivity_MembersInjector.injectMDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
        ChatSearchPreviewActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        ChatSearchPreviewActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        ChatSearchPreviewActivity_MembersInjector.injectOpenFileInterceptor(instance, getOpenFileInterceptorImpl());
        ChatSearchPreviewActivity_MembersInjector.injectCopyFileToCloud(instance, getCopyFileToCloud());
        ChatSearchPreviewActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      /**
       * Its GetRoomName is new, distinct from the one inside RoomRepository.
       */
      private ChatRenameActivity injectChatRenameActivity2(ChatRenameActivity instance) {
        ChatRenameActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        ChatRenameActivity_MembersInjector.injectRoomRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        ChatRenameActivity_MembersInjector.injectGetRoomName(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetRoomName());
        return instance;
      }

      /**
       * Two separate CheckExternalStoragePermission objects reach this activity: one inside the
       * request wrapper and one injected directly.
       */
      private LocalFileExplorerActivity injectLocalFileExplorerActivity2(
          LocalFileExplorerActivity instance) {
        LocalFileExplorerActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        LocalFileExplorerActivity_MembersInjector.injectCheckExternalStoragePermission(instance, new CheckExternalStoragePermission());
        return instance;
      }

      /**
       * Like LocalFileExplorerActivity, it receives two CheckExternalStoragePermission objects,
       * along with new download and URI use cases.
       */
      private PreparingOpenFileActivity injectPreparingOpenFileActivity2(
          PreparingOpenFileActivity instance) {
        PreparingOpenFileActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        PreparingOpenFileActivity_MembersInjector.injectDownloadFileFromRemote(instance, getDownloadFileFromRemote());
        PreparingOpenFileActivity_MembersInjector.injectCreateUriToSaveFile(instance, new CreateUriToSaveFile());
        PreparingOpenFileActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        PreparingOpenFileActivity_MembersInjector.injectCheckExternalStoragePermission(instance, new CheckExternalStoragePermission());
        return instance;
      }

      /**
       * Sixteen members. The repositories, EstSharedPreference and EventsDispatcher are shared
       * singletons; GetTagUsers, ShowPeople, the interceptor, VoteMapper,
       * ShowBookmarkAlertIfPossible, CopyFileToCloud, the permission checker and CheckPrivacy are
       * new.
       */
      private FeedActivity injectFeedActivity2(FeedActivity instance) {
        FeedActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        FeedActivity_MembersInjector.injectFileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
        FeedActivity_MembersInjector.injectFeedRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        FeedActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        FeedActivity_MembersInjector.injectDepartmentRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository());
        FeedActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        FeedActivity_MembersInjector.injectGetTagUsers(instance, getGetTagUsers());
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

      /**
       * The shared file and feed repositories, plus new tag, permission and privacy helpers.
       */
      private EditReplyActivity injectEditReplyActivity2(EditReplyActivity instance) {
        EditReplyActivity_MembersInjector.injectFileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
        EditReplyActivity_MembersInjector.injectFeedRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        EditReplyActivity_MembersInjector.injectGetTagFeeds(instance, getGetTagFeeds());
        EditReplyActivity_MembersInjector.injectGetTagUsers(instance, getGetTagUsers());
        EditReplyActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        EditReplyActivity_MembersInjector.injectCheckPrivacy(instance, new CheckPrivacy());
        return instance;
      }

      /**
       * The injected UserBookmarkRepository and the one inside GetUserBookmarks are two different
       * objects.
       */
      private BookmarkEditActivity injectBookmarkEditActivity2(BookmarkEditActivity instance) {
        BookmarkEditActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        BookmarkEditActivity_MembersInjector.injectUserBookmarkRepository(instance, getUserBookmarkRepository());
        BookmarkEditActivity_MembersInjector.injectGetUserBookmarks(instance, getGetUserBookmarks());
        return instance;
      }

      /**
       * As in the edit screen, it receives two separate UserBookmarkRepository objects.
       */
      private BookmarkPathFinderActivity injectBookmarkPathFinderActivity2(
          BookmarkPathFinderActivity instance) {
        BookmarkPathFinderActivity_MembersInjector.injectUserBookmarkRepository(instance, getUserBookmarkRepository());
        BookmarkPathFinderActivity_MembersInjector.injectGetUserBookmarks(instance, getGetUserBookmarks());
        return instance;
      }

      /**
       * Only a new permission checker.
       */
      private PermissionActivity injectPermissionActivity2(PermissionActivity instance) {
        PermissionActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      /**
       * Only the shared MyProfileRepository.
       */
      private ContactTracingActivity injectContactTracingActivity2(
          ContactTracingActivity instance) {
        ContactTracingActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        return instance;
      }

      /**
       * Twenty-two members, the most of any injector here. GetRoomName, GetPcStatus, GetTagFeeds,
       * SortChatUserList, the interceptor, ChatMapper, PostMessage, CopyFileToCloud, the
       * permission checker, ChatHintDataSourceImpl and CheckPrivacy are new. The rest are shared
       * singletons, including FakeVoteRepository.
       */
      private ChatActivity injectChatActivity2(ChatActivity instance) {
        ChatActivity_MembersInjector.injectRoomRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        ChatActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        ChatActivity_MembersInjector.injectDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
        ChatActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        ChatActivity_MembersInjector.injectFileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
        ChatActivity_MembersInjector.injectFeedRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        ChatActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        ChatActivity_MembersInjector.injectPcStatusRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getPcStatusRepository());
        ChatActivity_MembersInjector.injectGetPcStatus(instance, getGetPcStatus());
        ChatActivity_MembersInjector.injectGetTagFeeds(instance, getGetTagFeeds());
        ChatActivity_MembersInjector.injectGetRoomName(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetRoomName());
        ChatActivity_MembersInjector.injectSortChatUserList(instance, new SortChatUserList());
        ChatActivity_MembersInjector.injectSharedPref(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreference());
        ChatActivity_MembersInjector.injectOpenFileInterceptor(instance, getOpenFileInterceptorImpl());
        ChatActivity_MembersInjector.injectChatMapper(instance, getChatMapper());
        ChatActivity_MembersInjector.injectFakeVoteRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFakeVoteRepository());
        ChatActivity_MembersInjector.injectPostMessage(instance, getPostMessage());
        ChatActivity_MembersInjector.injectEventsDispatcher(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
        ChatActivity_MembersInjector.injectCopyFileToCloud(instance, getCopyFileToCloud());
        ChatActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        ChatActivity_MembersInjector.injectChatHintDataSource(instance, getChatHintDataSourceImpl());
        ChatActivity_MembersInjector.injectCheckPrivacy(instance, new CheckPrivacy());
        return instance;
      }

      /**
       * The controller is bound to this activity; SettingRepository and EstSharedPreference are
       * shared.
       */
      private AppSettingActivity injectAppSettingActivity2(AppSettingActivity instance) {
        AppSettingActivity_MembersInjector.injectCertificationContainerViewModel(instance, getCertSettingViewController());
        AppSettingActivity_MembersInjector.injectSettingRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSettingRepository());
        AppSettingActivity_MembersInjector.injectSharedPref(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreference());
        AppSettingActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      private CreateFeedGroupActivity injectCreateFeedGroupActivity2(
          CreateFeedGroupActivity instance) {
        CreateFeedGroupActivity_MembersInjector.injectCreateFeedGroup(instance, getCreateFeedGroup());
        CreateFeedGroupActivity_MembersInjector.injectMDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
        CreateFeedGroupActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        CreateFeedGroupActivity_MembersInjector.injectSelectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSelectUserRepository());
        CreateFeedGroupActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      /**
       * The injected FeedGroupRepository and the one inside GetFeedGroupBookmarksForEdit are
       * different objects.
       */
      private FeedGroupBookmarkEditActivity injectFeedGroupBookmarkEditActivity2(
          FeedGroupBookmarkEditActivity instance) {
        FeedGroupBookmarkEditActivity_MembersInjector.injectFeedGroupRepository(instance, getFeedGroupRepository());
        FeedGroupBookmarkEditActivity_MembersInjector.injectGetFeedGroupBookmarkEdit(instance, getGetFeedGroupBookmarksForEdit());
        FeedGroupBookmarkEditActivity_MembersInjector.injectFoldPrefs(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamFoldPreferences());
        return instance;
      }

      /**
       * Same pairing as the edit screen, again with two separate FeedGroupRepository objects.
       */
      private FeedGroupBookmarkPathFinderActivity injectFeedGroupBookmarkPathFinderActivity2(
          FeedGroupBookmarkPathFinderActivity instance) {
        FeedGroupBookmarkPathFinderActivity_MembersInjector.injectFeedGroupRepository(instance, getFeedGroupRepository());
        FeedGroupBookmarkPathFinderActivity_MembersInjector.injectGetFeedGroupBookmarkEdit(instance, getGetFeedGroupBookmarksForEdit());
        FeedGroupBookmarkPathFinderActivity_MembersInjector.injectFoldPrefs(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamFoldPreferences());
        return instance;
      }

      /**
       * Shared TeamRepository and RestApi plus a new expel-member use case.
       */
      private FeedGroupSettingExpelMemberActivity injectFeedGroupSettingExpelMemberActivity2(
          FeedGroupSettingExpelMemberActivity instance) {
        FeedGroupSettingExpelMemberActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        FeedGroupSettingExpelMemberActivity_MembersInjector.injectGetFeedGroupSettingExpelMemberItems(instance, getGetFeedGroupSettingExpelMemberItems());
        FeedGroupSettingExpelMemberActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        return instance;
      }

      /**
       * Shared repositories, database and RestApi plus a new select-admin use case.
       */
      private FeedGroupSettingSelectAdminActivity injectFeedGroupSettingSelectAdminActivity2(
          FeedGroupSettingSelectAdminActivity instance) {
        FeedGroupSettingSelectAdminActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        FeedGroupSettingSelectAdminActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        FeedGroupSettingSelectAdminActivity_MembersInjector.injectGetFeedGroupSettingSelectAdminItems(instance, getGetFeedGroupSettingSelectAdminItems());
        FeedGroupSettingSelectAdminActivity_MembersInjector.injectMDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
        FeedGroupSettingSelectAdminActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        return instance;
      }

      /**
       * The presenters are built before the adapters are injected, but the adapters are memoized
       * per activity, so the activity and both presenters end up referring to the same three
       * adapter objects.
       */
      private FileCollectionActivity injectFileCollectionActivity2(
          FileCollectionActivity instance) {
        FileCollectionActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        FileCollectionActivity_MembersInjector.injectFlatMapInjectRoomInfo(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFlatMapInjectRoomInfo());
        FileCollectionActivity_MembersInjector.injectEstDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
        FileCollectionActivity_MembersInjector.injectTeamFilePresenter(instance, getTeamFilePresenter());
        FileCollectionActivity_MembersInjector.injectCloudPresenter(instance, getCloudPresenter());
        FileCollectionActivity_MembersInjector.injectTeamFileAdapter(instance, getTeamFileAdapter());
        FileCollectionActivity_MembersInjector.injectMenuAdapter(instance, getFileCollectionMenuAdapter());
        FileCollectionActivity_MembersInjector.injectCloudAdapter(instance, getCloudAdapter());
        FileCollectionActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      /**
       * Seven members; the interceptor, copy use case and permission checker are new.
       */
      private ImageDetailViewActivity injectImageDetailViewActivity2(
          ImageDetailViewActivity instance) {
        ImageDetailViewActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        ImageDetailViewActivity_MembersInjector.injectRoomRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        ImageDetailViewActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        ImageDetailViewActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        ImageDetailViewActivity_MembersInjector.injectOpenFileInterceptor(instance, getOpenFileInterceptorImpl());
        ImageDetailViewActivity_MembersInjector.injectCopyFileToCloud(instance, getCopyFileToCloud());
        ImageDetailViewActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      /**
       * Only the shared CheckCurrentAppVersion.
       */
      private InsertPasswordActivity injectInsertPasswordActivity2(
          InsertPasswordActivity instance) {
        InsertPasswordActivity_MembersInjector.injectCheckCurrentAppVersion(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getCheckCurrentAppVersion());
        return instance;
      }

      /**
       * UpdateManager is shared, while the FCM token pusher is a new FCMTokenPusherImpl.
       */
      private LoginActivity injectLoginActivity2(LoginActivity instance) {
        LoginActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        LoginActivity_MembersInjector.injectUpdateManager(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUpdateManager());
        LoginActivity_MembersInjector.injectFcmTokenPusher(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFCMTokenPusherImpl());
        LoginActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      /**
       * Only a new ConfigPreferences.
       */
      private MainGroupFeedBalloonActivity injectMainGroupFeedBalloonActivity2(
          MainGroupFeedBalloonActivity instance) {
        MainGroupFeedBalloonActivity_MembersInjector.injectConfigPreferences(instance, ConfigPreferences_Factory.newInstance());
        return instance;
      }

      /**
       * Only a new ConfigPreferences.
       */
      private MainTeamSwitchBalloonActivity injectMainTeamSwitchBalloonActivity2(
          MainTeamSwitchBalloonActivity instance) {
        MainTeamSwitchBalloonActivity_MembersInjector.injectConfigPreferences(instance, ConfigPreferences_Factory.newInstance());
        return instance;
      }

      /**
       * MainPresenter is built first, so its fourteen dependencies exist before the remaining
       * members are set.
       */
      private MainViewActivity injectMainViewActivity2(MainViewActivity instance) {
        MainViewActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
        MainViewActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        MainViewActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        MainViewActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        MainViewActivity_MembersInjector.injectConfigPreferences(instance, ConfigPreferences_Factory.newInstance());
        return instance;
      }

      /**
       * TeamRepository and EventsDispatcher are shared; VoteMapper, ShowPeople and the interceptor
       * are new.
       */
      private NoteDetailActivity injectNoteDetailActivity2(NoteDetailActivity instance) {
        NoteDetailActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        NoteDetailActivity_MembersInjector.injectVoteMapper(instance, new VoteMapper());
        NoteDetailActivity_MembersInjector.injectShowPeople(instance, new ShowPeople());
        NoteDetailActivity_MembersInjector.injectOpenFileInterceptor(instance, getOpenFileInterceptorImpl());
        NoteDetailActivity_MembersInjector.injectEventsDispatcher(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
        return instance;
      }

      /**
       * The vote repository member receives the shared FakeVoteRepository.
       */
      private NotePostActivity injectNotePostActivity2(NotePostActivity instance) {
        NotePostActivity_MembersInjector.injectGetPostTags(instance, getGetPostTags());
        NotePostActivity_MembersInjector.injectSelectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSelectUserRepository());
        NotePostActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        NotePostActivity_MembersInjector.injectVoteRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFakeVoteRepository());
        return instance;
      }

      /**
       * Only the shared PopupNoticeRepository.
       */
      private PopupNoticeActivity injectPopupNoticeActivity2(PopupNoticeActivity instance) {
        PopupNoticeActivity_MembersInjector.injectPopupNoticeRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getPopupNoticeRepository());
        return instance;
      }

      /**
       * Twelve members; PostFeed and EditFeed each bring their own CheckPrivacy.
       */
      private PostFeedActivity injectPostFeedActivity2(PostFeedActivity instance) {
        PostFeedActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        PostFeedActivity_MembersInjector.injectFileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
        PostFeedActivity_MembersInjector.injectFeedRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        PostFeedActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        PostFeedActivity_MembersInjector.injectMDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
        PostFeedActivity_MembersInjector.injectGetTagFeeds(instance, getGetTagFeeds());
        PostFeedActivity_MembersInjector.injectGetTagUsers(instance, getGetTagUsers());
        PostFeedActivity_MembersInjector.injectGetFeedGroupSettingMemberListItems(instance, getGetFeedGroupSettingMemberListItems());
        PostFeedActivity_MembersInjector.injectVoteMapper(instance, new VoteMapper());
        PostFeedActivity_MembersInjector.injectPostFeed(instance, getPostFeed());
        PostFeedActivity_MembersInjector.injectEditFeed(instance, getEditFeed());
        PostFeedActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      /**
       * Only a new permission checker.
       */
      private PostVoteActivity injectPostVoteActivity2(PostVoteActivity instance) {
        PostVoteActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      /**
       * Only a new ShowPeople.
       */
      private ScheduleDetailActivity injectScheduleDetailActivity2(
          ScheduleDetailActivity instance) {
        ScheduleDetailActivity_MembersInjector.injectShowPeople(instance, new ShowPeople());
        return instance;
      }

      /**
       * Two shared repositories.
       */
      private SearchChatActivity injectSearchChatActivity2(SearchChatActivity instance) {
        SearchChatActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        SearchChatActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        return instance;
      }

      /**
       * Shared TeamRepository plus a new permission checker.
       */
      private SearchCloudActivity injectSearchCloudActivity2(SearchCloudActivity instance) {
        SearchCloudActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        SearchCloudActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      /**
       * Shared RestApi and FeedRepository plus two list objects, one of them nested in
       * GetFeedSimpleByFeedInfo.
       */
      private SearchFeedActivity injectSearchFeedActivity2(SearchFeedActivity instance) {
        SearchFeedActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        SearchFeedActivity_MembersInjector.injectFeedRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        SearchFeedActivity_MembersInjector.injectGetFeedSimplesByFeedInfoList(instance, getGetFeedSimplesByFeedInfoList());
        SearchFeedActivity_MembersInjector.injectGetFeedSimpleByFeedInfo(instance, getGetFeedSimpleByFeedInfo());
        return instance;
      }

      /**
       * FileDownloadChecker wraps its own new permission checker.
       */
      private SearchFileActivity injectSearchFileActivity2(SearchFileActivity instance) {
        SearchFileActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        SearchFileActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        SearchFileActivity_MembersInjector.injectRoomRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        SearchFileActivity_MembersInjector.injectFeedGroupRepository(instance, getFeedGroupRepository());
        SearchFileActivity_MembersInjector.injectFileDownloadChecker(instance, getFileDownloadChecker());
        return instance;
      }

      /**
       * The message adapter is built first and carries its own room helpers.
       */
      private SearchMessageActivity injectSearchMessageActivity2(SearchMessageActivity instance) {
        SearchMessageActivity_MembersInjector.injectMessageAdapter(instance, getSearchMessageAdapter());
        SearchMessageActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        SearchMessageActivity_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        SearchMessageActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        return instance;
      }

      /**
       * InsertTeamsTreeIfHaveNeverUpdated is the memoized application instance; SetPushToken is
       * new.
       */
      private SplashActivity injectSplashActivity2(SplashActivity instance) {
        SplashActivity_MembersInjector.injectUpdateManager(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUpdateManager());
        SplashActivity_MembersInjector.injectSetPushToken(instance, getSetPushToken());
        SplashActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        SplashActivity_MembersInjector.injectInsertTeamsTreeIfHaveNeverUpdated(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getInsertTeamsTreeIfHaveNeverUpdated());
        return instance;
      }

      /**
       * Thirteen members; GetFeedsByGroup, GetFeedSimplesByFeedInfoList, FeedGroupRepository,
       * ShowPeople and ShowBookmarkAlertIfPossible are new, the rest shared.
       */
      private TimeLineGroupMainActivity injectTimeLineGroupMainActivity2(
          TimeLineGroupMainActivity instance) {
        TimeLineGroupMainActivity_MembersInjector.injectMDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
        TimeLineGroupMainActivity_MembersInjector.injectMSharedPref(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreference());
        TimeLineGroupMainActivity_MembersInjector.injectFeedRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        TimeLineGroupMainActivity_MembersInjector.injectGetFeedsByGroup(instance, getGetFeedsByGroup());
        TimeLineGroupMainActivity_MembersInjector.injectGetFeedSimplesByFeedInfoList(instance, getGetFeedSimplesByFeedInfoList());
        TimeLineGroupMainActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        TimeLineGroupMainActivity_MembersInjector.injectFeedGroupRepository(instance, getFeedGroupRepository());
        TimeLineGroupMainActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        TimeLineGroupMainActivity_MembersInjector.injectTeamNewsRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamNewsRepository());
        TimeLineGroupMainActivity_MembersInjector.injectShowPeople(instance, new ShowPeople());
        TimeLineGroupMainActivity_MembersInjector.injectEventsDispatcher(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
        TimeLineGroupMainActivity_MembersInjector.injectShowBookmarkAlertIfPossible(instance, new ShowBookmarkAlertIfPossible());
        TimeLineGroupMainActivity_MembersInjector.injectNotifyStream(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getNotifyStream());
        return instance;
      }

      /**
       * Ten members; GetFeedsByUser and GetFeedSimplesByFeedInfoList are new, the rest shared or
       * freshly constructed helpers.
       */
      private TimeLineUserMainActivity injectTimeLineUserMainActivity2(
          TimeLineUserMainActivity instance) {
        TimeLineUserMainActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        TimeLineUserMainActivity_MembersInjector.injectFeedRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        TimeLineUserMainActivity_MembersInjector.injectGetFeedsByUser(instance, getGetFeedsByUser());
        TimeLineUserMainActivity_MembersInjector.injectGetFeedSimplesByFeedInfoList(instance, getGetFeedSimplesByFeedInfoList());
        TimeLineUserMainActivity_MembersInjector.injectMDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
        TimeLineUserMainActivity_MembersInjector.injectMSharedPref(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreference());
        TimeLineUserMainActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        TimeLineUserMainActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        TimeLineUserMainActivity_MembersInjector.injectEventsDispatcher(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
        TimeLineUserMainActivity_MembersInjector.injectShowBookmarkAlertIfPossible(instance, new ShowBookmarkAlertIfPossible());
        return instance;
      }

      /**
       * Only a new ShowPeople.
       */
      private TodoDetailActivity injectTodoDetailActivity2(TodoDetailActivity instance) {
        TodoDetailActivity_MembersInjector.injectShowPeople(instance, new ShowPeople());
        return instance;
      }

      /**
       * The presenter holds a different GetUserProfile and CreateRoom from the ones injected
       * beside it.
       */
      private UserProfileActivity injectUserProfileActivity2(UserProfileActivity instance) {
        UserProfileActivity_MembersInjector.injectPresenter(instance, getUserProfilePresenter());
        UserProfileActivity_MembersInjector.injectCreateRoom(instance, getCreateRoom());
        UserProfileActivity_MembersInjector.injectGetUserProfile(instance, getGetUserProfile());
        return instance;
      }

      /**
       * Shared UserStatusRepository and TeamRepository plus a new presenter and permission
       * checker.
       */
      private UserProfileEditActivity injectUserProfileEditActivity2(
          UserProfileEditActivity instance) {
        UserProfileEditActivity_MembersInjector.injectUserStatusRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserStatusRepository());
        UserProfileEditActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        UserProfileEditActivity_MembersInjector.injectPresenter(instance, getUserProfileEditPresenter());
        UserProfileEditActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      /**
       * Receives this activity's memoized PositionRepository, the same object its vote list
       * fragments get.
       */
      private VoteBoxActivity injectVoteBoxActivity2(VoteBoxActivity instance) {
        VoteBoxActivity_MembersInjector.injectPositionRepository(instance, getPositionRepository());
        VoteBoxActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        return instance;
      }

      /**
       * Both members are per-activity memoized objects shared with VoteSearchFragment.
       */
      private VoteBoxSearchActivity injectVoteBoxSearchActivity2(VoteBoxSearchActivity instance) {
        VoteBoxSearchActivity_MembersInjector.injectSearchKeywordRepository(instance, getSearchKeywordRepository());
        VoteBoxSearchActivity_MembersInjector.injectPositionRepository(instance, getPositionRepository());
        return instance;
      }

      /**
       * ShowPeople and the permission checker are new; EventsDispatcher is shared.
       */
      private VoteDetailActivity injectVoteDetailActivity2(VoteDetailActivity instance) {
        VoteDetailActivity_MembersInjector.injectShowPeople(instance, new ShowPeople());
        VoteDetailActivity_MembersInjector.injectEventsDispatcher(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
        VoteDetailActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      /**
       * GetTeamsRefresh is new; the other three members are shared.
       */
      private WebPageActivity injectWebPageActivity2(WebPageActivity instance) {
        WebPageActivity_MembersInjector.injectRestApi(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
        WebPageActivity_MembersInjector.injectGetTeamsRefresh(instance, getGetTeamsRefresh());
        WebPageActivity_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
        WebPageActivity_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
        return instance;
      }

      /**
       * Only a new permission checker.
       */
      private ImageFolderActivity injectImageFolderActivity2(ImageFolderActivity instance) {
        ImageFolderActivity_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, getCheckAndRequestExternalStoragePermission());
        return instance;
      }

      /**
       * Only a new SharePresenter.
       */
      private ShareActivity injectShareActivity2(ShareActivity instance) {
        ShareActivity_MembersInjector.injectPresenter(instance, getSharePresenter());
        return instance;
      }

      /**
       * Activity-level counterpart of the application SwitchingProvider, with its own id space
       * from 0 to 107. Getters run on ActivityCImpl.this, so each provider resolves against the
       * activity that created it.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Matched against the cases in get0 (0 to 99) or get1 (100 to 107).
         */
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        /**
         * Handles ids 0 to 99. Per-activity memoized bindings such as PositionRepository return
         * the stored instance; everything else is built anew.
         */
        private T get0() {
          switch (id) {
            case 0:
            return (T) ActivityCImpl.this.getFeedGroupViewModel_AssistedFactory();

            case 1:
            return (T) ActivityCImpl.this.getFeedGroupRepository();

            case 2:
            return (T) ActivityCImpl.this.getGetBookmarkFeedGroups();

            case 3:
            return (T) ActivityCImpl.this.getLoginAndroidViewModel_AssistedFactory();

            case 4:
            return (T) ActivityCImpl.this.getGetLoginToken();

            // No getter exists, so a new GetOTPToken is built on each call.
            case 5: // com.peltavex.teamup.domain.login.GetOTPToken
            return (T) new GetOTPToken();

            case 6:
            return (T) ActivityCImpl.this.getRegisterToken();

            case 7:
            return (T) ActivityCImpl.this.getNoteDetailAndroidViewModel_AssistedFactory();

            case 8:
            return (T) ActivityCImpl.this.getGetNoteDetail();

            case 9:
            return (T) ActivityCImpl.this.getDeleteNote();

            case 10:
            return (T) ActivityCImpl.this.getRetrieveNote();

            case 11:
            return (T) ActivityCImpl.this.getCopyFileToCloud();

            case 12:
            return (T) ActivityCImpl.this.getNoteInboxAndroidViewModel_AssistedFactory();

            case 13:
            return (T) ActivityCImpl.this.getGetInboxNotes();

            case 14:
            return (T) ActivityCImpl.this.getDeleteAllNote();

            case 15:
            return (T) ActivityCImpl.this.getNoteListAndroidViewModel_AssistedFactory();

            case 16:
            return (T) ActivityCImpl.this.getNoteRepository();

            case 17:
            return (T) ActivityCImpl.this.getNotePostAndroidViewModel_AssistedFactory();

            case 18:
            return (T) ActivityCImpl.this.getPostNote();

            case 19:
            return (T) ActivityCImpl.this.getNotePostFileAndroidViewModel_AssistedFactory();

            case 20:
            return (T) ActivityCImpl.this.getNotePostInviteCcAndroidViewModel_AssistedFactory();

            case 21:
            return (T) ActivityCImpl.this.getNotePostInviteReceiverAndroidViewModel_AssistedFactory();

            case 22:
            return (T) ActivityCImpl.this.getNotePostRestoreAndroidViewModel_AssistedFactory();

            case 23:
            return (T) ActivityCImpl.this.getNoteContentRestoreHelper();

            case 24:
            return (T) ActivityCImpl.this.getNotePostVoteAndroidViewModel_AssistedFactory();

            // No getter exists, so a new VoteMapper is built on each call.
            case 25: // com.peltavex.teamup.domain.mapper.VoteMapper
            return (T) new VoteMapper();

            case 26:
            return (T) ActivityCImpl.this.getNoteSearchAndroidViewModel_AssistedFactory();

            case 27:
            return (T) ActivityCImpl.this.getNoteSearchInboxViewModel_AssistedFactory();

            case 28:
            return (T) ActivityCImpl.this.getSearchNote();

            case 29:
            return (T) ActivityCImpl.this.getNoteSearchSentViewModel_AssistedFactory();

            case 30:
            return (T) ActivityCImpl.this.getNoteSentAndroidViewModel_AssistedFactory();

            case 31:
            return (T) ActivityCImpl.this.getGetSentNotes();

            case 32:
            return (T) ActivityCImpl.this.getNotiListViewModel_AssistedFactory();

            case 33:
            return (T) ActivityCImpl.this.getGetNotiList();

            case 34:
            return (T) ActivityCImpl.this.getUpdateNotiStatus();

            case 35:
            return (T) ActivityCImpl.this.getDeleteAllNotification();

            case 36:
            return (T) ActivityCImpl.this.getDeleteNotification();

            case 37:
            return (T) ActivityCImpl.this.getPeopleTabViewModel_AssistedFactory();

            case 38:
            return (T) ActivityCImpl.this.getPeopleRepository();

            case 39: // com.peltavex.teamup.domain.QueryGroupPeople
            return (T) new QueryGroupPeople();

            case 40: // com.peltavex.teamup.domain.QueryPeople
            return (T) new QueryPeople();

            case 41:
            return (T) ActivityCImpl.this.getPeopleViewModel_AssistedFactory();

            case 42:
            return (T) ActivityCImpl.this.getPostScheduleAndroidViewModel_AssistedFactory();

            case 43:
            return (T) ActivityCImpl.this.getCreateSchedule();

            case 44:
            return (T) ActivityCImpl.this.getUpdateSchedule();

            // A new ConfigPreferences is built on each call.
            case 45: // com.peltavex.teamup.data.preference.ConfigPreferences
            return (T) ConfigPreferences_Factory.newInstance();

            case 46:
            return (T) ActivityCImpl.this.getPostTodoAndroidViewModel_AssistedFactory();

            case 47:
            return (T) ActivityCImpl.this.getCreateTodo();

            case 48:
            return (T) ActivityCImpl.this.getUpdateTodo();

            case 49:
            return (T) ActivityCImpl.this.getPostVoteViewModel_AssistedFactory();

            case 50: // com.peltavex.teamup.checkvotetitle.CheckVoteTitle
            return (T) new CheckVoteTitle();

            case 51:
            return (T) ActivityCImpl.this.getPublicFeedGroupViewModel_AssistedFactory();

            case 52:
            return (T) ActivityCImpl.this.getPublicFeedGroupRepositoryImpl();

            // The factory is built with no arguments on each call.
            case 53: // com.peltavex.teamup.ui.setting.blocknotice.PushSettingViewModel_AssistedFactory
            return (T) PushSettingViewModel_AssistedFactory_Factory.newInstance();

            case 54:
            return (T) ActivityCImpl.this.getRemindSettingViewModel_AssistedFactory();

            case 55:
            return (T) ActivityCImpl.this.getScheduleDetailAndroidViewModel_AssistedFactory();

            case 56: // com.peltavex.teamup.data.model.schedule.ScheduleEventMapper
            return (T) new ScheduleEventMapper();

            case 57:
            return (T) ActivityCImpl.this.getGetScheduleDetail();

            case 58:
            return (T) ActivityCImpl.this.getDeleteSchedule();

            case 59:
            return (T) ActivityCImpl.this.getScheduleMainAndroidViewModel_AssistedFactory();

            case 60:
            return (T) ActivityCImpl.this.getGetScheduleDotList();

            case 61:
            return (T) ActivityCImpl.this.getGetHolidayDotList();

            case 62:
            return (T) ActivityCImpl.this.getGetScheduleList();

            case 63:
            return (T) ActivityCImpl.this.getGetHolidayList();

            case 64:
            return (T) ActivityCImpl.this.getGetScheduleNewsCount();

            case 65: // com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEditAndroidViewModel_AssistedFactory
            return (T) ScheduleRepeatEditAndroidViewModel_AssistedFactory_Factory.newInstance();

            case 66:
            return (T) ActivityCImpl.this.getScheduleSearchAndroidViewModel_AssistedFactory();

            case 67:
            return (T) ActivityCImpl.this.getSearchSchedule();

            case 68:
            return (T) ActivityCImpl.this.getSearchFileViewModel_AssistedFactory();

            case 69:
            return (T) ActivityCImpl.this.getSearchFileOnRemote();

            case 70:
            return (T) ActivityCImpl.this.getTrashFilesOnCloud();

            case 71:
            return (T) ActivityCImpl.this.getSelectUserViewModel_AssistedFactory();

            case 72:
            return (T) ActivityCImpl.this.getGetAllUsersInDepartmentRecursively();

            case 73:
            return (T) ActivityCImpl.this.getCreateRoom();

            case 74:
            return (T) ActivityCImpl.this.getCreateInviteRoom();

            case 75:
            return (T) ActivityCImpl.this.getCreateInviteFeedGroup();

            case 76:
            return (T) ActivityCImpl.this.getGetTeamsRefresh();

            case 77:
            return (T) ActivityCImpl.this.getTeamSwitchDialogViewModel_AssistedFactory();

            case 78:
            return (T) ActivityCImpl.this.getGetSwitchTeams();

            case 79:
            return (T) ActivityCImpl.this.getTodoChangeLogViewModel_AssistedFactory();

            case 80:
            return (T) ActivityCImpl.this.getGetTodoChangeLog();

            case 81:
            return (T) ActivityCImpl.this.getPostManualComment();

            case 82:
            return (T) ActivityCImpl.this.getDeleteChangeLog();

            case 83:
            return (T) ActivityCImpl.this.getTodoDetailAndroidViewModel_AssistedFactory();

            case 84:
            return (T) ActivityCImpl.this.getGetTodoDetail();

            case 85:
            return (T) ActivityCImpl.this.getDeleteTodo();

            case 86: // com.peltavex.teamup.data.model.todo.TodoEventMapper
            return (T) new TodoEventMapper();

            case 87:
            return (T) ActivityCImpl.this.getTodoListFragmentViewModel_AssistedFactory();

            case 88:
            return (T) ActivityCImpl.this.getGetTodoList();

            case 89:
            return (T) ActivityCImpl.this.getTodoModifyChangeLogViewModel_AssistedFactory();

            case 90:
            return (T) ActivityCImpl.this.getUpdateTodoManualChangeLog();

            case 91:
            return (T) ActivityCImpl.this.getTodoOrderViewModel_AssistedFactory();

            case 92:
            return (T) ActivityCImpl.this.getTodoSearchViewModel_AssistedFactory();

            case 93:
            return (T) ActivityCImpl.this.getTodoViewModel_AssistedFactory();

            case 94:
            return (T) ActivityCImpl.this.getGetTodoNewsCount();

            // Per-activity memoized, so repeated get() calls return the same PositionRepository.
            case 95:
            return (T) ActivityCImpl.this.getPositionRepository();

            case 96:
            return (T) ActivityCImpl.this.getUserViewModel_AssistedFactory();

            case 97:
            return (T) ActivityCImpl.this.getGetNhBanner();

            case 98:
            return (T) ActivityCImpl.this.getGetUserBookmarks();

            case 99:
            return (T) ActivityCImpl.this.getUserBookmarkRepository();

            // Reached by an id from 0 to 99 that has no case. Every such id currently has one, so
            // in practice only negative ids arrive here.
            default: throw new AssertionError(id);
          }
        }

        /**
         * Handles ids 100 to 107. New vote bindings above 107 need a case here, or a further block
         * method once ids reach 200.
         */
        private T get1() {
          switch (id) {
            case 100:
            return (T) ActivityCImpl.this.getVoteBoxAndroidViewModel_AssistedFactory();

            // No getter exists, so a new VoteEventMapper is built on each call.
            case 101:
            return (T) new VoteEventMapper();

            case 102:
            return (T) ActivityCImpl.this.getGetVoteNewsCount();

            case 103:
            return (T) ActivityCImpl.this.getVoteDetailViewModel_AssistedFactory();

            case 104:
            return (T) ActivityCImpl.this.getGetVoteDetail();

            case 105:
            return (T) ActivityCImpl.this.getVoteListFragmentAndroidViewModel_AssistedFactory();

            case 106:
            return (T) ActivityCImpl.this.getGetVoteList();

            case 107:
            return (T) ActivityCImpl.this.getVoteSearchAndroidViewModel_AssistedFactory();

            // Catches ids from 108 to 199.
            default: throw new AssertionError(id);
          }
        }

        @Override
        public T get() {
          // Ids are split into blocks of 100, each handled by its own switch method.
          int block = id / 100;
          // Java integer division truncates toward zero, so ids 0 to 99 and also -1 to -99 give
          // block 0 and go to get0. For example, id 103 gives 1 and routes to get1, and id 250
          // gives 2 and throws AssertionError(250).
          if (block != 0) {
            if (block != 1) {
              throw new AssertionError(id);
            }
            return get1();
          }
          return get0();
        }
      }

      /**
       * View component with no bindings. The view argument is not stored.
       */
      private final class ViewCImpl extends TeamUPApplication_HiltComponents.ViewC {
        private ViewCImpl(View view) {
        }

        /**
         * Empty body: VoteDetailItemView gets no field injection here.
         */
        @Override
        public void injectVoteDetailItemView(VoteDetailItemView voteDetailItemView) {
        }
      }

      /**
       * Collects the View and builds a ViewCImpl.
       */
      private final class ViewCBuilder implements TeamUPApplication_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          // Rejects null with NullPointerException.
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public TeamUPApplication_HiltComponents.ViewC build() {
          // Throws IllegalStateException if view(...) was never called.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Per-fragment component. It stores the fragment for presenters and the ViewModel factory
       * and borrows everything else from the activity and application components.
       */
      private final class FragmentCImpl extends TeamUPApplication_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          // The builder has already checked that the fragment is non-null.
          this.fragment = fragmentParam;
        }

        /**
         * Unscoped; combines the shared NewsRepository and UserRepository.
         */
        private GetNewsItems getGetNewsItems() {
          return new GetNewsItems(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getNewsRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        }

        /**
         * Unscoped; same dependencies as GetNewsItems.
         */
        private GetRecentNewsItems getGetRecentNewsItems() {
          return new GetRecentNewsItems(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getNewsRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        }

        /**
         * Unscoped presenter bound to this fragment with new news use cases and shared
         * repositories.
         */
        private InformPresenter getInformPresenter() {
          return new InformPresenter(fragment, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), getGetNewsItems(), getGetRecentNewsItems(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
        }

        /**
         * Unscoped DeleteRoom over the shared RoomRepository.
         */
        private DeleteRoom getDeleteRoom() {
          return new DeleteRoom(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        }

        /**
         * Unscoped ExitRoom over the shared RoomRepository.
         */
        private ExitRoom getExitRoom() {
          return new ExitRoom(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        }

        /**
         * Unscoped; reads the shared EstSharedPreference.
         */
        private GetDeleteRoomConfig getGetDeleteRoomConfig() {
          return new GetDeleteRoomConfig(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreference());
        }

        /**
         * Nine arguments. GetNhBanner comes from the activity component, and DeleteRoom, ExitRoom
         * and GetDeleteRoomConfig are new.
         */
        private RoomPresenter getRoomPresenter() {
          return new RoomPresenter(fragment, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), ActivityCImpl.this.getGetNhBanner(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher(), getDeleteRoom(), getExitRoom(), getGetDeleteRoomConfig());
        }

        /**
         * Unscoped; over the shared OrganizationRepository.
         */
        private GetTeamTreeDepartment getGetTeamTreeDepartment() {
          return new GetTeamTreeDepartment(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getOrganizationRepository());
        }

        /**
         * Unscoped; over the shared RoomRepository.
         */
        private GetOrCreateRoom getGetOrCreateRoom() {
          return new GetOrCreateRoom(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        }

        /**
         * Unscoped; over the shared FeedRepository.
         */
        private GetRecentFeeds getGetRecentFeeds() {
          return new GetRecentFeeds(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        }

        /**
         * Unscoped; over the shared FeedRepository.
         */
        private GetFeeds getGetFeeds() {
          return new GetFeeds(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        }

        /**
         * Unscoped presenter bound to this fragment.
         */
        private TimelinePresenter getTimelinePresenter() {
          return new TimelinePresenter(fragment, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
        }

        /**
         * Uses the fragment instead of the activity but the activity component's assisted-factory
         * map, so fragment ViewModels draw on the same cached providers as the host activity.
         */
        private ViewModelProvider.Factory getProvideFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.applicationContextModule), ActivityCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * Hilt entry point; delegates to the private injector.
         */
        @Override
        public void injectFeedGroupFragment(FeedGroupFragment feedGroupFragment) {
          injectFeedGroupFragment2(feedGroupFragment);
        }

        /**
         * Empty body: FeedGroupTabFragment gets no field injection here, nor do the note list,
         * note search and people fragments below.
         */
        @Override
        public void injectFeedGroupTabFragment(FeedGroupTabFragment feedGroupTabFragment) {
        }

        @Override
        public void injectInformFragment(InformFragment informFragment) {
          injectInformFragment2(informFragment);
        }

        @Override
        public void injectNoteInboxListFragment(NoteInboxListFragment noteInboxListFragment) {
        }

        @Override
        public void injectNoteSentListFragment(NoteSentListFragment noteSentListFragment) {
        }

        @Override
        public void injectNoteSearchInboxFragment(NoteSearchInboxFragment noteSearchInboxFragment) {
        }

        @Override
        public void injectNoteSearchSentFragment(NoteSearchSentFragment noteSearchSentFragment) {
        }

        @Override
        public void injectPeopleFragment(PeopleFragment peopleFragment) {
        }

        @Override
        public void injectRoomFragment(RoomFragment roomFragment) {
          injectRoomFragment2(roomFragment);
        }

        @Override
        public void injectSelectUserFragment(SelectUserFragment selectUserFragment) {
          injectSelectUserFragment2(selectUserFragment);
        }

        @Override
        public void injectShareRoomFragment(ShareRoomFragment shareRoomFragment) {
          injectShareRoomFragment2(shareRoomFragment);
        }

        @Override
        public void injectSplashFragment(SplashFragment splashFragment) {
          injectSplashFragment2(splashFragment);
        }

        @Override
        public void injectUpdateFragment(UpdateFragment updateFragment) {
          injectUpdateFragment2(updateFragment);
        }

        @Override
        public void injectTimelineFragment(TimelineFragment timelineFragment) {
          injectTimelineFragment2(timelineFragment);
        }

        @Override
        public void injectTodoListFragment(TodoListFragment todoListFragment) {
          injectTodoListFragment2(todoListFragment);
        }

        @Override
        public void injectUserFragment(UserFragment userFragment) {
          injectUserFragment2(userFragment);
        }

        @Override
        public void injectVoteListFragment(VoteListFragment voteListFragment) {
          injectVoteListFragment2(voteListFragment);
        }

        @Override
        public void injectVoteSearchFragment(VoteSearchFragment voteSearchFragment) {
          injectVoteSearchFragment2(voteSearchFragment);
        }

        /**
         * One-element set holding a new factory per call.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return ImmutableSet.of(getProvideFactory());
        }

        /**
         * New builder per call.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Only the shared TeamFoldPreferences.
         */
        private FeedGroupFragment injectFeedGroupFragment2(FeedGroupFragment instance) {
          FeedGroupFragment_MembersInjector.injectFoldPrefs(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamFoldPreferences());
          return instance;
        }

        /**
         * The presenter is built first; MyProfileRepository is shared.
         */
        private InformFragment injectInformFragment2(InformFragment instance) {
          InformFragment_MembersInjector.injectPresenter(instance, getInformPresenter());
          InformFragment_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
          return instance;
        }

        /**
         * Only the presenter.
         */
        private RoomFragment injectRoomFragment2(RoomFragment instance) {
          RoomFragment_MembersInjector.injectRoomPresenter(instance, getRoomPresenter());
          return instance;
        }

        /**
         * GetTeamTreeDepartment is new; the repositories are shared.
         */
        private SelectUserFragment injectSelectUserFragment2(SelectUserFragment instance) {
          SelectUserFragment_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
          SelectUserFragment_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
          SelectUserFragment_MembersInjector.injectGetTeamTreeDepartment(instance, getGetTeamTreeDepartment());
          return instance;
        }

        /**
         * Three shared singletons.
         */
        private ShareRoomFragment injectShareRoomFragment2(ShareRoomFragment instance) {
          ShareRoomFragment_MembersInjector.injectRoomRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
          ShareRoomFragment_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
          ShareRoomFragment_MembersInjector.injectEventsDispatcher(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
          return instance;
        }

        /**
         * Its permission checker comes from the activity component and is new per injection.
         */
        private SplashFragment injectSplashFragment2(SplashFragment instance) {
          SplashFragment_MembersInjector.injectGetOrCreateRoom(instance, getGetOrCreateRoom());
          SplashFragment_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
          SplashFragment_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, ActivityCImpl.this.getCheckAndRequestExternalStoragePermission());
          return instance;
        }

        /**
         * Two shared singletons.
         */
        private UpdateFragment injectUpdateFragment2(UpdateFragment instance) {
          UpdateFragment_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
          UpdateFragment_MembersInjector.injectUpdateManager(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUpdateManager());
          return instance;
        }

        /**
         * Ten members; GetFeedSimplesByFeedInfoList comes from the activity component and is new
         * per call.
         */
        private TimelineFragment injectTimelineFragment2(TimelineFragment instance) {
          TimelineFragment_MembersInjector.injectMSharedPref(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreference());
          TimelineFragment_MembersInjector.injectMDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
          TimelineFragment_MembersInjector.injectGetRecentFeeds(instance, getGetRecentFeeds());
          TimelineFragment_MembersInjector.injectGetFeeds(instance, getGetFeeds());
          TimelineFragment_MembersInjector.injectGetFeedSimplesByFeedInfoList(instance, ActivityCImpl.this.getGetFeedSimplesByFeedInfoList());
          TimelineFragment_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
          TimelineFragment_MembersInjector.injectPresenter(instance, getTimelinePresenter());
          TimelineFragment_MembersInjector.injectFeedRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
          TimelineFragment_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
          TimelineFragment_MembersInjector.injectShowBookmarkAlertIfPossible(instance, new ShowBookmarkAlertIfPossible());
          return instance;
        }

        /**
         * Receives the host activity's memoized PositionRepository.
         */
        private TodoListFragment injectTodoListFragment2(TodoListFragment instance) {
          TodoListFragment_MembersInjector.injectPositionRepository(instance, ActivityCImpl.this.getPositionRepository());
          return instance;
        }

        /**
         * Its CreateRoom comes from the activity component and is new per call.
         */
        private UserFragment injectUserFragment2(UserFragment instance) {
          UserFragment_MembersInjector.injectMDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
          UserFragment_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
          UserFragment_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
          UserFragment_MembersInjector.injectCreateRoom(instance, ActivityCImpl.this.getCreateRoom());
          return instance;
        }

        /**
         * Receives the host activity's memoized PositionRepository, the same object
         * VoteBoxActivity holds.
         */
        private VoteListFragment injectVoteListFragment2(VoteListFragment instance) {
          VoteListFragment_MembersInjector.injectPositionRepository(instance, ActivityCImpl.this.getPositionRepository());
          return instance;
        }

        /**
         * Both members are the host activity's memoized instances.
         */
        private VoteSearchFragment injectVoteSearchFragment2(VoteSearchFragment instance) {
          VoteSearchFragment_MembersInjector.injectSearchKeywordRepository(instance, ActivityCImpl.this.getSearchKeywordRepository());
          VoteSearchFragment_MembersInjector.injectPositionRepository(instance, ActivityCImpl.this.getPositionRepository());
          return instance;
        }

        /**
         * View-with-fragment component with no bindings. The view argument is not stored.
         */
        private final class ViewWithFragmentCImpl extends TeamUPApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View view) {
          }
        }

        /**
         * Collects the View and builds a ViewWithFragmentCImpl.
         */
        private final class ViewWithFragmentCBuilder implements TeamUPApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            // Rejects null with NullPointerException.
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public TeamUPApplication_HiltComponents.ViewWithFragmentC build() {
            // Throws IllegalStateException if view(...) was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }
      }

      /**
       * Collects the Fragment and builds a FragmentCImpl under this activity component.
       */
      private final class FragmentCBuilder implements TeamUPApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          // Rejects null with NullPointerException.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public TeamUPApplication_HiltComponents.FragmentC build() {
          // Throws IllegalStateException if fragment(...) was never called.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }
    }

    /**
     * Collects the Activity and builds an ActivityCImpl.
     */
    private final class ActivityCBuilder implements TeamUPApplication_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Rejects null with NullPointerException, so initialize never wraps a null activity.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public TeamUPApplication_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // Each activity component gets its own new FileCollectionModule along with the activity.
        return new ActivityCImpl(new FileCollectionModule(), activity);
      }
    }
  }

  /**
   * Builds a new retained component on every call; there is nothing to collect.
   */
  private final class ActivityRetainedCBuilder implements TeamUPApplication_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public TeamUPApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Builder for the application component. applicationContextModule is required; teamUpModule is
   * optional.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private TeamUpModule teamUpModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null with NullPointerException.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder teamUpModule(TeamUpModule teamUpModule) {
      // Rejects null with NullPointerException. Omitting the call is allowed.
      this.teamUpModule = Preconditions.checkNotNull(teamUpModule);
      return this;
    }

    public TeamUPApplication_HiltComponents.ApplicationC build() {
      // Throws IllegalStateException when applicationContextModule(...) was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Default for the optional module: a new TeamUpModule is created only when none was
      // supplied.
      if (teamUpModule == null) {
        teamUpModule = new TeamUpModule();
      }
      // Hands both modules to the private constructor, which creates nothing else up front.
      return new DaggerTeamUPApplication_HiltComponents_ApplicationC(applicationContextModule, teamUpModule);
    }
  }
}
