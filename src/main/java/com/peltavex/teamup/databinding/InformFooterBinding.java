/*
 * Gives typed access to the inform_footer layout, a LinearLayout root holding a RelativeLayout
 * container and an ImageView logo. inflate creates the tree and passes its root to bind. bind
 * finds both views by id and builds the binding, or throws NullPointerException naming the missing
 * id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class InformFooterBinding implements ViewBinding {
  /**
   * Root from bind, cast to LinearLayout. Any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout timelineFooterContainer;

  @NonNull
  public final ImageView timelineFooterLogo;

  private InformFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout timelineFooterContainer, @NonNull ImageView timelineFooterLogo) {
    this.rootView = rootView;
    this.timelineFooterContainer = timelineFooterContainer;
    this.timelineFooterLogo = timelineFooterLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root itself. The parent is still passed so the root gets
    // layout params from it.
    View root = inflater.inflate(R.layout.inform_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The container is checked before the logo. If both are missing, only
    // timeline_footer_container is named.
    missingId: {
      id = R.id.timeline_footer_container;
      RelativeLayout timelineFooterContainer = rootView.findViewById(id);
      if (timelineFooterContainer == null) {
        break missingId;
      }

      id = R.id.timeline_footer_logo;
      ImageView timelineFooterLogo = rootView.findViewById(id);
      if (timelineFooterLogo == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new InformFooterBinding((LinearLayout) rootView, timelineFooterContainer,
          timelineFooterLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
