/*
 * Wraps one inflated item layout, a LinearLayout holding an icon ImageView and a name TextView, so
 * callers get typed references instead of repeated id lookups. Either inflate overload builds the
 * tree from R.layout.file_thumbnail_item and passes its root to bind, which finds both children
 * and is the only path to the private constructor; getRoot then hands back that root for display.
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

public final class FileThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fileThumbnailItemIconImageView;

  @NonNull
  public final TextView fileThumbnailItemNameTextView;

  private FileThumbnailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fileThumbnailItemIconImageView,
      @NonNull TextView fileThumbnailItemNameTextView) {
    this.rootView = rootView;
    this.fileThumbnailItemIconImageView = fileThumbnailItemIconImageView;
    this.fileThumbnailItemNameTextView = fileThumbnailItemNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own LinearLayout rather than
    // parent, which is the view bind must get; a non-null parent still supplies layout params, and
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.file_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileThumbnailItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.file_thumbnail_item_icon_image_view;
      ImageView fileThumbnailItemIconImageView = rootView.findViewById(id);
      if (fileThumbnailItemIconImageView == null) {
        break missingId;
      }

      id = R.id.file_thumbnail_item_name_text_view;
      TextView fileThumbnailItemNameTextView = rootView.findViewById(id);
      if (fileThumbnailItemNameTextView == null) {
        break missingId;
      }

      // Each found view must be of its local's type and the root a LinearLayout, or a
      // ClassCastException is thrown at the lookup or at this cast.
      return new FileThumbnailItemBinding((LinearLayout) rootView, fileThumbnailItemIconImageView,
          fileThumbnailItemNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
