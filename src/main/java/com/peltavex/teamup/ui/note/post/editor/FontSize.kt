/*
 * Four text sizes, where NORMAL (11) counts as unstyled.
 */
package com.peltavex.teamup.ui.note.post.editor

enum class FontSize(val sizeValue: Float) {
    SMALL(9F),
    NORMAL(11F),
    LARGE(14F),
    BIG(17F),
}
