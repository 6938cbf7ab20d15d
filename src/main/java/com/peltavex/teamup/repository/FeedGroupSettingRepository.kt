/*
 * Reads and writes a feed group's admin settings through RestApi. The read path takes the server's
 * FeedGroupInfo and overwrites its list-level fields with the caller's values. The write path
 * sends only five setting flags in a request body and completes with no data.
 */
package com.peltavex.teamup.repository

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.request.UpdateFeedGroupSettingRequest
import com.peltavex.teamup.data.model.FeedGroupInfo

import io.reactivex.Completable
import io.reactivex.Single

class FeedGroupSettingRepository(val restApi: RestApi){

    fun getFeedGroupAdminSetting(feedGroup: FeedGroupInfo): Single<FeedGroupInfo> {

        // The response object is changed in place by also, so subscribers get the server's
        // instance, but these nine fields come from the argument rather than the server.
        return restApi.getFeedGroupSetting(feedGroup.feedgroup).map {
            it.also { g ->
                g.feedgroup = feedGroup.feedgroup
                g.team = feedGroup.team
                g.usercount = feedGroup.usercount
                g.membertype = feedGroup.membertype
                g.watchfeed = feedGroup.watchfeed
                g.star = feedGroup.star
                g.writable = feedGroup.writable
                g.newcount = feedGroup.newcount
                g.teamname = feedGroup.teamname
            }
        }
    }


    fun putFeedGroupAdminSetting(feedGroup: FeedGroupInfo): Completable {
        val fg = feedGroup.feedgroup
        val comment = feedGroup.freeze
        val del = feedGroup.remove
        val delComment = feedGroup.replyremove
        val invite = feedGroup.invite
        val `public` = feedGroup.isPublic
        // The feed group id is passed as its own argument, apart from the body. Each body field
        // takes the local that was read from the matching FeedGroupInfo property above.
        return restApi.updateFeedGroupSetting(fg, UpdateFeedGroupSettingRequest(
            remove = del,
            invite = invite,
            replyRemove = delComment,
            freeze = comment,
            isPublic = `public`
        ))
    }
}
