package com.peltavex.teamup.data.model;

import java.util.List;

/**
 * The members of a feed group.
 */
public class FeedGroupUserInfoWrapper {
    /**
     * Stays null when the JSON has no "users" array.
     */
    public List<FeedGroupUserInfo> users;
}
