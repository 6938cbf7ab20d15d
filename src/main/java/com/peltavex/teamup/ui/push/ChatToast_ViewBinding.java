/*
 * Assigns ChatToast's three annotated view fields from views found under a given root, and clears
 * them again on unbind().
 */
package com.peltavex.teamup.ui.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class ChatToast_ViewBinding implements Unbinder {
  private ChatToast target;

  public ChatToast_ViewBinding(ChatToast target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so push_toast_view must contain all three ids.
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.push_toast_profile, "field 'profileImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.push_toast_title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.push_toast_msg, "field 'messageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatToast target = this.target;
    // unbind() works once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the inflated views held by the toast.
    target.profileImageView = null;
    target.titleTextView = null;
    target.messageTextView = null;
  }
}
