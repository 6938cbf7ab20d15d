/*
 * Acts as a trampoline for notification taps and share intents. onCreate reads the intent's MIME
 * type field, which for push taps holds one of the TYPE_ constants, routes on it, and then
 * finishes at once. For each push type it reads the item's id extras and checks whether any app
 * activity is started. If none is, it relaunches the app through SplashActivity in a cleared new
 * task with the same extras; otherwise it opens the matching detail or chat screen directly. Share
 * intents with other MIME types reach the last branch, which either returns silently or shows a
 * snackbar.
 */
package com.peltavex.teamup.fcm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPAnalytics
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.feed.FeedActivity
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity
import com.peltavex.teamup.ui.schedule.detail.ScheduleDetailActivity
import com.peltavex.teamup.ui.splash.SplashActivity
import com.peltavex.teamup.ui.todo.detail.TodoDetailActivity
import com.peltavex.teamup.ui.vote.detail.VoteDetailActivity
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.SnackbarEx
import java.time.LocalDate

class PendingIntentReceiveActivity : AppCompatActivity() {

    companion object {
        const val TYPE_FEED = "Feed"
        const val TYPE_MESSAGE = "Message"
        const val TYPE_NOTE = "Note"
        const val TYPE_SCHEDULE = "Schedule"
        const val TYPE_TODO = "Todo"
        const val TYPE_VOTE = "Vote"

        const val ARG_NOTE_INDEX = "NoteIndex"
        const val ARG_VOTE_SEQ = "VoteSeq"
        const val ARG_TODO_SEQ = "TodoIndex"
        const val ARG_SCHEDULE_SEQ = "ScheduleSeq"
        const val ARG_SCHEDULE_START_DATE = "ScheduleStartDate"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the intent has no type, nothing is launched; finish() still runs, so the activity
        // never stays on screen in either case.
        intent.type?.run {
            process(this@PendingIntentReceiveActivity, intent, this)
        }
        finish()
    }

