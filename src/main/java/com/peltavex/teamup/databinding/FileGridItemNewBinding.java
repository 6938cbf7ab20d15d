/*
 * Gives typed access to the six required children of the file_grid_item_new layout. It looks up
 * the same ids, in the same order, as FileGridItemBinding, but it expects a LinearLayout root
 * instead of a CardView, so the root cast fails if the types differ. inflate builds the layout and
 * delegates to bind, which constructs the binding only once every child is found.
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

public final class FileGridItemNewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fileGridItemCheckBox;

  @NonNull
  public final LinearLayout fileGridItemContainer;

  @NonNull
  public final TextView fileGridItemFileNameTextView;

  @NonNull
  public final ImageView fileGridItemIconImageView;

  @NonNull
  public final ImageView fileGridItemIconVideoOverlay;

  @NonNull
  public final ImageView fileGridItemThumbnailImageView;

  private FileGridItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fileGridItemCheckBox,
      @NonNull LinearLayout fileGridItemContainer, @NonNull TextView fileGridItemFileNameTextView,
      @NonNull ImageView fileGridItemIconImageView,
      @NonNull ImageView fileGridItemIconVideoOverlay,
      @NonNull ImageView fileGridItemThumbnailImageView) {
    this.rootView = rootView;
    this.fileGridItemCheckBox = fileGridItemCheckBox;
    this.fileGridItemContainer = fileGridItemContainer;
    this.fileGridItemFileNameTextView = fileGridItemFileNameTextView;
    this.fileGridItemIconImageView = fileGridItemIconImageView;
    this.fileGridItemIconVideoOverlay = fileGridItemIconVideoOverlay;
    this.fileGridItemThumbnailImageView = fileGridItemThumbnailImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileGridItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileGridItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root itself is returned. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.file_grid_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileGridItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a null result breaks out with id naming that view and
    // skips the rest. For instance, a missing icon overlay leaves id at
    // R.id.file_grid_item_icon_video_overlay and the thumbnail lookup never runs.
    missingId: {
      id = R.id.file_grid_item_check_box;
      // Assigning to ImageView means a view with this id of another class throws
      // ClassCastException here instead of reaching the missing-view message.
      ImageView fileGridItemCheckBox = rootView.findViewById(id);
      if (fileGridItemCheckBox == null) {
        break missingId;
      }

      id = R.id.file_grid_item_container;
      LinearLayout fileGridItemContainer = rootView.findViewById(id);
      if (fileGridItemContainer == null) {
        break missingId;
      }

      id = R.id.file_grid_item_file_name_text_view;
      TextView fileGridItemFileNameTextView = rootView.findViewById(id);
      if (fileGridItemFileNameTextView == null) {
        break missingId;
      }

      id = R.id.file_grid_item_icon_image_view;
      ImageView fileGridItemIconImageView = rootView.findViewById(id);
      if (fileGridItemIconImageView == null) {
        break missingId;
      }

      id = R.id.file_grid_item_icon_video_overlay;
      ImageView fileGridItemIconVideoOverlay = rootView.findViewById(id);
      if (fileGridItemIconVideoOverlay == null) {
        break missingId;
      }

      id = R.id.file_grid_item_thumbnail_image_view;
      ImageView fileGridItemThumbnailImageView = rootView.findViewById(id);
      if (fileGridItemThumbnailImageView == null) {
        break missingId;
      }

      return new FileGridItemNewBinding((LinearLayout) rootView, fileGridItemCheckBox,
          fileGridItemContainer, fileGridItemFileNameTextView, fileGridItemIconImageView,
          fileGridItemIconVideoOverlay, fileGridItemThumbnailImageView);
    }
    // Only reached by a break. The name comes back as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
