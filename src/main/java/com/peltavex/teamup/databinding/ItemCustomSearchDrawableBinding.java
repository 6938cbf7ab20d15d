/*
 * Gives typed access to the single ImageView of the item_custom_search_drawable layout, under a
 * FrameLayout root. inflate creates the tree and passes the root to bind. bind either returns the
 * binding or throws NullPointerException naming the id. Passing attachToParent true with a null
 * parent fails at addView.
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

public final class ItemCustomSearchDrawableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView feedPagerImageView;

  private ItemCustomSearchDrawableBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView feedPagerImageView) {
    this.rootView = rootView;
    this.feedPagerImageView = feedPagerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSearchDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSearchDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_search_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSearchDrawableBinding bind(@NonNull View rootView) {
    // With a single required view, a direct null check replaces the labelled block. The id is read
    // from com.peltavex.teamup.hshi.R, not R.
    int id = com.peltavex.teamup.hshi.R.id.feed_pagerImageView;
    ImageView feedPagerImageView = rootView.findViewById(id);
    if (feedPagerImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Only reached with a non-null image view. The cast throws ClassCastException if the root is
    // not a FrameLayout.
    return new ItemCustomSearchDrawableBinding((FrameLayout) rootView, feedPagerImageView);
  }
}
