package com.peltavex.teamup.domain.todo.entity

import com.peltavex.teamup.data.model.SimpleUserInfo

data class TodoSimple(
    val todoSeq: Long,
    val title: String,
    val deadline: Long,
    val lastUpdate: Long,
    val user : SimpleUserInfo,
    val todoType: TodoStatus
)
