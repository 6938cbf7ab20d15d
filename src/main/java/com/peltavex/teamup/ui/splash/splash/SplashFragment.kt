/*
 * Runs the splash screen's view side: it shows a progress layout, passes the launching activity's
 * intent to a presenter each time it resumes, and carries out what the presenter decides. The
 * presenter may open a destination screen, show an error, or ask for storage permission. The
 * presenter is built lazily from injected use cases and two helpers, so it is first created in
 * onResume, after injection and attachment. Storage-permission outcomes, from the system dialog,
 * an activity result or the injected permission use case, go back into the presenter. Every
 * outcome except the lock screen ends by finishing the host activity.
 */
package com.peltavex.teamup.ui.splash.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.domain.GetOrCreateRoom
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.feed.FeedActivity
import com.peltavex.teamup.ui.login.LoginActivity
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailActivity
import com.peltavex.teamup.ui.setting.lock.InsertPasswordActivity
import com.peltavex.teamup.ui.share.ShareActivity
import com.peltavex.teamup.ui.todo.detail.TodoDetailActivity
import com.peltavex.teamup.ui.vote.detail.VoteDetailActivity
import com.peltavex.teamup.util.PermissionUtils
import com.peltavex.teamup.util.SnackbarEx
import com.peltavex.teamup.util.launcher.GlobalUriLauncher
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(), SplashContract.View {

    @Inject
    lateinit var checkAndRequestExternalStoragePermission: CheckAndRequestExternalStoragePermission

    @Inject
    lateinit var getOrCreateRoom: GetOrCreateRoom

    @Inject
    lateinit var teamRepository: TeamRepository

    /**
     * Holds the permission subscriptions started by the two share actions; clearing it in
     * onDestroy disposes any that are still pending, so their callbacks no longer reach the
     * presenter.
     */
    private val viewDisposable = CompositeDisposable()

    /**
     * Lazy because requireContext() throws before the fragment is attached; the first access
     * happens in onResume, when a context is guaranteed.
     */
    private val presenter: SplashContract.Presenter by lazy {
        SplashPresenter(
            this,
            PermissionChecker(requireContext()),
            ShareUriParser(requireContext()),
            getOrCreateRoom,
            teamRepository
        )
    }

    //********************************************************************************************//
    // LifeCycle
    //********************************************************************************************//

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_splash, container, false)

    override fun onResume() {
        super.onResume()
        // The same activity intent is handed over on every resume, including when the fragment
        // comes back after a permission screen or the lock screen.
        presenter.onResume(requireActivity().intent)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        viewDisposable.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, not resultCode; any return from the PERMISSION_REQUEST
        // screen is passed on as onPermissionGranted with the current intent.
        if (requestCode == PERMISSION_REQUEST) {
            presenter.onPermissionGranted(requireActivity().intent)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grantResults array returns early, and the presenter hears neither a grant nor a
        // rejection.
        if (grantResults.isEmpty()) {
            return
        }
        if (requestCode == PERMISSION_REQUEST) {
            // Only the first entry decides; with results [GRANTED, DENIED] the presenter still
            // receives onPermissionGranted.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onPermissionGranted(requireActivity().intent)
            } else {
                presenter.onPermissionRejected()
            }
        }
    }

    //********************************************************************************************//
    // Presenter 통해서 공통으로 동작할 부분.
    //********************************************************************************************//
    override fun launch(movement: SplashContract.Movement) {
        // LOCK and LOGIN carry no data. Every other movement hands its own payload to the matching
        // private launcher.
        when (movement) {
            is SplashContract.Movement.BROWSER -> launchBrowser(movement)
            is SplashContract.Movement.SHARE -> launchShare(movement)
            is SplashContract.Movement.FEED -> launchFeed(movement)
            is SplashContract.Movement.CHAT -> launchChat(movement)
            is SplashContract.Movement.NOTE -> launchNote(movement)
            is SplashContract.Movement.VOTE -> launchVote(movement)
            is SplashContract.Movement.LOCK -> launchLock()
            is SplashContract.Movement.LOGIN -> launchLogin()
            is SplashContract.Movement.TODO -> launchTodo(movement)
            is SplashContract.Movement.SCHEDULE -> launchSchedule(movement)
        }
    }

    /**
     * Each branch except QUIET shows a short snackbar; every branch, QUIET included, then finishes
     * the host activity below.
     */
    override fun showError(type: SplashContract.ErrorType) {
        when (type) {
            SplashContract.ErrorType.UNKNOWN -> {
                showSnackbar(R.string.occur_error)
            }

            SplashContract.ErrorType.TOO_MUCH_FILE -> {
                showSnackbar(R.string.error_exceed_max_send_filecount)
            }

            SplashContract.ErrorType.UNSUPPORTED_FILE -> {
                showSnackbar(R.string.not_support_file)
            }

            SplashContract.ErrorType.DENIED_PERMISSION -> {
                showSnackbar(R.string.permission_message_storage)
            }

            SplashContract.ErrorType.QUIET -> Unit
        }
        requireActivity().finish()
    }

    /**
     * Both callbacks given to the dialog finish the activity. PERMISSION_REQUEST links any later
     * result back to onActivityResult or onRequestPermissionsResult.
     */
    override fun showPermissionRequest() {
        PermissionUtils.showPermissionDialog(
            requireActivity(), PERMISSION_REQUEST,
            { requireActivity().finish() },
            { requireActivity().finish() }
        )
    }

    /**
     * INVISIBLE, rather than GONE, keeps the bar's space in the layout when it is hidden.
     * requireView() throws if this runs after the view is destroyed.
     */
    override fun showProgress(visible: Boolean) {
        if (visible) {
            requireView().findViewById<ProgressBar>(R.id.splashLoadingProgress).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.splashLoadingProgress).visibility = View.INVISIBLE
        }
    }

    /**
     * Storage permission is checked through the injected use case before the file goes back to the
     * presenter. An error is only printed, and the presenter is not notified.
     */
    override fun actionSingleFileShare(uri: Uri, type: String) {
        viewDisposable.add(
            checkAndRequestExternalStoragePermission
                .execute(requireActivity())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onSuccess = { isGranted ->
                        if (isGranted) {
                            presenter.shareSingleFile(uri, type)
                        } else {
                            presenter.onPermissionRejected()
                        }
                    }
                )
        )
    }

    /**
     * Same permission gate as the single-file share, but the whole URI list goes to the presenter
     * in one call.
     */
    override fun actionMultipleFileShare(uriList: List<Uri>) {
        viewDisposable.add(
            checkAndRequestExternalStoragePermission
                .execute(requireActivity())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onSuccess = { isGranted ->
                        if (isGranted) {
                            presenter.shareMultipleFile(uriList)
                        } else {
                            presenter.onPermissionRejected()
                        }
                    }
                )
        )
    }

    private fun launchBrowser(browser: SplashContract.Movement.BROWSER) {
        // Hands the URI to the launcher and closes the splash right away, leaving the opened
        // target in front.
        GlobalUriLauncher.launchNonFilter(requireContext(), browser.uri)
        requireActivity().finish()
    }

    private fun launchShare(share: SplashContract.Movement.SHARE) {
        startActivity(ShareActivity.createFromOtherApps(requireContext(), share.share, share.teamIndex))
        requireActivity().finish()
    }

    private fun launchFeed(feed: SplashContract.Movement.FEED) {
        // The NEW_TASK flag goes to the intent factory as an argument, where the other detail
        // launchers add it to the intent themselves.
        startActivity(FeedActivity.getFeedDetailIntentWithReply(
            requireContext(), feed.feedId, feed.replyId, feed.parentId, Intent.FLAG_ACTIVITY_NEW_TASK
        ))
        requireActivity().finish()
    }

    private fun launchChat(chat: SplashContract.Movement.CHAT) {
        // CLEAR_TOP with SINGLE_TOP reuses a ChatActivity already in the task, closing the
        // activities above it, rather than stacking a second copy. NO_ANIMATION stops a transition
        // from showing.
        val flag = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        startActivity(ChatActivity.newIntent(requireContext(), chat.roomInfo, false, 0, flag))
        requireActivity().finish()
    }

    private fun launchNote(note: SplashContract.Movement.NOTE) {
        startActivity(NoteDetailActivity.newPushIntent(requireContext(), note.noteIndex).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        requireActivity().finish()
    }

    private fun launchVote(vote: SplashContract.Movement.VOTE) {
        startActivity(VoteDetailActivity.newPushIntent(requireContext(), vote.voteSeq).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        requireActivity().finish()
    }

    private fun launchTodo(todo: SplashContract.Movement.TODO) {
        startActivity(TodoDetailActivity.newPushIntent(requireContext(), todo.todoSeq).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        requireActivity().finish()
    }

    private fun launchSchedule(schedule: SplashContract.Movement.SCHEDULE) {
        // Unlike the other detail screens, the schedule screen also receives the start date with
        // its sequence number.
        startActivity(ScheduleDetailActivity.newIntent(requireContext(), schedule.scheduleSeq, schedule.startDate).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        requireActivity().finish()
    }

    /**
     * This is the only launcher that does not finish the activity. The splash stays underneath, so
     * when the lock screen closes, onResume hands the intent to the presenter again.
     */
    private fun launchLock() {
        startActivity(Intent(requireContext(), InsertPasswordActivity::class.java).apply {
            putExtra("LaunchType", InsertPasswordActivity.LaunchType.LAUNCH_UNLOCK)
            // REORDER_TO_FRONT brings an existing InsertPasswordActivity forward instead of
            // creating another one on each resume.
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        })
    }

    private fun launchLogin() {
        // Every other tracked activity is closed before login starts, and this activity then
        // finishes too. Assigning flags replaces all intent flags instead of adding to them.
        TeamUPApplication.finishAllActivities()
        startActivity(Intent(requireContext(), LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        requireActivity().finish()
    }

    companion object {

        /**
         * A single request code is shared by the permission dialog and both result callbacks;
         * changing it here changes all three together.
         */
        private const val PERMISSION_REQUEST = 51

        @JvmStatic
        fun newInstance(): SplashFragment {
            return SplashFragment()
        }
    }

    private fun showSnackbar(stringRes: Int) {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        SnackbarEx.make(requireActivity() as AppCompatActivity, stringRes, Snackbar.LENGTH_SHORT).show()
    }
}
