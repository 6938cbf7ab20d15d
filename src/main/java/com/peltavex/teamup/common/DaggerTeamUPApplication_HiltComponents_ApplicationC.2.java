package com.peltavex.teamup.common;

import android.content.res.Resources;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.chat.ChatHintDataSource;
import com.peltavex.teamup.data.chat.ChatHintDataSourceImpl;
import com.peltavex.teamup.data.preference.ConfigPreferences_Factory;
import com.peltavex.teamup.data.preference.PopupNoticePreferences;
import com.peltavex.teamup.data.preference.TeamFoldPreferences;
import com.peltavex.teamup.data.schedule.ScheduleDataSource;
import com.peltavex.teamup.data.schedule.ScheduleRepositoryImpl;
import com.peltavex.teamup.data.schedule.WebScheduleDataSource;
import com.peltavex.teamup.data.todo.TodoDataSource;
import com.peltavex.teamup.data.todo.WebTodoDataSource;
import com.peltavex.teamup.di.TeamUpModule;
import com.peltavex.teamup.di.TeamUpModule_ProvidesResourcesFactory;
import com.peltavex.teamup.domain.CheckCurrentAppVersion;
import com.peltavex.teamup.domain.CreateCategoryChat;
import com.peltavex.teamup.domain.DeleteTeams;
import com.peltavex.teamup.domain.GetEventEdgeConfig;
import com.peltavex.teamup.domain.GetSearchDepartmentFullPath;
import com.peltavex.teamup.domain.GetTeamTree;
import com.peltavex.teamup.domain.GetTeamUpData;
import com.peltavex.teamup.domain.InsertTeamsTreeIfHaveNeverUpdated;
import com.peltavex.teamup.domain.schedule.repository.ScheduleRepository;
import com.peltavex.teamup.repository.ConfigRepository;
import com.peltavex.teamup.repository.DepartmentRepository;
import com.peltavex.teamup.repository.DynamicOrgRepository;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.FileRepository_Factory;
import com.peltavex.teamup.repository.OrganizationRepository;
import com.peltavex.teamup.repository.PopupNoticeRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.SettingRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.repository.UserStatusRepository;
import com.peltavex.teamup.repository.vote.FakeVoteRepository;
import com.peltavex.teamup.repository.vote.RemoteVoteRepository;
import com.peltavex.teamup.stream.NotifyStream;
import com.peltavex.teamup.ui.select.user.SelectUserRepository;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * Application-wide object graph. A binding held in a sentinel field is built once and shared by
 * every caller of this component; a binding whose getter calls a constructor directly is built
 * fresh on each call.
 */
