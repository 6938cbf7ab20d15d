package com.peltavex.teamup.domain.todo.entity

import android.os.Parcelable

import com.peltavex.teamup.data.model.SimpleUserInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TodoDetail(
    val teamSeq: Long,
    val todoSeq: Long,
    var title: String,
    var describe: String,
    var deadline: Long,
    var lastUpdate : Long,
    val created : Long,
    val writer : SimpleUserInfo,
    val assignUsers : List<SimpleUserInfo>,
    var todoStatus: TodoStatus
) : Parcelable
