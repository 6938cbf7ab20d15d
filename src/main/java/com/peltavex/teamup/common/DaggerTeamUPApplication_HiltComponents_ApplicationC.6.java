package com.peltavex.teamup.common;

import android.app.Activity;
import com.peltavex.teamup.checkPrivacy.CheckPrivacy;
import com.peltavex.teamup.data.preference.ConfigPreferences_Factory;
import com.peltavex.teamup.domain.UploadFilesOnStash;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.domain.cloud.CopyFileToStash;
import com.peltavex.teamup.domain.login.RegisterToken;
import com.peltavex.teamup.domain.mapper.VoteMapper;
import com.peltavex.teamup.domain.note.DeleteAllNote;
import com.peltavex.teamup.domain.note.DeleteNote;
import com.peltavex.teamup.domain.note.GetInboxNotes;
import com.peltavex.teamup.domain.note.GetNoteDetail;
import com.peltavex.teamup.domain.note.GetNoteUsers;
import com.peltavex.teamup.domain.note.PostNote;
import com.peltavex.teamup.domain.note.RetrieveNote;
import com.peltavex.teamup.domain.note.SearchNote;
import com.peltavex.teamup.repository.note.NoteLocalSource;
import com.peltavex.teamup.repository.note.NoteMemoryCache;
import com.peltavex.teamup.repository.note.NoteRepository;
import com.peltavex.teamup.ui.login.LoginAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.login.LoginAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.detail.NoteDetailAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.detail.NoteDetailAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.list.NoteListAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.list.NoteListAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.list.receive.NoteInboxAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.list.receive.NoteInboxAndroidViewModel_AssistedFactory_Factory;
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
import com.peltavex.teamup.ui.note.search.NoteSearchAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.search.NoteSearchAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxViewModel_AssistedFactory;
import com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxViewModel_AssistedFactory_Factory;

import javax.inject.Provider;

/**
 * Application-level component. The nested activity component reaches its app-wide dependencies
 * (REST API, repositories, database, preferences, event dispatcher) through the qualified this of
 * this class.
 */
