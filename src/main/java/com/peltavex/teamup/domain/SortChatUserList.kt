package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.SimpleUserInfo

import javax.inject.Inject

/**
 * Names are compared with String.compareTo, which is case-sensitive, so "Zed" sorts before "amy".
 * If myIndex is not in the list, the order is by name only.
 */
class SortChatUserList @Inject constructor() {

    // The current user comes first, the rest are ordered by name
    fun sort(param: Param): List<SimpleUserInfo> =
        param.userList.sortedWith(Comparator { u1, u2 ->
            if (u1.id == param.myIndex) -1
            else if (u2.id == param.myIndex) 1
            else u1.name.compareTo(u2.name)
        })

    data class Param(val myIndex: Long, val userList: List<SimpleUserInfo>)
}
