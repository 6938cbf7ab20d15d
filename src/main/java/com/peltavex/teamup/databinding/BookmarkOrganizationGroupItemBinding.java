/*
 * Binds the bookmark_organization_group_item layout: a LinearLayout row with a check box, drag and
 * edit images and a name label, held in final fields set once by the private constructor. inflate
 * creates the tree and hands it to bind, which looks up the four children by ID and fails on the
 * first one not found.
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

public final class BookmarkOrganizationGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView dragImg;

  @NonNull
  public final ImageView editImg;

  /**
   * Refers to the root itself, assigned by a cast in bind, so getRoot and itemRoot return the same
   * view.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView nameTxt;

  private BookmarkOrganizationGroupItemBinding(@NonNull LinearLayout rootView,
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
  public static BookmarkOrganizationGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkOrganizationGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmark_organization_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkOrganizationGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Taken from the root without a lookup, so it sits between the searches without adding a
      // failure case.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.name_txt;
      TextView nameTxt = (TextView) rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      return new BookmarkOrganizationGroupItemBinding((LinearLayout) rootView, checkBox, dragImg,
          editImg, itemRoot, nameTxt);
    }
    // getResourceName turns the ID left in id into its full resource name, so an absent name_txt
    // yields a message ending in id/name_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
