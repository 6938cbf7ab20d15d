package com.peltavex.teamup.ui.main.cmc

/**
 * The answer of a CMC open-API count call: how many items wait.
 */
class CmcBadgeCount {
    var badgeCount: Int = 0
}
