/*
 * Binds a layout whose root is a LinearLayout and which exposes no child views, so the binding
 * holds only that root.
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

public final class GrouplistEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GrouplistEmptyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouplistEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouplistEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation does not attach, addView handles attaching, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.grouplist_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrouplistEmptyLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this check is the only validation. A null root fails here
    // with the message rootView instead of passing through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout is accepted, whatever its children are.
    return new GrouplistEmptyLayoutBinding((LinearLayout) rootView);
  }
}
