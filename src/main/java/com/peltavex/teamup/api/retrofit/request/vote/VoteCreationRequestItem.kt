package com.peltavex.teamup.api.retrofit.request.vote

/**
 * 새로운 투표 Request
 */
data class VoteCreationRequestItem(val value: VoteCreationRequest?)
