/*
 * Defines the two sides of the timeline screen. The presenter receives item clicks and toolbar
 * actions, and the view carries them out: it opens detail, group, search and post screens, updates
 * like and bookmark state, handles dispatched events, and shows error and loading feedback.
 * TimelinePresenter reaches the view by casting its fragment, so that fragment must implement
 * View.
 */
package com.peltavex.teamup.ui.timeline

import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.FeedInfo
import com.peltavex.teamup.ui.BasePresenter

interface TimelineContract {
  interface Presenter : BasePresenter {
    fun onTimelineItemLikeClicked(v: android.view.View)

    fun onTimelineItemReplyClicked(feedInfo: FeedInfo)

    fun onTimelineItemMoreClicked(feedInfo: FeedInfo)

    fun onItemClicked(feedInfo: FeedInfo)

    fun onTimelineItemFeedgroupClicked(feedGroupInfo: FeedGroupInfo)

    fun onTimelineItemFeedDeleteClicked(feed: FeedInfo)

    fun onActionSearchFeedClicked()

    fun onActionPostFeedClicked()
  }

  interface View {
    /**
     * TimelinePresenter calls this only while the network is available, passing the clicked view
     * through unchanged.
     */
    fun setBookmark(v: android.view.View)

    fun setLike(v: android.view.View)

    fun startDetailView(feedInfo: FeedInfo)

    fun startDetailViewWithReply(feedInfo: FeedInfo)

    fun startTimeLineGroupActivity(feedGroupInfo: FeedGroupInfo)

    fun catchEvent(eventInfo: EventInfo)

    fun showNetworkUnavailableError()

    fun showUnknownError()

    fun startSearchFeedActivity()

    fun startSelectFeedGroupActivity()

    /**
     * TimelinePresenter shows this before a delete request and hides it on both success and error.
     */
    fun showLoadingIndicator()

    fun hideLoadingIndicator()
  }
}