public final class DaggerTeamUPApplication_HiltComponents_ApplicationC
        extends TeamUPApplication_HiltComponents.ApplicationC {

    /**
     * Sits between the application component and the activity component. In this class it holds no
     * fields or bindings of its own.
     */
    private final class ActivityRetainedCImpl
            extends TeamUPApplication_HiltComponents.ActivityRetainedC {

        /**
         * Activity-level component. Plain getters build a new use case or helper on every call.
         * Each Provider getter creates one provider object on first use and keeps it in a volatile
         * field.
         */
        private final class ActivityCImpl
                extends TeamUPApplication_HiltComponents.ActivityC {

            /**
             * Volatile, so a provider stored by one thread is seen fully built by another thread
             * that reads the field without a lock.
             */
            private volatile Provider<RegisterToken> registerTokenProvider;
            private volatile Provider<LoginAndroidViewModel_AssistedFactory> loginAndroidViewModel_AssistedFactoryProvider;
            private volatile Provider<GetNoteDetail> getNoteDetailProvider;
            private volatile Provider<DeleteNote> deleteNoteProvider;
            private volatile Provider<RetrieveNote> retrieveNoteProvider;
            private volatile Provider<CopyFileToCloud> copyFileToCloudProvider;
            private volatile Provider<NoteDetailAndroidViewModel_AssistedFactory> noteDetailAndroidViewModel_AssistedFactoryProvider;
            private volatile Provider<GetInboxNotes> getInboxNotesProvider;
            private volatile Provider<DeleteAllNote> deleteAllNoteProvider;
            private volatile Provider<NoteInboxAndroidViewModel_AssistedFactory> noteInboxAndroidViewModel_AssistedFactoryProvider;
            private volatile Provider<NoteRepository> noteRepositoryProvider;
            private volatile Provider<NoteListAndroidViewModel_AssistedFactory> noteListAndroidViewModel_AssistedFactoryProvider;
            private volatile Provider<PostNote> postNoteProvider;
            private volatile Provider<NotePostAndroidViewModel_AssistedFactory> notePostAndroidViewModel_AssistedFactoryProvider;
            private volatile Provider<NotePostFileAndroidViewModel_AssistedFactory> notePostFileAndroidViewModel_AssistedFactoryProvider;
            private volatile Provider<NotePostInviteCcAndroidViewModel_AssistedFactory> notePostInviteCcAndroidViewModel_AssistedFactoryProvider;
            private volatile Provider<NotePostInviteReceiverAndroidViewModel_AssistedFactory> notePostInviteReceiverAndroidViewModel_AssistedFactoryProvider;
            private volatile Provider<NoteContentRestoreHelper> noteContentRestoreHelperProvider;
            private volatile Provider<NotePostRestoreAndroidViewModel_AssistedFactory> notePostRestoreAndroidViewModel_AssistedFactoryProvider;
            private volatile Provider<VoteMapper> voteMapperProvider;
            private volatile Provider<NotePostVoteAndroidViewModel_AssistedFactory> notePostVoteAndroidViewModel_AssistedFactoryProvider;
            private volatile Provider<NoteSearchAndroidViewModel_AssistedFactory> noteSearchAndroidViewModel_AssistedFactoryProvider;
            private volatile Provider<SearchNote> searchNoteProvider;
            /**
             * The activity this component belongs to. Both note helpers are given it, which ties
             * them to that activity's lifetime.
             */
            private final Activity activity;
            private Provider<Activity> activityProvider;

            /**
             * Lazy creation without a lock. Two threads racing here may each build a
             * SwitchingProvider. The last write to the field wins, and the other object is used
             * only by the caller that made it. Callers must not rely on getting the identical
             * provider object every time.
             */
            private Provider<RegisterToken> getRegisterTokenProvider() {
                // The volatile field is read once into a local. That way the null check and the
                // returned value are the same object, even if another thread writes the field in
                // between.
                Object local = registerTokenProvider;
                if (local == null) {
                    // Every SwitchingProvider in this class gets a different number, and this one
                    // is not reused by any other field. A new provider should also keep its number
                    // distinct.
                    local = new SwitchingProvider<RegisterToken>(6);
                    registerTokenProvider = (Provider<RegisterToken>) local;
                }
                return (Provider<RegisterToken>) local;
            }

            /**
             * This factory mixes providers from this component with providers from the application
             * component. Every argument is a Provider, so the factory can put off obtaining the
             * objects until it needs them.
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

            private Provider<LoginAndroidViewModel_AssistedFactory> getLoginAndroidViewModel_AssistedFactoryProvider() {
                Object local = loginAndroidViewModel_AssistedFactoryProvider;
                if (local == null) {
                    local = new SwitchingProvider<LoginAndroidViewModel_AssistedFactory>(3);
                    loginAndroidViewModel_AssistedFactoryProvider = (Provider<LoginAndroidViewModel_AssistedFactory>) local;
                }
                return (Provider<LoginAndroidViewModel_AssistedFactory>) local;
            }

            /**
             * A new NoteMemoryCache is created on every call. No two NoteLocalSource instances
             * built here ever share a cache.
             */
            private NoteLocalSource getNoteLocalSource() {
                return new NoteLocalSource(new NoteMemoryCache());
            }

            /**
             * Not cached. Every use case that calls this gets its own NoteRepository and, through
             * getNoteLocalSource, its own memory cache. For example, a GetNoteDetail and a
             * DeleteNote built from this component hold two separate repositories with two
             * separate caches.
             */
            private NoteRepository getNoteRepository() {
                return new NoteRepository(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(),
                        getNoteLocalSource());
            }

            /**
             * Combines a note repository local to this component with the user repository and
             * database of the application component.
             */
            private GetNoteDetail getGetNoteDetail() {
                return new GetNoteDetail(getNoteRepository(),
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(),
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
            }

            /**
             * The note detail factory and the note post restore factory both receive this one
             * cached provider.
             */
            private Provider<GetNoteDetail> getGetNoteDetailProvider() {
                Object local = getNoteDetailProvider;
                if (local == null) {
                    local = new SwitchingProvider<GetNoteDetail>(8);
                    getNoteDetailProvider = (Provider<GetNoteDetail>) local;
                }
                return (Provider<GetNoteDetail>) local;
            }

            private DeleteNote getDeleteNote() {
                return new DeleteNote(getNoteRepository());
            }

            private Provider<DeleteNote> getDeleteNoteProvider() {
                Object local = deleteNoteProvider;
                if (local == null) {
                    local = new SwitchingProvider<DeleteNote>(9);
                    deleteNoteProvider = (Provider<DeleteNote>) local;
                }
                return (Provider<DeleteNote>) local;
            }

            private RetrieveNote getRetrieveNote() {
                return new RetrieveNote(getNoteRepository());
            }

            private Provider<RetrieveNote> getRetrieveNoteProvider() {
                Object local = retrieveNoteProvider;
                if (local == null) {
                    local = new SwitchingProvider<RetrieveNote>(10);
                    retrieveNoteProvider = (Provider<RetrieveNote>) local;
                }
                return (Provider<RetrieveNote>) local;
            }

            private Provider<CopyFileToCloud> getCopyFileToCloudProvider() {
                Object local = copyFileToCloudProvider;
                if (local == null) {
                    local = new SwitchingProvider<CopyFileToCloud>(11);
                    copyFileToCloudProvider = (Provider<CopyFileToCloud>) local;
                }
                return (Provider<CopyFileToCloud>) local;
            }

            /**
             * The database is passed as a provider from the application component. The four use
             * cases come from this component's own cached providers.
             */
            private NoteDetailAndroidViewModel_AssistedFactory getNoteDetailAndroidViewModel_AssistedFactory() {
                return NoteDetailAndroidViewModel_AssistedFactory_Factory.newInstance(
                        getGetNoteDetailProvider(),
                        getDeleteNoteProvider(),
                        getRetrieveNoteProvider(),
                        getCopyFileToCloudProvider(),
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabaseProvider());
            }

            private Provider<NoteDetailAndroidViewModel_AssistedFactory> getNoteDetailAndroidViewModel_AssistedFactoryProvider() {
                Object local = noteDetailAndroidViewModel_AssistedFactoryProvider;
                if (local == null) {
                    local = new SwitchingProvider<NoteDetailAndroidViewModel_AssistedFactory>(7);
                    noteDetailAndroidViewModel_AssistedFactoryProvider = (Provider<NoteDetailAndroidViewModel_AssistedFactory>) local;
                }
                return (Provider<NoteDetailAndroidViewModel_AssistedFactory>) local;
            }

            /**
             * Pairs a fresh NoteRepository with the user repository of the application component.
             * It does not share a note cache with any other use case built here.
             */
            private GetInboxNotes getGetInboxNotes() {
                return new GetInboxNotes(getNoteRepository(),
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
            }

            private Provider<GetInboxNotes> getGetInboxNotesProvider() {
                Object local = getInboxNotesProvider;
                if (local == null) {
                    local = new SwitchingProvider<GetInboxNotes>(13);
                    getInboxNotesProvider = (Provider<GetInboxNotes>) local;
                }
                return (Provider<GetInboxNotes>) local;
            }

            private DeleteAllNote getDeleteAllNote() {
                return new DeleteAllNote(getNoteRepository());
            }

            private Provider<DeleteAllNote> getDeleteAllNoteProvider() {
                Object local = deleteAllNoteProvider;
                if (local == null) {
                    local = new SwitchingProvider<DeleteAllNote>(14);
                    deleteAllNoteProvider = (Provider<DeleteAllNote>) local;
                }
                return (Provider<DeleteAllNote>) local;
            }

            /**
             * The same events dispatcher provider is also given to the note list factory.
             */
            private NoteInboxAndroidViewModel_AssistedFactory getNoteInboxAndroidViewModel_AssistedFactory() {
                return NoteInboxAndroidViewModel_AssistedFactory_Factory.newInstance(
                        getGetInboxNotesProvider(),
                        getDeleteAllNoteProvider(),
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
            }

            private Provider<NoteInboxAndroidViewModel_AssistedFactory> getNoteInboxAndroidViewModel_AssistedFactoryProvider() {
                Object local = noteInboxAndroidViewModel_AssistedFactoryProvider;
                if (local == null) {
                    local = new SwitchingProvider<NoteInboxAndroidViewModel_AssistedFactory>(12);
                    noteInboxAndroidViewModel_AssistedFactoryProvider = (Provider<NoteInboxAndroidViewModel_AssistedFactory>) local;
                }
                return (Provider<NoteInboxAndroidViewModel_AssistedFactory>) local;
            }

            /**
             * Unlike getNoteRepository, this keeps a provider object. What each get() on it
             * returns is up to SwitchingProvider, not this method.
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
             * Team repository and events dispatcher come from the application component. Only the
             * note repository provider belongs to this component.
             */
            private NoteListAndroidViewModel_AssistedFactory getNoteListAndroidViewModel_AssistedFactory() {
                return NoteListAndroidViewModel_AssistedFactory_Factory.newInstance(
                        getNoteRepositoryProvider(),
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider(),
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
            }

            private Provider<NoteListAndroidViewModel_AssistedFactory> getNoteListAndroidViewModel_AssistedFactoryProvider() {
                Object local = noteListAndroidViewModel_AssistedFactoryProvider;
                if (local == null) {
                    local = new SwitchingProvider<NoteListAndroidViewModel_AssistedFactory>(15);
                    noteListAndroidViewModel_AssistedFactoryProvider = (Provider<NoteListAndroidViewModel_AssistedFactory>) local;
                }
                return (Provider<NoteListAndroidViewModel_AssistedFactory>) local;
            }

            /**
             * In this class it is called only from getPostNote, and each call makes a new
             * instance.
             */
            private UploadFilesOnStash getUploadFilesOnStash() {
                return new UploadFilesOnStash(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
            }

            /**
             * In this class it is called only from getPostNote. It takes both the file repository
             * and the profile repository from the application component.
             */
            private CopyFileToStash getCopyFileToStash() {
                return new CopyFileToStash(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository(),
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
            }

            /**
             * Each call builds a complete new object graph. That includes a fresh note repository
             * with its own cache, both stash use cases, and new VoteMapper, ConfigPreferences and
             * CheckPrivacy instances. getMyProfileRepository and getFileRepository are each called
             * more than once here. Whether those calls return the same object is decided by the
             * application component.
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

            private Provider<PostNote> getPostNoteProvider() {
                Object local = postNoteProvider;
                if (local == null) {
                    local = new SwitchingProvider<PostNote>(18);
                    postNoteProvider = (Provider<PostNote>) local;
                }
                return (Provider<PostNote>) local;
            }

            private NotePostAndroidViewModel_AssistedFactory getNotePostAndroidViewModel_AssistedFactory() {
                return NotePostAndroidViewModel_AssistedFactory_Factory.newInstance(getPostNoteProvider());
            }

            private Provider<NotePostAndroidViewModel_AssistedFactory> getNotePostAndroidViewModel_AssistedFactoryProvider() {
                Object local = notePostAndroidViewModel_AssistedFactoryProvider;
                if (local == null) {
                    local = new SwitchingProvider<NotePostAndroidViewModel_AssistedFactory>(17);
                    notePostAndroidViewModel_AssistedFactoryProvider = (Provider<NotePostAndroidViewModel_AssistedFactory>) local;
                }
                return (Provider<NotePostAndroidViewModel_AssistedFactory>) local;
            }

            /**
             * Only the profile repository provider is passed on. Nothing from this component is
             * involved.
             */
            private NotePostFileAndroidViewModel_AssistedFactory getNotePostFileAndroidViewModel_AssistedFactory() {
                return NotePostFileAndroidViewModel_AssistedFactory_Factory.newInstance(
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider());
            }

            private Provider<NotePostFileAndroidViewModel_AssistedFactory> getNotePostFileAndroidViewModel_AssistedFactoryProvider() {
                Object local = notePostFileAndroidViewModel_AssistedFactoryProvider;
                if (local == null) {
                    local = new SwitchingProvider<NotePostFileAndroidViewModel_AssistedFactory>(19);
                    notePostFileAndroidViewModel_AssistedFactoryProvider = (Provider<NotePostFileAndroidViewModel_AssistedFactory>) local;
                }
                return (Provider<NotePostFileAndroidViewModel_AssistedFactory>) local;
            }

            /**
             * The CC and receiver factories take the same selected-user repository provider from
             * the application component.
             */
            private NotePostInviteCcAndroidViewModel_AssistedFactory getNotePostInviteCcAndroidViewModel_AssistedFactory() {
                return NotePostInviteCcAndroidViewModel_AssistedFactory_Factory.newInstance(
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSelectUserRepositoryProvider());
            }

            private Provider<NotePostInviteCcAndroidViewModel_AssistedFactory> getNotePostInviteCcAndroidViewModel_AssistedFactoryProvider() {
                Object local = notePostInviteCcAndroidViewModel_AssistedFactoryProvider;
                if (local == null) {
                    local = new SwitchingProvider<NotePostInviteCcAndroidViewModel_AssistedFactory>(20);
                    notePostInviteCcAndroidViewModel_AssistedFactoryProvider = (Provider<NotePostInviteCcAndroidViewModel_AssistedFactory>) local;
                }
                return (Provider<NotePostInviteCcAndroidViewModel_AssistedFactory>) local;
            }

            private NotePostInviteReceiverAndroidViewModel_AssistedFactory getNotePostInviteReceiverAndroidViewModel_AssistedFactory() {
                return NotePostInviteReceiverAndroidViewModel_AssistedFactory_Factory.newInstance(
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSelectUserRepositoryProvider());
            }

            private Provider<NotePostInviteReceiverAndroidViewModel_AssistedFactory> getNotePostInviteReceiverAndroidViewModel_AssistedFactoryProvider() {
                Object local = notePostInviteReceiverAndroidViewModel_AssistedFactoryProvider;
                if (local == null) {
                    local = new SwitchingProvider<NotePostInviteReceiverAndroidViewModel_AssistedFactory>(21);
                    notePostInviteReceiverAndroidViewModel_AssistedFactoryProvider = (Provider<NotePostInviteReceiverAndroidViewModel_AssistedFactory>) local;
                }
                return (Provider<NotePostInviteReceiverAndroidViewModel_AssistedFactory>) local;
            }

            /**
             * Used only by getNoteContentRestoreHelper in this class, and a new one is made per
             * call.
             */
            private GetNoteUsers getGetNoteUsers() {
                return new GetNoteUsers(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository(),
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDepartmentRepository());
            }

            /**
             * A new helper is built per call around this component's activity.
             */
            private NoteHtmlHelper getNoteHtmlHelper() {
                return new NoteHtmlHelper(activity);
            }

            /**
             * Each call builds a new GetNoteUsers and a new NoteHtmlHelper. This helper and the
             * HTML helper inside it both receive the same activity.
             */
            private NoteContentRestoreHelper getNoteContentRestoreHelper() {
                return new NoteContentRestoreHelper(getGetNoteUsers(), getNoteHtmlHelper(), activity);
            }

            private Provider<NoteContentRestoreHelper> getNoteContentRestoreHelperProvider() {
                Object local = noteContentRestoreHelperProvider;
                if (local == null) {
                    local = new SwitchingProvider<NoteContentRestoreHelper>(23);
                    noteContentRestoreHelperProvider = (Provider<NoteContentRestoreHelper>) local;
                }
                return (Provider<NoteContentRestoreHelper>) local;
            }

            /**
             * Reuses the GetNoteDetail provider that the note detail factory also gets. It adds
             * the restore helper provider and the profile repository provider from the application
             * component.
             */
            private NotePostRestoreAndroidViewModel_AssistedFactory getNotePostRestoreAndroidViewModel_AssistedFactory() {
                return NotePostRestoreAndroidViewModel_AssistedFactory_Factory.newInstance(
                        getGetNoteDetailProvider(),
                        getNoteContentRestoreHelperProvider(),
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider());
            }

            private Provider<NotePostRestoreAndroidViewModel_AssistedFactory> getNotePostRestoreAndroidViewModel_AssistedFactoryProvider() {
                Object local = notePostRestoreAndroidViewModel_AssistedFactoryProvider;
                if (local == null) {
                    local = new SwitchingProvider<NotePostRestoreAndroidViewModel_AssistedFactory>(22);
                    notePostRestoreAndroidViewModel_AssistedFactoryProvider = (Provider<NotePostRestoreAndroidViewModel_AssistedFactory>) local;
                }
                return (Provider<NotePostRestoreAndroidViewModel_AssistedFactory>) local;
            }

            /**
             * getPostNote does not use this provider and constructs its own VoteMapper. The post
             * use case and the vote screen therefore work with separate mapper instances.
             */
            private Provider<VoteMapper> getVoteMapperProvider() {
                Object local = voteMapperProvider;
                if (local == null) {
                    local = new SwitchingProvider<VoteMapper>(25);
                    voteMapperProvider = (Provider<VoteMapper>) local;
                }
                return (Provider<VoteMapper>) local;
            }

            private NotePostVoteAndroidViewModel_AssistedFactory getNotePostVoteAndroidViewModel_AssistedFactory() {
                return NotePostVoteAndroidViewModel_AssistedFactory_Factory.newInstance(getVoteMapperProvider());
            }

            private Provider<NotePostVoteAndroidViewModel_AssistedFactory> getNotePostVoteAndroidViewModel_AssistedFactoryProvider() {
                Object local = notePostVoteAndroidViewModel_AssistedFactoryProvider;
                if (local == null) {
                    local = new SwitchingProvider<NotePostVoteAndroidViewModel_AssistedFactory>(24);
                    notePostVoteAndroidViewModel_AssistedFactoryProvider = (Provider<NotePostVoteAndroidViewModel_AssistedFactory>) local;
                }
                return (Provider<NotePostVoteAndroidViewModel_AssistedFactory>) local;
            }

            /**
             * Both arguments come from the application component. This component supplies nothing
             * to the search factory.
             */
            private NoteSearchAndroidViewModel_AssistedFactory getNoteSearchAndroidViewModel_AssistedFactory() {
                return NoteSearchAndroidViewModel_AssistedFactory_Factory.newInstance(
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetTeamsProvider(),
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider());
            }

            private Provider<NoteSearchAndroidViewModel_AssistedFactory> getNoteSearchAndroidViewModel_AssistedFactoryProvider() {
                Object local = noteSearchAndroidViewModel_AssistedFactoryProvider;
                if (local == null) {
                    local = new SwitchingProvider<NoteSearchAndroidViewModel_AssistedFactory>(26);
                    noteSearchAndroidViewModel_AssistedFactoryProvider = (Provider<NoteSearchAndroidViewModel_AssistedFactory>) local;
                }
                return (Provider<NoteSearchAndroidViewModel_AssistedFactory>) local;
            }

            /**
             * Like GetInboxNotes, this pairs a fresh NoteRepository with the application
             * component's user repository.
             */
            private SearchNote getSearchNote() {
                return new SearchNote(getNoteRepository(),
                        DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
            }

            private Provider<SearchNote> getSearchNoteProvider() {
                Object local = searchNoteProvider;
                if (local == null) {
                    local = new SwitchingProvider<SearchNote>(28);
                    searchNoteProvider = (Provider<SearchNote>) local;
                }
                return (Provider<SearchNote>) local;
            }

            /**
             * The only consumer in this class of getSearchNoteProvider. The provider is created on
             * the first call and reused afterwards.
             */
            private NoteSearchInboxViewModel_AssistedFactory getNoteSearchInboxViewModel_AssistedFactory() {
                return NoteSearchInboxViewModel_AssistedFactory_Factory.newInstance(getSearchNoteProvider());
            }
        }
    }
}
