/*
 * Dagger members injector that fills the three injected fields of SelectUserFragment from
 * providers. injectMembers pulls one value from each provider and hands it to a static per-field
 * setter. The setters assign the fields directly, so those fields must be visible within this
 * package.
 */
package com.peltavex.teamup.ui.select.user;

import com.peltavex.teamup.domain.GetTeamTreeDepartment;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SelectUserFragment_MembersInjector implements MembersInjector<SelectUserFragment> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<GetTeamTreeDepartment> getTeamTreeDepartmentProvider;

  /**
   * Keeps the providers rather than the values, so each injectMembers call asks them again.
   */
  public SelectUserFragment_MembersInjector(Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetTeamTreeDepartment> getTeamTreeDepartmentProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.getTeamTreeDepartmentProvider = getTeamTreeDepartmentProvider;
  }

  public static MembersInjector<SelectUserFragment> create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<GetTeamTreeDepartment> getTeamTreeDepartmentProvider) {
    return new SelectUserFragment_MembersInjector(teamRepositoryProvider, myProfileRepositoryProvider, getTeamTreeDepartmentProvider);
  }

  @Override
  public void injectMembers(SelectUserFragment instance) {
    // Each call runs get() on every provider, so whether a fragment gets a shared or a fresh
    // instance depends on how each type is bound.
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectGetTeamTreeDepartment(instance, getTeamTreeDepartmentProvider.get());
  }

  /**
   * Static, so one field can be set on its own; the annotation records which field this setter
   * targets.
   */
  @InjectedFieldSignature("com.peltavex.teamup.ui.select.user.SelectUserFragment.teamRepository")
  public static void injectTeamRepository(SelectUserFragment instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.select.user.SelectUserFragment.myProfileRepository")
  public static void injectMyProfileRepository(SelectUserFragment instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.select.user.SelectUserFragment.getTeamTreeDepartment")
  public static void injectGetTeamTreeDepartment(SelectUserFragment instance,
      GetTeamTreeDepartment getTeamTreeDepartment) {
    instance.getTeamTreeDepartment = getTeamTreeDepartment;
  }
}
