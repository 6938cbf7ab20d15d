/*
 * Contract for use cases that return a list of FeedInfo, whose parameter must expose a paging Way.
 */
package com.peltavex.teamup.domain.note

import com.peltavex.teamup.data.model.FeedInfo
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.base.Way

interface IGetFeeds<T : IGetFeeds.IParam> : SingleUseCase<List<FeedInfo>, T> {

    interface IParam {

        val way: Way
    }
}
