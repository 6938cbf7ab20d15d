/*
 * Binds a small tab view made of a ConstraintLayout root with two TextViews, badgeTabCount and
 * badgeTabTitle. inflate builds the tree and passes it to bind. bind looks both views up by ID and
 * hands them to the private constructor, or throws a NullPointerException naming the first missing
 * ID.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Exposes the two text views as final fields, and getRoot returns the ConstraintLayout root.
 */
public final class BadgeTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeTabCount;

  @NonNull
  public final TextView badgeTabTitle;

  private BadgeTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeTabCount, @NonNull TextView badgeTabTitle) {
    this.rootView = rootView;
    this.badgeTabCount = badgeTabCount;
    this.badgeTabTitle = badgeTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the tree detached and attaches it by hand only when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.badge_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the title, so if both are missing the error names badge_tab_count.
      id = R.id.badge_tab_count;
      TextView badgeTabCount = (TextView) rootView.findViewById(id);
      if (badgeTabCount == null) {
        break missingId;
      }

      id = R.id.badge_tab_title;
      TextView badgeTabTitle = (TextView) rootView.findViewById(id);
      if (badgeTabTitle == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs last, after both lookups succeed.
      return new BadgeTabViewBinding((ConstraintLayout) rootView, badgeTabCount, badgeTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
