/*
 * Holds the approval, mail and note counts, each zero by default.
 */
package com.peltavex.teamup.ui.main.cmc

data class CmcNavViewModel(
    val approval: Int = 0,
    val mail: Int = 0,
    val note: Int = 0
)
