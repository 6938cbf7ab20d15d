/*
 * Binds a screen of a toolbar over an image list: it inflates activity_simple_image_list, or takes
 * an existing root, and finds the RecyclerView and the Toolbar. Both inflate overloads end in
 * bind. bind throws a NullPointerException naming the first missing id, and otherwise returns a
 * binding whose getRoot is the ConstraintLayout root.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivitySimpleImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySimpleImageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that the layout root is returned. When attachToParent is true it then
   * adds that root to parent, so parent must not be null in that case.
   */
  @NonNull
  public static ActivitySimpleImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up imageList first and then toolbar. If both are absent, only imageList is named,
   * because the first failure breaks out at once.
   */
  @NonNull
  public static ActivitySimpleImageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.imageList;
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws if the layout's top element is of
      // another type.
      return new ActivitySimpleImageListBinding((ConstraintLayout) rootView, imageList, toolbar);
    }
    // getResourceName converts the stored int id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
