/*
 * Declares the Dagger component tree that Hilt uses to inject the TeamUP app: a @Singleton
 * application component, with activity-retained, activity, fragment, view, view-with-fragment and
 * service subcomponents nested beneath it. Each child is attached to its parent by a small builder
 * module. The module's subcomponents attribute names the child, and its @Binds method exposes the
 * child's builder under Hilt's own builder type. The Hilt component managers fetch that builder
 * through the entry-point interfaces the parent implements. Bindings flow downward only: a
 * component sees its own modules and every ancestor's, never a child's or a sibling's.
 */
package com.peltavex.teamup.common;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.peltavex.teamup.api.upload.FileUploadService_GeneratedInjector;
import com.peltavex.teamup.contacttracing.ContactTracingActivity_GeneratedInjector;
import com.peltavex.teamup.di.SubActivityLifecycleCallbackModule;
import com.peltavex.teamup.di.TeamUpModule;
import com.peltavex.teamup.di.chat.ChatModule;
import com.peltavex.teamup.di.schedule.ScheduleModule;
import com.peltavex.teamup.di.todo.TodoModule;
import com.peltavex.teamup.fcm.FCMReceiveService_GeneratedInjector;
import com.peltavex.teamup.ui.PermissionActivity_GeneratedInjector;
import com.peltavex.teamup.ui.bookmark.BookmarkEditActivity_GeneratedInjector;
import com.peltavex.teamup.ui.bookmark.BookmarkPathFinderActivity_GeneratedInjector;
import com.peltavex.teamup.ui.chat.ChatActivity_GeneratedInjector;
import com.peltavex.teamup.ui.chat.kick.ChatKickActivity_GeneratedInjector;
import com.peltavex.teamup.ui.chat.preview.ChatSearchPreviewActivity_GeneratedInjector;
import com.peltavex.teamup.ui.chat.rename.ChatRenameActivity_GeneratedInjector;
import com.peltavex.teamup.ui.explorer.LocalFileExplorerActivity_GeneratedInjector;
import com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity_GeneratedInjector;
import com.peltavex.teamup.ui.feed.FeedActivity_GeneratedInjector;
import com.peltavex.teamup.ui.feed.reply.EditReplyActivity_GeneratedInjector;
import com.peltavex.teamup.ui.feedgroup.FeedGroupFragment_GeneratedInjector;
import com.peltavex.teamup.ui.feedgroup.FeedGroupTabFragment_GeneratedInjector;
import com.peltavex.teamup.ui.feedgroup.FeedGroupViewModel_HiltModule;
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkEditActivity_GeneratedInjector;
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkPathFinderActivity_GeneratedInjector;
import com.peltavex.teamup.ui.feedgroup.create.CreateFeedGroupActivity_GeneratedInjector;
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingExpelMemberActivity_GeneratedInjector;
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingSelectAdminActivity_GeneratedInjector;
import com.peltavex.teamup.ui.filecollection.FileCollectionActivity_GeneratedInjector;
import com.peltavex.teamup.ui.filecollection.FileCollectionModule;
import com.peltavex.teamup.ui.filecollection.SearchCloudActivity_GeneratedInjector;
import com.peltavex.teamup.ui.filecollection.search.SearchFileActivity_GeneratedInjector;
import com.peltavex.teamup.ui.filecollection.search.SearchFileViewModel_HiltModule;
import com.peltavex.teamup.ui.image.ImageDetailViewActivity_GeneratedInjector;
import com.peltavex.teamup.ui.image.folder.ImageFolderActivity_GeneratedInjector;
import com.peltavex.teamup.ui.incoming.CallInformationService_GeneratedInjector;
import com.peltavex.teamup.ui.inform.InformFragment_GeneratedInjector;
import com.peltavex.teamup.ui.login.LoginActivity_GeneratedInjector;
import com.peltavex.teamup.ui.login.LoginAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.main.MainGroupFeedBalloonActivity_GeneratedInjector;
import com.peltavex.teamup.ui.main.MainTeamSwitchBalloonActivity_GeneratedInjector;
import com.peltavex.teamup.ui.main.MainViewActivity_GeneratedInjector;
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity_GeneratedInjector;
import com.peltavex.teamup.ui.note.detail.NoteDetailAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.note.list.NoteListActivity_GeneratedInjector;
import com.peltavex.teamup.ui.note.list.NoteListAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.note.list.receive.NoteInboxAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.note.list.receive.NoteInboxListFragment_GeneratedInjector;
import com.peltavex.teamup.ui.note.list.send.NoteSentAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.note.list.send.NoteSentListFragment_GeneratedInjector;
import com.peltavex.teamup.ui.note.post.NotePostActivity_GeneratedInjector;
import com.peltavex.teamup.ui.note.post.NotePostAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.note.post.files.NotePostFileAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.note.post.invite.cc.NotePostInviteCcAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.note.post.invite.receiver.NotePostInviteReceiverAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.note.post.restore.NotePostRestoreAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.note.post.vote.NotePostVoteAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.note.search.NoteSearchActivity_GeneratedInjector;
import com.peltavex.teamup.ui.note.search.NoteSearchAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxFragment_GeneratedInjector;
import com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxViewModel_HiltModule;
import com.peltavex.teamup.ui.note.search.sent.NoteSearchSentFragment_GeneratedInjector;
import com.peltavex.teamup.ui.note.search.sent.NoteSearchSentViewModel_HiltModule;
import com.peltavex.teamup.ui.notification.NotiListActivity_GeneratedInjector;
import com.peltavex.teamup.ui.notification.NotiListViewModel_HiltModule;
import com.peltavex.teamup.ui.people.PeopleActivity_GeneratedInjector;
import com.peltavex.teamup.ui.people.PeopleTabActivity_GeneratedInjector;
import com.peltavex.teamup.ui.people.PeopleTabViewModel_HiltModule;
import com.peltavex.teamup.ui.people.PeopleViewModel_HiltModule;
import com.peltavex.teamup.ui.people.common.PeopleFragment_GeneratedInjector;
import com.peltavex.teamup.ui.popupnotice.PopupNoticeActivity_GeneratedInjector;
import com.peltavex.teamup.ui.post.PostFeedActivity_GeneratedInjector;
import com.peltavex.teamup.ui.profile.UserProfileActivity_GeneratedInjector;
import com.peltavex.teamup.ui.profile.UserProfileEditActivity_GeneratedInjector;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupActivity_GeneratedInjector;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupViewModel_HiltModule;
import com.peltavex.teamup.ui.room.RoomFragment_GeneratedInjector;
import com.peltavex.teamup.ui.schedule.calendar.ScheduleMainActivity_GeneratedInjector;
import com.peltavex.teamup.ui.schedule.calendar.ScheduleMainAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailActivity_GeneratedInjector;
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.schedule.post.PostScheduleActivity_GeneratedInjector;
import com.peltavex.teamup.ui.schedule.post.PostScheduleAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEditActivity_GeneratedInjector;
import com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEditAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.schedule.search.ScheduleSearchActivity_GeneratedInjector;
import com.peltavex.teamup.ui.schedule.search.ScheduleSearchAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.search.chat.SearchChatActivity_GeneratedInjector;
import com.peltavex.teamup.ui.search.feed.SearchFeedActivity_GeneratedInjector;
import com.peltavex.teamup.ui.search.message.SearchMessageActivity_GeneratedInjector;
import com.peltavex.teamup.ui.select.feedgroup.SelectFeedGroupActivity_GeneratedInjector;
import com.peltavex.teamup.ui.select.user.SelectUserActivity_GeneratedInjector;
import com.peltavex.teamup.ui.select.user.SelectUserFragment_GeneratedInjector;
import com.peltavex.teamup.ui.select.user.SelectUserViewModel_HiltModule;
import com.peltavex.teamup.ui.setting.AppSettingActivity_GeneratedInjector;
import com.peltavex.teamup.ui.setting.blocknotice.PushSettingViewModel_HiltModule;
import com.peltavex.teamup.ui.setting.lock.InsertPasswordActivity_GeneratedInjector;
import com.peltavex.teamup.ui.setting.remind.RemindSettingActivity_GeneratedInjector;
import com.peltavex.teamup.ui.setting.remind.RemindSettingViewModel_HiltModule;
import com.peltavex.teamup.ui.share.ShareActivity_GeneratedInjector;
import com.peltavex.teamup.ui.share.ShareRoomFragment_GeneratedInjector;
import com.peltavex.teamup.ui.splash.SplashActivity_GeneratedInjector;
import com.peltavex.teamup.ui.splash.splash.SplashFragment_GeneratedInjector;
import com.peltavex.teamup.ui.splash.update.UpdateFragment_GeneratedInjector;
import com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogActivity_GeneratedInjector;
import com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogViewModel_HiltModule;
import com.peltavex.teamup.ui.timeline.TimelineFragment_GeneratedInjector;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity_GeneratedInjector;
import com.peltavex.teamup.ui.timeline.user.TimeLineUserMainActivity_GeneratedInjector;
import com.peltavex.teamup.ui.todo.box.TodoBoxActivity_GeneratedInjector;
import com.peltavex.teamup.ui.todo.box.TodoListFragmentViewModel_HiltModule;
import com.peltavex.teamup.ui.todo.box.TodoListFragment_GeneratedInjector;
import com.peltavex.teamup.ui.todo.box.TodoViewModel_HiltModule;
import com.peltavex.teamup.ui.todo.box.search.TodoSearchActivity_GeneratedInjector;
import com.peltavex.teamup.ui.todo.box.search.TodoSearchViewModel_HiltModule;
import com.peltavex.teamup.ui.todo.box.sort.TodoOrderActivity_GeneratedInjector;
import com.peltavex.teamup.ui.todo.box.sort.TodoOrderViewModel_HiltModule;
import com.peltavex.teamup.ui.todo.changelog.TodoChangeLogActivity_GeneratedInjector;
import com.peltavex.teamup.ui.todo.changelog.TodoChangeLogViewModel_HiltModule;
import com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogActivity_GeneratedInjector;
import com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogViewModel_HiltModule;
import com.peltavex.teamup.ui.todo.changelog.TodoTextDetailViewActivity_GeneratedInjector;
import com.peltavex.teamup.ui.todo.detail.TodoDetailActivity_GeneratedInjector;
import com.peltavex.teamup.ui.todo.detail.TodoDetailAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.todo.post.PostTodoActivity_GeneratedInjector;
import com.peltavex.teamup.ui.todo.post.PostTodoAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.userlist.UserFragment_GeneratedInjector;
import com.peltavex.teamup.ui.userlist.UserViewModel_HiltModule;
import com.peltavex.teamup.ui.vote.box.VoteBoxActivity_GeneratedInjector;
import com.peltavex.teamup.ui.vote.box.VoteBoxAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.vote.box.VoteListFragmentAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.vote.box.VoteListFragment_GeneratedInjector;
import com.peltavex.teamup.ui.vote.box.search.VoteBoxSearchActivity_GeneratedInjector;
import com.peltavex.teamup.ui.vote.box.search.VoteSearchAndroidViewModel_HiltModule;
import com.peltavex.teamup.ui.vote.box.search.VoteSearchFragment_GeneratedInjector;
import com.peltavex.teamup.ui.vote.detail.VoteDetailActivity_GeneratedInjector;
import com.peltavex.teamup.ui.vote.detail.VoteDetailItemView_GeneratedInjector;
import com.peltavex.teamup.ui.vote.detail.VoteDetailViewModel_HiltModule;
import com.peltavex.teamup.ui.vote.post.PostVoteActivity_GeneratedInjector;
import com.peltavex.teamup.ui.vote.post.PostVoteViewModel_HiltModule;
import com.peltavex.teamup.ui.web.WebPageActivity_GeneratedInjector;
import com.peltavex.teamup.util.file.FileDownloadService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace that groups the components and builder modules as static nested
 * types; it has no fields or behaviour of its own.
 */
