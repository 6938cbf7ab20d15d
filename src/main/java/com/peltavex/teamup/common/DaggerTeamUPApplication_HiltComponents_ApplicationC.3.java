package com.peltavex.teamup.common;

import android.app.Activity;
import android.app.Service;
import com.peltavex.teamup.api.upload.FileUploadService;
import com.peltavex.teamup.api.upload.FileUploadService_MembersInjector;
import com.peltavex.teamup.checkvotetitle.CheckVoteTitle;
import com.peltavex.teamup.data.preference.ConfigPreferences;
import com.peltavex.teamup.data.preference.ConfigPreferences_Factory;
import com.peltavex.teamup.domain.CreateInviteFeedGroup;
import com.peltavex.teamup.domain.CreateInviteRoom;
import com.peltavex.teamup.domain.CreateRoom;
import com.peltavex.teamup.domain.CreateUriToSaveFile;
import com.peltavex.teamup.domain.DownloadFileFromRemote;
import com.peltavex.teamup.domain.GetAllUsersInDepartmentRecursively;
import com.peltavex.teamup.domain.GetBookmarkFeedGroups;
import com.peltavex.teamup.domain.GetNhBanner;
import com.peltavex.teamup.domain.GetRoomInfoFromDBorRemote;
import com.peltavex.teamup.domain.GetTeamsRefresh;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.domain.login.GetLoginToken;
import com.peltavex.teamup.domain.login.GetOTPToken;
import com.peltavex.teamup.domain.note.DeleteAllNote;
import com.peltavex.teamup.domain.note.DeleteNote;
import com.peltavex.teamup.domain.note.GetInboxNotes;
import com.peltavex.teamup.domain.note.GetNoteDetail;
import com.peltavex.teamup.domain.notification.usecase.DeleteAllNotification;
import com.peltavex.teamup.domain.notification.usecase.DeleteNotification;
import com.peltavex.teamup.domain.notification.usecase.GetNotiList;
import com.peltavex.teamup.domain.push.UpdatePushToken;
import com.peltavex.teamup.domain.schedule.usecase.CreateSchedule;
import com.peltavex.teamup.domain.schedule.usecase.DeleteSchedule;
import com.peltavex.teamup.domain.schedule.usecase.GetHolidayDotList;
import com.peltavex.teamup.domain.schedule.usecase.GetHolidayList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleDetail;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleDotList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleNewsCount;
import com.peltavex.teamup.domain.todo.usecase.CreateTodo;
import com.peltavex.teamup.domain.todo.usecase.DeleteChangeLog;
import com.peltavex.teamup.domain.todo.usecase.DeleteTodo;
import com.peltavex.teamup.exit.Exit;
import com.peltavex.teamup.fcm.FCMReceiveService;
import com.peltavex.teamup.fcm.FCMReceiveService_MembersInjector;
import com.peltavex.teamup.repository.FeedGroupRepository;
import com.peltavex.teamup.repository.NewsRepository;
import com.peltavex.teamup.repository.NotificationRepository;
import com.peltavex.teamup.repository.NotificationRepository_Factory;
import com.peltavex.teamup.repository.vote.RemoteVoteRepository;
import com.peltavex.teamup.ui.feedgroup.FeedGroupViewModel_AssistedFactory;
import com.peltavex.teamup.ui.incoming.CallInformationService;
import com.peltavex.teamup.ui.incoming.CallInformationService_MembersInjector;
import com.peltavex.teamup.ui.note.common.NotePreference;
import com.peltavex.teamup.util.file.FileDownloadService;
import com.peltavex.teamup.util.file.FileDownloadService_MembersInjector;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. Bindings kept in a MemoizedSentinel field are built once and shared
 * by every service and activity component created from it. Others are built anew on each request.
 */
public final class DaggerTeamUPApplication_HiltComponents_ApplicationC extends TeamUPApplication_HiltComponents.ApplicationC {
  private final ApplicationContextModule applicationContextModule;

  private volatile Object newsRepository = new MemoizedSentinel();

  private volatile Object getRoomInfoFromDBorRemote = new MemoizedSentinel();

  private volatile Object notificationRepository = new MemoizedSentinel();

