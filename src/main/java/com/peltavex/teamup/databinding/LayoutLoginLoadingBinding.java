/*
 * Binds the layout_login_loading layout, a ConstraintLayout root with a ProgressBar, a TextView
 * and an ImageView, to public final fields. bind looks the three views up in field order and stops
 * at the first absent one, throwing a NullPointerException that names it; otherwise the private
 * constructor stores all three with the root.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class LayoutLoginLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loginLoadingProgress;

  @NonNull
  public final TextView loginLoadingText;

  @NonNull
  public final ImageView loginLogo;

  private LayoutLoginLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loginLoadingProgress, @NonNull TextView loginLoadingText,
      @NonNull ImageView loginLogo) {
    this.rootView = rootView;
    this.loginLoadingProgress = loginLoadingProgress;
    this.loginLoadingText = loginLoadingText;
    this.loginLogo = loginLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent means the root's own layout params from XML are not applied; passing the
    // parent gives them while leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.layout_login_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The progress bar is checked first: if it is missing, neither the text nor the logo is
      // searched for and id names login_loading_progress.
      id = R.id.login_loading_progress;
      ProgressBar loginLoadingProgress = rootView.findViewById(id);
      if (loginLoadingProgress == null) {
        break missingId;
      }

      // This ID comes from com.peltavex.teamup.hshi.R while its neighbours use com.peltavex.teamup.R; it
      // must still match a view inside this layout.
      id = com.peltavex.teamup.hshi.R.id.login_loading_text;
      TextView loginLoadingText = rootView.findViewById(id);
      if (loginLoadingText == null) {
        break missingId;
      }

      // Reached only after both earlier views were found.
      id = R.id.login_logo;
      ImageView loginLogo = rootView.findViewById(id);
      if (loginLogo == null) {
        break missingId;
      }

      return new LayoutLoginLoadingBinding((ConstraintLayout) rootView, loginLoadingProgress,
          loginLoadingText, loginLogo);
    }
    // getResourceName resolves id to its full resource name; it throws Resources.NotFoundException
    // instead if that ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
