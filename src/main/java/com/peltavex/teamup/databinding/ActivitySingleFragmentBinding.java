/*
 * Binds a layout that is a LinearLayout wrapping one FrameLayout, singleFragmentContainer,
 * presumably used as a host for a fragment. The layout is activity_single_fragment, or an existing
 * root is passed in. bind needs only that one lookup, so it uses a plain if/else rather than a
 * labeled block. It throws a NullPointerException naming the id when the container is absent.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivitySingleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout singleFragmentContainer;

  private ActivitySingleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout singleFragmentContainer) {
    this.rootView = rootView;
    this.singleFragmentContainer = singleFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the returned view is the layout root, and adds it to parent only
   * when attachToParent is true. parent must then be non-null.
   */
  @NonNull
  public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single view to find, the id is never reassigned, so the error path can name it
   * directly.
   */
  @NonNull
  public static ActivitySingleFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.singleFragmentContainer;
      FrameLayout singleFragmentContainer = rootView.findViewById(id);
      if (singleFragmentContainer == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      } else {
          // The root must be a LinearLayout for this cast to succeed.
          return new ActivitySingleFragmentBinding((LinearLayout)rootView, singleFragmentContainer);
      }
  }
}
