/*
 * Names the two sources a notification can come from.
 */
package com.peltavex.teamup.domain.notification

enum class NotiBelongType {
    FROM_TODO,
    FROM_SCHEDULE
}
