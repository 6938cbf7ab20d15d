/*
 * Gives typed access to three image views inside a FrameLayout root from the image_view_item
 * layout. inflate creates the tree and passes the root to bind. bind looks up the three ids in
 * order and returns a binding, or throws NullPointerException naming the first id that is absent.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ImageViewItemBinding implements ViewBinding {
  /**
   * Root from bind, cast to FrameLayout. A root of another type throws ClassCastException when
   * bind builds the binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView feedPagerImageView;

  @NonNull
  public final ImageView feedPagerNoneIcon;

  @NonNull
  public final ImageView feedPagerVideoIcon;

  private ImageViewItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView feedPagerImageView,
      @NonNull ImageView feedPagerNoneIcon, @NonNull ImageView feedPagerVideoIcon) {
    this.rootView = rootView;
    this.feedPagerImageView = feedPagerImageView;
    this.feedPagerNoneIcon = feedPagerNoneIcon;
    this.feedPagerVideoIcon = feedPagerVideoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource itself comes from R, even though bind resolves the child ids from
    // another R class.
    View root = inflater.inflate(R.layout.image_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // These ids come from com.peltavex.teamup.hshi.R rather than R. The inflated layout must contain
      // views with exactly these ids, or bind throws.
      id = com.peltavex.teamup.hshi.R.id.feed_pagerImageView;
      ImageView feedPagerImageView = rootView.findViewById(id);
      if (feedPagerImageView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.feed_pagerNoneIcon;
      ImageView feedPagerNoneIcon = rootView.findViewById(id);
      if (feedPagerNoneIcon == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.feed_pagerVideoIcon;
      ImageView feedPagerVideoIcon = rootView.findViewById(id);
      if (feedPagerVideoIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new ImageViewItemBinding((FrameLayout) rootView, feedPagerImageView,
          feedPagerNoneIcon, feedPagerVideoIcon);
    }
    // getResourceName resolves the id that was being looked up when the block stopped. If only
    // feedPagerNoneIcon is missing, the message ends with an entry of feed_pagerNoneIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
