/*
 * Orders elements by name. Every element must be a SimpleUserInfo, or the cast throws; null names
 * sort first.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.data.model.SimpleUserInfo

class ParticipantNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((a as SimpleUserInfo).name, (b as SimpleUserInfo).name)
}
