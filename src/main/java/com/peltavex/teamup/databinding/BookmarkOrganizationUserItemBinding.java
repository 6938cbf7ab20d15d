/*
 * Binds the bookmark_organization_user_item layout, a LinearLayout row for one user with a check
 * box, drag image, profile and status images and name, department and position labels. bind
 * searches the root for the seven children in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException with its resource name. Only when all seven are found
 * does the private constructor store them in final fields. Both inflate overloads produce the tree
 * and then defer to bind.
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

public final class BookmarkOrganizationUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView departmentTxt;

  @NonNull
  public final ImageView dragImg;

  @NonNull
  public final TextView nameTxt;

  /**
   * Same instance as rootView; bind takes it from a cast of the root rather than an ID search.
   */
  @NonNull
  public final LinearLayout organizationUserItemRoot;

  @NonNull
  public final TextView positionTxt;

  @NonNull
  public final JRCircleImageView profileImg;

  @NonNull
  public final ImageView statusImg;

  private BookmarkOrganizationUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView departmentTxt, @NonNull ImageView dragImg,
      @NonNull TextView nameTxt, @NonNull LinearLayout organizationUserItemRoot,
      @NonNull TextView positionTxt, @NonNull JRCircleImageView profileImg,
      @NonNull ImageView statusImg) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.departmentTxt = departmentTxt;
    this.dragImg = dragImg;
    this.nameTxt = nameTxt;
    this.organizationUserItemRoot = organizationUserItemRoot;
    this.positionTxt = positionTxt;
    this.profileImg = profileImg;
    this.statusImg = statusImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkOrganizationUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkOrganizationUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmark_organization_user_item, parent, false);
    // A true attachToParent requires a non-null parent; the inflater was told not to attach, so
    // this addView is the only attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkOrganizationUserItemBinding bind(@NonNull View rootView) {
    // Search order is check box, department, drag, name, position, profile, status; with
    // department_txt and status_img both absent, the break happens at department_txt and only that
    // ID is reported.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.department_txt;
      TextView departmentTxt = (TextView) rootView.findViewById(id);
      if (departmentTxt == null) {
        break missingId;
      }

      id = R.id.drag_img;
      ImageView dragImg = (ImageView) rootView.findViewById(id);
      if (dragImg == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = (TextView) rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      LinearLayout organizationUserItemRoot = (LinearLayout) rootView;

      id = R.id.position_txt;
      TextView positionTxt = (TextView) rootView.findViewById(id);
      if (positionTxt == null) {
        break missingId;
      }

      id = R.id.profile_img;
      // The found view must be a JRCircleImageView or subclass, otherwise the cast throws
      // ClassCastException, which bypasses the missing-ID message.
      JRCircleImageView profileImg = (JRCircleImageView) rootView.findViewById(id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = (ImageView) rootView.findViewById(id);
      if (statusImg == null) {
        break missingId;
      }

      return new BookmarkOrganizationUserItemBinding((LinearLayout) rootView, checkBox,
          departmentTxt, dragImg, nameTxt, organizationUserItemRoot, positionTxt, profileImg,
          statusImg);
    }
    // Reached only through a break; id still holds the ID whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
