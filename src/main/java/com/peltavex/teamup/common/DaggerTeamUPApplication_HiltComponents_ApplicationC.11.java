package com.peltavex.teamup.common;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModelProvider;
import com.google.common.collect.ImmutableSet;
import com.peltavex.teamup.di.TeamUpModule;
import com.peltavex.teamup.domain.DeleteRoom;
import com.peltavex.teamup.domain.ExitRoom;
import com.peltavex.teamup.domain.GetDeleteRoomConfig;
import com.peltavex.teamup.domain.GetFeeds;
import com.peltavex.teamup.domain.GetOrCreateRoom;
import com.peltavex.teamup.domain.GetRecentFeeds;
import com.peltavex.teamup.domain.GetTeamTreeDepartment;
import com.peltavex.teamup.domain.ShowBookmarkAlertIfPossible;
import com.peltavex.teamup.domain.inform.GetNewsItems;
import com.peltavex.teamup.domain.inform.GetRecentNewsItems;
import com.peltavex.teamup.domain.mapper.VoteEventMapper;
import com.peltavex.teamup.ui.feedgroup.FeedGroupFragment;
import com.peltavex.teamup.ui.feedgroup.FeedGroupFragment_MembersInjector;
import com.peltavex.teamup.ui.feedgroup.FeedGroupTabFragment;
import com.peltavex.teamup.ui.filecollection.FileCollectionModule;
import com.peltavex.teamup.ui.inform.InformFragment;
import com.peltavex.teamup.ui.inform.InformFragment_MembersInjector;
import com.peltavex.teamup.ui.inform.InformPresenter;
import com.peltavex.teamup.ui.note.list.receive.NoteInboxListFragment;
import com.peltavex.teamup.ui.note.list.send.NoteSentListFragment;
import com.peltavex.teamup.ui.note.search.inbox.NoteSearchInboxFragment;
import com.peltavex.teamup.ui.note.search.sent.NoteSearchSentFragment;
import com.peltavex.teamup.ui.people.common.PeopleFragment;
import com.peltavex.teamup.ui.room.RoomFragment;
import com.peltavex.teamup.ui.room.RoomFragment_MembersInjector;
import com.peltavex.teamup.ui.room.RoomPresenter;
import com.peltavex.teamup.ui.select.user.SelectUserFragment;
import com.peltavex.teamup.ui.select.user.SelectUserFragment_MembersInjector;
import com.peltavex.teamup.ui.share.ShareRoomFragment;
import com.peltavex.teamup.ui.share.ShareRoomFragment_MembersInjector;
import com.peltavex.teamup.ui.splash.splash.SplashFragment;
import com.peltavex.teamup.ui.splash.splash.SplashFragment_MembersInjector;
import com.peltavex.teamup.ui.splash.update.UpdateFragment;
import com.peltavex.teamup.ui.splash.update.UpdateFragment_MembersInjector;
import com.peltavex.teamup.ui.timeline.TimelineFragment;
import com.peltavex.teamup.ui.timeline.TimelineFragment_MembersInjector;
import com.peltavex.teamup.ui.timeline.TimelinePresenter;
import com.peltavex.teamup.ui.todo.box.TodoListFragment;
import com.peltavex.teamup.ui.todo.box.TodoListFragment_MembersInjector;
import com.peltavex.teamup.ui.userlist.UserFragment;
import com.peltavex.teamup.ui.userlist.UserFragment_MembersInjector;
import com.peltavex.teamup.ui.vote.box.VoteListFragment;
import com.peltavex.teamup.ui.vote.box.VoteListFragment_MembersInjector;
import com.peltavex.teamup.ui.vote.box.search.VoteSearchFragment;
import com.peltavex.teamup.ui.vote.box.search.VoteSearchFragment_MembersInjector;
import com.peltavex.teamup.ui.vote.detail.VoteDetailItemView;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-level component. Nested classes form the scope chain application, activity-retained,
 * activity, then fragment or view, and view-with-fragment under fragment. Each inner class reaches
 * its parents' bindings through the enclosing instance.
 */
public final class DaggerTeamUPApplication_HiltComponents_ApplicationC extends TeamUPApplication_HiltComponents.ApplicationC {
  private final ApplicationContextModule applicationContextModule;

  private final TeamUpModule teamUpModule;

  private final class ActivityRetainedCImpl extends TeamUPApplication_HiltComponents.ActivityRetainedC {

    private final class ActivityCImpl extends TeamUPApplication_HiltComponents.ActivityC {

