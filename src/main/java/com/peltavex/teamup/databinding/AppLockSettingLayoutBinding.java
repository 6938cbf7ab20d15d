/*
 * Binds the app-lock settings screen. inflate turns the layout into a view tree rooted at a
 * LinearLayout, and bind looks up nine required children before passing them to the private
 * constructor. Those children are the row layouts, the two TeamUpSwitch toggles, the require-time
 * value text, the sub layout and the toolbar. Lookups run in a fixed order and stop at the first
 * missing ID, which is then named in a NullPointerException.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.widget.TeamUpSwitch;

/**
 * No field refers to the root itself; callers reach it only through getRoot.
 */
public final class AppLockSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appLockSettingBtn;

  @NonNull
  public final LinearLayout appLockSettingChangePwdBtn;

  @NonNull
  public final LinearLayout appLockSettingFingerprintBtn;

  /**
   * Typed as the app's own TeamUpSwitch, so a view with this ID of any other class makes bind fail
   * with a ClassCastException.
   */
  @NonNull
  public final TeamUpSwitch appLockSettingFingerprintSwitch;

  @NonNull
  public final LinearLayout appLockSettingPwdRequireTimeBtn;

  @NonNull
  public final TextView appLockSettingPwdRequireTimeValue;

  @NonNull
  public final LinearLayout appLockSettingSubLayout;

  @NonNull
  public final TeamUpSwitch appLockSettingSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references that bind has already checked, as they are.
   */
  private AppLockSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appLockSettingBtn,
      @NonNull LinearLayout appLockSettingChangePwdBtn,
      @NonNull LinearLayout appLockSettingFingerprintBtn,
      @NonNull TeamUpSwitch appLockSettingFingerprintSwitch,
      @NonNull LinearLayout appLockSettingPwdRequireTimeBtn,
      @NonNull TextView appLockSettingPwdRequireTimeValue,
      @NonNull LinearLayout appLockSettingSubLayout, @NonNull TeamUpSwitch appLockSettingSwitch,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appLockSettingBtn = appLockSettingBtn;
    this.appLockSettingChangePwdBtn = appLockSettingChangePwdBtn;
    this.appLockSettingFingerprintBtn = appLockSettingFingerprintBtn;
    this.appLockSettingFingerprintSwitch = appLockSettingFingerprintSwitch;
    this.appLockSettingPwdRequireTimeBtn = appLockSettingPwdRequireTimeBtn;
    this.appLockSettingPwdRequireTimeValue = appLockSettingPwdRequireTimeValue;
    this.appLockSettingSubLayout = appLockSettingSubLayout;
    this.appLockSettingSwitch = appLockSettingSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root gets no layout parameters from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static AppLockSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLockSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so that inflate returns the layout's own root. Attaching, when asked
    // for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_lock_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLockSettingLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path can name the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.app_lock_setting_btn;
      LinearLayout appLockSettingBtn = (LinearLayout) rootView.findViewById(id);
      if (appLockSettingBtn == null) {
        break missingId;
      }

      id = R.id.app_lock_setting_change_pwd_btn;
      LinearLayout appLockSettingChangePwdBtn = (LinearLayout) rootView.findViewById(id);
      if (appLockSettingChangePwdBtn == null) {
        break missingId;
      }

      id = R.id.app_lock_setting_fingerprint_btn;
      LinearLayout appLockSettingFingerprintBtn = (LinearLayout) rootView.findViewById(id);
      if (appLockSettingFingerprintBtn == null) {
        break missingId;
      }

      id = R.id.app_lock_setting_fingerprint_switch;
      // The cast to TeamUpSwitch happens before the null check. A null result casts without error,
      // so only a view of the wrong class fails here.
      TeamUpSwitch appLockSettingFingerprintSwitch = (TeamUpSwitch) rootView.findViewById(id);
      if (appLockSettingFingerprintSwitch == null) {
        break missingId;
      }

      id = R.id.app_lock_setting_pwd_require_time_btn;
      LinearLayout appLockSettingPwdRequireTimeBtn = (LinearLayout) rootView.findViewById(id);
      if (appLockSettingPwdRequireTimeBtn == null) {
        break missingId;
      }

      id = R.id.app_lock_setting_pwd_require_time_value;
      TextView appLockSettingPwdRequireTimeValue = (TextView) rootView.findViewById(id);
      if (appLockSettingPwdRequireTimeValue == null) {
        break missingId;
      }

      id = R.id.app_lock_setting_sub_layout;
      LinearLayout appLockSettingSubLayout = (LinearLayout) rootView.findViewById(id);
      if (appLockSettingSubLayout == null) {
        break missingId;
      }

      id = R.id.app_lock_setting_switch;
      TeamUpSwitch appLockSettingSwitch = (TeamUpSwitch) rootView.findViewById(id);
      if (appLockSettingSwitch == null) {
        break missingId;
      }

      // The toolbar ID comes from com.peltavex.teamup.hshi.R, not the app's R, as in the other toolbar
      // lookups in this package.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, after all nine lookups. A root of
      // another type fails here with a ClassCastException.
      return new AppLockSettingLayoutBinding((LinearLayout) rootView, appLockSettingBtn,
          appLockSettingChangePwdBtn, appLockSettingFingerprintBtn, appLockSettingFingerprintSwitch,
          appLockSettingPwdRequireTimeBtn, appLockSettingPwdRequireTimeValue,
          appLockSettingSubLayout, appLockSettingSwitch, toolbar);
    }
    // Builds the error text from the resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
