/*
 * Holds four nullable Integer settings. The mapper leaves out any that are null, so callers can
 * set only the ones they intend to change.
 */
package com.peltavex.teamup.api.request;

public class SetFeedGroupRequest {
    public Integer watchfeed;
    public Integer alertfeed;
    public Integer alertreply;
    public Integer star;

    public SetFeedGroupRequest() { }

    public SetFeedGroupRequest(Integer watchfeed, Integer alertfeed, Integer alertreply, Integer star) {
        this.watchfeed = watchfeed;
        this.alertfeed = alertfeed;
        this.alertreply = alertreply;
        this.star = star;
    }
}
