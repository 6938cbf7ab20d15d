/*
 * Handles timeline user actions by checking connectivity first and then either forwarding to the
 * view or, for deletion, calling the feed repository. Every click handler runs through
 * executeIfOnline, which shows a network error instead when offline. The delete request and the
 * event stream subscription both go into one CompositeDisposable, and unsubscribe clears it, which
 * cancels an unfinished delete and stops event delivery.
 */
package com.peltavex.teamup.ui.timeline

import android.view.View

import androidx.fragment.app.Fragment

import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.common.NetworkConnectivityObserver
import com.peltavex.teamup.common.TeamUPAnalytics
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.FeedInfo
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.util.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import javax.inject.Inject

class TimelinePresenter @Inject constructor(
  fragment: Fragment,
  internal val feedRepository: FeedRepository,
  private val eventsDispatcher: EventsDispatcher
) : TimelineContract.Presenter {

  /**
   * clear() disposes the held subscriptions but leaves the container usable, so subscribe can be
   * called again after unsubscribe.
   */
  internal val disposables = CompositeDisposable()

  /**
   * Casting throws ClassCastException at construction if the injected fragment does not implement
   * TimelineContract.View.
   */
  val view = fragment as TimelineContract.View

  // region Public Methods

  fun onTimelineItemBookmarkClicked(v: View) {
    executeIfOnline {
      view.setBookmark(v)
    }
  }

  override fun onTimelineItemLikeClicked(v: View) {
    executeIfOnline {
      view.setLike(v)
    }
  }

  override fun onTimelineItemReplyClicked(feedInfo: FeedInfo) {
    executeIfOnline {
      view.startDetailViewWithReply(feedInfo)
    }
  }

  override fun onTimelineItemMoreClicked(feedInfo: FeedInfo) {
    executeIfOnline {
      view.startDetailView(feedInfo)
    }
  }

  override fun onItemClicked(feedInfo: FeedInfo) {
    executeIfOnline {
      view.startDetailView(feedInfo)
    }
  }

  override fun onTimelineItemFeedgroupClicked(feedGroupInfo: FeedGroupInfo) {
    executeIfOnline {
      view.startTimeLineGroupActivity(feedGroupInfo)
    }
  }

  override fun onTimelineItemFeedDeleteClicked(feed: FeedInfo) {
    executeIfOnline {
      view.showLoadingIndicator()

      // The loading indicator shown above is hidden in both callbacks below, so a finished request
      // never leaves it visible.
      val completable = feedRepository.deleteFeed(feed.feed)
        .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())

      // An IOException, such as a failed connection, is reported as a network error, and any other
      // failure as unknown.
      val disposable = completable.subscribeBy(
        onError = {
          view.hideLoadingIndicator()
          if (it is IOException) {
            view.showNetworkUnavailableError()
          } else {
            view.showUnknownError()
          }
        },
        onComplete = {
          TeamUPAnalytics.sendDeleteFeedEventHit()
          view.hideLoadingIndicator()
          FeedChangeHelper.deleteFeed(feed.feed)
        }
      )
      // If unsubscribe clears this before the request ends, neither callback runs.
      disposables.add(disposable)
    }
  }

  override fun onActionSearchFeedClicked() {
    executeIfOnline {
      view.startSearchFeedActivity()
    }
  }

  override fun onActionPostFeedClicked() {
    executeIfOnline {
      view.startSelectFeedGroupActivity()
    }
  }

  /**
   * Calling subscribe twice without unsubscribe in between adds a second subscription, so each
   * event reaches catchEvent twice.
   */
  override fun subscribe() {
    val disposable = eventsDispatcher.eventStream
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { eventInfo ->
        view.catchEvent(eventInfo)
      }
    disposables.add(disposable)
  }

  override fun unsubscribe() {
    disposables.clear()
  }

  // endregion

  // region Private Methods

  /**
   * Some functionalities of this presenter require network connectivity.
   * So they have to be executed only if network is available.
   */
  private fun executeIfOnline(executable: () -> Unit) {
    // The check runs once when the action starts, so a delete that loses connection later reports
    // it through the IOException branch.
    if (NetworkConnectivityObserver.isNetworkAvailable()) {
      executable.invoke()
    } else {
      view.showNetworkUnavailableError()
    }
  }

  // endregion
}
