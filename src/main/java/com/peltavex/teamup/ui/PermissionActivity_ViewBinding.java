/*
 * ButterKnife binding that finds PermissionActivity's phone-permission layout and OK button under
 * a root view, assigns the layout field, and routes button clicks to onClickOk; unbind undoes
 * both.
 */
package com.peltavex.teamup.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  private View btnPermissionOk;

  public PermissionActivity_ViewBinding(PermissionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error thrown when the id is missing from the
    // layout.
    target.phonePermissionLayout = Utils.findRequiredViewAsType(source, R.id.phone_permission_layout, "field 'phonePermissionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_permission_ok, "method 'onClickOk'");
    btnPermissionOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionActivity target = this.target;
    // A second unbind fails here because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phonePermissionLayout = null;

    // Removing the listener drops the anonymous class that holds the activity.
    btnPermissionOk.setOnClickListener(null);
    btnPermissionOk = null;
  }
}
