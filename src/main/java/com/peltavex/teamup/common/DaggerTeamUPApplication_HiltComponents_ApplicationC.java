package com.peltavex.teamup.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import com.google.common.collect.ImmutableSet;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.retrofit.RestApi_Factory;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.SimpleUserDataSource;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.data.preference.EstSharedPreference_Factory;
import com.peltavex.teamup.data.preference.TeamFoldPreferences;
import com.peltavex.teamup.data.preference.TeamFoldPreferences_Factory;
import com.peltavex.teamup.data.preference.TokenPreferences;
import com.peltavex.teamup.data.preference.TokenPreferences_Factory;
import com.peltavex.teamup.di.TeamUpModule;
import com.peltavex.teamup.di.TeamUpModule_ProvidesLanguageAppliedContextFactory;
import com.peltavex.teamup.domain.CheckCurrentAppVersion;
import com.peltavex.teamup.domain.CheckServer;
import com.peltavex.teamup.domain.FlatMapInjectRoomInfo;
import com.peltavex.teamup.domain.GetRoomName;
import com.peltavex.teamup.domain.GetSearchDepartmentFullPath;
import com.peltavex.teamup.domain.GetTeamTreeChange;
import com.peltavex.teamup.domain.GetTeamUpData;
import com.peltavex.teamup.domain.GetTeams;
import com.peltavex.teamup.exit.Exit;
import com.peltavex.teamup.fcm.FCMPreferences;
import com.peltavex.teamup.fcm.FCMPreferences_Factory;
import com.peltavex.teamup.fcm.FCMTokenPusherImpl;
import com.peltavex.teamup.pushclient.PushClient;
import com.peltavex.teamup.repository.DynamicOrgRepository;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.PcStatusRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.RoomRepository_Factory;
import com.peltavex.teamup.repository.SettingRepository;
import com.peltavex.teamup.repository.TeamNewsRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.repository.vote.RemoteVoteRepository;
import com.peltavex.teamup.ui.select.user.SelectUserRepository;
import com.peltavex.teamup.util.UpdateManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-wide Hilt component. Each scoped binding is created at most once per component
 * instance and kept in a volatile Object field. Each Provider field is filled on its first request
 * and reused after that.
 */
public final class DaggerTeamUPApplication_HiltComponents_ApplicationC extends TeamUPApplication_HiltComponents.ApplicationC {
  /**
   * Provider fields are filled without a lock. Being volatile, a reader sees either null or a
   * fully built provider. If two threads race, each may create one provider, and the last write
   * stays in the field.
   */
  private volatile Provider<CheckCurrentAppVersion> checkCurrentAppVersionProvider;
  private volatile Provider<CheckServer> checkServerProvider;
  private volatile Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider;
  private volatile Provider<EstDatabase> estDatabaseProvider;
  private volatile Provider<EstSharedPreference> estSharedPreferenceProvider;
  private volatile Provider<EventsDispatcher> eventsDispatcherProvider;
  private volatile Provider<Exit> exitProvider;
  private volatile Provider<FCMTokenPusherImpl> fCMTokenPusherImplProvider;
  private volatile Provider<FeedRepository> feedRepositoryProvider;
  private volatile Provider<FileRepository> fileRepositoryProvider;
  private volatile Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPathProvider;
  private volatile Provider<GetTeamTreeChange> getTeamTreeChangeProvider;
  private volatile Provider<GetTeamUpData> getTeamUpDataProvider;
  private volatile Provider<GetTeams> getTeamsProvider;
  private volatile Provider<MyProfileRepository> myProfileRepositoryProvider;
  private volatile Provider<Resources> providesResourcesProvider;
  private volatile Provider<RemoteVoteRepository> remoteVoteRepositoryProvider;
  private volatile Provider<RestApi> restApiProvider;
  private volatile Provider<RoomRepository> roomRepositoryProvider;
  private volatile Provider<SelectUserRepository> selectUserRepositoryProvider;
  private volatile Provider<SettingRepository> settingRepositoryProvider;
  private volatile Provider<TeamFoldPreferences> teamFoldPreferencesProvider;
  private volatile Provider<TeamNewsRepository> teamNewsRepositoryProvider;
  private volatile Provider<TeamRepository> teamRepositoryProvider;
  private volatile Provider<UserRepository> userRepositoryProvider;
  /**
   * Every scoped field starts with its own MemoizedSentinel, and that object is also the lock for
   * its binding. Building one singleton therefore never blocks building an unrelated one. Sharing
   * one sentinel between fields would serialize them.
   */
  private volatile Object restApi = new MemoizedSentinel();
  private volatile Object tokenPreferences = new MemoizedSentinel();
  private volatile Object updateManager = new MemoizedSentinel();
  private volatile Object estDatabase = new MemoizedSentinel();
  private volatile Object estSharedPreference = new MemoizedSentinel();
  private volatile Object simpleUserDataSource = new MemoizedSentinel();
  private volatile Object userRepository = new MemoizedSentinel();
  private volatile Object teamRepository = new MemoizedSentinel();
  private volatile Object myProfileRepository = new MemoizedSentinel();
  private volatile Object pcStatusRepository = new MemoizedSentinel();
  private volatile Object roomRepository = new MemoizedSentinel();
  private volatile Object teamFoldPreferences = new MemoizedSentinel();
  private volatile Object eventsDispatcher = new MemoizedSentinel();
  private volatile Object subActivityLifecycleCallbacks = new MemoizedSentinel();
  private volatile Object checkServer = new MemoizedSentinel();
  private volatile Object fCMPreferences = new MemoizedSentinel();
  private volatile Object teamNewsRepository = new MemoizedSentinel();
  private volatile Object checkCurrentAppVersion = new MemoizedSentinel();
  private volatile Object departmentRepository = new MemoizedSentinel();
  private volatile Object fileRepository = new MemoizedSentinel();
  private volatile Object feedRepository = new MemoizedSentinel();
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
  private volatile Object insertTeamsTreeIfHaveNeverUpdated = new MemoizedSentinel();
  private volatile Object chatHintDataSource = new MemoizedSentinel();
  private volatile Object getTeamUpData = new MemoizedSentinel();
  private volatile Object todoDataSource = new MemoizedSentinel();
  private volatile Object scheduleDataSource = new MemoizedSentinel();
  private volatile Object scheduleRepository = new MemoizedSentinel();
  private volatile Object remoteVoteRepository = new MemoizedSentinel();
  private volatile Object getSearchDepartmentFullPath = new MemoizedSentinel();
  private volatile Object newsRepository = new MemoizedSentinel();
  private volatile Object getRoomInfoFromDBorRemote = new MemoizedSentinel();
  private volatile Object notificationRepository = new MemoizedSentinel();
  private volatile Object eventHandler = new MemoizedSentinel();

