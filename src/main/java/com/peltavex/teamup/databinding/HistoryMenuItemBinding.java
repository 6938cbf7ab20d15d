/*
 * Binds the history_menu_item layout, a LinearLayout root with an ImageView and a TextView, to
 * final fields. inflate builds the tree and passes it to bind. bind resolves the check image first
 * and then the title, throwing on the first one missing.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class HistoryMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both child fields are non-null once the object exists, since the private constructor is
   * reached only after bind has found each one.
   */
  @NonNull
  public final ImageView historyMenuCheck;

  @NonNull
  public final TextView historyMenuTitle;

  private HistoryMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView historyMenuCheck, @NonNull TextView historyMenuTitle) {
    this.rootView = rootView;
    this.historyMenuCheck = historyMenuCheck;
    this.historyMenuTitle = historyMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null. The root is attached only by the
    // explicit addView below, never by the inflater.
    View root = inflater.inflate(R.layout.history_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids here come from the com.peltavex.teamup.hshi R class, while the layout comes from this
      // package's R. The layout must carry views with those ids.
      id = com.peltavex.teamup.hshi.R.id.history_menu_check;
      ImageView historyMenuCheck = rootView.findViewById(id);
      if (historyMenuCheck == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.history_menu_title;
      TextView historyMenuTitle = rootView.findViewById(id);
      if (historyMenuTitle == null) {
        break missingId;
      }

      // With only two lookups, a missing check image always yields a message naming
      // history_menu_check, even if the title is missing too.
      return new HistoryMenuItemBinding((LinearLayout) rootView, historyMenuCheck, historyMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
