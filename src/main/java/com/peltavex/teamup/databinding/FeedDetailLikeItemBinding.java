/*
 * Inflates the feed_detail_like_item layout and binds its single required child, a
 * JRCircleImageView, together with the LinearLayout root. Either inflate overload ends in bind,
 * which can also be used on an already-inflated view; a missing child raises an exception naming
 * its id.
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
import com.peltavex.teamup.custom.JRCircleImageView;

public final class FeedDetailLikeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JRCircleImageView feedDetailLikeImageView;

  private FeedDetailLikeItemBinding(@NonNull LinearLayout rootView,
      @NonNull JRCircleImageView feedDetailLikeImageView) {
    this.rootView = rootView;
    this.feedDetailLikeImageView = feedDetailLikeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDetailLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedDetailLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the layout's own root; attaching
    // follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_detail_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedDetailLikeItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.feed_detail_likeImageView;
      // The generic findViewById result is cast to JRCircleImageView on assignment, so a view of
      // another type with this id throws ClassCastException rather than reaching the null check.
      JRCircleImageView feedDetailLikeImageView = rootView.findViewById(id);
      if (feedDetailLikeImageView == null) {
        break missingId;
      }

      return new FeedDetailLikeItemBinding((LinearLayout) rootView, feedDetailLikeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
