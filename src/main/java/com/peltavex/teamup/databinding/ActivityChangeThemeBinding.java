/*
 * Wraps a ConstraintLayout holding two RadioButtons in typed references. inflate builds the tree
 * and passes its root to bind. bind finds both buttons by id and returns the binding, or throws
 * NullPointerException naming the first id not found.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityChangeThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton defaultTheme;

  /**
   * Both buttons are exposed as separate fields; nothing here groups them or sets which one is
   * checked.
   */
  @NonNull
  public final RadioButton theme1;

  private ActivityChangeThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton defaultTheme, @NonNull RadioButton theme1) {
    this.rootView = rootView;
    this.defaultTheme = defaultTheme;
    this.theme1 = theme1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that the returned view is the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.defaultTheme;
      RadioButton defaultTheme = (RadioButton) rootView.findViewById(id);
      if (defaultTheme == null) {
        break missingId;
      }

      // If defaultTheme is found but theme1 is not, id is left at R.id.theme1 and that name
      // appears in the exception.
      id = R.id.theme1;
      RadioButton theme1 = (RadioButton) rootView.findViewById(id);
      if (theme1 == null) {
        break missingId;
      }

      return new ActivityChangeThemeBinding((ConstraintLayout) rootView, defaultTheme, theme1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
