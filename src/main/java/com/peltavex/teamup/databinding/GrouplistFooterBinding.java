/*
 * Binds the group list footer layout, whose LinearLayout root is the only view kept, since no
 * child ids are looked up.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class GrouplistFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GrouplistFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouplistFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the footer comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouplistFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. The explicit addView performs the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grouplist_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrouplistFooterBinding bind(@NonNull View rootView) {
    // With no children to find, this null check and the cast below are everything bind verifies.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GrouplistFooterBinding((LinearLayout) rootView);
  }
}
