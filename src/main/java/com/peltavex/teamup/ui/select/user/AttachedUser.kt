/*
 * Equality and hashing use only id, so users with the same id but different names match.
 */
package com.peltavex.teamup.ui.select.user

class AttachedUser(val id: Long, val name: String = ""){
    override fun equals(other: Any?): Boolean {
        return other is AttachedUser && this.id == other.id
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }
}
