/*
 * Binds the layout_login_main layout, a RelativeLayout root holding eleven views, among them two
 * EditTexts, an AppCompatButton, a LinearLayout, two ImageViews and five TextViews, to public
 * final fields. Callers inflate through either overload or bind an existing tree; bind resolves
 * the eleven IDs one by one in field order and throws on the first it cannot find, so a returned
 * binding never has a null field.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class LayoutLoginMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView getLogBtn;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final TextView loginFindPassword;

  @NonNull
  public final TextView loginHomepage;

  @NonNull
  public final EditText loginId;

  @NonNull
  public final TextView loginIdHint;

  @NonNull
  public final LinearLayout loginMainLayout;

  @NonNull
  public final ImageView loginMainLogo;

  @NonNull
  public final EditText loginPwd;

  @NonNull
  public final ImageView loginPwdClose;

  @NonNull
  public final TextView loginPwdHint;

  /**
   * Only bind calls this constructor, with every argument already checked non-null.
   */
  private LayoutLoginMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView getLogBtn,
      @NonNull AppCompatButton loginBtn, @NonNull TextView loginFindPassword,
      @NonNull TextView loginHomepage, @NonNull EditText loginId, @NonNull TextView loginIdHint,
      @NonNull LinearLayout loginMainLayout, @NonNull ImageView loginMainLogo,
      @NonNull EditText loginPwd, @NonNull ImageView loginPwdClose, @NonNull TextView loginPwdHint) {
    this.rootView = rootView;
    this.getLogBtn = getLogBtn;
    this.loginBtn = loginBtn;
    this.loginFindPassword = loginFindPassword;
    this.loginHomepage = loginHomepage;
    this.loginId = loginId;
    this.loginIdHint = loginIdHint;
    this.loginMainLayout = loginMainLayout;
    this.loginMainLogo = loginMainLogo;
    this.loginPwd = loginPwd;
    this.loginPwdClose = loginPwdClose;
    this.loginPwdHint = loginPwdHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true with a null parent throws on addView, and with a
    // non-null parent the view is added after its existing children.
    View root = inflater.inflate(R.layout.layout_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: with login_id absent, the checks for get_log_btn, loginBtn,
    // login_find_password and login_homepage pass, then the block breaks with id holding login_id
    // and the remaining six IDs are never searched for.
    missingId: {
      // IDs here come from com.peltavex.teamup.hshi.R except login_main_logo, which uses
      // com.peltavex.teamup.R; each must match a view in the inflated layout.
      id = com.peltavex.teamup.hshi.R.id.get_log_btn;
      TextView getLogBtn = rootView.findViewById(id);
      if (getLogBtn == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.loginBtn;
      AppCompatButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_find_password;
      TextView loginFindPassword = rootView.findViewById(id);
      if (loginFindPassword == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_homepage;
      TextView loginHomepage = rootView.findViewById(id);
      if (loginHomepage == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_id;
      // Assigning to EditText casts the found view; a plain TextView under login_id would throw
      // ClassCastException rather than break to the error path.
      EditText loginId = rootView.findViewById(id);
      if (loginId == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_id_hint;
      TextView loginIdHint = rootView.findViewById(id);
      if (loginIdHint == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_main_layout;
      LinearLayout loginMainLayout = rootView.findViewById(id);
      if (loginMainLayout == null) {
        break missingId;
      }

      id = R.id.login_main_logo;
      ImageView loginMainLogo = rootView.findViewById(id);
      if (loginMainLogo == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_pwd;
      EditText loginPwd = rootView.findViewById(id);
      if (loginPwd == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_pwd_close;
      ImageView loginPwdClose = rootView.findViewById(id);
      if (loginPwdClose == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.login_pwd_hint;
      TextView loginPwdHint = rootView.findViewById(id);
      if (loginPwdHint == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, so a root of another class fails only after all
      // eleven children have been found.
      return new LayoutLoginMainBinding((RelativeLayout) rootView, getLogBtn, loginBtn,
          loginFindPassword, loginHomepage, loginId, loginIdHint, loginMainLayout, loginMainLogo,
          loginPwd, loginPwdClose, loginPwdHint);
    }
    // Reached only through a break; id names the single missing view, whose full resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
