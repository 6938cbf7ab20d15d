package com.peltavex.teamup.ui.note.detail

import com.peltavex.teamup.ui.note.common.LoadingState

/**
 *  노트 상세보기의 상태
 *
 *  loadingState: 현재 로딩 상태
 *  deleted: 수신한 노트가 삭제되었는지 여부
 *  voteDeleted: 수신한 투표(for.navi)가 삭제되었는지 여부
 */

data class NoteDetailViewState(var loadingState: LoadingState, var deleted: Boolean, var voteDeleted: Boolean) {
    /**
     * Mutates this instance in place and returns the same object, so every holder of the reference
     * sees the change.
     */
    fun updateLoading(loadingState: LoadingState): NoteDetailViewState {
        this.loadingState = loadingState
        return this
    }

    fun updateDelete(delete: Boolean, voteDelete: Boolean): NoteDetailViewState {
        this.deleted = delete
        this.voteDeleted = voteDelete
        return this
    }
}
