/*
 * Callback that reports a selection as start and end offsets.
 */
package com.peltavex.teamup.ui.post;

public interface OnSelectionChangeListener {
    void onSelectionChanged(int selStart, int selEnd);
}