    private fun process(context: Context, intent: Intent, type: String) {
        // Runs before routing for every typed intent, including share intents that later return
        // without starting anything.
        TeamUPApplication.finishUnnecessaryActivity()

        if (type == TYPE_FEED) {
            // Missing extras default to 0 for the feed and -1 for both reply fields, and those
            // defaults are forwarded as they are.
            val feedIndex = intent.getLongExtra("FeedSeq", 0L)
            val commentResIndex = intent.getLongExtra("focusedReply", -1L)
            val commentIndex = intent.getLongExtra("focusedReplyParent", -1L)
            // Background here means the application reports no started activity (see
            // isBackground); the splash route is then used so the app starts from its entry
            // screen.
            if (isBackground()) {
                Logger.d("ForeBackDetector", "백그라운드 인식!!!!")
                TeamUPAnalytics.sendFeedPushEventHit()
                val splashIntent = Intent(context, SplashActivity::class.java)
                splashIntent.putExtra("FeedSeq", feedIndex)
                splashIntent.putExtra("focusedReply", commentResIndex)
                splashIntent.putExtra("focusedReplyParent", commentIndex)
                splashIntent.putExtra("Type", type)
                // CLEAR_TASK together with NEW_TASK removes whatever remains of the app's task, so
                // the splash becomes its root.
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(splashIntent)
            } else {
                Logger.d("ForeBackDetector", "포그라운드 인식!!!!")
                // In the foreground the existing task is kept, and the feed screen is opened with
                // NEW_TASK and the push type passed along.
                val pushIntent =
                        FeedActivity.getPendingIntentReceiveActivityIntent(context, feedIndex,
                                commentResIndex, commentIndex,
                                Intent.FLAG_ACTIVITY_NEW_TASK, type)
                context.startActivity(pushIntent)
            }
        } else if (type == TYPE_MESSAGE) {
            val roomInfo: RoomInfo? = intent.getParcelableExtra(RoomInfo::class.java.simpleName)
            // A fromPush extra of true takes the splash route even in the foreground, so a tap
            // with fromPush=true still goes through SplashActivity while another app activity is
            // started.
            if (isBackground() || intent.getBooleanExtra("fromPush", false)) {
                Logger.d("ForeBackDetector", "백그라운드 인식!!!!")
                TeamUPAnalytics.sendConversationPushEventHit()
                // When checkAppLock() returns true the splash starts at once; otherwise the start
                // is posted 250 ms later on the main looper, after this activity has already
                // called finish().
                if (TeamUPApplication.checkAppLock()) {
                    startSplashActivity(context, type, roomInfo)
                } else {
                    Handler(context.mainLooper).postDelayed(
                            { startSplashActivity(context, type, roomInfo) }, 250)
                }
            } else {
                Logger.d("ForeBackDetector", "포그라운드 인식!!!!")
                // The chat screen gets the room info, which is null if the extra was absent, and
                // SINGLE_TOP lets an instance already on top of the task be reused; its type is
                // then set to the message type.
                val newIntent = ChatActivity.newIntent(context, roomInfo, false, 0,
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                newIntent.type = type
                context.startActivity(newIntent)
            }

        } else if (type == TYPE_NOTE) {
            val noteIndex = intent.getLongExtra(ARG_NOTE_INDEX, 0L)
            if (isBackground()) {
                Logger.d("ForeBackDetector", "백그라운드 인식!!!! NOTE~")
                val noteDetailIntent = Intent(context, SplashActivity::class.java)
                noteDetailIntent.putExtra("Type", TYPE_NOTE)
                noteDetailIntent.putExtra(ARG_NOTE_INDEX, noteIndex)
                noteDetailIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(noteDetailIntent)
            } else {
                Logger.d("ForeBackDetector", "포그라운드 인식!!!! NOTE~")
                val newIntent = NoteDetailActivity.newPushIntent(context, noteIndex)
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(newIntent)
            }
        } else if (type == TYPE_VOTE) {
            val voteSeq = intent.getLongExtra(ARG_VOTE_SEQ, 0)
            if (isBackground()) {

                val splashIntent = Intent(context, SplashActivity::class.java)
                splashIntent.putExtra("Type", TYPE_VOTE)
                splashIntent.putExtra(ARG_VOTE_SEQ, voteSeq)
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(splashIntent)
            } else {
                val voteDetailIntent = VoteDetailActivity.newPushIntent(context, voteSeq)
                voteDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(voteDetailIntent)
            }
        } else if (type == TYPE_TODO) {
            val todoSeq = intent.getLongExtra(ARG_TODO_SEQ, 0)
            if (isBackground()) {
                val splashIntent = Intent(context, SplashActivity::class.java)
                splashIntent.putExtra("Type", TYPE_TODO)
                splashIntent.putExtra(ARG_TODO_SEQ, todoSeq)
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(splashIntent)
            } else {
                val todoDetailIntent = TodoDetailActivity.newPushIntent(context, todoSeq)
                todoDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(todoDetailIntent)
            }
        } else if (type == TYPE_SCHEDULE) {
            val scheduleSeq = intent.getLongExtra(ARG_SCHEDULE_SEQ, 0)
            // The cast throws ClassCastException if the extra holds another Serializable type; a
            // missing extra gives null, which is forwarded to both the splash and the detail
            // screen.
            val startDate = intent.getSerializableExtra(ARG_SCHEDULE_START_DATE) as LocalDate?
            if (isBackground()) {
                val splashIntent = Intent(context, SplashActivity::class.java)
                splashIntent.putExtra("Type", TYPE_SCHEDULE)
                splashIntent.putExtra(ARG_SCHEDULE_SEQ, scheduleSeq)
                splashIntent.putExtra(ARG_SCHEDULE_START_DATE, startDate)
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(splashIntent)
            } else {
                val scheduleDetailIntent = ScheduleDetailActivity.newIntent(context, scheduleSeq, startDate)
                scheduleDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(scheduleDetailIntent)
            }
        } else {
            val action = intent.action
            if (Intent.ACTION_SEND == action) {
                if (type.startsWith("image/")) {
                    return
                }
                if (type.startsWith("video/")) {
                    return
                }
                if (type.startsWith("audio/") || type.startsWith("application/")) {
                    return
                }
            } else if (Intent.ACTION_SEND_MULTIPLE == action) {
                if (type.startsWith("*/")
                        || type.startsWith("image/")
                        || type.startsWith("video/")
                        || type.startsWith("audio/")
                        || type.startsWith("application/")) {
                    return
                }
            }
            // Everything else, such as ACTION_SEND with text/plain or an intent with another
            // action, shows the unsupported-file snackbar on this activity.
            SnackbarEx.make(this, R.string.not_support_file, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Puts the room info under the simple name of the RoomInfo class as its key, which is the same
     * key process uses to read it.
     */
    private fun startSplashActivity(context: Context, type: String,
                                    roomInfo: RoomInfo?) {
        val splashIntent = Intent(context, SplashActivity::class.java)
        splashIntent.putExtra(RoomInfo::class.java.simpleName, roomInfo)
        splashIntent.putExtra("Type", type)
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(splashIntent)
    }

    /**
     * True when the application reports no currently started activity; every push branch uses this
     * to choose between the splash route and a direct launch.
     */
    private fun isBackground() = TeamUPApplication.getInstance().currentStartedActivity == null
}
