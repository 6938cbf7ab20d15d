/*
 * Text colour palette with ten entries. Each entry parses its ARGB hex string into an int once,
 * when the enum initialises. BLACK is the default and counts as "no colour applied".
 */
package com.peltavex.teamup.ui.note.post.editor

import android.graphics.Color

enum class FontColor(val colorValue: Int) {
    BLACK(Color.parseColor("#FF000000")),
    GRAY(Color.parseColor("#FF929292")),
    RED(Color.parseColor("#FFFF0000")),
    ORANGE(Color.parseColor("#FFFFC000")),
    YELLOW(Color.parseColor("#FFFFFF00")),
    YELLOWISH_GREEN(Color.parseColor("#FF92D050")),
    GREEN(Color.parseColor("#FF00B050")),
    SKY(Color.parseColor("#FF00B0F0")),
    BLUE(Color.parseColor("#FF0070C0")),
    PURPLE(Color.parseColor("#FF7040A0")),
}
