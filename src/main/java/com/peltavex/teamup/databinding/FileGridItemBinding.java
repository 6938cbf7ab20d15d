/*
 * Gives typed access to the six required children of the file_grid_item layout, whose root is a
 * CardView. Either inflate overload builds the layout and passes its root to bind. bind resolves
 * the children by id in a fixed order and constructs the binding only if all of them exist;
 * otherwise it throws with the first missing view's resource name. Every field is therefore
 * non-null for the binding's life.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class FileGridItemBinding implements ViewBinding {
  /**
   * bind casts the given view to CardView, so this field is that same view, and any other root
   * class fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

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

  private FileGridItemBinding(@NonNull CardView rootView,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root itself. Attaching afterwards via
    // addView requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.file_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so after a break it names the first absent view. If the
    // check box and container exist but the file name text view does not, id ends at
    // R.id.file_grid_item_file_name_text_view and the three later lookups are skipped.
    missingId: {
      id = R.id.file_grid_item_check_box;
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
      // A view found under this id that is not an ImageView fails at this assignment with
      // ClassCastException, not with the missing-view error below.
      ImageView fileGridItemThumbnailImageView = rootView.findViewById(id);
      if (fileGridItemThumbnailImageView == null) {
        break missingId;
      }

      return new FileGridItemBinding((CardView) rootView, fileGridItemCheckBox,
          fileGridItemContainer, fileGridItemFileNameTextView, fileGridItemIconImageView,
          fileGridItemIconVideoOverlay, fileGridItemThumbnailImageView);
    }
    // Only reached through a break. getResourceName yields package:id/entry and throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
