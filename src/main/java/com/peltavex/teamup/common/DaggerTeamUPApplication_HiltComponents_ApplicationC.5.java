package com.peltavex.teamup.common;

import android.app.Activity;
import com.peltavex.teamup.checkPrivacy.CheckPrivacy;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.domain.CreateRoom;
import com.peltavex.teamup.domain.EditFeed;
import com.peltavex.teamup.domain.FlatMapInjectRoomItem;
import com.peltavex.teamup.domain.GetBookmarkFeedGroups;
import com.peltavex.teamup.domain.GetConfig;
import com.peltavex.teamup.domain.GetFeedGroupSettingMemberListItems;
import com.peltavex.teamup.domain.GetFeedSimpleByFeedInfo;
import com.peltavex.teamup.domain.GetFeedSimplesByFeedInfoList;
import com.peltavex.teamup.domain.GetFeedsByGroup;
import com.peltavex.teamup.domain.GetFeedsByUser;
import com.peltavex.teamup.domain.GetNavTeamInfo;
import com.peltavex.teamup.domain.GetPostTags;
import com.peltavex.teamup.domain.GetProfileDepartmentName;
import com.peltavex.teamup.domain.GetTeamsRefresh;
import com.peltavex.teamup.domain.GetUserProfile;
import com.peltavex.teamup.domain.GetUserProfileWithStatusAndMemo;
import com.peltavex.teamup.domain.PostFeed;
import com.peltavex.teamup.domain.SearchRooms;
import com.peltavex.teamup.domain.login.GetLoginToken;
import com.peltavex.teamup.domain.login.GetOTPToken;
import com.peltavex.teamup.domain.login.RegisterToken;
import com.peltavex.teamup.domain.mapper.VoteMapper;
import com.peltavex.teamup.domain.push.SetPushToken;
import com.peltavex.teamup.preapplyprofile.domain.PreApplyProfile;
import com.peltavex.teamup.repository.FeedGroupRepository;
import com.peltavex.teamup.repository.PositionRepository;
import com.peltavex.teamup.repository.SearchKeywordRepository;
import com.peltavex.teamup.sso.StartSSO;
import com.peltavex.teamup.ui.feedgroup.FeedGroupViewModel_AssistedFactory;
import com.peltavex.teamup.ui.feedgroup.FeedGroupViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.filecollection.CloudPresenter;
import com.peltavex.teamup.ui.filecollection.FileCollectionActivity;
import com.peltavex.teamup.ui.filecollection.FileCollectionModule;
import com.peltavex.teamup.ui.filecollection.FileCollectionModule_ProvidesIntentJumpParentsFactory;
import com.peltavex.teamup.ui.filecollection.FileCollectionModule_ProvidesIntentModeFactory;
import com.peltavex.teamup.ui.filecollection.TeamFilePresenter;
import com.peltavex.teamup.ui.filecollection.TeamFilePresenter_Factory;
import com.peltavex.teamup.ui.filecollection.adapter.CloudAdapter;
import com.peltavex.teamup.ui.filecollection.adapter.FileCollectionMenuAdapter;
import com.peltavex.teamup.ui.filecollection.adapter.TeamFileAdapter;
import com.peltavex.teamup.ui.main.MainPresenter;
import com.peltavex.teamup.ui.profile.UserProfileEditPresenter;
import com.peltavex.teamup.ui.profile.UserProfilePresenter;
import com.peltavex.teamup.ui.search.message.SearchMessageAdapter;
import com.peltavex.teamup.ui.setting.CertSettingViewController;
import com.peltavex.teamup.ui.share.SharePresenter;
import com.peltavex.teamup.ui.share.SharePresenter_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.ArrayDeque;

import javax.inject.Provider;

/**
 * Application-level component. Getters reached through
 * DaggerTeamUPApplication_HiltComponents_ApplicationC.this are shared by every activity component
 * created under it.
 */
public final class DaggerTeamUPApplication_HiltComponents_ApplicationC extends TeamUPApplication_HiltComponents.ApplicationC {

  private final ApplicationContextModule applicationContextModule;

