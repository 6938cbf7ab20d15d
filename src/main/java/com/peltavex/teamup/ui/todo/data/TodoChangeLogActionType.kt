/*
 * Sealed set of change-log actions; most carry a payload such as a user seq, text, count, edit
 * item, keyed changed item or list position.
 */
package com.peltavex.teamup.ui.todo.data

sealed class TodoChangeLogActionType {
    class ShowProfile(val userSeq: Long) : TodoChangeLogActionType()// 프로필 조회
    class ShowDescription(val changedDesc: String) : TodoChangeLogActionType()// 상세설명 조회
    class ScrollToBottom(val count: Int) : TodoChangeLogActionType()// 스크롤 이동
    class ShowModifyActivity(val modifyManualItem: ModifyManualItem) : TodoChangeLogActionType()
    class UpdateManualComment(val changedItem: Pair<Long, TodoChangeLogItem>) : TodoChangeLogActionType()
    class DeleteManualComment(val position: Int) : TodoChangeLogActionType()
    /**
     * A singleton with no payload, so every use is the same instance.
     */
    object ClearAdapter : TodoChangeLogActionType()// 어댑터 초기화
}
