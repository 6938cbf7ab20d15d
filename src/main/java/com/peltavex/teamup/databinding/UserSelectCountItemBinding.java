/*
 * Wraps a row with a check box in its container and a select-count text, built from the
 * user_select_count_item layout. inflate creates the row and calls bind. bind finds the three
 * child views in order and throws a NullPointerException that names the first one absent. Every ID
 * here comes from the app's own R class.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class UserSelectCountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userSelectCountItemCheckContainer;

  @NonNull
  public final CheckBox userSelectCountItemItemCheckIcon;

  @NonNull
  public final TextView userSelectCountItemSelectCount;

  private UserSelectCountItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userSelectCountItemCheckContainer,
      @NonNull CheckBox userSelectCountItemItemCheckIcon,
      @NonNull TextView userSelectCountItemSelectCount) {
    this.rootView = rootView;
    this.userSelectCountItemCheckContainer = userSelectCountItemCheckContainer;
    this.userSelectCountItemItemCheckIcon = userSelectCountItemItemCheckIcon;
    this.userSelectCountItemSelectCount = userSelectCountItemSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSelectCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSelectCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the row itself is returned and the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.user_select_count_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSelectCountItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first missing view for the message
    // below.
    missingId: {
      id = R.id.user_select_count_item_check_container;
      LinearLayout userSelectCountItemCheckContainer = rootView.findViewById(id);
      if (userSelectCountItemCheckContainer == null) {
        break missingId;
      }

      id = R.id.user_select_count_item_item_check_icon;
      CheckBox userSelectCountItemItemCheckIcon = rootView.findViewById(id);
      if (userSelectCountItemItemCheckIcon == null) {
        break missingId;
      }

      id = R.id.user_select_count_item_select_count;
      TextView userSelectCountItemSelectCount = rootView.findViewById(id);
      if (userSelectCountItemSelectCount == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast requires the row's root to be a
      // LinearLayout.
      return new UserSelectCountItemBinding((LinearLayout) rootView,
          userSelectCountItemCheckContainer, userSelectCountItemItemCheckIcon,
          userSelectCountItemSelectCount);
    }
    // Example: if the count text is absent, id holds user_select_count_item_select_count and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
