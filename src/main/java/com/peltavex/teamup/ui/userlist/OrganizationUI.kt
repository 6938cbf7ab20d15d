/*
 * Sealed hierarchy of organization list items (group headers, user groups, departments, parents
 * and users), each exposing a Long index; since the class is sealed, a when over OrganizationUI
 * can be exhaustive across its five direct subtypes.
 */
package com.peltavex.teamup.ui.userlist

import com.peltavex.teamup.data.model.OrganizationParentDerived

sealed class OrganizationUI {
    abstract val index: Long

    /**
     * GroupUI is not a data class, so equality and hashing use identity, and expanded can be
     * changed in place without affecting map keys.
     */
    open class GroupUI(override val index: Long, val groupName: String, var expanded: Boolean) : OrganizationUI()
    /**
     * Every BookmarkUI starts expanded with index -10, but separate instances remain unequal.
     */
    class BookmarkUI : GroupUI(-10L, "Lazy Init", true)
    /**
     * As a data class, equality compares index, groupName and users.
     */
    data class UserGroupUI(override val index: Long, val groupName: String, val users: List<UserUI>) : OrganizationUI()
    /**
     * topTier and contractor default to 0 but also accept null.
     */
    open class DepartmentUI(override val index: Long, val name: String, val parentIndex: Long, val path: String?, val topTier: Int? = 0, val contractor: Int? = 0) : OrganizationUI()
    class ParentUI(override val index: Long, val name: String, val parentIndex: Long, val derived: OrganizationParentDerived): OrganizationUI()
    class UserUI(override val index: Long,
                 val userStatus: String?,
                 val name: String,
                 val departmentIndex: Long,
                 val departmentName: String?,
                 val position: String?,
                 val message: String?,
                 val profileURL: String,
                 val statusIcon: Int,
                 val isActive: Boolean,
                 val positionString: String,
                 val isMyIndex: Boolean,
                 val orgIndex: Long,
                 val label: String = "",
                 val labelIndex: Int = 0,
                 val isBookmarkUser: Boolean,
                 val teamIndex: Long
    ): OrganizationUI()
}
