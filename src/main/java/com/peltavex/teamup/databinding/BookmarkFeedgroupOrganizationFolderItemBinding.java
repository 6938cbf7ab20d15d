/*
 * Binds a list item layout whose LinearLayout root holds a CheckBox, two ImageViews and a
 * TextView. inflate builds the tree and hands its root to bind. bind looks up each child by ID in
 * a fixed order and passes them, with the root, to the private constructor. The root is also
 * exposed as itemRoot, and a missing child stops binding with a NullPointerException naming its
 * ID.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class BookmarkFeedgroupOrganizationFolderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView dragImg;

  @NonNull
  public final ImageView editImg;

  /**
   * The same object as rootView. bind takes it from the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView nameTxt;

  private BookmarkFeedgroupOrganizationFolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView dragImg, @NonNull ImageView editImg,
      @NonNull LinearLayout itemRoot, @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dragImg = dragImg;
    this.editImg = editImg;
    this.itemRoot = itemRoot;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkFeedgroupOrganizationFolderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the item is returned unattached. Passing a parent through the
    // three-argument form instead lets the root's layout parameters be built for that parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkFeedgroupOrganizationFolderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmark_feedgroup_organization_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkFeedgroupOrganizationFolderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup. If this view is absent, the error names this ID and none of the later
      // lookups run.
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.drag_img;
      ImageView dragImg = (ImageView) rootView.findViewById(id);
      if (dragImg == null) {
        break missingId;
      }

      id = R.id.edit_img;
      ImageView editImg = (ImageView) rootView.findViewById(id);
      if (editImg == null) {
        break missingId;
      }

      // This cast happens between lookups, so a root that is not a LinearLayout fails with a
      // ClassCastException before name_txt is checked.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.name_txt;
      TextView nameTxt = (TextView) rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so the root field and itemRoot refer to
      // the same LinearLayout.
      return new BookmarkFeedgroupOrganizationFolderItemBinding((LinearLayout) rootView, checkBox,
          dragImg, editImg, itemRoot, nameTxt);
    }
    // id still holds the ID of the failed lookup, so the message names exactly the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
