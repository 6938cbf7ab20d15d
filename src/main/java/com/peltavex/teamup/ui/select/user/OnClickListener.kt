/*
 * Callbacks for row, profile and checkbox taps, each given the item's position.
 */
package com.peltavex.teamup.ui.select.user

interface OnClickListener {

    fun onItemViewClick(position: Int)

    fun onProfileClick(position: Int)

    fun onCheck(position: Int)
}
