/*
 * Binds dialog_bottom_wide, a LinearLayout root containing one ListView. bind searches for that
 * single list and returns a binding only if it is found; otherwise it throws, naming the id. No
 * adapter or items are set here, so the list is exactly as the layout inflates it.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class DialogBottomWideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView selectListView;

  private DialogBottomWideBinding(@NonNull LinearLayout rootView,
      @NonNull ListView selectListView) {
    this.rootView = rootView;
    this.selectListView = selectListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the dialog's own root is returned and passed to bind.
    View root = inflater.inflate(R.layout.dialog_bottom_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomWideBinding bind(@NonNull View rootView) {
    // With a single lookup, any thrown error always names selectListView.
    int id;
    missingId: {
      // The list id comes from com.peltavex.teamup.hshi.R, so the layout must declare it under that id.
      id = com.peltavex.teamup.hshi.R.id.selectListView;
      ListView selectListView = rootView.findViewById(id);
      if (selectListView == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing list is reported before a wrong root type would raise
      // ClassCastException.
      return new DialogBottomWideBinding((LinearLayout) rootView, selectListView);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
