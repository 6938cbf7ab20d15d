package com.peltavex.teamup.common;

import android.app.Activity;
import com.peltavex.teamup.checkvotetitle.CheckVoteTitle;
import com.peltavex.teamup.data.preference.ConfigPreferences;
import com.peltavex.teamup.domain.GetFeedLikedUserDetails;
import com.peltavex.teamup.domain.GetFeedReadAndUnreadUsers;
import com.peltavex.teamup.domain.GetReplyLikedUserDetails;
import com.peltavex.teamup.domain.QueryGroupPeople;
import com.peltavex.teamup.domain.QueryPeople;
import com.peltavex.teamup.domain.note.GetSentNotes;
import com.peltavex.teamup.domain.notification.usecase.DeleteAllNotification;
import com.peltavex.teamup.domain.notification.usecase.DeleteNotification;
import com.peltavex.teamup.domain.notification.usecase.GetNotiList;
import com.peltavex.teamup.domain.notification.usecase.UpdateNotiStatus;
import com.peltavex.teamup.domain.schedule.usecase.CreateSchedule;
import com.peltavex.teamup.domain.schedule.usecase.UpdateSchedule;
import com.peltavex.teamup.domain.todo.repository.TodoRepository;
import com.peltavex.teamup.domain.todo.usecase.CreateTodo;
import com.peltavex.teamup.domain.todo.usecase.UpdateTodo;
import com.peltavex.teamup.domain.vote.GetVoteItemPeople;
import com.peltavex.teamup.domain.vote.GetVoteParticipationPeople;
import com.peltavex.teamup.ui.note.list.send.NoteSentAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.list.send.NoteSentAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.search.sent.NoteSearchSentViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.search.sent.NoteSearchSentViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.notification.NotiListViewModel_AssistedFactory;
import com.peltavex.teamup.ui.notification.NotiListViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.people.PeopleTabViewModel_AssistedFactory;
import com.peltavex.teamup.ui.people.PeopleTabViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.people.PeopleViewModel_AssistedFactory;
import com.peltavex.teamup.ui.people.PeopleViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.people.common.PeopleMapper;
import com.peltavex.teamup.ui.people.common.PeopleRepository;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupRepositoryImpl;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupViewModel_AssistedFactory;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.schedule.post.PostScheduleAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.post.PostScheduleAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.todo.post.PostTodoAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.todo.post.PostTodoAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.vote.post.PostVoteViewModel_AssistedFactory;
import com.peltavex.teamup.ui.vote.post.PostVoteViewModel_AssistedFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

/**
 * Application-level component. Activity-level bindings live in the nested ActivityCImpl, which
 * reaches application-wide getters through the qualified
 * DaggerTeamUPApplication_HiltComponents_ApplicationC.this.
 */
