/*
 * Gives typed access to a two-view layout whose root is a RelativeLayout: inflate builds the tree,
 * and bind finds an alert-count text view and an icon image by id, throwing if either is absent.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TabIconItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mainTabAlertCount;

  @NonNull
  public final ImageView mainTabIcon;

  private TabIconItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mainTabAlertCount, @NonNull ImageView mainTabIcon) {
    this.rootView = rootView;
    this.mainTabAlertCount = mainTabAlertCount;
    this.mainTabIcon = mainTabIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so that bind gets the
    // layout root itself.
    View root = inflater.inflate(R.layout.tab_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIconItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.main_tab_alert_count;
      TextView mainTabAlertCount = rootView.findViewById(id);
      if (mainTabAlertCount == null) {
        break missingId;
      }
      id = R.id.main_tab_icon;
      ImageView mainTabIcon = rootView.findViewById(id);
      if (mainTabIcon == null) {
        break missingId;
      }
      // The root cast comes after both lookups, so a root of another type that still holds both
      // ids fails here with ClassCastException.
      return new TabIconItemBinding((RelativeLayout) rootView, mainTabAlertCount, mainTabIcon);
    }
    // getResourceName gives a package:type/entry name, so a missing icon with the count present
    // reports the icon's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
