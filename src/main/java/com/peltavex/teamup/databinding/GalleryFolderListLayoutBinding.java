/*
 * Binds the gallery folder list screen: a toolbar, a ListView of folders and a text view for the
 * empty state. inflate builds gallery_folder_list_layout and delegates to bind. bind finds the
 * empty text, the ListView and the toolbar in that order, and either constructs the immutable
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class GalleryFolderListLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the view given to bind must be a LinearLayout because it is cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView galleryEmptyText;

  @NonNull
  public final ListView galleryFolderListview;

  @NonNull
  public final Toolbar toolbar;

  private GalleryFolderListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView galleryEmptyText, @NonNull ListView galleryFolderListview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.galleryEmptyText = galleryEmptyText;
    this.galleryFolderListview = galleryFolderListview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFolderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFolderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_folder_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFolderListLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and jump to the throw, leaving later children unchecked.
    missingId: {
      id = R.id.gallery_empty_text;
      TextView galleryEmptyText = rootView.findViewById(id);
      if (galleryEmptyText == null) {
        break missingId;
      }

      id = R.id.gallery_folder_listview;
      ListView galleryFolderListview = rootView.findViewById(id);
      if (galleryFolderListview == null) {
        break missingId;
      }

      // As in FullscreenWebviewLayoutBinding, the toolbar id is taken from com.peltavex.teamup.hshi.R.
      // It must match a view in this layout.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws if the root is not a
      // LinearLayout.
      return new GalleryFolderListLayoutBinding((LinearLayout) rootView, galleryEmptyText,
          galleryFolderListview, toolbar);
    }
    // If the empty text and ListView are found but the toolbar is not, id holds
    // com.peltavex.teamup.hshi.R.id.toolbar, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