  private final class ActivityRetainedCImpl extends TeamUPApplication_HiltComponents.ActivityRetainedC {

    /**
     * Activity-level component. It holds the Activity and FileCollectionModule it was built with,
     * and everything it builds from them is tied to that one activity.
     */
    private final class ActivityCImpl extends TeamUPApplication_HiltComponents.ActivityC {

      private volatile Provider<FeedGroupRepository> feedGroupRepositoryProvider;

      private volatile Provider<FeedGroupViewModel_AssistedFactory> feedGroupViewModel_AssistedFactoryProvider;

      private volatile Provider<GetBookmarkFeedGroups> getBookmarkFeedGroupsProvider;

      private volatile Provider<GetLoginToken> getLoginTokenProvider;

      private volatile Provider<GetOTPToken> getOTPTokenProvider;

      /**
       * Each memoized field starts as a MemoizedSentinel and is replaced at most once by the real
       * instance. A field that is not a MemoizedSentinel is the cached value and is cast and
       * returned as is.
       */
      private volatile Object teamFileAdapter = new MemoizedSentinel();

      private volatile Object fileCollectionMenuAdapter = new MemoizedSentinel();

      private volatile Object cloudAdapter = new MemoizedSentinel();

      private volatile Object positionRepository = new MemoizedSentinel();

      private volatile Object searchKeywordRepository = new MemoizedSentinel();

      /**
       * Passed to presenters and adapters and to every FileCollectionModule lookup. Those values
       * are read from this activity, not from the application context.
       */
      private final Activity activity;

      private final FileCollectionModule fileCollectionModule;

      /**
       * One TeamFileAdapter per activity component. Repeated calls return the instance stored in
       * teamFileAdapter, so TeamFilePresenter always renders into the same adapter.
       */
      private TeamFileAdapter getTeamFileAdapter() {
        Object local = teamFileAdapter;
        if (local instanceof MemoizedSentinel) {
          // The lock is the sentinel object itself, so each memoized field has its own lock and
          // building one adapter never blocks another. Once the sentinel is replaced, later calls
          // take the unlocked fast path above and never reach this block.
          synchronized (local) {
            // Re-read under the lock because another thread may have stored the adapter between
            // the first read and entering the block. Without this, two threads could each build
            // and publish a different TeamFileAdapter.
            local = teamFileAdapter;
            if (local instanceof MemoizedSentinel) {
              local = new TeamFileAdapter();
              // DoubleCheck.reentrantCheck returns the new instance while the field still holds
              // the sentinel. If a reentrant call already stored a different instance, it throws
              // instead of silently replacing it. Because the field is volatile, a thread that
              // sees the stored adapter also sees it fully built.
              teamFileAdapter = DoubleCheck.reentrantCheck(teamFileAdapter, local);
            }
          }
        }
        return (TeamFileAdapter) local;
      }

      /**
       * Both TeamFilePresenter and CloudPresenter receive the result of this getter. Within one
       * activity component they therefore share a single FileCollectionMenuAdapter instance.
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
       * Unscoped: each call builds a new FlatMapInjectRoomItem. TeamFilePresenter and
       * SearchMessageAdapter each get their own instance.
       */
      private FlatMapInjectRoomItem getFlatMapInjectRoomItem() {
        return new FlatMapInjectRoomItem(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetRoomName());
      }

      /**
       * Not cached. Every call asks fileCollectionModule to read the value from the activity
       * again.
       */
      private FeedGroupInfo getNamedFeedGroupInfo() {
        return fileCollectionModule.providesIntentFeedGroup(activity);
      }

      private RoomInfo getNamedRoomInfo() {
        return fileCollectionModule.providesIntentRoom(activity);
      }

      /**
       * Called for both TeamFilePresenter and CloudPresenter. Each call reads the mode from the
       * activity again instead of reusing an earlier result.
       */
      private FileCollectionActivity.Mode getNamedMode() {
        return FileCollectionModule_ProvidesIntentModeFactory.providesIntentMode(fileCollectionModule, activity);
      }

