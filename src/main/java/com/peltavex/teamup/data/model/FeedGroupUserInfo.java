package com.peltavex.teamup.data.model;

/**
 * A member of a feed group; membertype follows FeedGroupInfo.MEMBER_TYPE_USER / MEMBER_TYPE_ADMIN.
 */
public class FeedGroupUserInfo {

    public long user;

    public int membertype;
}
