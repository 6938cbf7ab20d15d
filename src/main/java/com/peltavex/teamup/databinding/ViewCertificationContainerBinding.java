/*
 * Wraps a layout whose root is a LinearLayout. It exposes no child views, only the root through
 * getRoot. inflate builds the layout from view_certification_container and passes it to bind,
 * which rejects null and wraps the view.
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

public final class ViewCertificationContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCertificationContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCertificationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCertificationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_certification_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCertificationContainerBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing here would dereference rootView. A null would otherwise reach
    // the constructor, so this check fails early with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new ViewCertificationContainerBinding((LinearLayout) rootView);
  }
}
