/*
 * Defines how the splash screen's view and presenter talk to each other. The presenter receives
 * lifecycle, permission and share calls, and answers through the view by toggling progress,
 * launching a destination, requesting permission, reporting an error, or passing shared URIs back
 * for single or multiple file sharing.
 */
package com.peltavex.teamup.ui.splash.splash

import android.content.Intent
import android.net.Uri

import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.internal.Share
import com.peltavex.teamup.ui.BasePresenter

import java.time.LocalDate

interface SplashContract {
	interface View {
		fun showProgress(visible: Boolean)
		fun launch(movement: Movement)
		fun showPermissionRequest()
		fun showError(type: ErrorType)
		fun actionSingleFileShare(uri: Uri, type: String)
		fun actionMultipleFileShare(uriList: List<Uri>)
	}
	
	interface Presenter : BasePresenter {
		fun onCreate()
		fun onResume(intent: Intent?)
		fun onDestroy()
		fun onPause()
		fun onPermissionGranted(intent: Intent?)
		fun onPermissionRejected()
		fun shareSingleFile(uri: Uri, type: String)
		fun shareMultipleFile(uriList: List<Uri>)
	}
	
	/**
	 * Each subclass carries the identifiers its destination needs, while LOGIN and LOCK carry none
	 * and are singletons.
	 */
	sealed class Movement {
		class BROWSER(val uri: Uri) : Movement()
		class SHARE(val share: Share, val teamIndex: Long) : Movement()
		class FEED(val replyId: Long, val parentId: Long, val feedId: Long) : Movement()
		class CHAT(val roomInfo: RoomInfo) : Movement()
		class NOTE(val noteIndex: Long) : Movement()
		class VOTE(val voteSeq: Long) : Movement()
		class TODO(val todoSeq: Long) : Movement()
		class SCHEDULE(val scheduleSeq: Long, val startDate: LocalDate?) : Movement()
		object LOGIN : Movement()
		object LOCK : Movement()
	}
	
	enum class ErrorType {
		UNKNOWN,
		TOO_MUCH_FILE,
		UNSUPPORTED_FILE,
		DENIED_PERMISSION,
		QUIET,
	}
}
