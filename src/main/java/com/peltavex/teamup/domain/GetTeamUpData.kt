/*
 * Builds one Completable that refreshes team data first, then the user's profile, then the
 * event-edge configs. The team step fetches approved teams, deletes them by index, reloads each
 * team's tree, and fails with TeamIsEmptyException when none came back. Because the steps are
 * chained with andThen, an error in one step skips the later ones.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.ui.login.LoginAndroidViewModel
import com.peltavex.teamup.util.retryDelayed
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetTeamUpData @Inject constructor(
    private val myProfileRepository: MyProfileRepository,
    private val getTeams: GetTeams,
    private val deleteTeams: DeleteTeams,
    private val getTeamTree: GetTeamTree,
    private val getConfigs: GetEventEdgeConfig
) : CompletableUseCase<Unit> {
    override fun execute(parameter: Unit): Completable {
        // 내 정보 업데이트
        val myInfoUpdater = myProfileRepository.getMyProfileInfo()
            .retryDelayed(2, 3) {
                // The retry predicate accepts only UnknownHostException; any other error ends the
                // profile step.
                return@retryDelayed (it is UnknownHostException)
            }
            .flatMapCompletable {
                // The profile value is dropped, because only success or failure matters to the
                // chain.
                Completable.complete()
            }
        // 팀 정보 업데이트
        val teamUpdater = getTeams.execute(Unit)
            .map { list -> list.map { it.index } }
            .flatMap { indexList ->
                deleteTeams.execute(DeleteTeams.Param(indexList))
                    .andThen(Single.just(indexList))
            }.flatMapObservable { indexList ->
                Observable.fromIterable(indexList)
            }.flatMapSingle { teamIndex ->
                getTeamTree.execute(GetTeamTree.Param(teamIndex))
            }.toList().flatMapCompletable {
                // An empty list here means the server returned no approved teams, even though
                // deleteTeams has already run with that same empty index list.
                if (it.isEmpty())
                    throw LoginAndroidViewModel.TeamIsEmptyException()
                else {
                    return@flatMapCompletable Completable.complete()
                }
            }
        // 설정 정보 업데이트
        val configUpdater = getConfigs.execute(GetEventEdgeConfig.Request.BOTH)
        // 모두 합체
        return teamUpdater
            .andThen(myInfoUpdater)
            .andThen(configUpdater)
    }
}
