/*
 * Binds the five annotated views of ShowChatPushActivity to views in a layout and releases them on
 * unbind(). The one-argument constructor searches the activity's window decor view, which is where
 * ButterKnife.bind(activity) looks. The two-argument form accepts any root view.
 */
package com.peltavex.teamup.ui.push;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public class ShowChatPushActivity_ViewBinding implements Unbinder {
  private ShowChatPushActivity target;

  public ShowChatPushActivity_ViewBinding(ShowChatPushActivity target) {
    // The decor view covers the whole window, so views set by setContentView are found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ShowChatPushActivity_ViewBinding(ShowChatPushActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so push_popup_view
    // must contain all five ids.
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.push_popup_profile, "field 'profileImageView'", JRCircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.push_popup_name, "field 'nameView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.push_popup_msg, "field 'messageView'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.push_popup_cancel, "field 'cancelButton'", TextView.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.push_popup_ok, "field 'okButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowChatPushActivity target = this.target;
    // Guards against unbinding twice; the target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and init() or launchChat would fail if they
    // ran again.
    target.profileImageView = null;
    target.nameView = null;
    target.messageView = null;
    target.cancelButton = null;
    target.okButton = null;
  }
}
