/*
 * Holds a posted note's id together with the result flags returned for it.
 */
package com.peltavex.teamup.domain.model.note

data class PostNoteResult(
    val id: Long,
    val metaList: List<PostNoteResultMeta>,
)
