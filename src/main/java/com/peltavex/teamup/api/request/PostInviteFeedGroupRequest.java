package com.peltavex.teamup.api.request;

import java.util.List;

/**
 * Body of the feed-group invite request: the indices of the users to invite.
 */
public class PostInviteFeedGroupRequest {

    public List<Long> users;

    public PostInviteFeedGroupRequest() { }

    public PostInviteFeedGroupRequest(List<Long> users) {
        this.users = users;
    }
}
