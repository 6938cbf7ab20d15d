/*
 * Gives typed, non-null access to the views of the image_detail_item layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree and hand its root to bind, and bind is
 * the only caller of the private constructor. bind looks up ten views by id in a fixed order. It
 * either returns a binding holding all of them or throws NullPointerException naming the first id
 * it could not find. Every field is final and set once, so a binding keeps pointing at the tree it
 * was built from.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.TouchImageView;

public final class ImageDetailItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts whatever view it receives to FrameLayout, so
   * a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView imageDetailItemErrorAlertTextView;

  @NonNull
  public final ImageView imageDetailItemErrorImageView;

  @NonNull
  public final ImageView imageDetailItemFileIcon;

  @NonNull
  public final TextView imageDetailItemFileInformationTextView;

  @NonNull
  public final LinearLayout imageDetailItemFileLayout;

  @NonNull
  public final TextView imageDetailItemFileNameTextView;

  @NonNull
  public final TextView imageDetailItemFileOwnerNameTextView;

  @NonNull
  public final TextView imageDetailItemOpen;

  /**
   * Declared as the app's TouchImageView, so the view found under this id must be that class. Any
   * other view type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TouchImageView imageDetailItemTouchImageView;

  @NonNull
  public final ImageView imageDetailItemVideoIcon;

  /**
   * Private, so a binding can only come from bind, after every view has been found non-null.
   */
  private ImageDetailItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView imageDetailItemErrorAlertTextView,
      @NonNull ImageView imageDetailItemErrorImageView, @NonNull ImageView imageDetailItemFileIcon,
      @NonNull TextView imageDetailItemFileInformationTextView,
      @NonNull LinearLayout imageDetailItemFileLayout,
      @NonNull TextView imageDetailItemFileNameTextView,
      @NonNull TextView imageDetailItemFileOwnerNameTextView,
      @NonNull TextView imageDetailItemOpen, @NonNull TouchImageView imageDetailItemTouchImageView,
      @NonNull ImageView imageDetailItemVideoIcon) {
    this.rootView = rootView;
    this.imageDetailItemErrorAlertTextView = imageDetailItemErrorAlertTextView;
    this.imageDetailItemErrorImageView = imageDetailItemErrorImageView;
    this.imageDetailItemFileIcon = imageDetailItemFileIcon;
    this.imageDetailItemFileInformationTextView = imageDetailItemFileInformationTextView;
    this.imageDetailItemFileLayout = imageDetailItemFileLayout;
    this.imageDetailItemFileNameTextView = imageDetailItemFileNameTextView;
    this.imageDetailItemFileOwnerNameTextView = imageDetailItemFileOwnerNameTextView;
    this.imageDetailItemOpen = imageDetailItemOpen;
    this.imageDetailItemTouchImageView = imageDetailItemTouchImageView;
    this.imageDetailItemVideoIcon = imageDetailItemVideoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflated root gets no layout params taken from a
   * parent.
   */
  @NonNull
  public static ImageDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false keeps
    // inflate returning the layout root itself rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.image_detail_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The block stops at the first null in this order. If the error alert text view and the video
    // icon are both absent, only image_detail_item_error_alert_text_view is reported.
    missingId: {
      id = R.id.image_detail_item_error_alert_text_view;
      TextView imageDetailItemErrorAlertTextView = rootView.findViewById(id);
      if (imageDetailItemErrorAlertTextView == null) {
        break missingId;
      }

      id = R.id.image_detail_item_error_image_view;
      ImageView imageDetailItemErrorImageView = rootView.findViewById(id);
      if (imageDetailItemErrorImageView == null) {
        break missingId;
      }

      id = R.id.image_detail_item_file_icon;
      ImageView imageDetailItemFileIcon = rootView.findViewById(id);
      if (imageDetailItemFileIcon == null) {
        break missingId;
      }

      id = R.id.image_detail_item_file_information_text_view;
      TextView imageDetailItemFileInformationTextView = rootView.findViewById(id);
      if (imageDetailItemFileInformationTextView == null) {
        break missingId;
      }

      id = R.id.image_detail_item_file_layout;
      LinearLayout imageDetailItemFileLayout = rootView.findViewById(id);
      if (imageDetailItemFileLayout == null) {
        break missingId;
      }

      id = R.id.image_detail_item_file_name_text_view;
      TextView imageDetailItemFileNameTextView = rootView.findViewById(id);
      if (imageDetailItemFileNameTextView == null) {
        break missingId;
      }

      id = R.id.image_detail_item_file_owner_name_text_view;
      TextView imageDetailItemFileOwnerNameTextView = rootView.findViewById(id);
      if (imageDetailItemFileOwnerNameTextView == null) {
        break missingId;
      }

      id = R.id.image_detail_item_open;
      TextView imageDetailItemOpen = rootView.findViewById(id);
      if (imageDetailItemOpen == null) {
        break missingId;
      }

      id = R.id.image_detail_item_touch_image_view;
      TouchImageView imageDetailItemTouchImageView = rootView.findViewById(id);
      if (imageDetailItemTouchImageView == null) {
        break missingId;
      }

      id = R.id.image_detail_item_video_icon;
      ImageView imageDetailItemVideoIcon = rootView.findViewById(id);
      if (imageDetailItemVideoIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ImageDetailItemBinding((FrameLayout) rootView, imageDetailItemErrorAlertTextView,
          imageDetailItemErrorImageView, imageDetailItemFileIcon,
          imageDetailItemFileInformationTextView, imageDetailItemFileLayout,
          imageDetailItemFileNameTextView, imageDetailItemFileOwnerNameTextView,
          imageDetailItemOpen, imageDetailItemTouchImageView, imageDetailItemVideoIcon);
    }
    // getResourceName returns the full package:type/entry name. A missing file icon is therefore
    // reported with the entry image_detail_item_file_icon under the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