      /**
       * One provider class serves many bindings. The int id selects which binding get() builds,
       * and the id must match a case in one of the block methods.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        private T get1() {
          switch (id) {
            case 100:
            return (T) ActivityCImpl.this.getVoteBoxAndroidViewModel_AssistedFactory();

            // Built with no dependencies, and a fresh instance is returned on every get(), so
            // callers must not rely on sharing one mapper.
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

            // Only 100 to 107 are mapped in this block. Ids 108 to 199 reach here and fail with
            // the id as the message, so a provider built with an unmapped id only fails when get()
            // is called.
            default: throw new AssertionError(id);
          }
        }

        @Override
        public T get() {
          // Ids are split into blocks of 100, each handled by its own switch method.
          int block = id / 100;
          // Example: id 105 gives block 1 and goes to get1. Id 42 gives block 0 and goes to get0.
          // Id 230 gives block 2 and throws, so any new id at or above 200 needs another block
          // method and a branch here.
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
       * The view is accepted but not kept, and nothing is injected into VoteDetailItemView.
       */
      private final class ViewCImpl extends TeamUPApplication_HiltComponents.ViewC {
        private ViewCImpl(View view) {
        }

        @Override
        public void injectVoteDetailItemView(VoteDetailItemView voteDetailItemView) {
        }
      }

