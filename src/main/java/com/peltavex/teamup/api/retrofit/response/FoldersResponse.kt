/*
 * Wraps a list of Folder values in one folders property.
 */
package com.peltavex.teamup.api.retrofit.response

import com.peltavex.teamup.data.model.Folder

data class FoldersResponse(
    val folders: List<Folder>
)
