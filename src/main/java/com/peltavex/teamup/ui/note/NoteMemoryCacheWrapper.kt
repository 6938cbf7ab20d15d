/*
 * Holds one NoteMemoryCache instance that is shared by every caller reading memoryCache.
 */
package com.peltavex.teamup.ui.note

import com.peltavex.teamup.repository.note.NoteMemoryCache

object NoteMemoryCacheWrapper {
    val memoryCache = NoteMemoryCache()
}
