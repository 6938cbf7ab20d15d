/*
 * Builds GetNavTeamInfo instances from three providers: TeamRepository, RestApi and
 * MyProfileRepository. The object is therefore handed the RestApi type directly alongside two
 * repositories. The constructor or create stores the providers, and get() resolves them and
 * forwards the team, API and profile values to newInstance.
 */
package com.peltavex.teamup.domain;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNavTeamInfo_Factory implements Factory<GetNavTeamInfo> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public GetNavTeamInfo_Factory(Provider<TeamRepository> teamRepositoryProvider,
      Provider<RestApi> restApiProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.restApiProvider = restApiProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  @Override
  public GetNavTeamInfo get() {
    // Each call resolves the team provider, then the API provider, then the profile provider, and
    // returns a newly constructed GetNavTeamInfo.
    return newInstance(teamRepositoryProvider.get(), restApiProvider.get(), myProfileRepositoryProvider.get());
  }

  public static GetNavTeamInfo_Factory create(Provider<TeamRepository> teamRepositoryProvider,
      Provider<RestApi> restApiProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new GetNavTeamInfo_Factory(teamRepositoryProvider, restApiProvider, myProfileRepositoryProvider);
  }

  public static GetNavTeamInfo newInstance(TeamRepository teamRepository, RestApi restApi,
      MyProfileRepository myProfileRepository) {
    return new GetNavTeamInfo(teamRepository, restApi, myProfileRepository);
  }
}
