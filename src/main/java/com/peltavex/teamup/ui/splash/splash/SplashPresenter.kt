/*
 * Routes a launch Intent to a destination screen or an error on the splash view. onResume and
 * onPermissionGranted pass the intent to tryReadData, which checks login state, and readData then
 * dispatches by priority: a URI scheme first, then notification extras, then external share
 * extras. File shares go through the view (actionSingleFileShare or actionMultipleFileShare),
 * which later calls back shareSingleFile or shareMultipleFile, where ShareUriParser turns the URIs
 * into a Share. The chat-room lookup is the only Rx work here; its subscription is held in
 * compositeDisposable and cleared in onDestroy.
 */
package com.peltavex.teamup.ui.splash.splash

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.findUserWithAccount
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.data.model.internal.Share
import com.peltavex.teamup.data.preference.TokenPreferences
import com.peltavex.teamup.domain.GetOrCreateRoom
import com.peltavex.teamup.repository.LoginRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.time.LocalDate
import net.nightwhistler.htmlspanner.TextUtil

class SplashPresenter(
        private val view: SplashContract.View,
        private val permissionChecker: PermissionChecker,
        private val shareUriParser: ShareUriParser,
        private val getOrCreateRoom: GetOrCreateRoom,
        private val teamRepository: TeamRepository) : SplashContract.Presenter {

    /**
     * NOTIFICATION_TYPE is the extra key that marks a notification launch, and the other two are
     * values it may hold; the remaining notification values are matched as string literals in
     * consumeNotification.
     */
    companion object {
        const val NOTIFICATION_TYPE = "Type"
        const val NOTIFICATION_FEED = "Feed"
        const val NOTIFICATION_CHAT = "Message"
    }

    /**
     * Set when the hanmi scheme launches the LOCK screen, so a later pass through
     * consumeHanmiScheme goes on to the token handling instead of locking again; nothing in this
     * class resets it.
     */
    private var lockLaunched = false
    private val compositeDisposable = CompositeDisposable()

    /**
     * Read from the repository on every access, so each SHARE movement carries the team index
     * current at launch time.
     */
    private val teamIndex: Long
        get() = teamRepository.teamIndex

    override fun subscribe() {}

    override fun unsubscribe() {}

    override fun onCreate() {

    }

    override fun onResume(intent: Intent?) {
        if (intent == null) {
            view.showError(SplashContract.ErrorType.UNKNOWN)
            return
        }

        tryReadData(intent)
    }

    override fun onPause() {

    }

    /**
     * Disposes any pending room lookup so its callbacks no longer reach the view; the composite
     * stays usable after clear.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
    }

    /**
     * A null intent is ignored here with no error, unlike onResume.
     */
    override fun onPermissionGranted(intent: Intent?) {
        intent?.let { tryReadData(it) }
    }

    override fun onPermissionRejected() {
        view.showError(SplashContract.ErrorType.UNKNOWN)
    }

    /**
     * A login already in progress gives a QUIET error, and an empty access token sends the user to
     * LOGIN, so readData only runs with a stored token.
     */
    private fun tryReadData(intent: Intent) {
        if (LoginRepository.loginOnProcess) {
            view.showError(SplashContract.ErrorType.QUIET)
        } else {
            if (TextUtils.isEmpty(TokenPreferences.getInstance().accessToken)) {
                view.launch(SplashContract.Movement.LOGIN)
            } else {
                readData(intent)
            }
        }
    }

    /**
     * A data URI with a scheme wins over notification extras; an intent with neither is treated as
     * an external share. A scheme other than the four in consumeScheme leads to no view call at
     * all.
     */
    private fun readData(intent: Intent) {
        val scheme = intent.data
        if (scheme != null && scheme.scheme != null) {
            consumeScheme(scheme)
        } else if (intent.getStringExtra(NOTIFICATION_TYPE) != null) {
            consumeNotification(intent)
        } else {
            consumeExternalExtra(intent)
        }
    }

    /**
     * Needs an action plus either chat_content or a MIME type. The chat_content branch is tested
     * first whatever the action is, and when subject is null the earlier check guarantees type is
     * non-null for the later branches.
     */
    private fun consumeExternalExtra(intent: Intent) {
        val action = intent.action
        val type = intent.type
        val subject = intent.getStringExtra("chat_content")

        if (action == null || (subject == null && type == null)) {
            view.showError(SplashContract.ErrorType.UNKNOWN)
        } else {
            view.showProgress(true)

            if (subject != null) {
                val button = intent.getStringExtra("emr_button")
                val uriString = run {
                    try {
                        // emr_uri is URL-decoded as UTF-8; a missing value or a decoding failure
                        // both yield an empty string.
                        intent.getStringExtra("emr_uri")?.let { URLDecoder.decode(it, "UTF-8") } ?: ""
                    } catch (e: UnsupportedEncodingException) {
                        ""
                    }
                }

                val share = Share.Builder().buildEmr(subject, button, uriString)

                view.launch(SplashContract.Movement.SHARE(share, teamIndex))
            } else if (Intent.ACTION_SEND == action && type!!.startsWith("text/plain")) {
                val share = Share.Builder().buildText(intent.getStringExtra(Intent.EXTRA_TEXT))
                view.launch(SplashContract.Movement.SHARE(share, teamIndex))
            } else if (Intent.ACTION_SEND == action) {
                val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                if (uri != null) {
                    view.actionSingleFileShare(uri, type!!)
                } else {
                    view.showError(SplashContract.ErrorType.UNSUPPORTED_FILE)
                }
            } else if (Intent.ACTION_SEND_MULTIPLE == action) {
                val uris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                if (uris != null) {
                    view.actionMultipleFileShare(uris)
                } else {
                    // A missing stream list is passed on as zero requested and zero parsed, which
                    // executeMultipleFileShare reports as UNSUPPORTED_FILE.
                    executeMultipleFileShare(ShareUriParser.MultipleShareResult(null, 0, 0))
                }
            } else {
                view.showError(SplashContract.ErrorType.UNSUPPORTED_FILE)
            }
        }
    }

    /**
     * Called back by the view after actionMultipleFileShare hands it the URI list.
     */
    override fun shareMultipleFile(uriList: List<Uri>) {
        val result = shareUriParser.parseMultipleFiles(uriList)
        executeMultipleFileShare(result)
    }

    private fun executeMultipleFileShare(result: ShareUriParser.MultipleShareResult) {
        // The count limit is checked first: 11 requested is TOO_MUCH_FILE even if all 11 parsed.
        // After that, sharing is all or nothing: 5 requested with 4 parsed is UNSUPPORTED_FILE.
        if (result.requestedCount > 10) {
            view.showError(SplashContract.ErrorType.TOO_MUCH_FILE)
        } else if (result.successfulCount == 0 || result.requestedCount != result.successfulCount || result.shares == null) {
            view.showError(SplashContract.ErrorType.UNSUPPORTED_FILE)
        } else {
            val share = Share.Builder().buildFiles(result.shares)

            if (share.isSupported) {
                view.launch(SplashContract.Movement.SHARE(share, teamIndex))
            } else {
                view.showError(SplashContract.ErrorType.UNSUPPORTED_FILE)
            }
        }
    }

    private fun consumeNotification(intent: Intent) {
        when (intent.getStringExtra(NOTIFICATION_TYPE)) {
            NOTIFICATION_CHAT -> view.launch(SplashContract.Movement.CHAT(intent.getParcelableExtra<RoomInfo>(RoomInfo::class.java.simpleName)!!))
            NOTIFICATION_FEED -> {
                val feedIndex = intent.getLongExtra("FeedSeq", -1L)
                val reply = intent.getLongExtra("focusedReply", -1L)
                val parentIndex = intent.getLongExtra("focusedReplyParent", -1L)
                view.launch(SplashContract.Movement.FEED(reply, parentIndex, feedIndex))
            }
            "Note" -> view.launch(SplashContract.Movement.NOTE(intent.getLongExtra("NoteIndex", 0L)))
            "Todo" -> view.launch(SplashContract.Movement.TODO(intent.getLongExtra("TodoIndex", 0L)))
            "Schedule" -> {
                val scheduleIndex = intent.getLongExtra("ScheduleSeq", 0L)
                val scheduleDate = intent.getSerializableExtra("ScheduleStartDate") as LocalDate
                view.launch(SplashContract.Movement.SCHEDULE(scheduleIndex, scheduleDate))
            }
            "Vote" -> view.launch(SplashContract.Movement.VOTE(intent.getLongExtra("VoteSeq", 0L)))
            else -> view.showError(SplashContract.ErrorType.UNKNOWN)
        }
    }

    private fun consumeScheme(uri: Uri) {
        uri.scheme?.let { scheme ->
            when (scheme) {
                "teamup-hanmi", "teamup-hanmi-test" -> consumeHanmiScheme(uri)
                "teamup-cmc", "teamup-cmc-test" -> consumeCmcScheme(uri)
            }
        }
    }

    /**
     * team must be numeric and is parsed as an Int, then widened: team=42 becomes 42L. The user is
     * looked up in the local database, and a null result sends the user to LOGIN.
     */
    private fun consumeCmcScheme(uri: Uri) {
        val account = uri.getQueryParameter("account")
        val team = uri.getQueryParameter("team")

        if (account == null || !TextUtil.isNumeric(team)) {
            view.showError(SplashContract.ErrorType.UNKNOWN)
        } else {
            val user = EstDatabase.getDatabase().findUserWithAccount(team!!.toInt().toLong(), account)

            openMightUnregisteredChatView(user)
        }
    }

    /**
     * When the app lock is on, the first call only launches LOCK; the tokens are handled on a
     * later call once lockLaunched is true. The decoded loginRequestedUri gets both tokens
     * appended, so a requested "/p?x=1" becomes "/p?x=1&LOGIN_TOKEN=a&TEMPORARY_LOGIN_TOKEN=b".
     */
    private fun consumeHanmiScheme(uri: Uri) {
        if (!lockLaunched && TeamUPApplication.checkAppLock()) {
            lockLaunched = true
            view.launch(SplashContract.Movement.LOCK)
        } else {
            val token = uri.getQueryParameter("LOGIN_TOKEN")
            val temporaryToken = uri.getQueryParameter("TEMPORARY_LOGIN_TOKEN")
            val requestedPath = Uri.decode(uri.getQueryParameter("loginRequestedUri"))

            if (token == null || temporaryToken == null || requestedPath == null) {
                view.showError(SplashContract.ErrorType.UNKNOWN)
            } else {
                val targetUri = Uri.parse(requestedPath).buildUpon()
                        .appendQueryParameter("LOGIN_TOKEN", token)
                        .appendQueryParameter("TEMPORARY_LOGIN_TOKEN", temporaryToken)
                        .build()

                view.launch(SplashContract.Movement.BROWSER(targetUri))
            }
        }
    }

    /**
     * The room is fetched or created on the IO scheduler and delivered on the main thread.
     * Progress shows on subscribe, and any failure is reported as UNKNOWN. The subscription is
     * stored so onDestroy can dispose it.
     */
    private fun openMightUnregisteredChatView(partner: UserInfo?) {
        if (partner == null) {
            view.launch(SplashContract.Movement.LOGIN)
        } else {
            val subscription = getOrCreateRoom
                    .execute(GetOrCreateRoom.Params(partner.teamIndex, partner.index))
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .doOnSubscribe { view.showProgress(true) }
                    .subscribeBy(
                            onError = {
                                view.showError(SplashContract.ErrorType.UNKNOWN)
                            },
                            onSuccess = {
                                view.launch(SplashContract.Movement.CHAT(it))
                            }
                    )
            compositeDisposable.add(subscription)
        }
    }

    /**
     * Called back by the view after actionSingleFileShare. A null share, or one that is not
     * supported, gives UNSUPPORTED_FILE.
     */
    override fun shareSingleFile(uri: Uri, type: String) {
        val share = buildSingleFileShare(uri, type)

        if (share != null && share.isSupported) {
            view.launch(SplashContract.Movement.SHARE(share, teamIndex))
        } else {
            view.showError(SplashContract.ErrorType.UNSUPPORTED_FILE)
        }
    }

    /**
     * The MIME prefix selects the parser: "image/" and "video/" get their own, and everything else
     * is parsed as a generic file. If the parser returns null, the method returns null.
     */
    private fun buildSingleFileShare(uri: Uri, type: String): Share? {
        var builtShare: Share? = null

        if (type.startsWith("image/")) {
            val image = shareUriParser.parseImage(uri)

            if (image != null) {
                builtShare = Share.Builder().buildImage(image)
            }
        } else if (type.startsWith("video/")) {
            val video = shareUriParser.parseVideo(uri)

            if (video != null) {
                builtShare = Share.Builder().buildVideo(video)
            }
        } else {
            val file = shareUriParser.parseFile(uri)

            if (file != null) {
                builtShare = Share.Builder().buildFile(file)
            }
        }

        return builtShare
    }
}
