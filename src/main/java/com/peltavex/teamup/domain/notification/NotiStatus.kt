/*
 * Notification read states, decoded from integers by declaration order.
 */
package com.peltavex.teamup.domain.notification

enum class NotiStatus {
    UNREAD, CHECKED, READ;

    companion object {
        /**
         * Status 1 decodes to CHECKED, and any value outside 0 to 2 throws, so reordering the
         * constants changes the mapping.
         */
        fun getNotiStatus(status: Int): NotiStatus = when (status) {
            UNREAD.ordinal -> UNREAD
            CHECKED.ordinal -> CHECKED
            READ.ordinal -> READ
            else -> throw IllegalArgumentException("unsuitable notification status")
        }
    }
}