public final class DaggerTeamUPApplication_HiltComponents_ApplicationC
        extends TeamUPApplication_HiltComponents.ApplicationC {
    /**
     * These modules are consulted on every call to getResources and whenever the application
     * context is needed, so they must be set before any getter runs.
     */
    private final ApplicationContextModule applicationContextModule;
    private final TeamUpModule teamUpModule;
    /**
     * Provider fields start null and are filled on first request. No lock guards them, so two
     * threads may each build a provider; the field keeps whichever write lands last.
     */
    private volatile Provider<CheckCurrentAppVersion> checkCurrentAppVersionProvider;

    private volatile Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider;

    private volatile Provider<EstDatabase> estDatabaseProvider;

    private volatile Provider<FeedRepository> feedRepositoryProvider;

    private volatile Provider<FileRepository> fileRepositoryProvider;

    private volatile Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPathProvider;

    private volatile Provider<GetTeamUpData> getTeamUpDataProvider;

    private volatile Provider<Resources> providesResourcesProvider;

    private volatile Provider<RoomRepository> roomRepositoryProvider;

    private volatile Provider<SelectUserRepository> selectUserRepositoryProvider;

    private volatile Provider<SettingRepository> settingRepositoryProvider;

    private volatile Provider<TeamFoldPreferences> teamFoldPreferencesProvider;

    private volatile Provider<TeamRepository> teamRepositoryProvider;

    private volatile Provider<UserRepository> userRepositoryProvider;

    /**
     * Each field holds its own sentinel object until the real instance replaces it. The sentinel
     * doubles as the lock for that one binding, so unrelated bindings never wait on each other.
     */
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

    /**
     * The number passed to SwitchingProvider is what separates one provider from another. Each
     * getter here uses its own value, 10 through 23, and reusing one would make two getters
     * resolve to the same binding.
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
     * Double-checked lazy build: a fast read without locking, then a second read under the
     * sentinel's lock, so only one instance is ever published.
     */
    private DepartmentRepository getDepartmentRepository() {
        Object local = departmentRepository;
        if (local instanceof MemoizedSentinel) {
            // The lock is taken on the sentinel read just above. A thread that arrives after the
            // swap sees the real instance and never enters this block.
            synchronized (local) {
                // Read again under the lock, because another thread may have finished the build
                // while this one waited.
                local = departmentRepository;
                if (local instanceof MemoizedSentinel) {
                    local = new DepartmentRepository(getEstDatabase());
                    // reentrantCheck throws if the field was already replaced by a different
                    // instance while the constructor ran. This happens when building the
                    // dependency led back into this same getter, and throwing stops two copies
                    // from existing.
                    departmentRepository = DoubleCheck.reentrantCheck(departmentRepository, local);
                }
                return (DepartmentRepository) local;
            }
        }
        // Fast path once built: the volatile read returns the stored instance with no locking.
        return (DepartmentRepository) local;
    }

    private Provider<EstDatabase> getEstDatabaseProvider() {
        Provider<EstDatabase> provider = estDatabaseProvider;
        if (provider == null) {
            provider = new SwitchingProvider<EstDatabase>(11);
            estDatabaseProvider = provider;
        }
        return (Provider) provider;
    }

    /**
     * Not memoized, so every caller gets its own CreateCategoryChat. FileRepository keeps the one
     * it received at construction.
     */
    private CreateCategoryChat getCreateCategoryChat() {
        return new CreateCategoryChat(getGetRoomName(), getEstDatabase(), getRoomRepository());
    }

    private FileRepository getFileRepository() {
        Object local = fileRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = fileRepository;
                if (local instanceof MemoizedSentinel) {
                    // All five dependencies are resolved while this binding's lock is held. Any
                    // memoized ones among them take their own locks nested inside this one.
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

    private FeedRepository getFeedRepository() {
        Object local = feedRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = feedRepository;
                if (local instanceof MemoizedSentinel) {
                    // FeedRepository and FileRepository both draw on getRestApi and
                    // getMyProfileRepository, and both are built only once.
                    local = new FeedRepository(getRestApi(), getMyProfileRepository());
                    feedRepository = DoubleCheck.reentrantCheck(feedRepository, local);
                }
                return (FeedRepository) local;
            }
        }
        return (FeedRepository) local;
    }

    private FakeVoteRepository getFakeVoteRepository() {
        Object local = fakeVoteRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = fakeVoteRepository;
                if (local instanceof MemoizedSentinel) {
                    // Takes no arguments; kept as a single shared instance like the other
                    // repositories here.
                    local = new FakeVoteRepository();
                    fakeVoteRepository = DoubleCheck.reentrantCheck(fakeVoteRepository, local);
                }
                return (FakeVoteRepository) local;
            }
        }
        return (FakeVoteRepository) local;
    }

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

    private PopupNoticeRepository getPopupNoticeRepository() {
        Object local = popupNoticeRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = popupNoticeRepository;
                if (local instanceof MemoizedSentinel) {
                    // The preferences object is memoized separately, so this repository and any
                    // other user of getPopupNoticePreferences share one instance.
                    local = new PopupNoticeRepository(getPopupNoticePreferences());
                    popupNoticeRepository = DoubleCheck.reentrantCheck(popupNoticeRepository, local);
                }
                return (PopupNoticeRepository) local;
            }
        }
        return (PopupNoticeRepository) local;
    }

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

    private OrganizationRepository getOrganizationRepository() {
        Object local = organizationRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = organizationRepository;
                if (local instanceof MemoizedSentinel) {
                    // Building OrganizationRepository can trigger the first construction of the
                    // database and the status repository, all under this lock.
                    local = new OrganizationRepository(getEstDatabase(), getRestApi(), getPcStatusRepository());
                    organizationRepository = DoubleCheck.reentrantCheck(organizationRepository, local);
                }
                return (OrganizationRepository) local;
            }
        }
        return (OrganizationRepository) local;
    }

    private DynamicOrgRepository getDynamicOrgRepository() {
        Object local = dynamicOrgRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = dynamicOrgRepository;
                if (local instanceof MemoizedSentinel) {
                    // This holds the DynamicOrgRepository lock while it may first build
                    // OrganizationRepository and UserRepository. If either of those construction
                    // paths calls back into getDynamicOrgRepository, reentrantCheck fails rather
                    // than creating a second instance.
                    local = new DynamicOrgRepository(getEstDatabase(), getRestApi(), getOrganizationRepository(), getUserRepository(), getMyProfileRepository());
                    dynamicOrgRepository = DoubleCheck.reentrantCheck(dynamicOrgRepository, local);
                }
                return (DynamicOrgRepository) local;
            }
        }
        return (DynamicOrgRepository) local;
    }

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
     * Fresh GetTeamTree on every call. InsertTeamsTreeIfHaveNeverUpdated and GetTeamUpData each
     * end up holding a different instance.
     */
    private GetTeamTree getGetTeamTree() {
        return new GetTeamTree(getTeamRepository());
    }

    private InsertTeamsTreeIfHaveNeverUpdated getInsertTeamsTreeIfHaveNeverUpdated() {
        Object local = insertTeamsTreeIfHaveNeverUpdated;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = insertTeamsTreeIfHaveNeverUpdated;
                if (local instanceof MemoizedSentinel) {
                    // Built once, so the GetTeamTree and GetTeams it captures here stay with it
                    // for the life of the component.
                    local = new InsertTeamsTreeIfHaveNeverUpdated(getEstDatabase(), getGetTeamTree(), getGetTeams());
                    insertTeamsTreeIfHaveNeverUpdated = DoubleCheck.reentrantCheck(insertTeamsTreeIfHaveNeverUpdated, local);
                }
                return (InsertTeamsTreeIfHaveNeverUpdated) local;
            }
        }
        return (InsertTeamsTreeIfHaveNeverUpdated) local;
    }

    private Provider<TeamFoldPreferences> getTeamFoldPreferencesProvider() {
        Provider<TeamFoldPreferences> provider = teamFoldPreferencesProvider;
        if (provider == null) {
            provider = new SwitchingProvider<TeamFoldPreferences>(12);
            teamFoldPreferencesProvider = provider;
        }
        return (Provider) provider;
    }

    private Provider<TeamRepository> getTeamRepositoryProvider() {
        Provider<TeamRepository> provider = teamRepositoryProvider;
        if (provider == null) {
            provider = new SwitchingProvider<TeamRepository>(13);
            teamRepositoryProvider = provider;
        }
        return (Provider) provider;
    }

    /**
     * Not memoized; a new DeleteTeams wraps the shared team repository on each call.
     */
    private DeleteTeams getDeleteTeams() {
        return new DeleteTeams(getTeamRepository());
    }

    /**
     * ConfigPreferences_Factory.newInstance() runs on every call. This object and
     * GetEventEdgeConfig therefore receive separate ConfigPreferences objects, not a shared one.
     */
    private ChatHintDataSourceImpl getChatHintDataSourceImpl() {
        return new ChatHintDataSourceImpl(ConfigPreferences_Factory.newInstance());
    }

    /**
     * The interface binding is memoized, while the implementation getter above is not. Only calls
     * made through this method share an instance.
     */
    private ChatHintDataSource getChatHintDataSource() {
        Object local = chatHintDataSource;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = chatHintDataSource;
                if (local instanceof MemoizedSentinel) {
                    // Calling the implementation getter here means only the first call's object is
                    // kept; later calls return it.
                    local = getChatHintDataSourceImpl();
                    chatHintDataSource = DoubleCheck.reentrantCheck(chatHintDataSource, local);
                }
                return (ChatHintDataSource) local;
            }
        }
        return (ChatHintDataSource) local;
    }

    /**
     * New on every call, and it gets its own ConfigPreferences. The chat hint source, by contrast,
     * comes from the memoized binding.
     */
    private GetEventEdgeConfig getGetEventEdgeConfig() {
        return new GetEventEdgeConfig(getRestApi(), ConfigPreferences_Factory.newInstance(), getChatHintDataSource());
    }

    private GetTeamUpData getGetTeamUpData() {
        Object local = getTeamUpData;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = getTeamUpData;
                if (local instanceof MemoizedSentinel) {
                    // Five dependencies are resolved in this order under the lock. GetTeamTree and
                    // DeleteTeams are fresh objects created solely for this instance.
                    local = new GetTeamUpData(getMyProfileRepository(), getGetTeams(), getDeleteTeams(), getGetTeamTree(), getGetEventEdgeConfig());
                    getTeamUpData = DoubleCheck.reentrantCheck(getTeamUpData, local);
                }
                return (GetTeamUpData) local;
            }
        }
        return (GetTeamUpData) local;
    }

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

    private WebTodoDataSource getWebTodoDataSource() {
        return new WebTodoDataSource(getRestApi());
    }

    /**
     * Interface bound to the web implementation and kept once. getWebTodoDataSource alone would
     * give a new object each time.
     */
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

    private WebScheduleDataSource getWebScheduleDataSource() {
        return new WebScheduleDataSource(getRestApi());
    }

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
     * New wrapper per call. It still receives the single memoized data source and user repository.
     */
    private ScheduleRepositoryImpl getScheduleRepositoryImpl() {
        return new ScheduleRepositoryImpl(getScheduleDataSource(), getUserRepository());
    }

    /**
     * The first ScheduleRepositoryImpl built here is the one every later caller receives.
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

    private Provider<SettingRepository> getSettingRepositoryProvider() {
        Provider<SettingRepository> provider = settingRepositoryProvider;
        if (provider == null) {
            provider = new SwitchingProvider<SettingRepository>(16);
            settingRepositoryProvider = provider;
        }
        return (Provider) provider;
    }

    private Provider<RoomRepository> getRoomRepositoryProvider() {
        Provider<RoomRepository> provider = roomRepositoryProvider;
        if (provider == null) {
            provider = new SwitchingProvider<RoomRepository>(17);
            roomRepositoryProvider = provider;
        }
        return (Provider) provider;
    }

    private Provider<FileRepository> getFileRepositoryProvider() {
        Provider<FileRepository> provider = fileRepositoryProvider;
        if (provider == null) {
            provider = new SwitchingProvider<FileRepository>(18);
            fileRepositoryProvider = provider;
        }
        return (Provider) provider;
    }

    private Provider<UserRepository> getUserRepositoryProvider() {
        Provider<UserRepository> provider = userRepositoryProvider;
        if (provider == null) {
            provider = new SwitchingProvider<UserRepository>(19);
            userRepositoryProvider = provider;
        }
        return (Provider) provider;
    }

    private Provider<FeedRepository> getFeedRepositoryProvider() {
        Provider<FeedRepository> provider = feedRepositoryProvider;
        if (provider == null) {
            provider = new SwitchingProvider<FeedRepository>(20);
            feedRepositoryProvider = provider;
        }
        return (Provider) provider;
    }

    private Provider<DynamicOrgRepository> getDynamicOrgRepositoryProvider() {
        Provider<DynamicOrgRepository> provider = dynamicOrgRepositoryProvider;
        if (provider == null) {
            provider = new SwitchingProvider<DynamicOrgRepository>(21);
            dynamicOrgRepositoryProvider = provider;
        }
        return (Provider) provider;
    }

    /**
     * Only the database is needed, but the result is still kept as one instance. The provider
     * below hands out the same object rather than building new ones.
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

    private Provider<GetSearchDepartmentFullPath> getGetSearchDepartmentFullPathProvider() {
        Provider<GetSearchDepartmentFullPath> provider = getSearchDepartmentFullPathProvider;
        if (provider == null) {
            provider = new SwitchingProvider<GetSearchDepartmentFullPath>(22);
            getSearchDepartmentFullPathProvider = provider;
        }
        return (Provider) provider;
    }

    /**
     * Recomputed on every call from the module and the application context; nothing is cached in
     * this component.
     */
    private Resources getResources() {
        return TeamUpModule_ProvidesResourcesFactory.providesResources(teamUpModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The provider is cached, but each value it yields may be obtained through getResources, which
     * has no memo of its own.
     */
    private Provider<Resources> getResourcesProvider() {
        Provider<Resources> provider = providesResourcesProvider;
        if (provider == null) {
            provider = new SwitchingProvider<Resources>(23);
            providesResourcesProvider = provider;
        }
        return (Provider) provider;
    }
}
