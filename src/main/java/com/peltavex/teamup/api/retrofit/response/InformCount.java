package com.peltavex.teamup.api.retrofit.response;

/**
 * Number of news items newer than the requested start.
 */
public class InformCount {

    public int cnt;
}
