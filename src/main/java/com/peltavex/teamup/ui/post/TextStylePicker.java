/*
 * Declares five styling operations for bold, color, size in pixels, underline and strike. Each
 * takes a value, a start and end offset, and a boolean flag.
 */
package com.peltavex.teamup.ui.post;

public interface TextStylePicker {
    void toggleBold(boolean bold, int start, int end, boolean flag);

    void toggleColor(int color, int start, int end, boolean flag);

    void toggleSize(float sizePx, int start, int end, boolean flag);

    void toggleUnderline(boolean underline, int start, int end, boolean flag);

    void toggleStrike(boolean strike, int start, int end, boolean flag);
}
