package com.peltavex.teamup.common;

import com.peltavex.teamup.data.model.schedule.ScheduleEventMapper;
import com.peltavex.teamup.domain.CreateInviteFeedGroup;
import com.peltavex.teamup.domain.CreateInviteRoom;
import com.peltavex.teamup.domain.CreateRoom;
import com.peltavex.teamup.domain.GetAllUsersInDepartmentRecursively;
import com.peltavex.teamup.domain.GetSwitchTeams;
import com.peltavex.teamup.domain.GetTeamsRefresh;
import com.peltavex.teamup.domain.SearchFileOnRemote;
import com.peltavex.teamup.domain.TrashFilesOnCloud;
import com.peltavex.teamup.domain.schedule.usecase.DeleteSchedule;
import com.peltavex.teamup.domain.schedule.usecase.GetHolidayDotList;
import com.peltavex.teamup.domain.schedule.usecase.GetHolidayList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleDetail;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleDotList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleList;
import com.peltavex.teamup.domain.schedule.usecase.GetScheduleNewsCount;
import com.peltavex.teamup.domain.schedule.usecase.SearchSchedule;
import com.peltavex.teamup.ui.filecollection.search.SearchFileViewModel_AssistedFactory;
import com.peltavex.teamup.ui.filecollection.search.SearchFileViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.publicfeedgroup.PublicFeedGroupViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.calendar.ScheduleMainAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.calendar.ScheduleMainAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEditAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.search.ScheduleSearchAndroidViewModel_AssistedFactory;
import com.peltavex.teamup.ui.schedule.search.ScheduleSearchAndroidViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.select.user.SelectUserViewModel_AssistedFactory;
import com.peltavex.teamup.ui.select.user.SelectUserViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.setting.blocknotice.PushSettingViewModel_AssistedFactory;
import com.peltavex.teamup.ui.setting.remind.RemindSettingViewModel_AssistedFactory;
import com.peltavex.teamup.ui.setting.remind.RemindSettingViewModel_AssistedFactory_Factory;
import com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogViewModel_AssistedFactory;
import com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogViewModel_AssistedFactory_Factory;

import javax.inject.Provider;

/**
 * Application-level component. The nested components reach its bindings through
 * DaggerTeamUPApplication_HiltComponents_ApplicationC.this, so every activity component built
 * under it uses those same outer getters.
 */
public final class DaggerTeamUPApplication_HiltComponents_ApplicationC extends TeamUPApplication_HiltComponents.ApplicationC {
  /**
   * Retained component nested inside the application component. Its activity components are inner
   * classes, so each one holds a reference to both enclosing instances.
   */
  private final class ActivityRetainedCImpl extends TeamUPApplication_HiltComponents.ActivityRetainedC {

    // Providers are created lazily on first access and cached; each one resolves its binding by id.
    private final class ActivityCImpl extends TeamUPApplication_HiltComponents.ActivityC {

      /**
       * Every provider field below starts as null and is set the first time its getter runs.
       * Volatile makes a provider written by one thread visible, fully built, to readers on other
       * threads. No lock is taken; see the getters for how a race is handled.
       */
      private volatile Provider<PublicFeedGroupViewModel_AssistedFactory> publicFeedGroupViewModel_AssistedFactoryProvider;

      private volatile Provider<PushSettingViewModel_AssistedFactory> pushSettingViewModel_AssistedFactoryProvider;

      private volatile Provider<RemindSettingViewModel_AssistedFactory> remindSettingViewModel_AssistedFactoryProvider;

      private volatile Provider<ScheduleDetailAndroidViewModel_AssistedFactory> scheduleDetailAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<ScheduleMainAndroidViewModel_AssistedFactory> scheduleMainAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<ScheduleRepeatEditAndroidViewModel_AssistedFactory> scheduleRepeatEditAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<ScheduleSearchAndroidViewModel_AssistedFactory> scheduleSearchAndroidViewModel_AssistedFactoryProvider;

      private volatile Provider<SearchFileViewModel_AssistedFactory> searchFileViewModel_AssistedFactoryProvider;

      private volatile Provider<SelectUserViewModel_AssistedFactory> selectUserViewModel_AssistedFactoryProvider;

