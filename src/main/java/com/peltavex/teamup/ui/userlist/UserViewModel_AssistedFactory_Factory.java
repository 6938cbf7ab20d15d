/*
 * Supplies Dagger with UserViewModel_AssistedFactory instances. It is built, through create or its
 * constructor, with fifteen providers, one for each dependency the view model needs. get() passes
 * those providers, unresolved, to newInstance, which calls the assisted factory's constructor. No
 * dependency is fetched here; values are only obtained later, when
 * UserViewModel_AssistedFactory.create runs. The constructor, create and newInstance keep their
 * parameters in the same order as the assisted factory's constructor, which is what lets these
 * pass-through calls line up.
 */
package com.peltavex.teamup.ui.userlist;

import android.content.res.Resources;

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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory means callers obtain the assisted factory through get() rather
 * than constructing it themselves.
 */
public final class UserViewModel_AssistedFactory_Factory implements Factory<UserViewModel_AssistedFactory> {
  /**
   * Each field stores the provider itself, not a value it yields, so holding this factory does not
   * trigger any dependency lookup.
   */
  private final Provider<EstDatabase> dbProvider;

  private final Provider<CreateRoom> createRoomProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<EstSharedPreference> sharedPrefProvider;

  private final Provider<GetNhBanner> getNhBannerProvider;

  private final Provider<GetUserBookmarks> getUserBookmarksProvider;

  private final Provider<UserBookmarkRepository> userBookmarkRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  private final Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursivelyProvider;

  private final Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPathProvider;

  private final Provider<GetTeamsRefresh> getTeamsRefreshProvider;

  /**
   * Stores the fifteen providers as given; nothing is checked or resolved at construction time.
   */
  public UserViewModel_AssistedFactory_Factory(Provider<EstDatabase> dbProvider,
      Provider<CreateRoom> createRoomProvider, Provider<TeamRepository> teamRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<EstSharedPreference> sharedPrefProvider,
      Provider<GetNhBanner> getNhBannerProvider, Provider<GetUserBookmarks> getUserBookmarksProvider,
      Provider<UserBookmarkRepository> userBookmarkRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursivelyProvider,
      Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPathProvider,
      Provider<GetTeamsRefresh> getTeamsRefreshProvider) {
    this.dbProvider = dbProvider;
    this.createRoomProvider = createRoomProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.getNhBannerProvider = getNhBannerProvider;
    this.getUserBookmarksProvider = getUserBookmarksProvider;
    this.userBookmarkRepositoryProvider = userBookmarkRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dynamicOrgRepositoryProvider = dynamicOrgRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
    this.getAllUsersInDepartmentRecursivelyProvider = getAllUsersInDepartmentRecursivelyProvider;
    this.getSearchDepartmentFullPathProvider = getSearchDepartmentFullPathProvider;
    this.getTeamsRefreshProvider = getTeamsRefreshProvider;
  }

  /**
   * Each call constructs a new UserViewModel_AssistedFactory and nothing is cached here, so reuse
   * of one instance depends on how the caller holds this factory.
   */
  @Override
  public UserViewModel_AssistedFactory get() {
    // Providers are passed on as providers, never through get(), so the assisted factory receives
    // the same provider objects held here.
    return newInstance(dbProvider, createRoomProvider, teamRepositoryProvider, resourcesProvider, sharedPrefProvider, getNhBannerProvider, getUserBookmarksProvider, userBookmarkRepositoryProvider, userRepositoryProvider, dynamicOrgRepositoryProvider, myProfileRepositoryProvider, eventsDispatcherProvider, getAllUsersInDepartmentRecursivelyProvider, getSearchDepartmentFullPathProvider, getTeamsRefreshProvider);
  }

  /**
   * Static entry point equivalent to the constructor, with identical parameter order, so callers
   * can build the factory without naming the constructor.
   */
  public static UserViewModel_AssistedFactory_Factory create(Provider<EstDatabase> dbProvider,
      Provider<CreateRoom> createRoomProvider, Provider<TeamRepository> teamRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<EstSharedPreference> sharedPrefProvider,
      Provider<GetNhBanner> getNhBannerProvider, Provider<GetUserBookmarks> getUserBookmarksProvider,
      Provider<UserBookmarkRepository> userBookmarkRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DynamicOrgRepository> dynamicOrgRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<GetAllUsersInDepartmentRecursively> getAllUsersInDepartmentRecursivelyProvider,
      Provider<GetSearchDepartmentFullPath> getSearchDepartmentFullPathProvider,
      Provider<GetTeamsRefresh> getTeamsRefreshProvider) {
    return new UserViewModel_AssistedFactory_Factory(dbProvider, createRoomProvider, teamRepositoryProvider, resourcesProvider, sharedPrefProvider, getNhBannerProvider, getUserBookmarksProvider, userBookmarkRepositoryProvider, userRepositoryProvider, dynamicOrgRepositoryProvider, myProfileRepositoryProvider, eventsDispatcherProvider, getAllUsersInDepartmentRecursivelyProvider, getSearchDepartmentFullPathProvider, getTeamsRefreshProvider);
  }

  /**
   * Builds the assisted factory directly from the given providers, outside any Dagger graph. The
   * target constructor is package-private, so this public method is the route by which code
   * outside the package can create one.
   */
  public static UserViewModel_AssistedFactory newInstance(Provider<EstDatabase> db,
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
    // The argument order mirrors the assisted factory's constructor, where every parameter has a
    // distinct Provider type. A misordered argument therefore fails to compile rather than wiring
    // the wrong dependency.
    return new UserViewModel_AssistedFactory(db, createRoom, teamRepository, resources, sharedPref, getNhBanner, getUserBookmarks, userBookmarkRepository, userRepository, dynamicOrgRepository, myProfileRepository, eventsDispatcher, getAllUsersInDepartmentRecursively, getSearchDepartmentFullPath, getTeamsRefresh);
  }
}
