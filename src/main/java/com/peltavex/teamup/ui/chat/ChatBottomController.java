/*
 * Drives the area under the chat list: an input bar, and below it a panel that shows a button
 * grid, emoticons, a calendar or nothing. Two Mode fields track the bar and the panel separately.
 * changeMenu moves both to one mode, while closeBottomMenu and closeBottomIfKeyboard can reset
 * just the panel. Views, animations and the panel height are injected by ButterKnife in
 * initialize, so every other method assumes that call has run. Opening a button, emoticon or
 * calendar panel hides the soft keyboard, and the keyboard's back key is routed to
 * closeBottomMenu.
 */
package com.peltavex.teamup.ui.chat;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindAnim;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.widget.BackListenableEditText;
import com.peltavex.teamup.util.KeyboardUtil;

class ChatBottomController {

    /**
     * One set of states is used for both the input bar and the bottom panel, and changeChatBar and
     * changeBottom each handle all five values.
     */
    enum Mode {
        KEYBOARD, BUTTON, CALENDAR, EMOTICON, NONE
    }

    @BindView(R.id.chat_main_bottom_layout) View bottomLayout;
    @BindView(R.id.chat_main_bottom_send_button) View sendBtn;
    @BindView(R.id.chat_main_bottom_insert_edittext) BackListenableEditText sendEdit;
    @BindView(R.id.bottom_button_parent_layout) View buttonContainer;
    @BindView(R.id.chat_main_bottom_insert_layout) View insertLayout;
    @BindView(R.id.chat_emoticon_button) ImageButton emoticonButton;
    @BindView(R.id.chat_emoticon_container) View emoticonContainer;
    @BindView(R.id.chatBar) View chatBar;
    @BindView(R.id.calendarView) MaterialCalendarView calendarView;
    @BindView(R.id.calendarContainer) FrameLayout calendarContainer;
    @BindView(R.id.chatBar_constraintLayout)
    ConstraintLayout constraint;

    @BindAnim(R.anim.rotate_clockwise_45) Animation clockwiseAnimation;
    @BindAnim(R.anim.rotate_counter_clockwise_45) Animation counterClockwiseAnimation;

    /**
     * This is the pixel height the panel gets whenever it opens; closing it sets the height to 0
     * instead.
     */
    @BindDimen(R.dimen.min_keyboard_height)
    int minimumHeightPx;

    private ChatActivity chatActivity;

    /**
     * The input bar starts in KEYBOARD, so the text field is usable before any menu opens.
     */
    private Mode chatBarMode = Mode.KEYBOARD;
    /**
     * This is the state of the panel below the bar; any value except NONE, KEYBOARD included,
     * counts as open for isBottomMenuOpened and closeBottomMenu.
     */
    private Mode bottomMode = Mode.NONE;

    /**
     * It is read only when the bar enters CALENDAR; showCalendar sets it first, and the default
     * true means range selection.
     */
    private boolean calendarRange = true;
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
    ChatBottomController(ChatActivity chatActivity) {
        initialize(chatActivity);
    }

    void initialize(ChatActivity chatActivity) {

        this.chatActivity = chatActivity;
        // Binding must come before the next line, which reads sendEdit; until then every view
        // field is null.
        ButterKnife.bind(this, chatActivity);
        // A back press from the keyboard closes any open panel.
        sendEdit.setKeyboardBackListener(this::closeBottomMenu);
        currentOrientation = chatActivity.getResources().getConfiguration().orientation;

        // When the build flag is off the button is GONE, so toggleEmoticonContainer cannot be
        // reached by a click.
        emoticonButton.setVisibility(BuildConfig.ENABLE_CHAT_EMOTICON ? View.VISIBLE : View.GONE);

    }

    /**
     * Sets up the input bar for a mode and records it, without touching the panel below. KEYBOARD
     * and CALENDAR both show the field and the send button, but CALENDAR disables editing and
     * centers the text. BUTTON hides the field entirely, and only EMOTICON switches the icon to
     * its on image.
     */
    void changeChatBar(Mode to) {


        switch (to) {
            case KEYBOARD:

                insertLayout.setVisibility(View.VISIBLE);
                sendBtn.setVisibility(View.VISIBLE);
                sendEdit.setEnabled(true);
                sendEdit.setGravity(Gravity.CENTER_VERTICAL);
                emoticonButton.setImageResource(R.drawable.ic_btn_emoticon_off);
                break;

            case BUTTON:

                insertLayout.setVisibility(View.GONE);
                sendBtn.setVisibility(View.GONE);
                emoticonButton.setImageResource(R.drawable.ic_btn_emoticon_off);
                break;

            case CALENDAR:

                if (calendarRange) {

                    // range selection
                    calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
                } else {

                    // single selection
                    calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
                }

                insertLayout.setVisibility(View.VISIBLE);
                sendBtn.setVisibility(View.VISIBLE);
                sendEdit.setEnabled(false);
                sendEdit.setGravity(Gravity.CENTER);
                emoticonButton.setImageResource(R.drawable.ic_btn_emoticon_off);
                break;

            case EMOTICON:
                emoticonButton.setImageResource(R.drawable.ic_btn_emoticon_on);
                break;

            case NONE:
                emoticonButton.setImageResource(R.drawable.ic_btn_emoticon_off);
                break;

        }

        this.chatBarMode = to;
    }

