/*
 * Binds dialog_change_password: a FrameLayout root containing three EditText fields, a Button and
 * an ImageButton. bind searches for the five views in a fixed order and builds the binding only
 * when all are present; otherwise it throws, naming the first absent id. The binding holds no
 * entered text and checks nothing about the input; it only exposes the views.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final ImageButton closeChangeAccountPwdDialog;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editNewPassword;

  private DialogChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnChangePassword, @NonNull ImageButton closeChangeAccountPwdDialog,
      @NonNull EditText currentPassword, @NonNull EditText editConfirmPassword,
      @NonNull EditText editNewPassword) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.closeChangeAccountPwdDialog = closeChangeAccountPwdDialog;
    this.currentPassword = currentPassword;
    this.editConfirmPassword = editConfirmPassword;
    this.editNewPassword = editNewPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog's FrameLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the id under search, so the exception names the first missing view.
    int id;
    missingId: {
      // Searches run in this fixed order: button, close button, current, confirm, new. When
      // several views are absent, this order decides which id is reported.
      id = R.id.btn_change_password;
      Button btnChangePassword = rootView.findViewById(id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.close_change_account_pwd_dialog;
      ImageButton closeChangeAccountPwdDialog = rootView.findViewById(id);
      if (closeChangeAccountPwdDialog == null) {
        break missingId;
      }

      id = R.id.current_password;
      EditText currentPassword = rootView.findViewById(id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.edit_confirm_password;
      EditText editConfirmPassword = rootView.findViewById(id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      EditText editNewPassword = rootView.findViewById(id);
      if (editNewPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogChangePasswordBinding((FrameLayout) rootView, btnChangePassword,
          closeChangeAccountPwdDialog, currentPassword, editConfirmPassword, editNewPassword);
    }
    // Example: if only edit_new_password is missing, the first four lookups succeed, id is left at
    // edit_new_password, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
