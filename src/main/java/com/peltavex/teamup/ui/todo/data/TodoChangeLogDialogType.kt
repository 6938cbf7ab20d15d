package com.peltavex.teamup.ui.todo.data

/**
 * Both dialogs carry the list position of the item to delete.
 */
sealed class TodoChangeLogDialogType {
    class DeleteMenuDialog(val position: Int) : TodoChangeLogDialogType() //매뉴얼 리스트 아이템 삭제
    class DeleteManualDialog(val position: Int) : TodoChangeLogDialogType() //매뉴얼 댓글 삭제
}
