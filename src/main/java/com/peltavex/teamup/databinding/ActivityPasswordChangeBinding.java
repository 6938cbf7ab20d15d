/*
 * Binds the password-change screen: an account field, a phone number field, a certification number
 * field, a button that requests certification and one that confirms the number. These sit inside a
 * container under a ConstraintLayout root. Inflate creates the layout, and bind resolves the six
 * views in a fixed order, stopping at the first missing one and throwing with its resource name. A
 * returned binding always has all six fields set, and getRoot hands back the root for display.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loginMainLayout;

  @NonNull
  public final EditText passwordChangeAccount;

  @NonNull
  public final AppCompatButton passwordChangeCertBtn;

  @NonNull
  public final AppCompatButton passwordChangeCertNumConfirmBtn;

  @NonNull
  public final EditText passwordChangeCertNumber;

  @NonNull
  public final EditText passwordChangePhoneNb;

  private ActivityPasswordChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loginMainLayout, @NonNull EditText passwordChangeAccount,
      @NonNull AppCompatButton passwordChangeCertBtn,
      @NonNull AppCompatButton passwordChangeCertNumConfirmBtn,
      @NonNull EditText passwordChangeCertNumber, @NonNull EditText passwordChangePhoneNb) {
    this.rootView = rootView;
    this.loginMainLayout = loginMainLayout;
    this.passwordChangeAccount = passwordChangeAccount;
    this.passwordChangeCertBtn = passwordChangeCertBtn;
    this.passwordChangeCertNumConfirmBtn = passwordChangeCertNumConfirmBtn;
    this.passwordChangeCertNumber = passwordChangeCertNumber;
    this.passwordChangePhoneNb = passwordChangePhoneNb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root that bind casts, not the
    // parent. Passing true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // In this layout the id login_main_layout is a plain LinearLayout, while the login screen
      // binds the same id as an included layout. The id comes from com.peltavex.teamup.hshi.R.
      LinearLayout loginMainLayout = rootView.findViewById(com.peltavex.teamup.hshi.R.id.login_main_layout);
      if (loginMainLayout == null) {
        id = com.peltavex.teamup.hshi.R.id.login_main_layout;
        break missingId;
      }

      // From here on the ids come from com.peltavex.teamup.R, so this method mixes the two R
      // classes.
      EditText passwordChangeAccount = rootView.findViewById(R.id.password_change_account);
      if (passwordChangeAccount == null) {
        id = R.id.password_change_account;
        break missingId;
      }

      // Both buttons are found as AppCompatButton. A view with one of these ids but another type
      // makes the assignment throw ClassCastException instead of reaching the null check.
      AppCompatButton passwordChangeCertBtn = rootView.findViewById(R.id.password_change_cert_btn);
      if (passwordChangeCertBtn == null) {
        id = R.id.password_change_cert_btn;
        break missingId;
      }

      AppCompatButton passwordChangeCertNumConfirmBtn = rootView.findViewById(R.id.password_change_cert_num_confirm_btn);
      if (passwordChangeCertNumConfirmBtn == null) {
        id = R.id.password_change_cert_num_confirm_btn;
        break missingId;
      }

      EditText passwordChangeCertNumber = rootView.findViewById(R.id.password_change_cert_number);
      if (passwordChangeCertNumber == null) {
        id = R.id.password_change_cert_number;
        break missingId;
      }

      // The phone number field is checked last, so if it and an earlier field are both absent, the
      // earlier one is reported.
      EditText passwordChangePhoneNb = rootView.findViewById(R.id.password_change_phone_nb);
      if (passwordChangePhoneNb == null) {
        id = R.id.password_change_phone_nb;
        break missingId;
      }

      return new ActivityPasswordChangeBinding((ConstraintLayout) rootView, loginMainLayout,
          passwordChangeAccount, passwordChangeCertBtn, passwordChangeCertNumConfirmBtn,
          passwordChangeCertNumber, passwordChangePhoneNb);
    }
    // For example, if every view is present except password_change_cert_number, control leaves the
    // block at that check, and the message ends with id/password_change_cert_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
