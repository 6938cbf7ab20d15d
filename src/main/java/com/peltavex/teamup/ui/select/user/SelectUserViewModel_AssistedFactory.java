/*
 * Builds SelectUserViewModel instances for Hilt's ViewModel support, joining a SavedStateHandle
 * supplied per call with twelve injected dependencies. The dependencies are held as providers and
 * resolved only when create runs. The argument order in create must match the ViewModel
 * constructor exactly.
 */
package com.peltavex.teamup.ui.select.user;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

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

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SelectUserViewModel_AssistedFactory implements ViewModelAssistedFactory<SelectUserViewModel> {
  /**
   * Providers, not instances, so nothing is resolved until a ViewModel is actually created.
   */
  private final Provider<TeamRepository> teamRepository;

  private final Provider<UserRepository> userRepository;

  private final Provider<FeedRepository> feedRepository;

  private final Provider<DynamicOrgRepository> dynamicOrgRepository;

  private final Provider<MyProfileRepository> myProfileRepository;

  private final Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursively;

  private final Provider<CreateRoom> createRoom;

  private final Provider<CreateInviteRoom> createInviteRoom;

  private final Provider<CreateInviteFeedGroup> createInviteFeedGroup;

  private final Provider<SelectUserRepository> selectUserRepository;

  private final Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPath;

  private final Provider<GetTeamsRefresh> getTeamsRefresh;

  /**
   * Dagger calls this constructor to build the factory; it only stores the providers and resolves
   * none of them.
   */
  @Inject
  SelectUserViewModel_AssistedFactory(Provider<TeamRepository> teamRepository,
      Provider<UserRepository> userRepository, Provider<FeedRepository> feedRepository,
      Provider<DynamicOrgRepository> dynamicOrgRepository,
      Provider<MyProfileRepository> myProfileRepository,
      Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursively,
      Provider<CreateRoom> createRoom, Provider<CreateInviteRoom> createInviteRoom,
      Provider<CreateInviteFeedGroup> createInviteFeedGroup,
      Provider<SelectUserRepository> selectUserRepository,
      Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPath,
      Provider<GetTeamsRefresh> getTeamsRefresh) {
    this.teamRepository = teamRepository;
    this.userRepository = userRepository;
    this.feedRepository = feedRepository;
    this.dynamicOrgRepository = dynamicOrgRepository;
    this.myProfileRepository = myProfileRepository;
    this.getAllUsersInDepartmentRecursively = getAllUsersInDepartmentRecursively;
    this.createRoom = createRoom;
    this.createInviteRoom = createInviteRoom;
    this.createInviteFeedGroup = createInviteFeedGroup;
    this.selectUserRepository = selectUserRepository;
    this.getSearchDepartmentFullPath = getSearchDepartmentFullPath;
    this.getTeamsRefresh = getTeamsRefresh;
  }

  @Override
  public SelectUserViewModel create(SavedStateHandle arg0) {
    // Each call takes one value from every provider and puts the given SavedStateHandle first,
    // followed by the dependencies in field order.
    return new SelectUserViewModel(arg0, teamRepository.get(), userRepository.get(), feedRepository.get(), dynamicOrgRepository.get(), myProfileRepository.get(), getAllUsersInDepartmentRecursively.get(), createRoom.get(), createInviteRoom.get(), createInviteFeedGroup.get(), selectUserRepository.get(), getSearchDepartmentFullPath.get(), getTeamsRefresh.get());
  }
}
