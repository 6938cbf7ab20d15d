package com.peltavex.teamup.data.model.vote

/**
 * ALL selects every vote rather than naming a fourth state.
 */
enum class VoteListStatus {
    PARTICIPATION,      // 참여
    NO_PARTICIPATION,   // 미참여
    END,                // 종료
    ALL                 // 전체
}
