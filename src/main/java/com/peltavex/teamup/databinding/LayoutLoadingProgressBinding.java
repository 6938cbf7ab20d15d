/*
 * Binds the layout_loading_progress layout, a ConstraintLayout root with a ProgressBar, a
 * FrameLayout and two TextViews, to public final fields. The layout resource comes from
 * com.peltavex.teamup.R and the four view IDs from com.peltavex.teamup.hshi.R; bind resolves them
 * in order and throws on the first miss. inflate and bind are the only ways to build an instance,
 * since the constructor is private.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class LayoutLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout loadingProgressContainer;

  @NonNull
  public final TextView loadingProgressText;

  @NonNull
  public final TextView loadingUtilButton;

  private LayoutLoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull FrameLayout loadingProgressContainer,
      @NonNull TextView loadingProgressText, @NonNull TextView loadingUtilButton) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.loadingProgressContainer = loadingProgressContainer;
    this.loadingProgressText = loadingProgressText;
    this.loadingUtilButton = loadingUtilButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only provides layout params, and
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.layout_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // All four IDs are read from com.peltavex.teamup.hshi.R while the layout is from
      // com.peltavex.teamup.R, so each ID must exist in the inflated layout under that constant.
      id = com.peltavex.teamup.hshi.R.id.loadingProgress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.loadingProgressContainer;
      FrameLayout loadingProgressContainer = rootView.findViewById(id);
      if (loadingProgressContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.loadingProgressText;
      TextView loadingProgressText = rootView.findViewById(id);
      if (loadingProgressText == null) {
        break missingId;
      }

      // loadingUtilButton is typed TextView, so any TextView subclass carrying this ID satisfies
      // the lookup.
      id = com.peltavex.teamup.hshi.R.id.loadingUtilButton;
      TextView loadingUtilButton = rootView.findViewById(id);
      if (loadingUtilButton == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if bind is handed a view of
      // another type, even after all four children were found.
      return new LayoutLoadingProgressBinding((ConstraintLayout) rootView, loadingProgress,
          loadingProgressContainer, loadingProgressText, loadingUtilButton);
    }
    // Example: when loadingProgressText is missing, the first two lookups succeed, id holds
    // com.peltavex.teamup.hshi.R.id.loadingProgressText, and its resolved name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
