/*
 * Binds the views of the bookmark_feedgroup_organization_item layout to typed final fields, so a
 * row's check box, drag and edit images, circle image and two text views are reached without
 * further lookups. Both inflate overloads end in bind, which searches the root for each required
 * child in a fixed order and builds the binding only when every search succeeds. The first absent
 * ID aborts with a NullPointerException that names it.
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
import com.peltavex.teamup.custom.JRCircleImageView;

public final class BookmarkFeedgroupOrganizationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView dragImg;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final JRCircleImageView feedgroupImage;

  @NonNull
  public final TextView feedgroupTeamName;

  /**
   * Same object as rootView: bind takes it from a cast of the root, not from an ID search, so it
   * can never be the missing view.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView nameTxt;

  private BookmarkFeedgroupOrganizationItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView dragImg, @NonNull ImageView editImg,
      @NonNull JRCircleImageView feedgroupImage, @NonNull TextView feedgroupTeamName,
      @NonNull LinearLayout itemRoot, @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dragImg = dragImg;
    this.editImg = editImg;
    this.feedgroupImage = feedgroupImage;
    this.feedgroupTeamName = feedgroupTeamName;
    this.itemRoot = itemRoot;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkFeedgroupOrganizationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkFeedgroupOrganizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching LayoutParams, while false leaves
    // attaching to the addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bookmark_feedgroup_organization_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkFeedgroupOrganizationItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves in it the ID of the first missing
    // view: with checkBox found but drag_img absent, id is R.id.drag_img when the block exits.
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

      id = R.id.feedgroup_image;
      // The cast requires a JRCircleImageView or subclass; a view of another type under this ID
      // throws ClassCastException rather than reaching the missing-ID message.
      JRCircleImageView feedgroupImage = (JRCircleImageView) rootView.findViewById(id);
      if (feedgroupImage == null) {
        break missingId;
      }

      id = R.id.feedgroup_team_name;
      TextView feedgroupTeamName = (TextView) rootView.findViewById(id);
      if (feedgroupTeamName == null) {
        break missingId;
      }

      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.name_txt;
      TextView nameTxt = (TextView) rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      return new BookmarkFeedgroupOrganizationItemBinding((LinearLayout) rootView, checkBox, dragImg,
          editImg, feedgroupImage, feedgroupTeamName, itemRoot, nameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
