/*
 * Wraps the vote_deleted_view layout, exposing only its LinearLayout root; no child views are
 * looked up, so bind never fails on a missing id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class VoteDeletedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VoteDeletedViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteDeletedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteDeletedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vote_deleted_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteDeletedViewBinding bind(@NonNull View rootView) {
    // Since there are no child ids to check, this explicit test is the only validation, failing
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root is accepted as long as it is a LinearLayout; otherwise the cast throws
    // ClassCastException.
    return new VoteDeletedViewBinding((LinearLayout) rootView);
  }
}
