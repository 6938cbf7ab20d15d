/*
 * Runs the splash-screen update steps: an optional database migration followed by an optional team
 * refresh, with progress shown in the splash layout. onStart chains the two steps, sets
 * LoginRepository.loginOnProcess to true on subscribe and false on completion, and on success
 * hides the progress views, calls updateManager.allUpdateFetched and notifies the host activity.
 * The host must implement UpdateTaskListener, which onAttach checks. onStop disposes the chain,
 * and every onStart builds and subscribes a new one.
 */
package com.peltavex.teamup.ui.splash.update

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.peltavex.teamup.R
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.domain.DeleteTeams
import com.peltavex.teamup.domain.GetTeamTree
import com.peltavex.teamup.domain.GetTeams
import com.peltavex.teamup.repository.LoginRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.UpdateManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@AndroidEntryPoint
class UpdateFragment : Hilt_UpdateFragment() {

    /**
     * Holds the running chain so that onStop can cancel it and onStart can drop any previous one
     * before starting again.
     */
    private var disposable: Disposable? = null
    /**
     * Set in onAttach; onUpdateFinished calls through it when the whole chain completes.
     */
    private lateinit var updateListener: UpdateTaskListener

    @Inject
    lateinit var updateManager: UpdateManager

    @Inject
    lateinit var teamRepository: TeamRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes attach fail with a RuntimeException.
        if (context is UpdateTaskListener) {
            updateListener = context
        } else {
            throw RuntimeException("$context must implement UpdateTaskListener")
        }
    }

    override fun onStart() {
        super.onStart()
        disposable?.dispose()
        // andThen subscribes the team update only after the migration completes, so a migration
        // error skips the team update and reaches onError.
        disposable = getDBMigrationProcess()
            .andThen(getTeamUpdateProcess())
            .doOnSubscribe {
                LoginRepository.loginOnProcess = true
            }
            .doOnComplete {
                LoginRepository.loginOnProcess = false
            }
            .subscribeBy(
                onError = {
                    Logger.e(
                        UpdateFragment::class.java.name,
                        it.message ?: it.javaClass.name
                    )
                },
                onComplete = {
                    onUpdateFinished()
                }
            )
    }

    override fun onStop() {
        super.onStop()
        disposable?.dispose()
    }


    private fun getDBMigrationProcess(): Completable {
        // Whether migration is needed is checked when onStart builds the chain, not when it is
        // subscribed.
        return if (!updateManager.isCipherDBMigrationNeed()) {
            Completable.complete()
        } else {
            // The migration step is just EstDatabase.getDatabase(), run through RxUtil's
            // IO-to-main scheduler composition.
            Completable.fromAction {
                EstDatabase.getDatabase()
            }
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .doOnSubscribe {
                    requireView().findViewById<TextView>(R.id.splashLoadingText).text = "Database Update..."
                }
                .doOnError {
                    requireView().findViewById<TextView>(R.id.splashLoadingText).text = "Database update failed. please re-try"
                }
        }
    }

    private fun getTeamUpdateProcess(): Completable {
        return if (!updateManager.isNeedTeamUpdate()) {
            Completable.complete()
        } else {
            // Fetches all teams, deletes them by their index values, then fetches a tree per
            // index. For example, teams with index 3 and 7 give a delete of [3, 7], followed by
            // GetTeamTree for 3 and for 7.
            val getTeams = GetTeams(teamRepository)
            val getTeamTree = GetTeamTree(teamRepository)
            val deleteTeams = DeleteTeams(teamRepository)
            getTeams
                .execute(Unit)
                .map { teamList: List<TeamInfo> ->
                    teamList.map {
                        it.index
                    }
                }
                .flatMap { teamIdList: List<Long> ->
                    deleteTeams
                        .execute(DeleteTeams.Param(teamIdList))
                        .andThen(Single.just(teamIdList))
                }
                .flatMapObservable {
                    Observable.fromIterable(it)
                }
                .flatMapSingle { teamIdx: Long ->
                    getTeamTree
                        .execute(GetTeamTree.Param(teamIdx))
                }
                .toList()
                .ignoreElement()
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .doOnSubscribe {
                    requireView().findViewById<TextView>(R.id.splashLoadingText).text =
                        getString(R.string.login_loading_team_tree)
                }
                .doOnComplete {
                    // The team update is marked finished only after every tree fetch has
                    // succeeded.
                    updateManager.teamUpdateFinished()
                }
                .doOnError {
                    requireView().findViewById<TextView>(R.id.splashLoadingText).text =
                        getString(R.string.login_fail)
                }
        }

    }

    /**
     * Clears the progress indicator and text, then records that all updates are fetched before
     * handing control to the host.
     */
    private fun onUpdateFinished() {
        requireView().findViewById<ProgressBar>(R.id.splashLoadingProgress).visibility =
            View.INVISIBLE
        requireView().findViewById<TextView>(R.id.splashLoadingText).text = ""
        updateManager.allUpdateFetched()
        updateListener.onUpdateFinished()
    }

    // Container Activity must implement this interface
    interface UpdateTaskListener {
        fun onUpdateFinished()
    }

    companion object {
        @JvmStatic
        fun newInstance() = UpdateFragment()
    }
}
