/*
 * Builds a UserViewModel on demand from fifteen dependency providers. The providers are captured
 * once, when Dagger constructs this factory through its injected constructor. Each later create
 * call resolves all of them with get() and passes the results positionally into the UserViewModel
 * constructor. Holding providers rather than resolved objects means nothing is obtained until a
 * view model is actually requested, and each request asks the providers afresh.
 */
package com.peltavex.teamup.ui.userlist;

import android.content.res.Resources;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.CreateRoom;
import com.peltavex.teamup.domain.GetAllUsersInDepartmentRecursively;
import com.peltavex.teamup.domain.GetNhBanner;
import com.peltavex.teamup.domain.GetSearchDepartmentFullPath;
import com.peltavex.teamup.domain.GetTeamsRefresh;
import com.peltavex.teamup.domain.GetUserBookmarks;
import com.peltavex.teamup.repository.DynamicOrgRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserBookmarkRepository;
import com.peltavex.teamup.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implements Hilt's ViewModelAssistedFactory, so create is handed a SavedStateHandle for each view
 * model it builds.
 */
public final class UserViewModel_AssistedFactory implements ViewModelAssistedFactory<UserViewModel> {
  private final Provider<EstDatabase> db;

  private final Provider<CreateRoom> createRoom;

  private final Provider<TeamRepository> teamRepository;

  private final Provider<Resources> resources;

  private final Provider<EstSharedPreference> sharedPref;

  private final Provider<GetNhBanner> getNhBanner;

  private final Provider<GetUserBookmarks> getUserBookmarks;

  private final Provider<UserBookmarkRepository> userBookmarkRepository;

  private final Provider<UserRepository> userRepository;

  private final Provider<DynamicOrgRepository> dynamicOrgRepository;

  private final Provider<MyProfileRepository> myProfileRepository;

  private final Provider<EventsDispatcher> eventsDispatcher;

  private final Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursively;

  private final Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPath;

  private final Provider<GetTeamsRefresh> getTeamsRefresh;

  /**
   * The constructor is package-private and marked for injection, so it is reached through Dagger
   * or through UserViewModel_AssistedFactory_Factory.newInstance in the same package. The
   * parameter order here must match the order used there.
   */
  @Inject
  UserViewModel_AssistedFactory(Provider<EstDatabase> db,
      Provider<CreateRoom> createRoom, Provider<TeamRepository> teamRepository,
      Provider<Resources> resources, Provider<EstSharedPreference> sharedPref,
      Provider<GetNhBanner> getNhBanner, Provider<GetUserBookmarks> getUserBookmarks,
      Provider<UserBookmarkRepository> userBookmarkRepository,
      Provider<UserRepository> userRepository, Provider<DynamicOrgRepository> dynamicOrgRepository,
      Provider<MyProfileRepository> myProfileRepository,
      Provider<EventsDispatcher> eventsDispatcher,
      Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursively,
      Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPath,
      Provider<GetTeamsRefresh> getTeamsRefresh) {
    this.db = db;
    this.createRoom = createRoom;
    this.teamRepository = teamRepository;
    this.resources = resources;
    this.sharedPref = sharedPref;
    this.getNhBanner = getNhBanner;
    this.getUserBookmarks = getUserBookmarks;
    this.userBookmarkRepository = userBookmarkRepository;
    this.userRepository = userRepository;
    this.dynamicOrgRepository = dynamicOrgRepository;
    this.myProfileRepository = myProfileRepository;
    this.eventsDispatcher = eventsDispatcher;
    this.getAllUsersInDepartmentRecursively = getAllUsersInDepartmentRecursively;
    this.getSearchDepartmentFullPath = getSearchDepartmentFullPath;
    this.getTeamsRefresh = getTeamsRefresh;
  }

  /**
   * The SavedStateHandle argument is not forwarded; the view model is built from the fifteen
   * resolved dependencies alone.
   */
  @Override
  public UserViewModel create(SavedStateHandle arg0) {
    // Arguments are positional and must follow UserViewModel's constructor order. Adding a
    // dependency means adding a field, a constructor parameter here and in
    // UserViewModel_AssistedFactory_Factory, and an argument in this call.
    return new UserViewModel(db.get(), createRoom.get(), teamRepository.get(), resources.get(), sharedPref.get(), getNhBanner.get(), getUserBookmarks.get(), userBookmarkRepository.get(), userRepository.get(), dynamicOrgRepository.get(), myProfileRepository.get(), eventsDispatcher.get(), getAllUsersInDepartmentRecursively.get(), getSearchDepartmentFullPath.get(), getTeamsRefresh.get());
  }
}
