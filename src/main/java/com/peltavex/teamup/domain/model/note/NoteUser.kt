/*
 * Pairs a user record with the names of that user's departments.
 */
package com.peltavex.teamup.domain.model.note

import com.peltavex.teamup.data.model.SimpleUserInfo

data class NoteUser(val userInfo: SimpleUserInfo,
               val departmentNames: List<String>) {
}
