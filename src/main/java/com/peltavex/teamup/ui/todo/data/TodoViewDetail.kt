package com.peltavex.teamup.ui.todo.data

import com.peltavex.teamup.data.model.SimpleUserInfo

/**
 * created is a Long while deadline stays a String.
 */
data class TodoViewDetail(
    val title: String,
    val describe: String,
    val deadline: String,
    val created: Long,
    val writer: SimpleUserInfo,
    val isWriter: Boolean,
    val assignUsers: List<Pair<Long, String>>,
    val status: Int,
    val statusColor: Int
)
