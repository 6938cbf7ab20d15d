/*
 * Plain value pairing an emoticon's path with its name.
 */
package com.peltavex.teamup.ui.emoticon

data class EmoticonViewModel(val path: String, val name: String)
