/*
 * Wraps the item_scroll_button layout, whose root is itself an AppCompatTextView with no children
 * to look up, so the binding holds only that root. Both inflate overloads reach bind, which checks
 * for null and casts the view.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ItemScrollButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemScrollButtonBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.item_scroll_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollButtonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check names the argument
    // instead. A non-null view of another class fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemScrollButtonBinding((AppCompatTextView) rootView);
  }
}
