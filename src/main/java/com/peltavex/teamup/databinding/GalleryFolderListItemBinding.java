/*
 * Binds one gallery folder row, with a thumbnail, a folder name and a child count. The row's root
 * is exposed a second time as galleryFolderLayout. inflate builds gallery_folder_list_item and
 * delegates to bind. bind finds the three children, takes the root itself for the layout field,
 * and throws a NullPointerException naming the first child it could not find.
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

public final class GalleryFolderListItemBinding implements ViewBinding {
  /**
   * Same object as galleryFolderLayout; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView galleryFolderChildCount;

  @NonNull
  public final ImageView galleryFolderImage;

  /**
   * Not a looked-up child: bind assigns the root view itself, so this and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout galleryFolderLayout;

  @NonNull
  public final TextView galleryFolderName;

  private GalleryFolderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView galleryFolderChildCount, @NonNull ImageView galleryFolderImage,
      @NonNull LinearLayout galleryFolderLayout, @NonNull TextView galleryFolderName) {
    this.rootView = rootView;
    this.galleryFolderChildCount = galleryFolderChildCount;
    this.galleryFolderImage = galleryFolderImage;
    this.galleryFolderLayout = galleryFolderLayout;
    this.galleryFolderName = galleryFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFolderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.gallery_folder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFolderListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id holding the child that was not found.
    missingId: {
      id = R.id.gallery_folder_child_count;
      TextView galleryFolderChildCount = rootView.findViewById(id);
      if (galleryFolderChildCount == null) {
        break missingId;
      }

      id = R.id.gallery_folder_image;
      ImageView galleryFolderImage = rootView.findViewById(id);
      if (galleryFolderImage == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root, and id is left unchanged. The
      // cast makes bind require a LinearLayout root even before the constructor call.
      LinearLayout galleryFolderLayout = (LinearLayout) rootView;

      // If the name view is absent, id was last set here, so the message names gallery_folder_name
      // rather than an earlier id.
      id = R.id.gallery_folder_name;
      TextView galleryFolderName = rootView.findViewById(id);
      if (galleryFolderName == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as galleryFolderLayout.
      return new GalleryFolderListItemBinding((LinearLayout) rootView, galleryFolderChildCount,
          galleryFolderImage, galleryFolderLayout, galleryFolderName);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
