/*
 * Supplies SelectUserViewModel_AssistedFactory objects through Dagger's Factory interface. The
 * constructor keeps twelve providers. get() hands those same providers, not values drawn from
 * them, to newInstance, which builds a fresh assisted factory on every call. Because only
 * providers are passed on, none of the repositories or domain actions is created when get() runs,
 * and the assisted factory decides when to ask for them. create() and newInstance() give the same
 * wiring without needing an existing instance of this class.
 */
package com.peltavex.teamup.ui.select.user;

import com.peltavex.teamup.domain.CreateInviteFeedGroup;
import com.peltavex.teamup.domain.CreateInviteRoom;
import com.peltavex.teamup.domain.CreateRoom;
import com.peltavex.teamup.domain.GetAllUsersInDepartmentRecursively;
import com.peltavex.teamup.domain.GetSearchDepartmentFullPath;
import com.peltavex.teamup.domain.GetTeamsRefresh;
import com.peltavex.teamup.repository.DynamicOrgRepository;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers set in the constructor, so one instance can serve any number
 * of get() calls; it never caches what it returns.
 */
public final class SelectUserViewModel_AssistedFactory_Factory implements Factory<SelectUserViewModel_AssistedFactory> {
  /**
   * Each provider field is assigned once in the constructor and forwarded unchanged. None is
   * checked for null here, so a null provider is simply passed on as null to the assisted factory.
   */
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursivelyProvider;

  private final Provider<CreateRoom> createRoomProvider;

  private final Provider<CreateInviteRoom> createInviteRoomProvider;

  private final Provider<CreateInviteFeedGroup> createInviteFeedGroupProvider;

  private final Provider<SelectUserRepository> selectUserRepositoryProvider;

  private final Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPathProvider;

  private final Provider<GetTeamsRefresh> getTeamsRefreshProvider;

  /**
   * Stores the twelve providers as given. newInstance and the assisted factory constructor take
   * the same providers positionally in this same order, so a new dependency must be added at the
   * same position in all three parameter lists.
   */
  public SelectUserViewModel_AssistedFactory_Factory(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursivelyProvider,
      Provider<CreateRoom> createRoomProvider,
      Provider<CreateInviteRoom> createInviteRoomProvider,
      Provider<CreateInviteFeedGroup> createInviteFeedGroupProvider,
      Provider<SelectUserRepository> selectUserRepositoryProvider,
      Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPathProvider,
      Provider<GetTeamsRefresh> getTeamsRefreshProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.dynamicOrgRepositoryProvider = dynamicOrgRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.getAllUsersInDepartmentRecursivelyProvider = getAllUsersInDepartmentRecursivelyProvider;
    this.createRoomProvider = createRoomProvider;
    this.createInviteRoomProvider = createInviteRoomProvider;
    this.createInviteFeedGroupProvider = createInviteFeedGroupProvider;
    this.selectUserRepositoryProvider = selectUserRepositoryProvider;
    this.getSearchDepartmentFullPathProvider = getSearchDepartmentFullPathProvider;
    this.getTeamsRefreshProvider = getTeamsRefreshProvider;
  }

  /**
   * Returns a new assisted factory on every call. For example, two get() calls yield two distinct
   * objects that share the same twelve provider references.
   */
  @Override
  public SelectUserViewModel_AssistedFactory get() {
    return newInstance(teamRepositoryProvider, userRepositoryProvider, feedRepositoryProvider, dynamicOrgRepositoryProvider, myProfileRepositoryProvider, getAllUsersInDepartmentRecursivelyProvider, createRoomProvider, createInviteRoomProvider, createInviteFeedGroupProvider, selectUserRepositoryProvider, getSearchDepartmentFullPathProvider, getTeamsRefreshProvider);
  }

  /**
   * Static entry point that does the same as the constructor, so callers can build this factory
   * from providers without calling new on the class. It performs no validation of its arguments.
   */
  public static SelectUserViewModel_AssistedFactory_Factory create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursivelyProvider,
      Provider<CreateRoom> createRoomProvider,
      Provider<CreateInviteRoom> createInviteRoomProvider,
      Provider<CreateInviteFeedGroup> createInviteFeedGroupProvider,
      Provider<SelectUserRepository> selectUserRepositoryProvider,
      Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPathProvider,
      Provider<GetTeamsRefresh> getTeamsRefreshProvider) {
    return new SelectUserViewModel_AssistedFactory_Factory(teamRepositoryProvider, userRepositoryProvider, feedRepositoryProvider, dynamicOrgRepositoryProvider, myProfileRepositoryProvider, getAllUsersInDepartmentRecursivelyProvider, createRoomProvider, createInviteRoomProvider, createInviteFeedGroupProvider, selectUserRepositoryProvider, getSearchDepartmentFullPathProvider, getTeamsRefreshProvider);
  }

  /**
   * Builds the assisted factory directly from the providers without needing an instance of this
   * class. get() delegates here, so both paths construct it identically.
   */
  public static SelectUserViewModel_AssistedFactory newInstance(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursivelyProvider,
      Provider<CreateRoom> createRoomProvider,
      Provider<CreateInviteRoom> createInviteRoomProvider,
      Provider<CreateInviteFeedGroup> createInviteFeedGroupProvider,
      Provider<SelectUserRepository> selectUserRepositoryProvider,
      Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPathProvider,
      Provider<GetTeamsRefresh> getTeamsRefreshProvider) {
    return new SelectUserViewModel_AssistedFactory(teamRepositoryProvider, userRepositoryProvider, feedRepositoryProvider, dynamicOrgRepositoryProvider, myProfileRepositoryProvider, getAllUsersInDepartmentRecursivelyProvider, createRoomProvider, createInviteRoomProvider, createInviteFeedGroupProvider, selectUserRepositoryProvider, getSearchDepartmentFullPathProvider, getTeamsRefreshProvider);
  }
}
