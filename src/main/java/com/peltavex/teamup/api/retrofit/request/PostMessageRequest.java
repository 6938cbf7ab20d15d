/*
 * Carries the body for posting a message: text, tagged feed ids, extras, an optional parent
 * message id and an optional vote. All fields are public and nullable, and the mapper leaves out
 * each one left null, except extras.
 */
package com.peltavex.teamup.api.retrofit.request;

import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequest;
import com.peltavex.teamup.data.model.extra.Extras;

import java.util.List;

public class PostMessageRequest {

    public String content;

    /**
     * Written under the JSON key tagfeeds; null entries are dropped on output.
     */
    public List<Long> tagFeeds;

    public Extras extras;

    /**
     * Boxed so that null can mean no parent; it is written only when set.
     */
    public Long parentMsg;

    /**
     * Written under the key vote as a nested object.
     */
    public VoteCreationRequest voteCreationRequest;

    public PostMessageRequest() {}

    public PostMessageRequest(String content, List<Long> tagFeeds, Extras extras, Long parentMsg, VoteCreationRequest voteCreationRequest) {
        this.content = content;
        this.tagFeeds = tagFeeds;
        this.extras = extras;
        this.parentMsg = parentMsg;
        this.voteCreationRequest = voteCreationRequest;
    }
}