  private volatile Object eventHandler = new MemoizedSentinel();

  private volatile Provider<RemoteVoteRepository> remoteVoteRepositoryProvider;

  /**
   * This check-then-set takes no lock. Two threads can each create a SwitchingProvider, but both
   * resolve id 24 the same way, so either one may be kept.
   */
  private Provider<RemoteVoteRepository> getRemoteVoteRepositoryProvider() {
    Object local = remoteVoteRepositoryProvider;
    if (local == null) {
      // Id 24 must match the case for RemoteVoteRepository in SwitchingProvider.get(). A
      // mismatched id returns a value of the wrong type, and the unchecked cast here will not
      // catch it.
      local = new SwitchingProvider<>(24);
      remoteVoteRepositoryProvider = (Provider<RemoteVoteRepository>) local;
    }
    return (Provider<RemoteVoteRepository>) local;
  }

  private NewsRepository getNewsRepository() {
    Object local = newsRepository;
    // The field holds a MemoizedSentinel until the first build, so an instanceof check tells "not
    // built yet" apart from a real value. Only the first caller takes the lock; later calls return
    // the cached instance without locking.
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself. Once the real instance replaces it in the field,
      // later callers never reach this block.
      synchronized (local) {
        // Re-read under the lock: another thread may have stored the instance while this one
        // waited. Skipping the re-read would build a second NewsRepository.
        local = newsRepository;
        if (local instanceof MemoizedSentinel) {
          local = new NewsRepository(getRestApi(), getEstDatabase());
          // reentrantCheck throws if building the instance re-entered this getter and stored a
          // different object. A cycle among these bindings fails loudly instead of leaving two
          // copies.
          newsRepository = DoubleCheck.reentrantCheck(newsRepository, local);
        }
      }
    }
    return (NewsRepository) local;
  }

  /**
   * Not cached: every call builds a new NotePreference around the application Context.
   */
  private NotePreference getNotePreference() {
    return new NotePreference(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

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

  private NotificationRepository getNotificationRepository() {
    Object local = notificationRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = notificationRepository;
        if (local instanceof MemoizedSentinel) {
          // Resolves the scoped room-info lookup first and shares it with every other user of
          // getGetRoomInfoFromDBorRemote(). getNotePreference() yields a fresh NotePreference each
          // time.
          local = NotificationRepository_Factory.newInstance(getEstDatabase(), getEstSharedPreference(), getRestApi(), getSettingRepository(), getRoomRepository(), getMyProfileRepository(), getNotePreference(), getGetRoomInfoFromDBorRemote(), getUserRepository(), getTeamRepository());
          notificationRepository = DoubleCheck.reentrantCheck(notificationRepository, local);
        }
      }
    }
    return (NotificationRepository) local;
  }

  private EventHandler getEventHandler() {
    Object local = eventHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventHandler;
        if (local instanceof MemoizedSentinel) {
          // Field injection runs before the instance is written to the volatile field. Other
          // threads therefore only ever see an EventHandler with its profile repository and
          // dispatcher already set.
          local = injectEventHandler(EventHandler_Factory.newInstance(getNotificationRepository(), getEstDatabase()));
          eventHandler = DoubleCheck.reentrantCheck(eventHandler, local);
        }
      }
    }
    return (EventHandler) local;
  }

  @Override
  public void injectTeamUPApplication(TeamUPApplication teamUPApplication) {
    // Entry point for the application's own field injection; all members are set on the passed
    // instance.
    injectTeamUPApplication2(teamUPApplication);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on each call; nothing is cached at this level.
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  private ESTActivityLifecycleCallbacks injectESTActivityLifecycleCallbacks(
      ESTActivityLifecycleCallbacks instance) {
    ESTActivityLifecycleCallbacks_MembersInjector.inject_estSharedPreference(instance, getEstSharedPreferenceProvider());
    ESTActivityLifecycleCallbacks_MembersInjector.inject_getTeams(instance, getGetTeamsProvider());
    ESTActivityLifecycleCallbacks_MembersInjector.inject_getTeamTreeChange(instance, getGetTeamTreeChangeProvider());
    ESTActivityLifecycleCallbacks_MembersInjector.inject_eventsDispatcher(instance, getEventsDispatcherProvider());
    return instance;
  }

  private TeamUPApplication injectTeamUPApplication2(TeamUPApplication instance) {
    // Several members below receive Providers, not instances, so those bindings are resolved only
    // when the application calls get(). Repository and preference members are resolved now.
    TeamUPApplication_MembersInjector.injectRestApiProvider(instance, getRestApiProvider());
    TeamUPApplication_MembersInjector.injectTokenPreferences(instance, getTokenPreferences());
    TeamUPApplication_MembersInjector.injectRoomRepository(instance, getRoomRepository());
    TeamUPApplication_MembersInjector.injectTeamFoldPreferences(instance, getTeamFoldPreferences());
    // Callbacks get their dependencies as Providers, so building them here does not force the team
    // and event graphs into existence.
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
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    public T get() {
      // Scoping belongs to the getters called here, not to the provider. Case 7 builds a new Exit
      // on every get(), while a memoized getter returns the shared instance.
      switch (id) {
        case 0:
        return (T) getRestApi();

        case 1:
        return (T) getEstSharedPreference();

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

        case 7: // com.peltavex.teamup.exit.Exit
        return (T) new Exit();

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

        case 23:
        return (T) getResources();

        case 24: // com.peltavex.teamup.repository.vote.RemoteVoteRepository
        return (T) getRemoteVoteRepository();

        // An id with no case is a wiring error and fails immediately instead of returning null.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Service-scoped builder. service(...) must be called before build().
   */
  private final class ServiceCBuilder implements TeamUPApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull throws on a null Service, so the builder never holds null once set.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TeamUPApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * One instance per built service component. The helpers below build new use-case objects on
   * every call, while repositories and the EventHandler come from the shared application
   * component.
   */
  private final class ServiceCImpl extends TeamUPApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {

    }

    /**
     * Not cached: each injection gets its own GetTeamsRefresh over the shared team repository and
     * database.
     */
    private GetTeamsRefresh getGetTeamsRefresh() {
      return new GetTeamsRefresh(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
    }

    private UpdatePushToken getUpdatePushToken() {
      return new UpdatePushToken(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSettingRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFCMTokenPusherImpl());
    }

    private DownloadFileFromRemote getDownloadFileFromRemote() {
      return new DownloadFileFromRemote(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
    }

    @Override
    public void injectFileUploadService(FileUploadService service) {
      injectFileUploadService2(service);
    }

    @Override
    public void injectEventReceiveService(EventReceiveService eventReceiveService) {
      injectEventReceiveService2(eventReceiveService);
    }

    @Override
    public void injectGetConfigService(GetConfigService getConfigService) {
      injectGetConfigService2(getConfigService);
    }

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

    private FileUploadService injectFileUploadService2(FileUploadService instance) {
      FileUploadService_MembersInjector.injectFileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
      return instance;
    }

    private EventReceiveService injectEventReceiveService2(EventReceiveService instance) {
      // EventReceiveService and FCMReceiveService receive the same EventHandler instance, because
      // getEventHandler() is memoized.
      EventReceiveService_MembersInjector.injectEventHandler(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventHandler());
      EventReceiveService_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
      EventReceiveService_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      EventReceiveService_MembersInjector.injectGetTeams(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetTeams());
      EventReceiveService_MembersInjector.injectGetTeamTree(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetTeamTree());
      EventReceiveService_MembersInjector.injectGetTeamTreeChange(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetTeamTreeChange());
      EventReceiveService_MembersInjector.injectGetTeamsRefresh(instance, getGetTeamsRefresh());
      EventReceiveService_MembersInjector.injectMDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
      EventReceiveService_MembersInjector.injectEventsDispatcher(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
      // A fresh ConfigPreferences is created for this injection. It is not the instance handed to
      // GetConfigService.
      EventReceiveService_MembersInjector.injectMConfigPref(instance, ConfigPreferences_Factory.newInstance());
      return instance;
    }

    private GetConfigService injectGetConfigService2(GetConfigService instance) {
      GetConfigService_MembersInjector.injectPreferences(instance, ConfigPreferences_Factory.newInstance());
      return instance;
    }

    private FCMReceiveService injectFCMReceiveService2(FCMReceiveService instance) {
      FCMReceiveService_MembersInjector.injectEventHandler(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventHandler());
      FCMReceiveService_MembersInjector.injectRoomRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
      // getUpdatePushToken() builds a new UpdatePushToken per injection around the shared setting
      // repository and token pusher.
      FCMReceiveService_MembersInjector.injectUpdatePushToken(instance, getUpdatePushToken());
      FCMReceiveService_MembersInjector.injectFcmPreferences(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFCMPreferences());
      return instance;
    }

    private CallInformationService injectCallInformationService2(CallInformationService instance) {
      CallInformationService_MembersInjector.injectUserRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      return instance;
    }

    private FileDownloadService injectFileDownloadService2(FileDownloadService instance) {
      FileDownloadService_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
      FileDownloadService_MembersInjector.injectDownloadFileFromRemote(instance, getDownloadFileFromRemote());
      // CreateUriToSaveFile has no dependencies; a new one is made for each injected service.
      FileDownloadService_MembersInjector.injectCreateUriToSaveFile(instance, new CreateUriToSaveFile());
      return instance;
    }
  }

  /**
   * Per-retained-scope component. Each activity component it builds gets its own set of lazily
   * filled providers.
   */
  private final class ActivityRetainedCImpl extends TeamUPApplication_HiltComponents.ActivityRetainedC {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    private final class ActivityCImpl extends TeamUPApplication_HiltComponents.ActivityC {
      private Provider<Activity> activityProvider;

      /**
       * Like the other provider fields here, this starts null and is filled on first use. The
       * volatile write publishes the provider to other threads.
       */
      private volatile Provider<CheckVoteTitle> checkVoteTitleProvider;

      private volatile Provider<ConfigPreferences> configPreferencesProvider;

      private volatile Provider<CopyFileToCloud> copyFileToCloudProvider;

      private volatile Provider<CreateInviteFeedGroup> createInviteFeedGroupProvider;

      private volatile Provider<CreateInviteRoom> createInviteRoomProvider;

      private volatile Provider<CreateRoom> createRoomProvider;

      private volatile Provider<CreateSchedule> createScheduleProvider;

      private volatile Provider<CreateTodo> createTodoProvider;

      private volatile Provider<DeleteAllNote> deleteAllNoteProvider;

      private volatile Provider<DeleteAllNotification> deleteAllNotificationProvider;

      private volatile Provider<DeleteChangeLog> deleteChangeLogProvider;

      private volatile Provider<DeleteNote> deleteNoteProvider;

      private volatile Provider<DeleteNotification> deleteNotificationProvider;

      private volatile Provider<DeleteSchedule> deleteScheduleProvider;

      private volatile Provider<DeleteTodo> deleteTodoProvider;

      private volatile Provider<FeedGroupRepository> feedGroupRepositoryProvider;

      private volatile Provider<FeedGroupViewModel_AssistedFactory> feedGroupViewModel_AssistedFactoryProvider;

      private volatile Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursivelyProvider;

      private volatile Provider<GetBookmarkFeedGroups> getBookmarkFeedGroupsProvider;

      private volatile Provider<GetHolidayDotList> getHolidayDotListProvider;

      private volatile Provider<GetHolidayList> getHolidayListProvider;

      private volatile Provider<GetInboxNotes> getInboxNotesProvider;

      private volatile Provider<GetLoginToken> getLoginTokenProvider;

      private volatile Provider<GetNhBanner> getNhBannerProvider;

      private volatile Provider<GetNoteDetail> getNoteDetailProvider;

      private volatile Provider<GetNotiList> getNotiListProvider;

      private volatile Provider<GetOTPToken> getOTPTokenProvider;

      private volatile Provider<GetScheduleDetail> getScheduleDetailProvider;

      private volatile Provider<GetScheduleDotList> getScheduleDotListProvider;

      private volatile Provider<GetScheduleList> getScheduleListProvider;

      private volatile Provider<GetScheduleNewsCount> getScheduleNewsCountProvider;

    }
  }
}
