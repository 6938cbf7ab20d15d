/*
 * Request body holding only the IDs of files to copy, sent under the key fileIds.
 */
package com.peltavex.teamup.api.retrofit.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CopyNormalFile(
        val fileIds: List<String>
)