      private volatile Provider<ScheduleEventMapper> scheduleEventMapperProvider;

      private volatile Provider<GetScheduleDetail> getScheduleDetailProvider;

      private volatile Provider<DeleteSchedule> deleteScheduleProvider;

      private volatile Provider<GetScheduleDotList> getScheduleDotListProvider;

      private volatile Provider<GetHolidayDotList> getHolidayDotListProvider;

      private volatile Provider<GetScheduleList> getScheduleListProvider;

      private volatile Provider<GetHolidayList> getHolidayListProvider;

      private volatile Provider<GetScheduleNewsCount> getScheduleNewsCountProvider;

      private volatile Provider<SearchSchedule> searchScheduleProvider;

      private volatile Provider<SearchFileOnRemote> searchFileOnRemoteProvider;

      private volatile Provider<TrashFilesOnCloud> trashFilesOnCloudProvider;

      private volatile Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursivelyProvider;

      private volatile Provider<CreateRoom> createRoomProvider;

      private volatile Provider<CreateInviteRoom> createInviteRoomProvider;

      private volatile Provider<CreateInviteFeedGroup> createInviteFeedGroupProvider;

      private volatile Provider<GetTeamsRefresh> getTeamsRefreshProvider;

      private volatile Provider<GetSwitchTeams> getSwitchTeamsProvider;

      /**
       * Builds a new factory on every call. The arguments are positional and must follow the
       * parameter order of newInstance. Swapping two providers of the same type would still
       * compile but wire the wrong dependency. Providers are passed instead of instances, so each
       * dependency is created only when the factory calls get().
       */
      private SelectUserViewModel_AssistedFactory getSelectUserViewModel_AssistedFactory() {
        return SelectUserViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getDynamicOrgRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider(), getGetAllUsersInDepartmentRecursivelyProvider(), getCreateRoomProvider(), getCreateInviteRoomProvider(), getCreateInviteFeedGroupProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSelectUserRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetSearchDepartmentFullPathProvider(), getGetTeamsRefreshProvider());
      }

      private Provider<SelectUserViewModel_AssistedFactory> getSelectUserViewModel_AssistedFactoryProvider(
          ) {
        // Reading the volatile field once into a local keeps the null check and the return on the
        // same value, even if another thread writes the field in between.
        Object local = selectUserViewModel_AssistedFactoryProvider;
        // With no lock, two threads can both see null and each create a provider, and the later
        // write wins. Either copy is built with the same id, so both resolve the same binding.
        if (local == null) {
          // The id selects the binding this provider resolves. It must be unique within this
          // component and must match the getter's type. The cast below is unchecked, so a wrong id
          // shows up only later, as a ClassCastException where the value is used.
          local = new SwitchingProvider<>(71);
          selectUserViewModel_AssistedFactoryProvider = (Provider<SelectUserViewModel_AssistedFactory>) local;
        }
        return (Provider<SelectUserViewModel_AssistedFactory>) local;
      }

