/*
 * Binds one gallery image cell: the image in its container, and a selection overlay with an icon
 * and a number. inflate builds gallery_image_list_item and hands the root to bind. bind looks up
 * the five children in a fixed order and constructs the binding only when all five are found. The
 * first absent one stops it with a NullPointerException naming its id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class GalleryImageListItemBinding implements ViewBinding {
  /**
   * Root of the cell; bind casts the given view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so a layout missing several views always reports this one if it is among
   * them.
   */
  @NonNull
  public final FrameLayout galleryImageListItemContainer;

  @NonNull
  public final ImageView galleryImageListItemImageview;

  /**
   * Overlay for the selection state; its icon and number are bound as separate fields, not reached
   * through this view.
   */
  @NonNull
  public final FrameLayout galleryImageListItemSelect;

  @NonNull
  public final ImageView galleryImageListItemSelectIcon;

  @NonNull
  public final TextView galleryImageListItemSelectNumber;

  private GalleryImageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout galleryImageListItemContainer,
      @NonNull ImageView galleryImageListItemImageview,
      @NonNull FrameLayout galleryImageListItemSelect,
      @NonNull ImageView galleryImageListItemSelectIcon,
      @NonNull TextView galleryImageListItemSelectNumber) {
    this.rootView = rootView;
    this.galleryImageListItemContainer = galleryImageListItemContainer;
    this.galleryImageListItemImageview = galleryImageListItemImageview;
    this.galleryImageListItemSelect = galleryImageListItemSelect;
    this.galleryImageListItemSelectIcon = galleryImageListItemSelectIcon;
    this.galleryImageListItemSelectNumber = galleryImageListItemSelectNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryImageListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block shared by all five lookups; any null breaks out with id set to that lookup's
    // id.
    missingId: {
      id = R.id.gallery_image_list_item_container;
      FrameLayout galleryImageListItemContainer = rootView.findViewById(id);
      if (galleryImageListItemContainer == null) {
        break missingId;
      }

      id = R.id.gallery_image_list_item_imageview;
      ImageView galleryImageListItemImageview = rootView.findViewById(id);
      if (galleryImageListItemImageview == null) {
        break missingId;
      }

      // Checked after the image view, so a missing image view is reported before any missing
      // selection view.
      id = R.id.gallery_image_list_item_select;
      FrameLayout galleryImageListItemSelect = rootView.findViewById(id);
      if (galleryImageListItemSelect == null) {
        break missingId;
      }

      id = R.id.gallery_image_list_item_select_icon;
      ImageView galleryImageListItemSelectIcon = rootView.findViewById(id);
      if (galleryImageListItemSelectIcon == null) {
        break missingId;
      }

      // Last lookup; if it fails, the four earlier views were found but no binding is built.
      id = R.id.gallery_image_list_item_select_number;
      TextView galleryImageListItemSelectNumber = rootView.findViewById(id);
      if (galleryImageListItemSelectNumber == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws if the root is not a
      // ConstraintLayout.
      return new GalleryImageListItemBinding((ConstraintLayout) rootView,
          galleryImageListItemContainer, galleryImageListItemImageview, galleryImageListItemSelect,
          galleryImageListItemSelectIcon, galleryImageListItemSelectNumber);
    }
    // For example, if only the select number view is absent, id is
    // R.id.gallery_image_list_item_select_number, and that full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
