/*
 * Three-valued selection marker with an IDLE value besides selected and unselected.
 */
package com.peltavex.teamup.ui.filecollection.search

enum class Selected {
    IDLE,
    SELECTED,
    UNSELECTED
}
