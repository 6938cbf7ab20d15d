/*
 * Pairs the files uploaded with a note with the cloud file strings attached to it.
 */
package com.peltavex.teamup.domain.model.note

import com.peltavex.teamup.data.model.FileInfo

data class PostNoteAttachedFile(
    val uploadedFiles: List<FileInfo>,
    val cloudFiles: List<String>,
)