      /**
       * Same contract as the other builders here. The view must be set before build().
       */
      private final class ViewCBuilder implements TeamUPApplication_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          // A null view fails here with a NullPointerException rather than later in build().
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public TeamUPApplication_HiltComponents.ViewC build() {
          // Throws IllegalStateException if view() was never called, so build() cannot create a
          // component without a view.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Fragment-level component. The fragment passed in is handed to presenters as their first
       * argument and to the ViewModel factory.
       */
      private final class FragmentCImpl extends TeamUPApplication_HiltComponents.FragmentC {
        private final Fragment fragment;

        /**
         * The fragment is stored as given. The null check happens in FragmentCBuilder before this
         * constructor runs.
         */
        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        /**
         * The use-case getters below return a new object on each call, so two presenters built
         * here never share a use case.
         */
        private GetNewsItems getGetNewsItems() {
          return new GetNewsItems(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getNewsRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        }

        private GetRecentNewsItems getGetRecentNewsItems() {
          return new GetRecentNewsItems(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getNewsRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
        }

        private InformPresenter getInformPresenter() {
          return new InformPresenter(fragment, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), getGetNewsItems(), getGetRecentNewsItems(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
        }

        private DeleteRoom getDeleteRoom() {
          return new DeleteRoom(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        }

        private ExitRoom getExitRoom() {
          return new ExitRoom(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        }

        private GetDeleteRoomConfig getGetDeleteRoomConfig() {
          return new GetDeleteRoomConfig(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstSharedPreference());
        }

        /**
         * Each call builds new DeleteRoom, ExitRoom and GetDeleteRoomConfig use cases.
         * Repositories and the dispatcher come from the application component, and the banner use
         * case comes from the activity component.
         */
        private RoomPresenter getRoomPresenter() {
          return new RoomPresenter(fragment, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), ActivityCImpl.this.getGetNhBanner(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher(), getDeleteRoom(), getExitRoom(), getGetDeleteRoomConfig());
        }

        private GetTeamTreeDepartment getGetTeamTreeDepartment() {
          return new GetTeamTreeDepartment(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getOrganizationRepository());
        }

        private GetOrCreateRoom getGetOrCreateRoom() {
          return new GetOrCreateRoom(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
        }

        private GetRecentFeeds getGetRecentFeeds() {
          return new GetRecentFeeds(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        }

        private GetFeeds getGetFeeds() {
          return new GetFeeds(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
        }

        private TimelinePresenter getTimelinePresenter() {
          return new TimelinePresenter(fragment, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
        }

        /**
         * Builds a new factory on every call. It is tied to this fragment, the application from
         * the context module, and the activity's map of assisted ViewModel factories.
         */
        private ViewModelProvider.Factory getProvideFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.applicationContextModule), ActivityCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        @Override
        public void injectFeedGroupFragment(FeedGroupFragment feedGroupFragment) {
          injectFeedGroupFragment2(feedGroupFragment);
        }

        /**
         * Nothing is injected into this fragment type. The method exists only to satisfy the
         * component interface, and the same holds for the other empty inject methods.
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
         * The set always holds exactly one factory, made fresh by getProvideFactory on each call.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return ImmutableSet.of(getProvideFactory());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Each injectX2 helper sets members on the instance and returns it unchanged. The public
         * inject methods ignore that return value.
         */
        private FeedGroupFragment injectFeedGroupFragment2(FeedGroupFragment instance) {
          FeedGroupFragment_MembersInjector.injectFoldPrefs(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamFoldPreferences());
          return instance;
        }

        private InformFragment injectInformFragment2(InformFragment instance) {
          InformFragment_MembersInjector.injectPresenter(instance, getInformPresenter());
          InformFragment_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
          return instance;
        }

        private RoomFragment injectRoomFragment2(RoomFragment instance) {
          RoomFragment_MembersInjector.injectRoomPresenter(instance, getRoomPresenter());
          return instance;
        }

        private SelectUserFragment injectSelectUserFragment2(SelectUserFragment instance) {
          SelectUserFragment_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
          SelectUserFragment_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
          SelectUserFragment_MembersInjector.injectGetTeamTreeDepartment(instance, getGetTeamTreeDepartment());
          return instance;
        }

        private ShareRoomFragment injectShareRoomFragment2(ShareRoomFragment instance) {
          ShareRoomFragment_MembersInjector.injectRoomRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
          ShareRoomFragment_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
          ShareRoomFragment_MembersInjector.injectEventsDispatcher(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcher());
          return instance;
        }

        private SplashFragment injectSplashFragment2(SplashFragment instance) {
          SplashFragment_MembersInjector.injectGetOrCreateRoom(instance, getGetOrCreateRoom());
          SplashFragment_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
          SplashFragment_MembersInjector.injectCheckAndRequestExternalStoragePermission(instance, ActivityCImpl.this.getCheckAndRequestExternalStoragePermission());
          return instance;
        }

        private UpdateFragment injectUpdateFragment2(UpdateFragment instance) {
          UpdateFragment_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
          UpdateFragment_MembersInjector.injectUpdateManager(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUpdateManager());
          return instance;
        }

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
          // Created directly with no arguments, so each injected TimelineFragment gets its own
          // instance.
          TimelineFragment_MembersInjector.injectShowBookmarkAlertIfPossible(instance, new ShowBookmarkAlertIfPossible());
          return instance;
        }

        private TodoListFragment injectTodoListFragment2(TodoListFragment instance) {
          TodoListFragment_MembersInjector.injectPositionRepository(instance, ActivityCImpl.this.getPositionRepository());
          return instance;
        }

        private UserFragment injectUserFragment2(UserFragment instance) {
          UserFragment_MembersInjector.injectMDatabase(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase());
          UserFragment_MembersInjector.injectTeamRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepository());
          UserFragment_MembersInjector.injectMyProfileRepository(instance, DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository());
          UserFragment_MembersInjector.injectCreateRoom(instance, ActivityCImpl.this.getCreateRoom());
          return instance;
        }

        private VoteListFragment injectVoteListFragment2(VoteListFragment instance) {
          VoteListFragment_MembersInjector.injectPositionRepository(instance, ActivityCImpl.this.getPositionRepository());
          return instance;
        }

        private VoteSearchFragment injectVoteSearchFragment2(VoteSearchFragment instance) {
          VoteSearchFragment_MembersInjector.injectSearchKeywordRepository(instance, ActivityCImpl.this.getSearchKeywordRepository());
          VoteSearchFragment_MembersInjector.injectPositionRepository(instance, ActivityCImpl.this.getPositionRepository());
          return instance;
        }

        /**
         * The view is accepted but not kept. This component exposes no bindings of its own.
         */
        private final class ViewWithFragmentCImpl extends TeamUPApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View view) {
          }
        }

        private final class ViewWithFragmentCBuilder implements TeamUPApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public TeamUPApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }
      }

      private final class FragmentCBuilder implements TeamUPApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public TeamUPApplication_HiltComponents.FragmentC build() {
          // Fails with IllegalStateException when fragment() was not called first.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }
    }

    private final class ActivityCBuilder implements TeamUPApplication_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public TeamUPApplication_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // Every activity component gets its own FileCollectionModule instance, so module state is
        // never shared between activities.
        return new ActivityCImpl(new FileCollectionModule(), activity);
      }
    }
  }

  /**
   * Needs no inputs, and each build() returns a new retained component.
   */
  private final class ActivityRetainedCBuilder implements TeamUPApplication_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public TeamUPApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Entry point for the application component. The ApplicationContextModule must be supplied,
   * while the TeamUpModule is optional.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private TeamUpModule teamUpModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder teamUpModule(TeamUpModule teamUpModule) {
      this.teamUpModule = Preconditions.checkNotNull(teamUpModule);
      return this;
    }

    /**
     * Fails with IllegalStateException if applicationContextModule was never set. A null passed to
     * either setter fails earlier with a NullPointerException.
     */
    public TeamUPApplication_HiltComponents.ApplicationC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // When the caller supplies no TeamUpModule, a new default one is created, so both component
      // fields are non-null after build().
      if (teamUpModule == null) {
        teamUpModule = new TeamUpModule();
      }
      return new DaggerTeamUPApplication_HiltComponents_ApplicationC(applicationContextModule, teamUpModule);
    }
  }
}
