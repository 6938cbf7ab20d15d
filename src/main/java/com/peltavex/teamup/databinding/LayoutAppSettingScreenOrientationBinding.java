/*
 * Binds the layout_app_setting_screen_orientation layout, a LinearLayout root containing a
 * ConstraintLayout, a TeamUpSwitch and a TextView, to typed fields. Both inflate overloads end in
 * bind, which resolves the three IDs in order and either builds the binding or throws for the
 * first absent one. Fields are final and set once in the private constructor, so a binding always
 * holds the views of one tree.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.widget.TeamUpSwitch;

public final class LayoutAppSettingScreenOrientationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout appSettingScreenOrientationBtn;

  @NonNull
  public final TeamUpSwitch appSettingScreenOrientationSwitch;

  @NonNull
  public final TextView appSettingScreenOrientationText;

  private LayoutAppSettingScreenOrientationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout appSettingScreenOrientationBtn,
      @NonNull TeamUpSwitch appSettingScreenOrientationSwitch,
      @NonNull TextView appSettingScreenOrientationText) {
    this.rootView = rootView;
    this.appSettingScreenOrientationBtn = appSettingScreenOrientationBtn;
    this.appSettingScreenOrientationSwitch = appSettingScreenOrientationSwitch;
    this.appSettingScreenOrientationText = appSettingScreenOrientationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppSettingScreenOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppSettingScreenOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; with attachToParent true it is then added to parent,
    // which must not be null.
    View root = inflater.inflate(R.layout.layout_app_setting_screen_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppSettingScreenOrientationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing ID: if the button is absent, the switch and text are never
    // searched for.
    missingId: {
      id = R.id.app_setting_screen_orientation_btn;
      ConstraintLayout appSettingScreenOrientationBtn = rootView.findViewById(id);
      if (appSettingScreenOrientationBtn == null) {
        break missingId;
      }

      id = R.id.app_setting_screen_orientation_switch;
      // findViewById returns the first match in the root and its descendants, and the result is
      // cast to TeamUpSwitch, so a view of another class under this ID throws ClassCastException
      // instead of breaking to the error path.
      TeamUpSwitch appSettingScreenOrientationSwitch = rootView.findViewById(id);
      if (appSettingScreenOrientationSwitch == null) {
        break missingId;
      }

      id = R.id.app_setting_screen_orientation_text;
      TextView appSettingScreenOrientationText = rootView.findViewById(id);
      if (appSettingScreenOrientationText == null) {
        break missingId;
      }

      return new LayoutAppSettingScreenOrientationBinding((LinearLayout) rootView,
          appSettingScreenOrientationBtn, appSettingScreenOrientationSwitch,
          appSettingScreenOrientationText);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
