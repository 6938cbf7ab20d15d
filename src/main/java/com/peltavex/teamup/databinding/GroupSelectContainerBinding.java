/*
 * Binds a LinearLayout root that holds a FrameLayout container and a toolbar. The inflate
 * overloads inflate the layout and hand the root to bind, which finds both views by id and throws
 * if either is missing.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class GroupSelectContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout groupselectContainer;

  @NonNull
  public final Toolbar toolbar;

  private GroupSelectContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout groupselectContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.groupselectContainer = groupselectContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSelectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSelectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.group_select_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSelectContainerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The container is looked up first. If it is missing, id stays at groupselect_container and
    // the toolbar is never looked up.
    missingId: {
      id = R.id.groupselect_container;
      FrameLayout groupselectContainer = rootView.findViewById(id);
      if (groupselectContainer == null) {
        break missingId;
      }

      // This id comes from com.peltavex.teamup.hshi.R, not from this package's R.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here.
      return new GroupSelectContainerBinding((LinearLayout) rootView, groupselectContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
