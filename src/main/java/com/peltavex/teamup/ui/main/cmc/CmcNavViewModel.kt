package com.peltavex.teamup.ui.main.cmc

/**
 * Each badge count defaults to 0 until a value is supplied.
 */
data class CmcNavViewModel(
    val approvalBadgeCount: Int = 0,
    val mailBadgeCount: Int = 0,
    val noteBadgeCount: Int = 0
)
