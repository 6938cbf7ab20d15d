/*
 * Text style exchanged with the editor. colorValue and sizeValue read their values straight from
 * the FontColor and FontSize enums.
 */
package com.peltavex.teamup.ui.note.post.editor

data class EditorStyle(
    var bold: Boolean = false,
    var underline: Boolean = false,
    var strike: Boolean = false,
    var fontSize: FontSize = FontSize.NORMAL,
    var fontColor: FontColor = FontColor.BLACK,
) {
    val colorValue: Int
        get() {
            return fontColor.colorValue
        }

    val sizeValue: Float
        get() {
            return fontSize.sizeValue
        }

    /**
     * A non-NORMAL size, a non-BLACK colour or any flag counts as styled. For example, LARGE with
     * BLACK and no flags gives true, and the defaults give false.
     */
    fun isStyleApplied(): Boolean {
        return (sizeValue > 0 && fontSize != FontSize.NORMAL) ||
                (colorValue != 0 && fontColor != FontColor.BLACK) ||
                bold || underline || strike
    }
}
