/*
 * Binds detail_activity_layout, a LinearLayout root that is also exposed as detailContent. Both
 * names refer to the same view. bind does no id lookups; it only checks the root for null and
 * casts it.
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

public final class DetailActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailContent;

  private DetailActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailContent) {
    this.rootView = rootView;
    this.detailContent = detailContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the layout root, not the parent.
    View root = inflater.inflate(R.layout.detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailActivityLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // detailContent is the root itself, so detailContent and getRoot are the same object; a
    // non-LinearLayout root throws ClassCastException.
    LinearLayout detailContent = (LinearLayout) rootView;

    return new DetailActivityLayoutBinding((LinearLayout) rootView, detailContent);
  }
}
