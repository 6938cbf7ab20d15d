/*
 * Gives typed access to the splash layout's progress bar, loading text and logo image. inflate
 * inflates fragment_splash and delegates to bind, which looks up the three children in order. bind
 * either constructs the immutable binding or throws a NullPointerException naming the first id it
 * could not find.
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

public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar splashLoadingProgress;

  @NonNull
  public final TextView splashLoadingText;

  @NonNull
  public final ImageView updateFakeLogo;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar splashLoadingProgress, @NonNull TextView splashLoadingText,
      @NonNull ImageView updateFakeLogo) {
    this.rootView = rootView;
    this.splashLoadingProgress = splashLoadingProgress;
    this.splashLoadingText = splashLoadingText;
    this.updateFakeLogo = updateFakeLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterward rather than by the inflater; a true value
    // with a null parent fails on that call.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw, with id still set to the view that was
    // not found.
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.splashLoadingProgress;
      ProgressBar splashLoadingProgress = rootView.findViewById(id);
      if (splashLoadingProgress == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.splashLoadingText;
      TextView splashLoadingText = rootView.findViewById(id);
      if (splashLoadingText == null) {
        break missingId;
      }

      // Unlike the two ids above, this one comes from com.peltavex.teamup.R.
      id = R.id.update_fake_logo;
      ImageView updateFakeLogo = rootView.findViewById(id);
      if (updateFakeLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentSplashBinding((ConstraintLayout) rootView, splashLoadingProgress,
          splashLoadingText, updateFakeLogo);
    }
    // If the progress bar is found but the loading text is not, id still holds
    // R.id.splashLoadingText, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
