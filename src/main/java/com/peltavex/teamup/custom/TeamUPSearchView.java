/*
 * An AppCompat SearchView restyled at construction. init finds the internal edit frame, plate,
 * text field and close button by id. It adjusts their gravity, padding, text size and close-button
 * size, skipping any view that is not found. Expanding stretches the view to full parent width,
 * and both expanding and collapsing are reported to an optional ExpandListener. Hints must go
 * through setQueryHintWithoutIcon, because setQueryHint throws.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.util.Utility;

public class TeamUPSearchView extends SearchView {
    /**
     * Query text field found by init; if that lookup fails it stays null and setting a hint does
     * nothing.
     */
    private TextView vSearchText;
    public ExpandListener expandListener;

    public TeamUPSearchView(Context context) {
        super(context);
        init();
    }

    public TeamUPSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TeamUPSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LinearLayout vSearchEditFrame = findViewById(R.id.search_edit_frame);
        if (vSearchEditFrame != null) vSearchEditFrame.setGravity(Gravity.CENTER_VERTICAL);

        View vSearchPlate = findViewById(R.id.search_plate);
        if (vSearchPlate != null) vSearchPlate.setPadding(0, 0, 0, 0);

        vSearchText = findViewById(R.id.search_src_text);
        if (vSearchText != null) {
            vSearchText.setPadding(0, 0, 0, 0);
            vSearchText.setGravity(Gravity.CENTER_VERTICAL);
            vSearchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            setIconifiedByDefault(true);
        }

        ImageView vSearchClose = findViewById(R.id.search_close_btn);
        if (vSearchClose != null) {
            // The close button is fixed at 26 by 34 dp, converted to pixels for the current
            // display density.
            vSearchClose.getLayoutParams().width = Utility.convertDip2Pixels(getContext(), 26);
            vSearchClose.getLayoutParams().height = Utility.convertDip2Pixels(getContext(), 34);
            // padding around the close icon enlarges its clickable area
            int padding = Utility.convertDip2Pixels(getContext(), 8);
            vSearchClose.setPadding(padding, padding, 0, padding);
        }
    }

    @Override
    public void onActionViewCollapsed() {
        super.onActionViewCollapsed();
        if (expandListener != null) expandListener.collapsed();
    }

    @Override
    public void onActionViewExpanded() {
        super.onActionViewExpanded();
        // Needs layout params to exist already, so the view must have a parent; only the width is
        // changed, to MATCH_PARENT.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);

        if (expandListener != null) expandListener.expanded();
    }

    @Override
    public void setQueryHint(CharSequence hint) {
        // hints must be set through setQueryHintWithoutIcon
        throw new UnsupportedOperationException("setQueryHint is not supported. Try use setQueryHintWithoutIcon method.");
    }

    public void setQueryHintWithoutIcon(String hint) {
        if(vSearchText != null) {
            // A single space is prepended, so "Find" is shown as " Find"; a null hint becomes "
            // null".
            vSearchText.setHint(" " + hint);
        }
    }

    /**
     * Both callbacks fire only after the base class has finished expanding or collapsing the
     * action view.
     */
    public interface ExpandListener {
        void expanded();

        void collapsed();
    }
}
