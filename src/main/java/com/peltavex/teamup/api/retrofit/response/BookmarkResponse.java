package com.peltavex.teamup.api.retrofit.response;

/**
 * Answer to changing a feed's bookmark: the feed's new bookmark value, 0 when it is no longer
 * bookmarked.
 */
public class BookmarkResponse {

    public Long bookmark;
}
