/*
 * Wraps the views of the login screen layout so callers reach them through typed fields instead of
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. Bind
 * finds the three included sections and the toolbar, wraps each section in its own binding, and
 * builds the object. getRoot returns that root for setContentView or a parent. A missing required
 * view makes bind throw before any binding exists, so a returned instance always has every field
 * set.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutLoginLoadingBinding loginLoadingLayout;

  @NonNull
  public final LayoutLoginMainBinding loginMainLayout;

  @NonNull
  public final LayoutLoginOtpBinding loginOtpLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoginLoadingBinding loginLoadingLayout,
      @NonNull LayoutLoginMainBinding loginMainLayout,
      @NonNull LayoutLoginOtpBinding loginOtpLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loginLoadingLayout = loginLoadingLayout;
    this.loginMainLayout = loginMainLayout;
    this.loginOtpLayout = loginOtpLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout's own root rather
    // than the parent, so bind receives a ConstraintLayout. The parent is still passed so the root
    // gets layout params from it. If attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null stores its id and breaks out of this block, so only the
    // first missing view is reported, in the order checked here.
    missingId: {
      View loginLoadingLayout = rootView.findViewById(com.peltavex.teamup.hshi.R.id.login_loading_layout);
      if (loginLoadingLayout == null) {
        id = com.peltavex.teamup.hshi.R.id.login_loading_layout;
        break missingId;
      }
      // The nested bind checks the included section's own children and throws its own exception
      // for them, before the later views here are looked up.
      LayoutLoginLoadingBinding binding_loginLoadingLayout = LayoutLoginLoadingBinding.bind(loginLoadingLayout);

      // This field is filled from the id login_main_include, not from an id matching the field's
      // name.
      View loginMainLayout = rootView.findViewById(com.peltavex.teamup.hshi.R.id.login_main_include);
      if (loginMainLayout == null) {
        id = com.peltavex.teamup.hshi.R.id.login_main_include;
        break missingId;
      }
      LayoutLoginMainBinding binding_loginMainLayout = LayoutLoginMainBinding.bind(loginMainLayout);

      View loginOtpLayout = rootView.findViewById(com.peltavex.teamup.hshi.R.id.login_otp_layout);
      if (loginOtpLayout == null) {
        id = com.peltavex.teamup.hshi.R.id.login_otp_layout;
        break missingId;
      }
      LayoutLoginOtpBinding binding_loginOtpLayout = LayoutLoginOtpBinding.bind(loginOtpLayout);

      // This id comes from com.peltavex.teamup.hshi.R, not com.peltavex.teamup.R, so the toolbar must carry
      // that id.
      Toolbar toolbar = rootView.findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
      if (toolbar == null) {
        id = com.peltavex.teamup.hshi.R.id.toolbar;
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, binding_loginLoadingLayout,
          binding_loginMainLayout, binding_loginOtpLayout, toolbar);
    }
    // getResourceName turns the stored id into its full package:type/entry form for the message.
    // An id unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