  /**
   * Both modules are fixed at construction. Every Context-based binding reads from
   * applicationContextModule, so all singletons here share the same application Context.
   */
  private final ApplicationContextModule applicationContextModule;

  private final TeamUpModule teamUpModule;

  /**
   * Instances come only from builder().
   */
  private DaggerTeamUPApplication_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam,
      TeamUpModule teamUpModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.teamUpModule = teamUpModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Singletons below use double-checked locking on a MemoizedSentinel placeholder.
  private RestApi getRestApi() {
    // The volatile field is read once into a local. After first creation the field holds the
    // RestApi itself, so later calls cost one volatile read and take no lock.
    Object local = restApi;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      // Check again under the lock: another thread may have stored the instance between the first
      // check and getting the lock. The lock is this field's sentinel, not the component.
      synchronized (local) {
        local1 = restApi;
        if (local1 instanceof MemoizedSentinel) {
          // Each RestApi gets its own new PushClient. Because this runs at most once, the
          // component creates only one PushClient this way.
          local1 = RestApi_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), new PushClient());
          // reentrantCheck guards against recursion during construction. If the same thread
          // already replaced the sentinel with a different object while building this one, Dagger
          // throws IllegalStateException instead of keeping two instances.
          restApi = DoubleCheck.reentrantCheck(restApi, local1);
        }
      }
      // This returns the instance created here or found under the lock, saving another volatile
      // read.
      local = local1;
    }
    return (RestApi) local;
  }

  private Provider<RestApi> getRestApiProvider() {
    Object local = restApiProvider;
    if (local == null) {
      // The key is what this provider is constructed with. Keys 0 to 9 are each used by exactly
      // one accessor here, so a new provider accessor must take an unused key.
      local = new SwitchingProvider<>(0);
      restApiProvider = (Provider) local;
    }
    return (Provider) local;
  }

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

  private EstDatabase getEstDatabase() {
    Object local = estDatabase;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = estDatabase;
        if (local1 instanceof MemoizedSentinel) {
          // getUpdateManager runs while this binding's lock is held. Nested locks are therefore
          // taken in dependency order: EstDatabase, then UpdateManager. Singletons must not depend
          // on each other in a cycle. On one thread a cycle trips reentrantCheck; across two
          // threads each could hold the lock the other needs.
          local1 = new EstDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getUpdateManager());
          estDatabase = DoubleCheck.reentrantCheck(estDatabase, local1);
        }
      }
      local = local1;
    }
    return (EstDatabase) local;
  }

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
   * This binding is not scoped: the module is called again on every request. Each dependant
   * receives whatever the module returns at the moment that dependant is created. For example,
   * UserRepository and every FlatMapInjectRoomInfo each get their own call.
   */
  private Context getNamedContext() {
    return TeamUpModule_ProvidesLanguageAppliedContextFactory.providesLanguageAppliedContext(teamUpModule,
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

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

  private UserRepository getUserRepository() {
    Object local = userRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = userRepository;
        if (local1 instanceof MemoizedSentinel) {
          // The first call may also create RestApi, EstDatabase (and with it UpdateManager) and
          // SimpleUserDataSource. Each is built under its own lock while this one is held.
          local1 = new UserRepository(getNamedContext(), getRestApi(), getEstDatabase(), getSimpleUserDataSource());
          userRepository = DoubleCheck.reentrantCheck(userRepository, local1);
        }
      }
      local = local1;
    }
    return (UserRepository) local;
  }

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
   * Not scoped: every call builds a new instance around the shared repository singletons.
   */
  private FlatMapInjectRoomInfo getFlatMapInjectRoomInfo() {
    return new FlatMapInjectRoomInfo(getNamedContext(), getEstDatabase(), getUserRepository(),
        getMyProfileRepository(), getPcStatusRepository());
  }

  private GetRoomName getGetRoomName() {
    return new GetRoomName(getUserRepository());
  }

  private RoomRepository getRoomRepository() {
    Object local = roomRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = roomRepository;
        if (local1 instanceof MemoizedSentinel) {
          // FlatMapInjectRoomInfo and GetRoomName are unscoped. Because this block runs once, the
          // RoomRepository singleton keeps the single pair made here. Up to seven other singleton
          // locks may be taken beneath this one on first use.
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

  private Provider<EstSharedPreference> getEstSharedPreferenceProvider() {
    Object local = estSharedPreferenceProvider;
    if (local == null) {
      local = new SwitchingProvider<>(1);
      estSharedPreferenceProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Not scoped: each call returns a new GetTeams sharing the TeamRepository singleton.
   */
  private GetTeams getGetTeams() {
    return new GetTeams(getTeamRepository());
  }

  private Provider<GetTeams> getGetTeamsProvider() {
    Object local = getTeamsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(2);
      getTeamsProvider = (Provider) local;
    }
    return (Provider) local;
  }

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

  private Provider<EventsDispatcher> getEventsDispatcherProvider() {
    Object local = eventsDispatcherProvider;
    if (local == null) {
      local = new SwitchingProvider<>(4);
      eventsDispatcherProvider = (Provider) local;
    }
    return (Provider) local;
  }

  private ESTActivityLifecycleCallbacks getESTActivityLifecycleCallbacks() {
    // Not scoped: each call builds a new instance and passes it through
    // injectESTActivityLifecycleCallbacks before returning it.
    return injectESTActivityLifecycleCallbacks(ESTActivityLifecycleCallbacks_Factory.newInstance());
  }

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

  private Set<Application.ActivityLifecycleCallbacks> getSetOfActivityLifecycleCallbacks() {
    // The set holds only the SubActivityLifecycleCallbacks singleton;
    // ESTActivityLifecycleCallbacks is not part of it. The set is immutable, so callers cannot add
    // to it. Each call builds a new set around the same singleton.
    return ImmutableSet.of(getSubActivityLifecycleCallbacks());
  }

  private Provider<MyProfileRepository> getMyProfileRepositoryProvider() {
    Object local = myProfileRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(5);
      myProfileRepositoryProvider = (Provider) local;
    }
    return (Provider) local;
  }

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

  private Provider<CheckServer> getCheckServerProvider() {
    Object local = checkServerProvider;
    if (local == null) {
      local = new SwitchingProvider<>(6);
      checkServerProvider = (Provider) local;
    }
    return (Provider) local;
  }

  private Provider<Exit> getExitProvider() {
    Object local = exitProvider;
    if (local == null) {
      local = new SwitchingProvider<>(7);
      exitProvider = (Provider) local;
    }
    return (Provider) local;
  }

  private FCMPreferences getFCMPreferences() {
    Object local = fCMPreferences;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = fCMPreferences;
        if (local1 instanceof MemoizedSentinel) {
          // Unlike the other preference classes here, FCMPreferences is created without a Context
          // argument.
          local1 = FCMPreferences_Factory.newInstance();
          fCMPreferences = DoubleCheck.reentrantCheck(fCMPreferences, local1);
        }
      }
      local = local1;
    }
    return (FCMPreferences) local;
  }

  private FCMTokenPusherImpl getFCMTokenPusherImpl() {
    // Not scoped: each call builds a new pusher sharing the RestApi, FCMPreferences and
    // TokenPreferences singletons with the application Context.
    return new FCMTokenPusherImpl(getRestApi(), getFCMPreferences(), getTokenPreferences(),
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private Provider<FCMTokenPusherImpl> getFCMTokenPusherImplProvider() {
    Object local = fCMTokenPusherImplProvider;
    if (local == null) {
      local = new SwitchingProvider<>(8);
      fCMTokenPusherImplProvider = (Provider) local;
    }
    return (Provider) local;
  }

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

  private Provider<TeamNewsRepository> getTeamNewsRepositoryProvider() {
    Object local = teamNewsRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(9);
      teamNewsRepositoryProvider = (Provider) local;
    }
    return (Provider) local;
  }

  private CheckCurrentAppVersion getCheckCurrentAppVersion() {
    Object local = checkCurrentAppVersion;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = checkCurrentAppVersion;
        if (local1 instanceof MemoizedSentinel) {
          // Only the application Context is needed, so creating this singleton takes no other
          // binding's lock.
          local1 = new CheckCurrentAppVersion(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          checkCurrentAppVersion = DoubleCheck.reentrantCheck(checkCurrentAppVersion, local1);
        }
      }
      local = local1;
    }
    return (CheckCurrentAppVersion) local;
  }
}
