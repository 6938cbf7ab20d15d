package com.peltavex.teamup.ui.todo.data

data class ModifyManualItem( //댓글 수정을 위한 id와 카드 아이디 전달
    val todoSeq: Long,
    val changeLogSeq: Long,
    val detailManual: String
)
