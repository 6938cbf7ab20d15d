/*
 * Wraps the root LinearLayout of the keyboard_height_view layout, which exposes no child views, so
 * binding only checks the root and casts it. Callers inflate with either inflate overload or wrap
 * an already inflated view with bind, and getRoot then returns that same view.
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

public final class KeyboardHeightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private KeyboardHeightViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardHeightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardHeightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, yet a non-null parent still supplies layout
    // params; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.keyboard_height_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardHeightViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KeyboardHeightViewBinding((LinearLayout) rootView);
  }
}
