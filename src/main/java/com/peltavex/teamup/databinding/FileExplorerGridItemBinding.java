/*
 * Gives typed access to the six required children of the file_explorer_grid_item layout, whose
 * root is a CardView. The inflate overloads build the layout and hand the root to bind. bind looks
 * each child up by id, stops at the first that is missing, and builds the binding only when all
 * six were found. Callers holding an inflated view can call bind directly.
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

public final class FileExplorerGridItemBinding implements ViewBinding {
  /**
   * Top view of the item. bind casts the passed view to CardView, so binding a view of another
   * class throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView fileExplorerItemCheck;

  @NonNull
  public final LinearLayout fileExplorerItemContainer;

  @NonNull
  public final ImageView fileExplorerItemImageView;

  @NonNull
  public final TextView fileExplorerItemTextView;

  @NonNull
  public final ImageView fileGridItemIconImageView;

  @NonNull
  public final ImageView fileGridItemIconVideoOverlay;

  private FileExplorerGridItemBinding(@NonNull CardView rootView,
      @NonNull ImageView fileExplorerItemCheck,
      @NonNull LinearLayout fileExplorerItemContainer,
      @NonNull ImageView fileExplorerItemImageView, @NonNull TextView fileExplorerItemTextView,
      @NonNull ImageView fileGridItemIconImageView,
      @NonNull ImageView fileGridItemIconVideoOverlay) {
    this.rootView = rootView;
    this.fileExplorerItemCheck = fileExplorerItemCheck;
    this.fileExplorerItemContainer = fileExplorerItemContainer;
    this.fileExplorerItemImageView = fileExplorerItemImageView;
    this.fileExplorerItemTextView = fileExplorerItemTextView;
    this.fileGridItemIconImageView = fileGridItemIconImageView;
    this.fileGridItemIconVideoOverlay = fileGridItemIconVideoOverlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FileExplorerGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileExplorerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the item's own root. Attaching by hand afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.file_explorer_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileExplorerGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it holds the first missing id in this order.
    // With the check image present but the container absent, the message names
    // file_explorer_item_container and the remaining four lookups never run.
    missingId: {
      id = R.id.file_explorer_item_check;
      // The result of findViewById is assigned to ImageView here, so a view with this id of
      // another class fails with ClassCastException rather than the missing-view error.
      ImageView fileExplorerItemCheck = rootView.findViewById(id);
      if (fileExplorerItemCheck == null) {
        break missingId;
      }

      id = R.id.file_explorer_item_container;
      LinearLayout fileExplorerItemContainer = rootView.findViewById(id);
      if (fileExplorerItemContainer == null) {
        break missingId;
      }

      id = R.id.file_explorer_item_imageView;
      ImageView fileExplorerItemImageView = rootView.findViewById(id);
      if (fileExplorerItemImageView == null) {
        break missingId;
      }

      id = R.id.file_explorer_item_textView;
      TextView fileExplorerItemTextView = rootView.findViewById(id);
      if (fileExplorerItemTextView == null) {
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

      return new FileExplorerGridItemBinding((CardView) rootView, fileExplorerItemCheck,
          fileExplorerItemContainer, fileExplorerItemImageView, fileExplorerItemTextView,
          fileGridItemIconImageView, fileGridItemIconVideoOverlay);
    }
    // Only reached by a break. getResourceName renders the id as package:id/entry, and throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
