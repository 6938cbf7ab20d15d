/*
 * Sealed set of result flags for a posted note, so a when over them can be exhaustive;
 * FileDrmNotApplied is a singleton object.
 */
package com.peltavex.teamup.domain.model.note

sealed class PostNoteResultMeta {
    object FileDrmNotApplied : PostNoteResultMeta()
}
