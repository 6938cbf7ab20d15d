/*
 * Maps a FeedGroupInfo to FeedGroupItemViewModel: each integer flag becomes true only when it
 * equals exactly 1, a null team name becomes "", and showTeam defaults to false.
 */
@file:JvmName("FeedGroupItemViewModelKt")

package com.peltavex.teamup.ui.feedgroup

import com.peltavex.teamup.data.model.FeedGroupInfo

fun FeedGroupInfo.mapToItemViewModel(showTeam: Boolean = false): FeedGroupItemViewModel =
    FeedGroupItemViewModel(
        feedgroup,
        groupname,
        team,
        teamname ?: "",
        depth,
        alertfeed == 1,
        alertreply == 1,
        watchfeed == 1,
        star == 1,
        newFeed,
        showTeam,
        thumbnail
    )
