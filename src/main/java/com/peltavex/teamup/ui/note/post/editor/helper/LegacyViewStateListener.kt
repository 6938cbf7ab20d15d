/*
 * Seven Boolean callbacks that enable font bold, underline and strike controls or show colour,
 * style and tag controls.
 */
package com.peltavex.teamup.ui.note.post.editor.helper

interface LegacyViewStateListener {
    fun onFontBoldEnabled(enable: Boolean)
    fun onFontUnderlineEnabled(enable: Boolean)
    fun onFontStrikeEnabled(enable: Boolean)
    fun onChangeFontColorVisibility(visible: Boolean)
    fun onStyleButtonEnable(enable: Boolean)
    fun onUserTagVisibility(visible: Boolean)
    fun onFeedTagVisibility(visible: Boolean)
}
