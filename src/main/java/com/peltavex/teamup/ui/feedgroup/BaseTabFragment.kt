package com.peltavex.teamup.ui.feedgroup

/**
 * Base of the pages shown inside the feed-group tab (all groups, bookmarked groups).
 */
abstract class BaseTabFragment : TypeFeedGroupAbstractFragment()
