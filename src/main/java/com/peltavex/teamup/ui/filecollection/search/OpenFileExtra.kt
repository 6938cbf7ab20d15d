/*
 * Closed set of per-source payloads: feed group info, chat room info, or a cloud flag, so a when
 * over them needs no else branch.
 */
package com.peltavex.teamup.ui.filecollection.search

import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.RoomInfo

sealed class OpenFileExtra {
    data class Feed(val feedGroupInfo: FeedGroupInfo) : OpenFileExtra()
    data class Chat(val roomInfo: RoomInfo) : OpenFileExtra()
    data class Cloud(val isCloud: Boolean) : OpenFileExtra()
}