    /**
     * Shows the panel content for a mode and sizes the panel to minimumHeightPx or 0. It hides the
     * keyboard for every mode except KEYBOARD. It may then scroll the chat, and only after that
     * records bottomMode, because the scroll test reads the previous value.
     */
    void changeBottom(Mode to) {

        switch (to) {
            case KEYBOARD:
                // KEYBOARD only collapses the panel; the containers inside keep their visibility
                // and the keyboard is left alone.
                hideBottomLayout();
                break;
            case BUTTON:

                hideKeyboard();

                ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
                params.height = minimumHeightPx;
                bottomLayout.setLayoutParams(params);
                bottomLayout.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);
                calendarContainer.setVisibility(View.GONE);
                chatActivity.clearEmoticonPreview();


                break;
            case EMOTICON:

                buttonContainer.setVisibility(View.GONE);
                hideKeyboard();

                ViewGroup.LayoutParams params1 = bottomLayout.getLayoutParams();
                params1.height = minimumHeightPx;
                bottomLayout.setLayoutParams(params1);
                bottomLayout.setVisibility(View.VISIBLE);
                // The emoticon container is hidden only by the CALENDAR case and
                // hideEmoticonContainer, so BUTTON and NONE leave it as it is.
                emoticonContainer.setVisibility(View.VISIBLE);
                calendarContainer.setVisibility(View.GONE);
                break;
            case CALENDAR:

                ViewGroup.LayoutParams params2 = bottomLayout.getLayoutParams();
                params2.height = minimumHeightPx;
                bottomLayout.setLayoutParams(params2);
                bottomLayout.setVisibility(View.VISIBLE);
                calendarContainer.setVisibility(View.VISIBLE);
                emoticonContainer.setVisibility(View.GONE);

                hideKeyboard();
                chatActivity.clearEmoticonPreview();
                break;
            case NONE:

                ViewGroup.LayoutParams params3 = bottomLayout.getLayoutParams();
                params3.height = 0;
                bottomLayout.setLayoutParams(params3);
                bottomLayout.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.GONE);
                calendarContainer.setVisibility(View.GONE);

                hideKeyboard();
                chatActivity.clearEmoticonPreview();
                break;


            }
        // This reduces to (bottomMode == NONE && to != NONE) || to == KEYBOARD: scroll when a
        // panel opens from closed or when switching to the keyboard. For example, NONE to BUTTON
        // scrolls, CALENDAR to EMOTICON does not, and any move to NONE does not.
        boolean needScrolling = (!(bottomMode != Mode.NONE || to == Mode.NONE) || to == Mode.KEYBOARD);

        // The chat scrolls only when it was already showing the bottom, so a user reading older
        // messages keeps their place.
        if (needScrolling && chatActivity.isViewingBottom()) {

            chatActivity.scrollToBottom();
        }


        bottomMode = to;
    }

    /**
     * Moves the bar and the panel to the same mode, updating the bar first.
     */
    void changeMenu(Mode to) {

        changeChatBar(to);
        changeBottom(to);
    }

    /**
     * The range flag must be set before changeMenu, because changeChatBar reads calendarRange to
     * pick the selection mode.
     */
    void showCalendar(Boolean range) {

        this.calendarRange = range;
        changeMenu(Mode.CALENDAR);
    }

    /**
     * Setting the unchanged layout params again requests a new layout, so the emoticon panel is
     * measured for the new orientation; other panels are left as they are.
     */
    public void onOrientationChanged(int orientation) {

        currentOrientation = orientation;
        if (bottomMode == Mode.EMOTICON) {

            ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
            bottomLayout.setLayoutParams(params);
        }
    }

    @OnClick(R.id.chat_emoticon_button)
    void toggleEmoticonContainer() {

        // When the bar is already in EMOTICON, the click brings the keyboard back by focusing the
        // field, and no mode is changed here.
        if (chatBarMode == Mode.EMOTICON) {

            showKeyboard();
        } else {

            changeMenu(Mode.EMOTICON);
        }

    }



    /**
     * Does nothing and returns false when the panel is NONE. Otherwise it closes the panel, resets
     * the bar only if it showed emoticons, and returns true.
     */
    boolean closeBottomMenu() {
        if (bottomMode == Mode.NONE) {


            return false;
        } else {

            if (chatBarMode == Mode.EMOTICON) {
                changeChatBar(ChatBottomController.Mode.NONE);
            }
            changeBottom(Mode.NONE);
            return true;

        }
    }

    /**
     * Closes only a panel left in KEYBOARD mode; button, emoticon and calendar panels stay open.
     */
    void closeBottomIfKeyboard() {

        if (bottomMode == Mode.KEYBOARD) {

            closeBottomMenu();
        }
    }

    public boolean isBottomMenuOpened() {

        return bottomMode != Mode.NONE;
    }

    public Mode getChatBarMode() {

        return chatBarMode;
    }

    /**
     * Collapses the panel to zero height and GONE, without changing the containers inside it.
     */
    public void hideBottomLayout() {

        ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
        params.height = 0;
        bottomLayout.setLayoutParams(params);
        bottomLayout.setVisibility(View.GONE);
    }

    public void hideKeyboard() {

        KeyboardUtil.hideSoftKeyboard(chatActivity, sendEdit);
    }

    public void showKeyboard() {
        // Focus is requested before showing the keyboard so that the soft keyboard attaches to
        // sendEdit.
        sendEdit.requestFocus();
        KeyboardUtil.showSoftKeyboard(chatActivity, sendEdit);
    }

    public void hideEmoticonContainer() {

        emoticonContainer.setVisibility(View.GONE);
    }

}
