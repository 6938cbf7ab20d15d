/*
 * Binds the layout_login_otp layout, a ConstraintLayout root with eight child views, including an
 * EditText, a nested ConstraintLayout, an ImageView, an AppCompatButton and four TextViews, to
 * public final fields. inflate builds the tree and passes it to bind, which resolves IDs in the
 * order login_opt_hint, login_otp_close, login_otp_edit, login_otp_edit_container and onward, and
 * throws naming the first one missing.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class LayoutLoginOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginOptHint;

  @NonNull
  public final ImageView loginOtpClose;

  @NonNull
  public final EditText loginOtpEdit;

  @NonNull
  public final ConstraintLayout loginOtpEditContainer;

  @NonNull
  public final TextView loginOtpExpire;

  @NonNull
  public final TextView loginOtpResend;

  @NonNull
  public final AppCompatButton loginOtpSubmit;

  @NonNull
  public final TextView loginOtpText;

  /**
   * Parameter order matches the field order and the lookup order in bind.
   */
  private LayoutLoginOtpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loginOptHint,
      @NonNull ImageView loginOtpClose, @NonNull EditText loginOtpEdit,
      @NonNull ConstraintLayout loginOtpEditContainer, @NonNull TextView loginOtpExpire,
      @NonNull TextView loginOtpResend, @NonNull AppCompatButton loginOtpSubmit,
      @NonNull TextView loginOtpText) {
    this.rootView = rootView;
    this.loginOptHint = loginOptHint;
    this.loginOtpClose = loginOtpClose;
    this.loginOtpEdit = loginOtpEdit;
    this.loginOtpEditContainer = loginOtpEditContainer;
    this.loginOtpExpire = loginOtpExpire;
    this.loginOtpResend = loginOtpResend;
    this.loginOtpSubmit = loginOtpSubmit;
    this.loginOtpText = loginOtpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; any parent given only shapes the root's layout params until
    // addView runs.
    View root = inflater.inflate(R.layout.layout_login_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so at any break id is the ID of the view just found missing.
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.login_opt_hint;
      TextView loginOptHint = rootView.findViewById(id);
      if (loginOptHint == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_otp_close;
      ImageView loginOtpClose = rootView.findViewById(id);
      if (loginOtpClose == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_otp_edit;
      EditText loginOtpEdit = rootView.findViewById(id);
      if (loginOtpEdit == null) {
        break missingId;
      }

      // Only this ID is read from com.peltavex.teamup.R; the rest use com.peltavex.teamup.hshi.R, and each
      // must match a view in the inflated layout.
      id = R.id.login_otp_edit_container;
      // Typed as ConstraintLayout; a view of another class under this ID throws ClassCastException
      // at this assignment.
      ConstraintLayout loginOtpEditContainer = rootView.findViewById(id);
      if (loginOtpEditContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_otp_expire;
      TextView loginOtpExpire = rootView.findViewById(id);
      if (loginOtpExpire == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_otp_resend;
      TextView loginOtpResend = rootView.findViewById(id);
      if (loginOtpResend == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_otp_submit;
      // AppCompatButton is a TextView subclass, but this lookup needs the found view to be an
      // AppCompatButton or a subclass of it.
      AppCompatButton loginOtpSubmit = rootView.findViewById(id);
      if (loginOtpSubmit == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_otp_text;
      TextView loginOtpText = rootView.findViewById(id);
      if (loginOtpText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so no field of the binding is ever
      // null.
      return new LayoutLoginOtpBinding((ConstraintLayout) rootView, loginOptHint, loginOtpClose,
          loginOtpEdit, loginOtpEditContainer, loginOtpExpire, loginOtpResend, loginOtpSubmit,
          loginOtpText);
    }
    // Example: a layout lacking login_otp_resend passes the first five checks, and the message
    // carries the resolved name of com.peltavex.teamup.hshi.R.id.login_otp_resend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
