package com.peltavex.teamup.ui.todo.data

import com.peltavex.teamup.R

/**
 * Each change log kind maps to the string resource that labels it in the list.
 */
enum class ChangeLogViewType(val resId: Int) { //todochangelog에서 최근 변경사항 데이터 폼
    TODO(resId = R.string.create_todo), //todo 생성
    TITLE(resId = R.string.update_title),
    STATUS(resId = R.string.update_status),
    EXPIRED(resId = R.string.update_deadline),
    USER(resId = R.string.update_users),
    DESC(resId = R.string.update_description),
    MANUAL(resId = R.string.create_comment), //댓글 작성
}
