/*
 * Connects an EditReplyActivity to views in its layout: it looks up six views into the activity's
 * fields and wires four clicks to activity methods. The constructor does every lookup at once and
 * throws if a required view is missing or of the wrong type. Each clicked view is kept in a field
 * so unbind can detach its listener; unbind then clears the activity's fields and may run only
 * once.
 */
package com.peltavex.teamup.ui.feed.reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class EditReplyActivity_ViewBinding implements Unbinder {
  private EditReplyActivity target;

  private View view7f0a0299;

  private View view7f0a0291;

  private View view7f0a0294;

  private View view7f0a028f;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public EditReplyActivity_ViewBinding(EditReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditReplyActivity_ViewBinding(final EditReplyActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field when the id is absent from the source
    // tree.
    target.attachBaseLayout = Utils.findRequiredView(source, R.id.edit_reply_attach_menu, "field 'attachBaseLayout'");
    target.vAttachImageToggleBg = Utils.findRequiredViewAsType(source, R.id.edit_reply_attach_image_bg, "field 'vAttachImageToggleBg'", ImageView.class);
    target.vAttachFileToggleBg = Utils.findRequiredViewAsType(source, R.id.edit_reply_attach_file_bg, "field 'vAttachFileToggleBg'", ImageView.class);
    target.vAttachVideoToggleBg = Utils.findRequiredViewAsType(source, R.id.edit_reply_attach_movie_bg, "field 'vAttachVideoToggleBg'", ImageView.class);
    // This lookup and the keyboard button use ids from com.peltavex.teamup.hshi.R instead of the
    // app's own R.
    target.fileContainer = Utils.findRequiredViewAsType(source, com.peltavex.teamup.hshi.R.id.edit_reply_file_container, "field 'fileContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.peltavex.teamup.hshi.R.id.edit_reply_keyboard_btn, "field 'keyboardBtn' and method 'onClickKeyboardBtn'");
    target.keyboardBtn = Utils.castView(view, com.peltavex.teamup.hshi.R.id.edit_reply_keyboard_btn, "field 'keyboardBtn'", ImageView.class);
    view7f0a0299 = view;
    // Debouncing listeners ignore clicks that arrive before the previous click's reset has run on
    // the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view cast to ImageView, matching the handler's parameter type.
        target.onClickKeyboardBtn(Utils.castParam(p0, "doClick", 0, "onClickKeyboardBtn", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_reply_attach_image_btn, "method 'onSendPhotoClicked'");
    view7f0a0291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_reply_attach_movie_btn, "method 'onSendVideoClicked'");
    view7f0a0294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_reply_attach_file_btn, "method 'onClickFile'");
    view7f0a028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFile();
      }
    });
  }

  @Override
  public void unbind() {
    EditReplyActivity target = this.target;
    // Guards against a second unbind, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachBaseLayout = null;
    target.vAttachImageToggleBg = null;
    target.vAttachFileToggleBg = null;
    target.vAttachVideoToggleBg = null;
    target.fileContainer = null;
    target.keyboardBtn = null;

    // Detaching listeners keeps later clicks from reaching the released activity.
    view7f0a0299.setOnClickListener(null);
    view7f0a0299 = null;
    view7f0a0291.setOnClickListener(null);
    view7f0a0291 = null;
    view7f0a0294.setOnClickListener(null);
    view7f0a0294 = null;
    view7f0a028f.setOnClickListener(null);
    view7f0a028f = null;
  }
}
