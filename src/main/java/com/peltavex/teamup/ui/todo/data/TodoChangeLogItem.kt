/*
 * Holds one change-log entry: who changed it, when, display text per view type, and an ownership
 * flag.
 */
package com.peltavex.teamup.ui.todo.data

import com.peltavex.teamup.ui.base.ViewString

data class TodoChangeLogItem(
    val changeLogSeq: Long,
    val userSeq: Long,
    val userProfile: String,
    val userName: String,
    val created: String,
    val contents: Map<ChangeLogViewType, ViewString>,
    val manualIsMine: Boolean
)