public final class DaggerTeamUPApplication_HiltComponents_ApplicationC
        extends TeamUPApplication_HiltComponents.ApplicationC {
    /**
     * In the code here this module is used only to obtain the application Context for
     * PeopleMapper.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * This is an inner, non-static class, so each instance keeps a reference to the ApplicationC
     * that created it.
     */
    private final class ActivityRetainedCImpl extends TeamUPApplication_HiltComponents.ActivityRetainedC {

        /**
         * This is inner to ActivityRetainedCImpl, so an instance can reach both enclosing
         * components. It calls application getters through the outer class name to make clear
         * which instance is used.
         */
        private final class ActivityCImpl extends TeamUPApplication_HiltComponents.ActivityC {
            /**
             * These fields start null and are filled lazily by the matching get...Provider method.
             * volatile makes a provider written by one thread visible to other threads reading the
             * field, without locking. The fields are per ActivityCImpl instance, so the caches are
             * per activity component and not shared across activities.
             */
            private volatile Provider<CheckVoteTitle> checkVoteTitleProvider;

            private volatile Provider<ConfigPreferences> configPreferencesProvider;

            private volatile Provider<CreateSchedule> createScheduleProvider;

            private volatile Provider<CreateTodo> createTodoProvider;

            private volatile Provider<DeleteAllNotification> deleteAllNotificationProvider;

            private volatile Provider<DeleteNotification> deleteNotificationProvider;

            private volatile Provider<GetNotiList> getNotiListProvider;

            private volatile Provider<GetSentNotes> getSentNotesProvider;

            private volatile Provider<NoteSearchInboxViewModel_AssistedFactory> noteSearchInboxViewModel_AssistedFactoryProvider;

            private volatile Provider<NoteSearchSentViewModel_AssistedFactory> noteSearchSentViewModel_AssistedFactoryProvider;

            private volatile Provider<NoteSentAndroidViewModel_AssistedFactory> noteSentAndroidViewModel_AssistedFactoryProvider;

            private volatile Provider<NotiListViewModel_AssistedFactory> notiListViewModel_AssistedFactoryProvider;

            private volatile Provider<PeopleRepository> peopleRepositoryProvider;

            private volatile Provider<PeopleTabViewModel_AssistedFactory> peopleTabViewModel_AssistedFactoryProvider;

            private volatile Provider<PeopleViewModel_AssistedFactory> peopleViewModel_AssistedFactoryProvider;

            private volatile Provider<PostScheduleAndroidViewModel_AssistedFactory> postScheduleAndroidViewModel_AssistedFactoryProvider;

            private volatile Provider<PostTodoAndroidViewModel_AssistedFactory> postTodoAndroidViewModel_AssistedFactoryProvider;

            private volatile Provider<PostVoteViewModel_AssistedFactory> postVoteViewModel_AssistedFactoryProvider;

            private volatile Provider<PublicFeedGroupRepositoryImpl> publicFeedGroupRepositoryImplProvider;

            private volatile Provider<QueryGroupPeople> queryGroupPeopleProvider;

            private volatile Provider<QueryPeople> queryPeopleProvider;

            private volatile Provider<UpdateNotiStatus> updateNotiStatusProvider;

            private volatile Provider<UpdateSchedule> updateScheduleProvider;

            private volatile Provider<UpdateTodo> updateTodoProvider;

            private Provider<NoteSearchInboxViewModel_AssistedFactory> getNoteSearchInboxViewModel_AssistedFactoryProvider() {
                // Every provider getter in this class follows the same steps. It reads the
                // volatile field once into a local, creates a SwitchingProvider only if that local
                // is null, then returns the local. Returning the local instead of re-reading the
                // field means the caller gets the same object that passed the null check. There is
                // no lock, so two threads arriving together can each create a provider. Each
                // thread gets its own, and the field keeps whichever write lands last. Nothing
                // here resets the field to null, so after the first write every caller gets the
                // stored provider.
                Object localProvider = noteSearchInboxViewModel_AssistedFactoryProvider;
                if (localProvider == null) {
                    // The integer is passed unchanged to SwitchingProvider, and each provider
                    // getter in this class passes a different one. Keep the value paired with this
                    // field when moving or copying a getter.
                    localProvider = new SwitchingProvider<>(27);
                    // The cast is unchecked because the local is typed Object. It holds only
                    // because the code here stores nothing but a SwitchingProvider in this field.
                    noteSearchInboxViewModel_AssistedFactoryProvider = (Provider<NoteSearchInboxViewModel_AssistedFactory>) localProvider;
                }
                return (Provider<NoteSearchInboxViewModel_AssistedFactory>) localProvider;
            }

            private NoteSearchSentViewModel_AssistedFactory getNoteSearchSentViewModel_AssistedFactory() {
                // The note search dependency is passed as a Provider, so it is resolved only when
                // the factory calls get().
                return NoteSearchSentViewModel_AssistedFactory_Factory.newInstance(getSearchNoteProvider());
            }

            private Provider<NoteSearchSentViewModel_AssistedFactory> getNoteSearchSentViewModel_AssistedFactoryProvider() {
                Object localProvider = noteSearchSentViewModel_AssistedFactoryProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(29);
                    noteSearchSentViewModel_AssistedFactoryProvider = (Provider<NoteSearchSentViewModel_AssistedFactory>) localProvider;
                }
                return (Provider<NoteSearchSentViewModel_AssistedFactory>) localProvider;
            }

            private GetSentNotes getGetSentNotes() {
                // Builds a fresh GetSentNotes on each call and caches nothing. Any reuse goes
                // through getGetSentNotesProvider.
                return new GetSentNotes(getNoteRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
            }

            private Provider<GetSentNotes> getGetSentNotesProvider() {
                Object localProvider = getSentNotesProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(31);
                    getSentNotesProvider = (Provider<GetSentNotes>) localProvider;
                }
                return (Provider<GetSentNotes>) localProvider;
            }

            private NoteSentAndroidViewModel_AssistedFactory getNoteSentAndroidViewModel_AssistedFactory(
            ) {
                // The factory receives Providers, not instances. GetSentNotes, the delete-all-note
                // use case and the events dispatcher are obtained only when the factory calls
                // get() on them, which is after the factory itself exists.
                return NoteSentAndroidViewModel_AssistedFactory_Factory.newInstance(getGetSentNotesProvider(), getDeleteAllNoteProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
            }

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

            private Provider<DeleteNotification> getDeleteNotificationProvider() {
                Object localProvider = deleteNotificationProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(36);
                    deleteNotificationProvider = (Provider<DeleteNotification>) localProvider;
                }
                return (Provider<DeleteNotification>) localProvider;
            }

            private NotiListViewModel_AssistedFactory getNotiListViewModel_AssistedFactory() {
                // All four arguments are the cached Provider objects from the getters in this
                // class, not freshly built use cases. After the fields are set, every call hands
                // its factory the same four Provider instances.
                return NotiListViewModel_AssistedFactory_Factory.newInstance(getGetNotiListProvider(), getUpdateNotiStatusProvider(), getDeleteAllNotificationProvider(), getDeleteNotificationProvider());
            }

            private Provider<NotiListViewModel_AssistedFactory> getNotiListViewModel_AssistedFactoryProvider(
            ) {
                Object localProvider = notiListViewModel_AssistedFactoryProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(32);
                    notiListViewModel_AssistedFactoryProvider = (Provider<NotiListViewModel_AssistedFactory>) localProvider;
                }
                return (Provider<NotiListViewModel_AssistedFactory>) localProvider;
            }

            private GetFeedLikedUserDetails getGetFeedLikedUserDetails() {
                return new GetFeedLikedUserDetails(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository());
            }

            private GetReplyLikedUserDetails getGetReplyLikedUserDetails() {
                return new GetReplyLikedUserDetails(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
            }

            private GetFeedReadAndUnreadUsers getGetFeedReadAndUnreadUsers() {
                return new GetFeedReadAndUnreadUsers(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
            }

            /**
             * The field is final, so it is fixed for the life of this component. Here it is passed
             * on only to GetVoteParticipationPeople.
             */
            private final Activity activity;

            /**
             * This is the only dependency here that is built with the Activity held by this
             * component. Its other two arguments come from the application component.
             */
            private GetVoteParticipationPeople getGetVoteParticipationPeople() {
                return new GetVoteParticipationPeople(activity,DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRemoteVoteRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
            }

            private GetVoteItemPeople getGetVoteItemPeople() {
                return new GetVoteItemPeople(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRemoteVoteRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
            }

            private PeopleMapper getPeopleMapper() {
                // PeopleMapper receives the application Context from ApplicationContextModule
                // together with the database, so the Activity is not passed to it.
                return new PeopleMapper(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.applicationContextModule),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
            }

            private PeopleRepository getPeopleRepository() {
                // Each call builds a whole new graph: seven use cases, a PeopleMapper and the user
                // repository, none of them cached at this level. The only reuse comes through
                // getPeopleRepositoryProvider and its cached field.
                return new PeopleRepository(getGetFeedLikedUserDetails(),getGetReplyLikedUserDetails(),getGetFeedGroupSettingMemberListItems(),getGetFeedReadAndUnreadUsers(),getGetNoteDetail(),getGetVoteParticipationPeople(),getGetVoteItemPeople(),DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(),getPeopleMapper());
            }

            private Provider<PeopleRepository> getPeopleRepositoryProvider() {
                Object localProvider = peopleRepositoryProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(38);
                    peopleRepositoryProvider = (Provider<PeopleRepository>) localProvider;
                }
                return (Provider<PeopleRepository>) localProvider;
            }

            private Provider<QueryGroupPeople> getQueryGroupPeopleProvider() {
                Object localProvider = queryGroupPeopleProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(39);
                    queryGroupPeopleProvider = (Provider<QueryGroupPeople>) localProvider;
                }
                return (Provider<QueryGroupPeople>) localProvider;
            }

            private Provider<QueryPeople> getQueryPeopleProvider() {
                Object localProvider = queryPeopleProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(40);
                    queryPeopleProvider = (Provider<QueryPeople>) localProvider;
                }
                return (Provider<QueryPeople>) localProvider;
            }

            private PeopleTabViewModel_AssistedFactory getPeopleTabViewModel_AssistedFactory() {
                // This factory and the PeopleViewModel factory receive the same three providers in
                // the same order, read from the same cached fields. Once those fields are set,
                // both factories share the same Provider objects.
                return PeopleTabViewModel_AssistedFactory_Factory.newInstance(getPeopleRepositoryProvider(), getQueryGroupPeopleProvider(), getQueryPeopleProvider());
            }

            private Provider<PeopleTabViewModel_AssistedFactory> getPeopleTabViewModel_AssistedFactoryProvider(
            ) {
                Object localProvider = peopleTabViewModel_AssistedFactoryProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(37);
                    peopleTabViewModel_AssistedFactoryProvider = (Provider<PeopleTabViewModel_AssistedFactory>) localProvider;
                }
                return (Provider<PeopleTabViewModel_AssistedFactory>) localProvider;
            }

            private PeopleViewModel_AssistedFactory getPeopleViewModel_AssistedFactory() {
                return PeopleViewModel_AssistedFactory_Factory.newInstance(getPeopleRepositoryProvider(), getQueryGroupPeopleProvider(), getQueryPeopleProvider());
            }

            private Provider<PeopleViewModel_AssistedFactory> getPeopleViewModel_AssistedFactoryProvider(
            ) {
                Object localProvider = peopleViewModel_AssistedFactoryProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(41);
                    peopleViewModel_AssistedFactoryProvider = (Provider<PeopleViewModel_AssistedFactory>) localProvider;
                }
                return (Provider<PeopleViewModel_AssistedFactory>) localProvider;
            }

            private CreateSchedule getCreateSchedule() {
                return new CreateSchedule(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
            }

            private Provider<CreateSchedule> getCreateScheduleProvider() {
                Object localProvider = createScheduleProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(43);
                    createScheduleProvider = (Provider<CreateSchedule>) localProvider;
                }
                return (Provider<CreateSchedule>) localProvider;
            }

            private UpdateSchedule getUpdateSchedule() {
                return new UpdateSchedule(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
            }

            private Provider<UpdateSchedule> getUpdateScheduleProvider() {
                Object localProvider = updateScheduleProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(44);
                    updateScheduleProvider = (Provider<UpdateSchedule>) localProvider;
                }
                return (Provider<UpdateSchedule>) localProvider;
            }

            private Provider<ConfigPreferences> getConfigPreferencesProvider() {
                Object localProvider = configPreferencesProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(45);
                    configPreferencesProvider = (Provider<ConfigPreferences>) localProvider;
                }
                return (Provider<ConfigPreferences>) localProvider;
            }

            private PostScheduleAndroidViewModel_AssistedFactory getPostScheduleAndroidViewModel_AssistedFactory(
            ) {
                // This call mixes scopes. The select-user repository provider comes from the
                // application component, while the create, update and config providers are cached
                // per ActivityCImpl.
                return PostScheduleAndroidViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSelectUserRepositoryProvider(), getCreateScheduleProvider(), getUpdateScheduleProvider(), getConfigPreferencesProvider());
            }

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

            private Provider<UpdateTodo> getUpdateTodoProvider() {
                Object localProvider = updateTodoProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(48);
                    updateTodoProvider = (Provider<UpdateTodo>) localProvider;
                }
                return (Provider<UpdateTodo>) localProvider;
            }

            private PostTodoAndroidViewModel_AssistedFactory getPostTodoAndroidViewModel_AssistedFactory(
            ) {
                // Six providers are passed in this order: team repository, database, config,
                // select-user repository, create, update. The team, database and select-user
                // providers come from the application component. The other three are cached in
                // this component.
                return PostTodoAndroidViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabaseProvider(), getConfigPreferencesProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSelectUserRepositoryProvider(), getCreateTodoProvider(), getUpdateTodoProvider());
            }

            private Provider<PostTodoAndroidViewModel_AssistedFactory> getPostTodoAndroidViewModel_AssistedFactoryProvider(
            ) {
                Object localProvider = postTodoAndroidViewModel_AssistedFactoryProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(46);
                    postTodoAndroidViewModel_AssistedFactoryProvider = (Provider<PostTodoAndroidViewModel_AssistedFactory>) localProvider;
                }
                return (Provider<PostTodoAndroidViewModel_AssistedFactory>) localProvider;
            }

            private Provider<CheckVoteTitle> getCheckVoteTitleProvider() {
                Object localProvider = checkVoteTitleProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(50);
                    checkVoteTitleProvider = (Provider<CheckVoteTitle>) localProvider;
                }
                return (Provider<CheckVoteTitle>) localProvider;
            }

            private PostVoteViewModel_AssistedFactory getPostVoteViewModel_AssistedFactory() {
                // Both arguments are providers. The database provider comes from the application
                // component, and the title-check provider is cached in this component.
                return PostVoteViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabaseProvider(), getCheckVoteTitleProvider());
            }

            private Provider<PostVoteViewModel_AssistedFactory> getPostVoteViewModel_AssistedFactoryProvider(
            ) {
                Object localProvider = postVoteViewModel_AssistedFactoryProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(49);
                    postVoteViewModel_AssistedFactoryProvider = (Provider<PostVoteViewModel_AssistedFactory>) localProvider;
                }
                return (Provider<PostVoteViewModel_AssistedFactory>) localProvider;
            }

            private PublicFeedGroupRepositoryImpl getPublicFeedGroupRepositoryImpl() {
                // Each call creates a new PublicFeedGroupRepositoryImpl over the application's
                // REST API object. Per-component reuse goes through
                // getPublicFeedGroupRepositoryImplProvider.
                return new PublicFeedGroupRepositoryImpl(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
            }

            private Provider<PublicFeedGroupRepositoryImpl> getPublicFeedGroupRepositoryImplProvider() {
                Object localProvider = publicFeedGroupRepositoryImplProvider;
                if (localProvider == null) {
                    localProvider = new SwitchingProvider<>(52);
                    publicFeedGroupRepositoryImplProvider = (Provider<PublicFeedGroupRepositoryImpl>) localProvider;
                }
                return (Provider<PublicFeedGroupRepositoryImpl>) localProvider;
            }

            private PublicFeedGroupViewModel_AssistedFactory getPublicFeedGroupViewModel_AssistedFactory(
            ) {
                return PublicFeedGroupViewModel_AssistedFactory_Factory.newInstance(getPublicFeedGroupRepositoryImplProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
            }

        }
    }
}
