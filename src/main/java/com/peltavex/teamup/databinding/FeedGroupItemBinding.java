/*
 * Inflates the feed_group_item layout and binds three required children, a JRCircleImageView, an
 * ImageView and a TextView, under a LinearLayout root. Both inflate overloads pass the inflated
 * root to bind, which looks the children up in order and builds the instance through the private
 * constructor; the first child not found stops binding with an exception naming its id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class FeedGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JRCircleImageView feedGroupItemCoverImageView;

  @NonNull
  public final ImageView feedGroupItemDragImageView;

  @NonNull
  public final TextView feedGroupItemNameTextView;

  /**
   * Keeps the given references as they are; the non-null guarantee comes from the checks in bind,
   * not from here.
   */
  private FeedGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull JRCircleImageView feedGroupItemCoverImageView,
      @NonNull ImageView feedGroupItemDragImageView,
      @NonNull TextView feedGroupItemNameTextView) {
    this.rootView = rootView;
    this.feedGroupItemCoverImageView = feedGroupItemCoverImageView;
    this.feedGroupItemDragImageView = feedGroupItemDragImageView;
    this.feedGroupItemNameTextView = feedGroupItemNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns this layout's own root, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.feed_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedGroupItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // If both the drag ImageView and the name TextView are absent, the message names the drag
    // view's id, since it is checked first.
    missingId: {
      id = R.id.feed_group_item_cover_image_view;
      JRCircleImageView feedGroupItemCoverImageView = rootView.findViewById(id);
      if (feedGroupItemCoverImageView == null) {
        break missingId;
      }

      id = R.id.feed_group_item_drag_image_view;
      ImageView feedGroupItemDragImageView = rootView.findViewById(id);
      if (feedGroupItemDragImageView == null) {
        break missingId;
      }

      id = R.id.feed_group_item_name_text_view;
      TextView feedGroupItemNameTextView = rootView.findViewById(id);
      if (feedGroupItemNameTextView == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a non-LinearLayout root
      // with every child present fails here with ClassCastException.
      return new FeedGroupItemBinding((LinearLayout) rootView, feedGroupItemCoverImageView,
          feedGroupItemDragImageView, feedGroupItemNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
