/*
 * Four constants; their ordinals follow declaration order, NORMAL first, ROOT last.
 */
package com.peltavex.teamup.data.model

enum class OrganizationParentDerived {
    NORMAL,
    BOOKMARK,
    USER_GROUP,
    ROOT
}
