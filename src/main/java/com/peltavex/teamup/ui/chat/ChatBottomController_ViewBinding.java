/*
 * Fills the controller's annotated fields from a view hierarchy and wires the emoticon button to
 * toggleEmoticonContainer. The constructor looks up each view by id and fails at once when one is
 * missing or of the wrong type. It then loads the two rotation animations and the panel height
 * from the source view's resources. unbind may run only once; it clears the view fields and the
 * click listener.
 */
package com.peltavex.teamup.ui.chat;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.widget.BackListenableEditText;

public class ChatBottomController_ViewBinding implements Unbinder {
  private ChatBottomController target;

  /**
   * The button is kept so unbind can remove its click listener after the target's field has been
   * nulled.
   */
  private View emoticonButtonView;

  public ChatBottomController_ViewBinding(ChatBottomController target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is absent, so
    // a layout lacking one of these views fails here rather than later.
    target.bottomLayout = Utils.findRequiredView(source, R.id.chat_main_bottom_layout, "field 'bottomLayout'");
    target.sendBtn = Utils.findRequiredView(source, R.id.chat_main_bottom_send_button, "field 'sendBtn'");
    target.sendEdit = Utils.findRequiredViewAsType(source, R.id.chat_main_bottom_insert_edittext, "field 'sendEdit'", BackListenableEditText.class);
    target.buttonContainer = Utils.findRequiredView(source, R.id.bottom_button_parent_layout, "field 'buttonContainer'");
    target.insertLayout = Utils.findRequiredView(source, R.id.chat_main_bottom_insert_layout, "field 'insertLayout'");
    // A single lookup serves both the field and the click method, which is why the error text
    // names both.
    View view = Utils.findRequiredView(source, R.id.chat_emoticon_button, "field 'emoticonButton' and method 'toggleEmoticonContainer'");
    target.emoticonButton = Utils.castView(view, R.id.chat_emoticon_button, "field 'emoticonButton'", ImageButton.class);
    emoticonButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not toggle the panel
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleEmoticonContainer();
      }
    });
    target.emoticonContainer = Utils.findRequiredView(source, R.id.chat_emoticon_container, "field 'emoticonContainer'");
    target.chatBar = Utils.findRequiredView(source, R.id.chatBar, "field 'chatBar'");
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.calendarContainer, "field 'calendarContainer'", FrameLayout.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.chatBar_constraintLayout, "field 'constraint'", ConstraintLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Non-view resources are resolved through the source's context, and unbind leaves these fields
    // set.
    target.clockwiseAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise_45);
    target.counterClockwiseAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_counter_clockwise_45);
    target.minimumHeightPx = res.getDimensionPixelSize(R.dimen.min_keyboard_height);
  }

  @Override
  public void unbind() {
    ChatBottomController target = this.target;
    // A second call throws; the target reference is cleared before the fields so the binding
    // counts as released first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.sendBtn = null;
    target.sendEdit = null;
    target.buttonContainer = null;
    target.insertLayout = null;
    target.emoticonButton = null;
    target.emoticonContainer = null;
    target.chatBar = null;
    target.calendarView = null;
    target.calendarContainer = null;
    target.constraint = null;

    emoticonButtonView.setOnClickListener(null);
    emoticonButtonView = null;
  }
}
