package com.peltavex.teamup.data.model.vote

/**
 * [CREATED] 투표 생성 순
 * [ENDED] 투표 종료 순
 */
enum class VoteListSortBy { CREATED, ENDED, PARTICIPATION }