public final class TeamUPApplication_HiltComponents {
  /**
   * Private and empty so the holder cannot be instantiated; every member is a static nested type,
   * so no instance is needed to reach them.
   */
  private TeamUPApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ChatModule.class,
          ScheduleModule.class,
          SubActivityLifecycleCallbackModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          TeamUpModule.class,
          TodoModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements TeamUPApplication_GeneratedInjector,
      ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          FeedGroupViewModel_HiltModule.class,
          LoginAndroidViewModel_HiltModule.class,
          NoteDetailAndroidViewModel_HiltModule.class,
          NoteInboxAndroidViewModel_HiltModule.class,
          NoteListAndroidViewModel_HiltModule.class,
          NotePostAndroidViewModel_HiltModule.class,
          NotePostFileAndroidViewModel_HiltModule.class,
          NotePostInviteCcAndroidViewModel_HiltModule.class,
          NotePostInviteReceiverAndroidViewModel_HiltModule.class,
          NotePostRestoreAndroidViewModel_HiltModule.class,
          NotePostVoteAndroidViewModel_HiltModule.class,
          NoteSearchAndroidViewModel_HiltModule.class,
          NoteSearchInboxViewModel_HiltModule.class,
          NoteSearchSentViewModel_HiltModule.class,
          NoteSentAndroidViewModel_HiltModule.class,
          NotiListViewModel_HiltModule.class,
          PeopleTabViewModel_HiltModule.class,
          PeopleViewModel_HiltModule.class,
          PostScheduleAndroidViewModel_HiltModule.class,
          PostTodoAndroidViewModel_HiltModule.class,
          PostVoteViewModel_HiltModule.class,
          PublicFeedGroupViewModel_HiltModule.class,
          PushSettingViewModel_HiltModule.class,
          RemindSettingViewModel_HiltModule.class,
          ScheduleDetailAndroidViewModel_HiltModule.class,
          ScheduleMainAndroidViewModel_HiltModule.class,
          ScheduleRepeatEditAndroidViewModel_HiltModule.class,
          ScheduleSearchAndroidViewModel_HiltModule.class,
          SearchFileViewModel_HiltModule.class,
          SelectUserViewModel_HiltModule.class,
          TeamSwitchDialogViewModel_HiltModule.class,
          ActivityCBuilderModule.class,
          TodoChangeLogViewModel_HiltModule.class,
          TodoDetailAndroidViewModel_HiltModule.class,
          TodoListFragmentViewModel_HiltModule.class,
          TodoModifyChangeLogViewModel_HiltModule.class,
          TodoOrderViewModel_HiltModule.class,
          TodoSearchViewModel_HiltModule.class,
          TodoViewModel_HiltModule.class,
          UserViewModel_HiltModule.class,
          VoteBoxAndroidViewModel_HiltModule.class,
          VoteDetailViewModel_HiltModule.class,
          VoteListFragmentAndroidViewModel_HiltModule.class,
          VoteSearchAndroidViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // Adds no methods of its own, so building this component follows exactly the
    // ActivityRetainedComponentBuilder contract. ActivityRetainedCBuilderModule exposes it under
    // that type for the retained-component manager.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and parent of both FragmentC and ViewC, through
   * FragmentCBuilderModule and ViewCBuilderModule. FileCollectionModule installed here is visible
   * to activities, their fragments and their views, but not to services or to retained-level
   * ViewModel bindings. Both ViewModel factory modules at activity level build their factories
   * from the ViewModel bindings inherited from ActivityRetainedC. An activity gets injected only
   * if its *_GeneratedInjector interface is listed here, so a new injected activity must be added
   * to this list.
   */
  @Subcomponent(
      modules = {
          FileCollectionModule.class,
          ViewModelFactoryModules.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ContactTracingActivity_GeneratedInjector,
      PermissionActivity_GeneratedInjector,
      BookmarkEditActivity_GeneratedInjector,
      BookmarkPathFinderActivity_GeneratedInjector,
      ChatActivity_GeneratedInjector,
      ChatKickActivity_GeneratedInjector,
      ChatSearchPreviewActivity_GeneratedInjector,
      ChatRenameActivity_GeneratedInjector,
      LocalFileExplorerActivity_GeneratedInjector,
      PreparingOpenFileActivity_GeneratedInjector,
      FeedActivity_GeneratedInjector,
      EditReplyActivity_GeneratedInjector,
      FeedGroupBookmarkEditActivity_GeneratedInjector,
      FeedGroupBookmarkPathFinderActivity_GeneratedInjector,
      CreateFeedGroupActivity_GeneratedInjector,
      FeedGroupSettingExpelMemberActivity_GeneratedInjector,
      FeedGroupSettingSelectAdminActivity_GeneratedInjector,
      FileCollectionActivity_GeneratedInjector,
      SearchCloudActivity_GeneratedInjector,
      SearchFileActivity_GeneratedInjector,
      ImageDetailViewActivity_GeneratedInjector,
      ImageFolderActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainGroupFeedBalloonActivity_GeneratedInjector,
      MainTeamSwitchBalloonActivity_GeneratedInjector,
      MainViewActivity_GeneratedInjector,
      NoteDetailActivity_GeneratedInjector,
      NoteListActivity_GeneratedInjector,
      NotePostActivity_GeneratedInjector,
      NoteSearchActivity_GeneratedInjector,
      NotiListActivity_GeneratedInjector,
      PeopleActivity_GeneratedInjector,
      PeopleTabActivity_GeneratedInjector,
      PopupNoticeActivity_GeneratedInjector,
      PostFeedActivity_GeneratedInjector,
      UserProfileActivity_GeneratedInjector,
      UserProfileEditActivity_GeneratedInjector,
      PublicFeedGroupActivity_GeneratedInjector,
      ScheduleMainActivity_GeneratedInjector,
      ScheduleDetailActivity_GeneratedInjector,
      PostScheduleActivity_GeneratedInjector,
      ScheduleRepeatEditActivity_GeneratedInjector,
      ScheduleSearchActivity_GeneratedInjector,
      SearchChatActivity_GeneratedInjector,
      SearchFeedActivity_GeneratedInjector,
      SearchMessageActivity_GeneratedInjector,
      SelectFeedGroupActivity_GeneratedInjector,
      SelectUserActivity_GeneratedInjector,
      AppSettingActivity_GeneratedInjector,
      InsertPasswordActivity_GeneratedInjector,
      RemindSettingActivity_GeneratedInjector,
      ShareActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TeamSwitchDialogActivity_GeneratedInjector,
      TimeLineGroupMainActivity_GeneratedInjector,
      TimeLineUserMainActivity_GeneratedInjector,
      TodoBoxActivity_GeneratedInjector,
      TodoSearchActivity_GeneratedInjector,
      TodoOrderActivity_GeneratedInjector,
      TodoChangeLogActivity_GeneratedInjector,
      TodoModifyChangeLogActivity_GeneratedInjector,
      TodoTextDetailViewActivity_GeneratedInjector,
      TodoDetailActivity_GeneratedInjector,
      PostTodoActivity_GeneratedInjector,
      VoteBoxActivity_GeneratedInjector,
      VoteBoxSearchActivity_GeneratedInjector,
      VoteDetailActivity_GeneratedInjector,
      PostVoteActivity_GeneratedInjector,
      WebPageActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached by the activity component manager through the ActivityComponentBuilderEntryPoint
    // that ActivityRetainedC implements; ActivityCBuilderModule binds it as
    // ActivityComponentBuilder, so the manager needs no knowledge of this concrete type.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, so a fragment sees its own bindings plus those of its activity, the
   * retained component and the application. Only fragments whose injector interface appears in
   * this list receive injection. The two fragment-level ViewModel factory modules let fragments
   * obtain ViewModels from the same retained-level bindings that activities use.
   * ViewWithFragmentCBuilderModule makes ViewWithFragmentC a child of this component, and the
   * ViewWithFragmentComponentBuilderEntryPoint lets the view manager fetch its builder here.
   */
  @Subcomponent(
      modules = {
          DefaultViewModelFactories.FragmentModule.class,
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements FeedGroupFragment_GeneratedInjector,
      FeedGroupTabFragment_GeneratedInjector,
      InformFragment_GeneratedInjector,
      NoteInboxListFragment_GeneratedInjector,
      NoteSentListFragment_GeneratedInjector,
      NoteSearchInboxFragment_GeneratedInjector,
      NoteSearchSentFragment_GeneratedInjector,
      PeopleFragment_GeneratedInjector,
      RoomFragment_GeneratedInjector,
      SelectUserFragment_GeneratedInjector,
      ShareRoomFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      UpdateFragment_GeneratedInjector,
      TimelineFragment_GeneratedInjector,
      TodoListFragment_GeneratedInjector,
      UserFragment_GeneratedInjector,
      VoteListFragment_GeneratedInjector,
      VoteSearchFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained from ActivityC through the FragmentComponentBuilderEntryPoint and exposed as
    // FragmentComponentBuilder by FragmentCBuilderModule. Each fragment's component is therefore
    // built inside its host activity's component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules and no injector interfaces, so it adds no bindings. Its only role is to sit
   * under FragmentC, so that a view created in a fragment's context can reach fragment, activity,
   * retained and application bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound as ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule, which FragmentC
     * installs; the view manager gets it through the entry point FragmentC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC via ViewCBuilderModule, not of FragmentC, so VoteDetailItemView, the one
   * view injected here, can use activity-level and higher bindings but none from FragmentC. With
   * no modules of its own, everything it injects comes from ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements VoteDetailItemView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * Exposed as ViewComponentBuilder by ViewCBuilderModule and fetched by the view manager
     * through the ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Direct child of ApplicationC, so services see only application-level bindings. The ViewModel
   * modules in ActivityRetainedC and FileCollectionModule in ActivityC are out of reach for every
   * service listed. EventReceiveService_GeneratedInjector and GetConfigService_GeneratedInjector
   * have no import, so Java resolves them in this same package. A new injected service must be
   * added to this list.
   */
  @Subcomponent
  public abstract static class ServiceC implements FileUploadService_GeneratedInjector,
      EventReceiveService_GeneratedInjector,
      GetConfigService_GeneratedInjector,
      FCMReceiveService_GeneratedInjector,
      CallInformationService_GeneratedInjector,
      FileDownloadService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Exposed as ServiceComponentBuilder by ServiceCBuilderModule, which ApplicationC installs,
     * and fetched through the ServiceComponentBuilderEntryPoint that ApplicationC implements; each
     * service's component is built straight from the application component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in ApplicationC; its subcomponents attribute is what makes ActivityRetainedC a child
   * of the root. Removing it from ApplicationC's modules would leave the retained-component entry
   * point with no builder binding to return.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not in ApplicationC, so every activity component is created
   * beneath a retained component and inherits the ViewModel bindings held there.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder. This is the binding ActivityRetainedC
     * hands out through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, which places each fragment's component under its host activity's
   * component and gives fragments access to activity-level modules such as FileCollectionModule.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentComponentBuilder to FragmentC.Builder, the builder returned by ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, not ActivityC. That placement is what distinguishes a
   * view-with-fragment component from ViewC, whose parent is the activity component.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder, the builder reached
     * through the entry point FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC is a sibling of FragmentC rather than its child, and views
   * built through it never see fragment bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder; ActivityC's ViewComponentBuilderEntryPoint
     * returns this binding.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ApplicationC alongside ActivityRetainedCBuilderModule, so service components and
   * retained components are siblings directly under the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder. ApplicationC's
     * ServiceComponentBuilderEntryPoint supplies this builder whenever a listed service needs its
     * component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
