/*
 * Binds a balloon layout that holds a close text view and a message text view under a LinearLayout
 * root. The inflate overloads create the layout and pass its root to bind. Bind looks up both
 * views, then either constructs the binding or throws an exception naming the first id not found.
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

public final class ActivityMainTeamswitchBalloonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balloonCloseTextView;

  @NonNull
  public final TextView balloonMsg;

  private ActivityMainTeamswitchBalloonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balloonCloseTextView, @NonNull TextView balloonMsg) {
    this.rootView = rootView;
    this.balloonCloseTextView = balloonCloseTextView;
    this.balloonMsg = balloonMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTeamswitchBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTeamswitchBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root that bind expects.
    // Attaching happens only afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_teamswitch_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTeamswitchBalloonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close view is checked before balloon_msg, so when both are absent the message names
      // balloon_close_text_view.
      TextView balloonCloseTextView = rootView.findViewById(R.id.balloon_close_text_view);
      if (balloonCloseTextView == null) {
        id = R.id.balloon_close_text_view;
        break missingId;
      }

      TextView balloonMsg = rootView.findViewById(R.id.balloon_msg);
      if (balloonMsg == null) {
        id = R.id.balloon_msg;
        break missingId;
      }

      return new ActivityMainTeamswitchBalloonBinding((LinearLayout) rootView, balloonCloseTextView,
          balloonMsg);
    }
    // The full resource name makes the failure point at the exact id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
