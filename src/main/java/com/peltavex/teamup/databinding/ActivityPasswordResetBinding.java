/*
 * Binds the password-reset screen: a container, a field for the new password, a field to repeat it
 * and a confirm button, under a ConstraintLayout root. The inflate overloads build the layout and
 * call bind. Bind looks up each view in order and throws with the name of the first absent one.
 * The binding is built only when all four are found, so every public field is non-null.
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

public final class ActivityPasswordResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loginMainLayout;

  @NonNull
  public final AppCompatButton passwordResetConfirmBtn;

  @NonNull
  public final EditText passwordResetNewPw;

  @NonNull
  public final EditText passwordResetVerifyPw;

  private ActivityPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loginMainLayout, @NonNull AppCompatButton passwordResetConfirmBtn,
      @NonNull EditText passwordResetNewPw, @NonNull EditText passwordResetVerifyPw) {
    this.rootView = rootView;
    this.loginMainLayout = loginMainLayout;
    this.passwordResetConfirmBtn = passwordResetConfirmBtn;
    this.passwordResetNewPw = passwordResetNewPw;
    this.passwordResetVerifyPw = passwordResetVerifyPw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the ConstraintLayout root that bind needs. An
    // attach request is carried out with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container's id comes from com.peltavex.teamup.hshi.R and must resolve to a LinearLayout in
      // this layout, or the assignment throws ClassCastException.
      LinearLayout loginMainLayout = rootView.findViewById(com.peltavex.teamup.hshi.R.id.login_main_layout);
      if (loginMainLayout == null) {
        id = com.peltavex.teamup.hshi.R.id.login_main_layout;
        break missingId;
      }

      // The remaining ids come from com.peltavex.teamup.R, unlike the container's.
      AppCompatButton passwordResetConfirmBtn = rootView.findViewById(R.id.password_reset_confirm_btn);
      if (passwordResetConfirmBtn == null) {
        id = R.id.password_reset_confirm_btn;
        break missingId;
      }

      // Both password fields are plain EditText. This binding only exposes them, and it does no
      // comparison of the two entries.
      EditText passwordResetNewPw = rootView.findViewById(R.id.password_reset_new_pw);
      if (passwordResetNewPw == null) {
        id = R.id.password_reset_new_pw;
        break missingId;
      }

      EditText passwordResetVerifyPw = rootView.findViewById(R.id.password_reset_verify_pw);
      if (passwordResetVerifyPw == null) {
        id = R.id.password_reset_verify_pw;
        break missingId;
      }

      // The arguments follow the parameter order. Because the two password parameters share the
      // type EditText, swapping them would still compile and quietly exchange the fields.
      return new ActivityPasswordResetBinding((ConstraintLayout) rootView, loginMainLayout,
          passwordResetConfirmBtn, passwordResetNewPw, passwordResetVerifyPw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