      /**
       * A new TeamFilePresenter per call. The two adapters inside it are the memoized ones, while
       * every use-case argument built here (such as getFlatMapInjectRoomItem and
       * getCopyFileToCloud) is new for this presenter.
       */
      private TeamFilePresenter getTeamFilePresenter() {
        return TeamFilePresenter_Factory.newInstance(activity, getTeamFileAdapter(), getFileCollectionMenuAdapter(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFlatMapInjectRoomInfo(), getFlatMapInjectRoomItem(), getCopyFileToCloud(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), getNamedFeedGroupInfo(), getNamedRoomInfo(), getNamedMode(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetRoomName(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
      }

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

      private FileInfo getNamedFileInfo() {
        return fileCollectionModule.providesIntentJumpFolder(activity);
      }

      /**
       * Each call produces a separate ArrayDeque from the module. Mutating the deque held by one
       * CloudPresenter does not touch a deque obtained by a later call.
       */
      private ArrayDeque<FileInfo> getNamedArrayDequeOfFileInfo() {
        return FileCollectionModule_ProvidesIntentJumpParentsFactory.providesIntentJumpParents(fileCollectionModule, activity);
      }

      /**
       * Argument order must match the CloudPresenter constructor exactly. Mode comes first here
       * but third from last in TeamFilePresenter.
       */
      private CloudPresenter getCloudPresenter() {
        return new CloudPresenter(getNamedMode(), activity, getFileCollectionMenuAdapter(), getCloudAdapter(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), getNamedFileInfo(), getNamedArrayDequeOfFileInfo());
      }

      private FileDownloadChecker getFileDownloadChecker() {
        return new FileDownloadChecker(getCheckAndRequestExternalStoragePermission());
      }

      private GetConfig getGetConfig() {
        return new GetConfig(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getConfigRepository());
      }

      private GetNavTeamInfo getGetNavTeamInfo() {
        return new GetNavTeamInfo(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * StartSSO is created inline, so each MainPresenter gets its own. GetConfig and
       * GetNavTeamInfo are also built fresh for each presenter.
       */
      private MainPresenter getMainPresenter() {
        return new MainPresenter(activity, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), new StartSSO(), getGetConfig(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getPopupNoticeRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreference(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamNewsRepository(), getGetNavTeamInfo(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getCheckCurrentAppVersion(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getNotifyStream());
      }

      private GetPostTags getGetPostTags() {
        return new GetPostTags(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository(), getGetTagFeeds());
      }

      private GetFeedGroupSettingMemberListItems getGetFeedGroupSettingMemberListItems() {
        return new GetFeedGroupSettingMemberListItems(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      }

      /**
       * VoteMapper and CheckPrivacy are constructed directly rather than looked up, so each
       * PostFeed has private instances of both.
       */
      private PostFeed getPostFeed() {
        return new PostFeed(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository(), new VoteMapper(), new CheckPrivacy());
      }

      private EditFeed getEditFeed() {
        return new EditFeed(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), new CheckPrivacy());
      }

      private GetUserProfile getGetUserProfile() {
        return new GetUserProfile(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getPcStatusRepository());
      }

      private CreateRoom getCreateRoom() {
        return new CreateRoom(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
      }

      private GetProfileDepartmentName getGetProfileDepartmentName() {
        return new GetProfileDepartmentName(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDynamicOrgRepository());
      }

      /**
       * CreateRoom and GetProfileDepartmentName are rebuilt for every presenter. Only the
       * repositories behind them come from the application component.
       */
      private UserProfilePresenter getUserProfilePresenter() {
        return new UserProfilePresenter(activity, getGetUserProfile(), getCreateRoom(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDynamicOrgRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), getGetProfileDepartmentName());
      }

      private GetUserProfileWithStatusAndMemo getGetUserProfileWithStatusAndMemo() {
        return new GetUserProfileWithStatusAndMemo(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserStatusRepository(), getGetProfileDepartmentName());
      }

      private UserProfileEditPresenter getUserProfileEditPresenter() {
        // The application Context is passed alongside the activity. Code that must outlive the
        // activity can hold the former instead of the latter.
        return new UserProfileEditPresenter(activity, ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.applicationContextModule), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserStatusRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), new PreApplyProfile(), getGetUserProfileWithStatusAndMemo(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getNotifyStream());
      }

      private GetFeedSimplesByFeedInfoList getGetFeedSimplesByFeedInfoList() {
        return new GetFeedSimplesByFeedInfoList(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository());
      }

      private GetFeedSimpleByFeedInfo getGetFeedSimpleByFeedInfo() {
        return new GetFeedSimpleByFeedInfo(getGetFeedSimplesByFeedInfoList());
      }

      private SearchRooms getSearchRooms() {
        return new SearchRooms(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      private SearchMessageAdapter getSearchMessageAdapter() {
        return new SearchMessageAdapter(activity, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFlatMapInjectRoomInfo(), getFlatMapInjectRoomItem(), getSearchRooms());
      }

      private CertSettingViewController getCertSettingViewController() {
        return new CertSettingViewController(activity);
      }

      /**
       * Gets its own CreateRoom, separate from the one given to UserProfilePresenter.
       */
      private SharePresenter getSharePresenter() {
        return SharePresenter_Factory.newInstance(activity, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), getCreateRoom(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
      }

      private SetPushToken getSetPushToken() {
        return new SetPushToken(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSettingRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFCMTokenPusherImpl());
      }

      private GetFeedsByGroup getGetFeedsByGroup() {
        return new GetFeedsByGroup(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
      }

      private GetFeedsByUser getGetFeedsByUser() {
        return new GetFeedsByUser(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
      }

      /**
       * Memoized per activity component like the adapters, so screens under the same activity
       * share one PositionRepository.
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

      private GetTeamsRefresh getGetTeamsRefresh() {
        return new GetTeamsRefresh(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
      }

      /**
       * The provider is created lazily and cached in a volatile field without a lock. Two threads
       * racing on the null check can each build a SwitchingProvider, and the later write replaces
       * the earlier one.
       */
      private Provider<FeedGroupRepository> getFeedGroupRepositoryProvider() {
        Object local = feedGroupRepositoryProvider;
        if (local == null) {
          // Each provider getter passes its own integer to SwitchingProvider (0, 1, 2, 4 and 5
          // here). A new getter needs a value not already used by another.
          local = new SwitchingProvider<>(1);
          feedGroupRepositoryProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private GetBookmarkFeedGroups getGetBookmarkFeedGroups() {
        return new GetBookmarkFeedGroups(getFeedGroupRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
      }

      private Provider<GetBookmarkFeedGroups> getGetBookmarkFeedGroupsProvider() {
        Object local = getBookmarkFeedGroupsProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          getBookmarkFeedGroupsProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Only Provider objects are passed, not instances. The factory resolves each dependency when
       * it calls get(), not when it is built.
       */
      private FeedGroupViewModel_AssistedFactory getFeedGroupViewModel_AssistedFactory() {
        return FeedGroupViewModel_AssistedFactory_Factory.newInstance(getFeedGroupRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabaseProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamFoldPreferencesProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApiProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider(), getGetBookmarkFeedGroupsProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
      }

      /**
       * Same lazy-creation pattern as getFeedGroupRepositoryProvider: cached after the first call,
       * with no lock around the null check.
       */
      private Provider<FeedGroupViewModel_AssistedFactory> getFeedGroupViewModel_AssistedFactoryProvider() {
        Object local = feedGroupViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          feedGroupViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private GetLoginToken getGetLoginToken() {
        return new GetLoginToken(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTokenPreferences(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getCheckServer());
      }

      /**
       * Cached provider. Each get() on it may still return a new GetLoginToken, since
       * getGetLoginToken itself is unscoped.
       */
      private Provider<GetLoginToken> getGetLoginTokenProvider() {
        Object local = getLoginTokenProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          getLoginTokenProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private Provider<GetOTPToken> getGetOTPTokenProvider() {
        Object local = getOTPTokenProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          getOTPTokenProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Unscoped, so every call builds a new RegisterToken over the application-level token
       * preferences.
       */
      private RegisterToken getRegisterToken() {
        return new RegisterToken(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTokenPreferences());
      }

    }

  }

}
