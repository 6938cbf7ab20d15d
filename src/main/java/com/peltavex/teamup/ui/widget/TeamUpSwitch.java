/*
 * An image view used as an on/off toggle: the checked flag is mirrored into the view's selected
 * state, so state-list drawables keyed on selected can show the two looks.
 */
package com.peltavex.teamup.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TeamUpSwitch extends AppCompatImageView{
    private boolean checked;

    public TeamUpSwitch(Context context) {
        super(context);
        initialize();
    }

    public TeamUpSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TeamUpSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        checked = false;
        setSelected(false);
    }

    /**
     * Keeps the flag and the selected state in step; calling setSelected directly would leave
     * getChecked stale.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    public boolean getChecked() {
        return checked;
    }
}
