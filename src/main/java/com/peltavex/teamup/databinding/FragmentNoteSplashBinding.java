/*
 * Wraps the fragment_note_splash layout, whose root is a LinearLayout with no child views bound.
 * The inflate overloads build the tree and call bind, which does no lookups and only null-checks
 * and casts the root.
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

public final class FragmentNoteSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentNoteSplashBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only on request, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_note_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteSplashBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit check is the only place a null root is rejected,
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new FragmentNoteSplashBinding((LinearLayout) rootView);
  }
}
