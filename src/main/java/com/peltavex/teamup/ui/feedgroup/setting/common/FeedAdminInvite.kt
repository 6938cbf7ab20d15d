/*
 * Setting value that says who may invite members: admins only or everyone.
 */
package com.peltavex.teamup.ui.feedgroup.setting.common

class FeedAdminInvite(val permission: Permission) : FeedAdminSettings {
    enum class Permission {
        ONLY_ADMIN,
        ALL_MEMBER
    }
}
