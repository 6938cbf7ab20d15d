/*
 * Binds the two text views of a small balloon layout with a LinearLayout root. Inflate builds the
 * layout, and bind resolves both views. A missing view ends in an exception naming it, so a
 * returned binding always holds both.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityMainGroupfeedBalloonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balloonCloseTextView;

  @NonNull
  public final TextView balloonMoreTextView;

  private ActivityMainGroupfeedBalloonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balloonCloseTextView, @NonNull TextView balloonMoreTextView) {
    this.rootView = rootView;
    this.balloonCloseTextView = balloonCloseTextView;
    this.balloonMoreTextView = balloonMoreTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainGroupfeedBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainGroupfeedBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is added separately so the value
    // passed to bind is the LinearLayout root. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_main_groupfeed_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainGroupfeedBalloonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // balloon_close_text_view is also the id checked by the team-switch balloon binding. Each
      // binding searches only under its own root, so the shared id resolves within whichever
      // layout is passed in.
      TextView balloonCloseTextView = rootView.findViewById(R.id.balloon_close_text_view);
      if (balloonCloseTextView == null) {
        id = R.id.balloon_close_text_view;
        break missingId;
      }

      TextView balloonMoreTextView = rootView.findViewById(R.id.balloon_more_text_view);
      if (balloonMoreTextView == null) {
        id = R.id.balloon_more_text_view;
        break missingId;
      }

      // The cast requires the root of the passed view to be a LinearLayout, which also holds when
      // bind is called directly on a view not made by inflate.
      return new ActivityMainGroupfeedBalloonBinding((LinearLayout) rootView, balloonCloseTextView,
          balloonMoreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
