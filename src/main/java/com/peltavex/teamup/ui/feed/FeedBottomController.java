/*
 * Switches the area under the reply input between a reserved, keyboard-sized space and a collapsed
 * state, and shows or hides the soft keyboard to match. showKeyboard opens the area.
 * closeBottomMenu, closeBottomIfKeyboard and the input's keyboard-back callback close it. The
 * current state is held in bottomMode. The constructor binds views and resources from the
 * activity, so the activity's layout must already contain the required ids.
 */
package com.peltavex.teamup.ui.feed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import butterknife.BindAnim;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.widget.BackListenableEditText;
import com.peltavex.teamup.util.KeyboardUtil;

class FeedBottomController {
    @BindView(R.id.attach_container_layout)
    View bottomLayout;
    @BindView(R.id.feed_reply_insert_edt)
    BackListenableEditText sendEdit;

    @BindAnim(R.anim.rotate_clockwise_45)
    Animation clockwiseAnimation;
    @BindAnim(R.anim.rotate_counter_clockwise_45)
    Animation counterClockwiseAnimation;
    @BindDimen(R.dimen.min_keyboard_height)
    int minimumHeightPx;

    /**
     * Kept apart from bottomMode and starting as KEYBOARD, while bottomMode starts as NONE.
     */
    private Mode chatBarMode = Mode.KEYBOARD;
    private Mode bottomMode = Mode.NONE;
    /**
     * Keyboard height in pixels; it starts at 0, so until it is set the minimum keyboard height
     * decides the reserved space.
     */
    private int keyboardHeight = 0;
    private Activity activity;

    FeedBottomController(Activity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity);

        // Pressing back from the keyboard routes to closeBottomMenu, which collapses the area.
        sendEdit.setKeyboardBackListener(this::closeBottomMenu);
    }

    private void changeChatBar(Mode to) {
        if (chatBarMode != to) {
            chatBarMode = to;
        }
    }

    private void changeBottom(Mode to) {
        switch (to) {
            case KEYBOARD:

                // The bottom area takes the stored keyboard height, and no less than the minimum
                // keyboard height, so the layout reserves that space below the input.
                ViewGroup.LayoutParams lp = bottomLayout.getLayoutParams();
                // For example, with keyboardHeight 0 and a minimum of 250 px the height becomes
                // 250; with a stored 800 it stays 800.
                lp.height = Math.max(keyboardHeight, minimumHeightPx);
                bottomLayout.setLayoutParams(lp);

                // isInMultiWindowMode exists only from API 24, so the version check must come
                // first; in multi-window mode the area is hidden rather than taking up space.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && activity.isInMultiWindowMode()) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }

                sendEdit.requestFocus();
                KeyboardUtil.showSoftKeyboard(activity, sendEdit);
                break;

            case NONE:

                // The height is set to zero as well as hidden, so the layout params no longer
                // carry the keyboard height.
                lp = bottomLayout.getLayoutParams();
                lp.height = 0;
                bottomLayout.setLayoutParams(lp);

                bottomLayout.setVisibility(View.GONE);
                KeyboardUtil.hideSoftKeyboard(activity, sendEdit);
                break;
        }

        // Set after the views have changed, so isBottomMenuOpened reports the last switch that
        // completed.
        bottomMode = to;
    }

    private void changeMenu(Mode to) {
        changeChatBar(to);
        changeBottom(to);
    }


    boolean isBottomMenuOpened() {
        return bottomMode != Mode.NONE;
    }

    boolean closeBottomMenu() {

        if (bottomMode == Mode.NONE) {
            // Returns false when the area is already collapsed and true when this call collapsed
            // it, so the caller knows whether anything changed.
            return false;
        }

        changeMenu(Mode.NONE);

        return true;
    }

    void closeBottomIfKeyboard() {
        if (bottomMode == Mode.KEYBOARD) {
            changeMenu(Mode.NONE);
        }
    }

    void showKeyboard() {
        changeMenu(Mode.KEYBOARD);
    }

    enum Mode {
        KEYBOARD,
        NONE
    }
}
