package com.peltavex.teamup.ui.todo.data

data class MoveToDetailFromNoti(
    val team: Long,
    val todoSeq: Long,
    val notiSeq: Long
)
