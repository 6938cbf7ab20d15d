/*
 * A callback for a floating menu click, with no arguments.
 */
package com.peltavex.teamup.ui.main

interface OnFloatingMenuClickListener {
	fun onFloatingMenuClicked()
}
