/*
 * Lists a note's send states and maps an integer ordinal back to one of them.
 */
package com.peltavex.teamup.domain.model.note

enum class SentStatus {
    NORMAL, RESERVE, COMPLETED, CANCELED, FAILED, UNKNOWN;

    companion object {
        /**
         * Looks up by declaration position, so 1 gives RESERVE, while an out-of-range value such
         * as -1 or 6 gives UNKNOWN instead of throwing.
         */
        fun valueOf(ordinal: Int): SentStatus {
            return values().getOrNull(ordinal) ?: UNKNOWN
        }
    }
}