      /**
       * Returns a new use case on every call; nothing here caches it. The database and the user
       * repository both come from the application component.
       */
      private GetAllUsersInDepartmentRecursively getGetAllUsersInDepartmentRecursively() {
        return new GetAllUsersInDepartmentRecursively(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEstDatabase(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      private Provider<GetAllUsersInDepartmentRecursively> getGetAllUsersInDepartmentRecursivelyProvider(
          ) {
        // Same lazy pattern as above, under id 72. Every provider getter in this class repeats it
        // with its own id.
        Object local = getAllUsersInDepartmentRecursivelyProvider;
        if (local == null) {
          local = new SwitchingProvider<>(72);
          getAllUsersInDepartmentRecursivelyProvider = (Provider<GetAllUsersInDepartmentRecursively>) local;
        }
        return (Provider<GetAllUsersInDepartmentRecursively>) local;
      }

      private Provider<CreateRoom> getCreateRoomProvider() {
        Object local = createRoomProvider;
        if (local == null) {
          local = new SwitchingProvider<>(73);
          createRoomProvider = (Provider<CreateRoom>) local;
        }
        return (Provider<CreateRoom>) local;
      }

      /**
       * This differs from getCreateInviteFeedGroup only in its repository: it takes the room
       * repository, while that one takes the feed repository.
       */
      private CreateInviteRoom getCreateInviteRoom() {
        return new CreateInviteRoom(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepository());
      }

      private Provider<CreateInviteRoom> getCreateInviteRoomProvider() {
        Object local = createInviteRoomProvider;
        if (local == null) {
          local = new SwitchingProvider<>(74);
          createInviteRoomProvider = (Provider<CreateInviteRoom>) local;
        }
        return (Provider<CreateInviteRoom>) local;
      }

      private CreateInviteFeedGroup getCreateInviteFeedGroup() {
        return new CreateInviteFeedGroup(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFeedRepository());
      }

      private Provider<CreateInviteFeedGroup> getCreateInviteFeedGroupProvider() {
        Object local = createInviteFeedGroupProvider;
        if (local == null) {
          local = new SwitchingProvider<>(75);
          createInviteFeedGroupProvider = (Provider<CreateInviteFeedGroup>) local;
        }
        return (Provider<CreateInviteFeedGroup>) local;
      }

      private Provider<GetTeamsRefresh> getGetTeamsRefreshProvider() {
        Object local = getTeamsRefreshProvider;
        if (local == null) {
          local = new SwitchingProvider<>(76);
          getTeamsRefreshProvider = (Provider<GetTeamsRefresh>) local;
        }
        return (Provider<GetTeamsRefresh>) local;
      }

      private Provider<PublicFeedGroupViewModel_AssistedFactory> getPublicFeedGroupViewModel_AssistedFactoryProvider(
          ) {
        Object local = publicFeedGroupViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(51);
          publicFeedGroupViewModel_AssistedFactoryProvider = (Provider<PublicFeedGroupViewModel_AssistedFactory>) local;
        }
        return (Provider<PublicFeedGroupViewModel_AssistedFactory>) local;
      }

      private Provider<PushSettingViewModel_AssistedFactory> getPushSettingViewModel_AssistedFactoryProvider(
          ) {
        Object local = pushSettingViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(53);
          pushSettingViewModel_AssistedFactoryProvider = (Provider<PushSettingViewModel_AssistedFactory>) local;
        }
        return (Provider<PushSettingViewModel_AssistedFactory>) local;
      }

      private RemindSettingViewModel_AssistedFactory getRemindSettingViewModel_AssistedFactory() {
        // This factory depends only on the setting repository provider from the application
        // component.
        return RemindSettingViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getSettingRepositoryProvider());
      }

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
       * The mapper binding is resolved through id 56. The detail view model factory receives this
       * provider, not a mapper instance.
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
       * The schedule use cases here (detail, delete, dot lists, lists and search) are each built
       * from the application component's schedule repository. Every call creates a separate use
       * case object.
       */
      private GetScheduleDetail getGetScheduleDetail() {
        return new GetScheduleDetail(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      private Provider<GetScheduleDetail> getGetScheduleDetailProvider() {
        Object local = getScheduleDetailProvider;
        if (local == null) {
          local = new SwitchingProvider<>(57);
          getScheduleDetailProvider = (Provider<GetScheduleDetail>) local;
        }
        return (Provider<GetScheduleDetail>) local;
      }

      private DeleteSchedule getDeleteSchedule() {
        return new DeleteSchedule(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      private Provider<DeleteSchedule> getDeleteScheduleProvider() {
        Object local = deleteScheduleProvider;
        if (local == null) {
          local = new SwitchingProvider<>(58);
          deleteScheduleProvider = (Provider<DeleteSchedule>) local;
        }
        return (Provider<DeleteSchedule>) local;
      }

      private ScheduleDetailAndroidViewModel_AssistedFactory getScheduleDetailAndroidViewModel_AssistedFactory(
          ) {
        // The mapper, the detail lookup and the delete use case come from this component. The
        // events dispatcher and the profile repository come from the application component. Keep
        // this argument order in step with newInstance.
        return ScheduleDetailAndroidViewModel_AssistedFactory_Factory.newInstance(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider(), getScheduleEventMapperProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider(), getGetScheduleDetailProvider(), getDeleteScheduleProvider());
      }

      private Provider<ScheduleDetailAndroidViewModel_AssistedFactory> getScheduleDetailAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = scheduleDetailAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(55);
          scheduleDetailAndroidViewModel_AssistedFactoryProvider = (Provider<ScheduleDetailAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<ScheduleDetailAndroidViewModel_AssistedFactory>) local;
      }

      private GetScheduleDotList getGetScheduleDotList() {
        return new GetScheduleDotList(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      private Provider<GetScheduleDotList> getGetScheduleDotListProvider() {
        Object local = getScheduleDotListProvider;
        if (local == null) {
          local = new SwitchingProvider<>(60);
          getScheduleDotListProvider = (Provider<GetScheduleDotList>) local;
        }
        return (Provider<GetScheduleDotList>) local;
      }

      private GetHolidayDotList getGetHolidayDotList() {
        return new GetHolidayDotList(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      private Provider<GetHolidayDotList> getGetHolidayDotListProvider() {
        Object local = getHolidayDotListProvider;
        if (local == null) {
          local = new SwitchingProvider<>(61);
          getHolidayDotListProvider = (Provider<GetHolidayDotList>) local;
        }
        return (Provider<GetHolidayDotList>) local;
      }

      private GetScheduleList getGetScheduleList() {
        return new GetScheduleList(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      private Provider<GetScheduleList> getGetScheduleListProvider() {
        Object local = getScheduleListProvider;
        if (local == null) {
          local = new SwitchingProvider<>(62);
          getScheduleListProvider = (Provider<GetScheduleList>) local;
        }
        return (Provider<GetScheduleList>) local;
      }

      private GetHolidayList getGetHolidayList() {
        return new GetHolidayList(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      private Provider<GetHolidayList> getGetHolidayListProvider() {
        Object local = getHolidayListProvider;
        if (local == null) {
          local = new SwitchingProvider<>(63);
          getHolidayListProvider = (Provider<GetHolidayList>) local;
        }
        return (Provider<GetHolidayList>) local;
      }

      /**
       * Unlike the other schedule use cases here, this one is built from the REST API directly,
       * not from the schedule repository.
       */
      private GetScheduleNewsCount getGetScheduleNewsCount() {
        return new GetScheduleNewsCount(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi());
      }

      private Provider<GetScheduleNewsCount> getGetScheduleNewsCountProvider() {
        Object local = getScheduleNewsCountProvider;
        if (local == null) {
          local = new SwitchingProvider<>(64);
          getScheduleNewsCountProvider = (Provider<GetScheduleNewsCount>) local;
        }
        return (Provider<GetScheduleNewsCount>) local;
      }

      private ScheduleMainAndroidViewModel_AssistedFactory getScheduleMainAndroidViewModel_AssistedFactory(
          ) {
        // Takes seven positional arguments. The four dot-list and list providers come first, in
        // schedule, holiday, schedule, holiday order. Since they are distinct types, a mismatch
        // fails to compile, but that does not hold for arguments of the same type.
        return ScheduleMainAndroidViewModel_AssistedFactory_Factory.newInstance(getGetScheduleDotListProvider(), getGetHolidayDotListProvider(), getGetScheduleListProvider(), getGetHolidayListProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider(), getGetScheduleNewsCountProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider());
      }

      private Provider<ScheduleMainAndroidViewModel_AssistedFactory> getScheduleMainAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = scheduleMainAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(59);
          scheduleMainAndroidViewModel_AssistedFactoryProvider = (Provider<ScheduleMainAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<ScheduleMainAndroidViewModel_AssistedFactory>) local;
      }

      private Provider<ScheduleRepeatEditAndroidViewModel_AssistedFactory> getScheduleRepeatEditAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = scheduleRepeatEditAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(65);
          scheduleRepeatEditAndroidViewModel_AssistedFactoryProvider = (Provider<ScheduleRepeatEditAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<ScheduleRepeatEditAndroidViewModel_AssistedFactory>) local;
      }

      private SearchSchedule getSearchSchedule() {
        return new SearchSchedule(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getScheduleRepository());
      }

      private Provider<SearchSchedule> getSearchScheduleProvider() {
        Object local = searchScheduleProvider;
        if (local == null) {
          local = new SwitchingProvider<>(67);
          searchScheduleProvider = (Provider<SearchSchedule>) local;
        }
        return (Provider<SearchSchedule>) local;
      }

      private ScheduleSearchAndroidViewModel_AssistedFactory getScheduleSearchAndroidViewModel_AssistedFactory(
          ) {
        // The search view model factory depends only on the search use case provider.
        return ScheduleSearchAndroidViewModel_AssistedFactory_Factory.newInstance(getSearchScheduleProvider());
      }

      private Provider<ScheduleSearchAndroidViewModel_AssistedFactory> getScheduleSearchAndroidViewModel_AssistedFactoryProvider(
          ) {
        Object local = scheduleSearchAndroidViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(66);
          scheduleSearchAndroidViewModel_AssistedFactoryProvider = (Provider<ScheduleSearchAndroidViewModel_AssistedFactory>) local;
        }
        return (Provider<ScheduleSearchAndroidViewModel_AssistedFactory>) local;
      }

      private SearchFileOnRemote getSearchFileOnRemote() {
        // Built from the file repository and the user repository, both from the application
        // component.
        return new SearchFileOnRemote(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getUserRepository());
      }

      private Provider<SearchFileOnRemote> getSearchFileOnRemoteProvider() {
        Object local = searchFileOnRemoteProvider;
        if (local == null) {
          local = new SwitchingProvider<>(69);
          searchFileOnRemoteProvider = (Provider<SearchFileOnRemote>) local;
        }
        return (Provider<SearchFileOnRemote>) local;
      }

      private TrashFilesOnCloud getTrashFilesOnCloud() {
        return new TrashFilesOnCloud(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepository());
      }

      private Provider<TrashFilesOnCloud> getTrashFilesOnCloudProvider() {
        Object local = trashFilesOnCloudProvider;
        if (local == null) {
          local = new SwitchingProvider<>(70);
          trashFilesOnCloudProvider = (Provider<TrashFilesOnCloud>) local;
        }
        return (Provider<TrashFilesOnCloud>) local;
      }

      private SearchFileViewModel_AssistedFactory getSearchFileViewModel_AssistedFactory() {
        // Mixes providers from this component (search, trash, copy and the feed group repository)
        // with application-level ones (teams, room and file repositories). The order must match
        // newInstance.
        return SearchFileViewModel_AssistedFactory_Factory.newInstance(getSearchFileOnRemoteProvider(), getTrashFilesOnCloudProvider(), getCopyFileToCloudProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getGetTeamsProvider(), getFeedGroupRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRoomRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getFileRepositoryProvider());
      }

      private Provider<SearchFileViewModel_AssistedFactory> getSearchFileViewModel_AssistedFactoryProvider(
          ) {
        Object local = searchFileViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(68);
          searchFileViewModel_AssistedFactoryProvider = (Provider<SearchFileViewModel_AssistedFactory>) local;
        }
        return (Provider<SearchFileViewModel_AssistedFactory>) local;
      }

      private GetSwitchTeams getGetSwitchTeams() {
        // Built from the REST API, the profile repository and the team news repository, all from
        // the application component.
        return new GetSwitchTeams(DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getRestApi(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepository(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamNewsRepository());
      }

      private Provider<GetSwitchTeams> getGetSwitchTeamsProvider() {
        Object local = getSwitchTeamsProvider;
        if (local == null) {
          local = new SwitchingProvider<>(78);
          getSwitchTeamsProvider = (Provider<GetSwitchTeams>) local;
        }
        return (Provider<GetSwitchTeams>) local;
      }

      private TeamSwitchDialogViewModel_AssistedFactory getTeamSwitchDialogViewModel_AssistedFactory(
          ) {
        // Only the switch-teams use case comes from this component. The team, profile, team news
        // and events dispatcher providers all come from the application component.
        return TeamSwitchDialogViewModel_AssistedFactory_Factory.newInstance(getGetSwitchTeamsProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getMyProfileRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getTeamNewsRepositoryProvider(), DaggerTeamUPApplication_HiltComponents_ApplicationC.this.getEventsDispatcherProvider());
      }
    }
  }
}
